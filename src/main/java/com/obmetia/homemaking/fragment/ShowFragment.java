/*
 * Lets a user build and submit a media showcase: a grid of images and a grid with at most one
 * video, each ending in an "add" tile that opens the gallery picker. Server data arriving in
 * onResult as a NannyInfoBean pre-fills both grids, and a ClassifyBean fills the list of
 * classification titles. The apply button and a confirmed payment in PayDialog both start the same
 * chain: uploadImages gathers one URL per image, onUpToServer counts them, and submitSelectedMedia
 * either submits right away or first compresses and uploads the video. The video chain runs on a
 * worker thread and returns to uiHandler through messages 1 and 2. Every path ends in
 * submitResult, which passes the image URLs as JSON, the video value and the pay fields to the
 * registered InfoShowClickListener.
 */
package com.obmetia.homemaking.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.JsonBean;
import com.obmetia.baseliabrary.bean.UpFileBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.baseliabrary.utils.ProviceUtil;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.VideoShowActivity;
import com.obmetia.homemaking.adapter.ImageVideoSelectAdapter;
import com.obmetia.homemaking.adapter.SexClassifyAdapter;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.InfoJobBean;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.common.base.ImageListShowActivity;
import com.obmetia.homemaking.utils.base.FileUtil;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.google.gson.Gson;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.util.handler.MessageHandler;
import app.core.common.engine.GlideEngine;
import app.dialog.InputEditDialog;
import app.dialog.PayDialog;
import app.dialog.TagDialog;
import app.base.BaseFragment;
import app.base.DataCallback;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The class acts as its own callback for the presenter, the edit and tag dialogs, the adapters'
 * child clicks (the delete icon) and the pay dialog.
 */
public class ShowFragment extends BaseFragment<BasePresenter<DataCallback>, DataCallback> implements DataCallback, InputEditDialog.OnEditClickListener, TagDialog.OnTagCommitListener, BaseQuickAdapter.OnItemChildClickListener, PayDialog.PayClickListener {

    @BindView(R.id.input_sl)
    public NestedScrollView mInputSl;
    @BindView(R.id.apply_tv)
    public TextView mApplyTv;
    @BindView(R.id.bottom_ll)
    public LinearLayout mBottomLl;
    @BindView(R.id.download_tv)
    public TextView mDownloadTv;
    @BindView(R.id.image_hint_tv)
    public TextView mImageHintTv;
    @BindView(R.id.image_rl)
    public RelativeLayout mImageRl;
    @BindView(R.id.image_title_tv)
    public TextView mImageTitleTv;
    @BindView(R.id.video_hint_tv)
    public TextView mVideoHintTv;
    @BindView(R.id.video_rl)
    public RelativeLayout mVideoRl;
    @BindView(R.id.video_title_tv)
    public TextView mVideoTitleTv;

    /**
     * Last server record passed to onResult; its is_pay value decides whether the download button
     * is shown.
     */
    UserInfoDataBean.NannyInfoBean nannyInfo;
    private InfoJobBean infoJob;

    // 适配器
    private ImageVideoSelectAdapter imageAdapter;
    private ImageVideoSelectAdapter videoAdapter;
    private ArrayList<LocalMedia> imageMedia;
    private ArrayList<LocalMedia> videoMedia;
    /**
     * The trailing "add" tile. The same instance closes both the image list and the video list, so
     * the last index of either adapter is always the tile, as long as nothing is inserted after
     * it.
     */
    private LocalMedia addPlaceholder = new LocalMedia();

    @BindView(R.id.image_rv)
    public RecyclerView mImageRv;
    @BindView(R.id.video_rv)
    public RecyclerView mVideoRv;

    private int selectedSexPosition;
    private int selectedClassifyPosition;
    private String selectedCategory;
    private String idCard;
    private String nativePlace;
    private String age;
    private String workYears;
    private String education;
    private String expectedSalary;
    private String maritalStatus;
    private String introduction;
    private String skill;
    private String address;
    String contactPhone;
    private String draftContent;
    String payMethod;
    private String payType;
    private String coverPath;

    // 省市区数据
    private List<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();

    private OptionsPickerView pickerView;
    private OptionsPickerView secondPickerView;
    private com.bigkoo.pickerview.view.TimePickerView otherPickerView;

    private List<String> classifyTitles = new ArrayList<>();
    private SexClassifyAdapter sexClassifyAdapter;
    private List<ClassifyBean.ListBean> classifyItems;
    private ClassifyBean.ListBean selectedClassify;

    private List<String> tagNames = new ArrayList<>();
    private UploadTagBean uploadTag;

    /**
     * Final image URLs for the submission. It is cleared at the start of each uploadImages run and
     * then filled both synchronously (server-loaded images) and asynchronously (onUpToServer).
     */
    private ArrayList<String> uploadedUrls;
    private int selectedIndex;
    /**
     * True when the video grid has changed since the last successful video upload. It is set by
     * inserting or deleting a video and cleared in handler case 2, and it decides whether
     * submitSelectedMedia compresses and uploads the video.
     */
    private boolean videoMode;

    String serverPrefix;
    /**
     * The single video value that is submitted: the server's video URL, the uploaded key with its
     * prefix, or the R.string.nothing text when the video grid holds only the tile.
     */
    private String firstMediaPath;
    private PayDialog payDialog;
    private InfoShowClickListener infoShowClickListener;
    private TagDialog certificateCallback;
    private TagDialog identityCallback;
    ArrayList<Integer> selectedImageIds;
    ArrayList<Integer> selectedVideoIds;
    private boolean pickingImage;
    private int sourceType;
    /**
     * Path of the compressed copy being uploaded, kept so that handler case 2 can delete the copy
     * after the upload succeeds.
     */
    private String pendingFilePath;
    /**
     * Main-thread bridge for the video chain. Case 1 carries the compressed file path from
     * compressVideo and starts its upload. Case 2 carries the upload result from onUpFileSuccess.
     * Any exception in either case is logged, not thrown.
     */
    private MessageHandler uiHandler = new MessageHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 2:
                        UpFileBean upFileBean = (UpFileBean) msg.obj;
                        // The video has now been uploaded, so a later submit skips the video step
                        // unless the grid changes again.
                        videoMode = false;
                        // The submitted video value is built by concatenating serverPrefix, the
                        // web_left string and the key returned by the upload.
                        firstMediaPath = serverPrefix + getString(R.string.web_left
                        ) + upFileBean.getKey();
                        // Removes the temporary compressed file. The video's source file is not
                        // touched.
                        if (StringUtil.isNotEmpty(pendingFilePath)) {
                            FileUtil.deleteFile(pendingFilePath);
                            onMessage("删除成功");
                        }
                        submitResult();
                        break;
                    case 1:
                        Object data = msg.obj;
                        // compressVideo's failure path sends message 1 with no obj, so it lands
                        // here: the failure is shown and the loading indicator is hidden, and no
                        // upload starts.
                        if (data != null && data instanceof String) {
                            pendingFilePath = String.valueOf(data);
                            uploadFile(pendingFilePath,ShowFragment.this);
                        } else {
                            onMessage(getString(R.string.upFile_fail));
                            showLoading(false);
                        }
                        break;
                }
            } catch (Exception e) {
                MyApplication.logError(e);
            }
            return false;
        }
    });
    /**
     * Upper limit of the image grid, used to work out how many more images the picker may return.
     */
    private int maxImageCount = 9;

    /**
     * Runs on a new thread because metadata extraction and transcoding block. Progress and the
     * finished file are posted to uiHandler; any exception ends in a message 1 without a path.
     */
    private void compressVideo(String path) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    int bitrate;
                    try {
                        retr.setDataSource(path);
                        // extractMetadata may return null, and Integer.parseInt(null) throws
                        // NumberFormatException; it is caught below and reported through message 1
                        // with no path, so no upload follows.
                        int width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));//视频宽度
                        int height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));//视频高度
                        bitrate = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));//视频码率
                    } finally {
                        retr.release();
                    }

                    // The output keeps the source file's name but goes in the download directory,
                    // e.g. ".../DCIM/clip.mp4" becomes getDownDirs() + pathDiv + "clip.mp4".
                    String outputPath = FileUtil.getDownDirs() + FileUtil.pathDiv + path.substring(path.lastIndexOf("/") + 1);
                    File outputFile = new File(outputPath);
                    // The re-encode target is half the source bitrate, e.g. 4,000,000 bps becomes
                    // 2,000,000. The measured width and height are not passed on.
                    VideoProcessor
                            .processor(getActivity())
                            .input(path)
                            .bitrate(bitrate / 2)
                            .output(outputPath)
                            .progressListener(new VideoProgressListener() {
                                @Override
                                public void onProgress(float percent) {
                                    // percent is treated as a fraction of one, e.g. 0.5 becomes
                                    // 50. Progress goes out as message 0, which has no case in
                                    // handleMessage.
                                    int progress = (int) (percent * 100);
                                    Message msg = Message.obtain();
                                    msg.what = 0;
                                    msg.arg1 = progress;
                                    uiHandler.addMessage(msg);
                                    // Completion is detected only when the rounded progress
                                    // reaches exactly 100. The 200 ms delay puts the upload
                                    // message behind the final progress message.
                                    if (progress == 100) {
                                        Message msg2 = Message.obtain();
                                        msg2.what = 1;
                                        msg2.obj = outputPath;
                                        uiHandler.addMessageDelayed(msg2, 200L);
                                    }
                                }
                            })
                            .process();
                } catch (Exception e) {
                    e.printStackTrace();
                    Message failMsg = Message.obtain();
                    failMsg.what = 1;
                    uiHandler.addMessage(failMsg);
                }
            }
        }.start();
    }


    public ShowFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are an empty Bundle. All configuration comes through the setters after creation.
     */
    public static ShowFragment newInstance() {
        Bundle args = new Bundle();
        ShowFragment fragment = new ShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void applyDarkStatusBar() {
        StatusBarUtil.setDarkMode(getActivity());
    }


    private void initCustomViews() {
    }

    @Override
    public BasePresenter<DataCallback> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_show;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return super.isLazyLoadEnabled();
    }

    /**
     * Always enables the header for this fragment.
     */
    public boolean isHeaderEnabled() {
        return true;
    }

    @Override
    public void lazyLoad() {
    }


    @Override
    public void initData() {
        // Must be created here, before any submit, because uploadImages and onUpToServer both
        // write to it.
        uploadedUrls = new ArrayList<>();
        initCustomViews();
        // Fills the province, city and area lists off the main thread, so they may still be empty
        // right after initData returns.
        loadProvinceData();
        // The classification list comes back through onResult as a ClassifyBean and fills
        // classifyTitles there.
        presenter.fetchClassify();
        infoJob = new InfoJobBean();
    }

    /**
     * 在子线程中解析JSON文件里面的省市区数据
     */
    private void loadProvinceData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fills the three parallel lists by index: cityList.get(p) holds the cities of
                // provinceList.get(p), and areaList.get(p).get(c) holds the areas of that city.
                ProviceUtil.initJsonData(context, provinceList, cityList, areaList);//初始化省市区数据
            }
        }).start();
    }


    @Override
    public void loadData() {
    }

    @Override
    public void initViews() {
        super.initViews();

        imageAdapter = new ImageVideoSelectAdapter(R.layout.commentselect_item_layout);
        // Four tiles per row. Nested scrolling is switched off so that the grid scrolls with the
        // NestedScrollView around it.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        mImageRv.setLayoutManager(layoutManager);
        mImageRv.setHasFixedSize(true);
        mImageRv.setNestedScrollingEnabled(false);
        mImageRv.setItemViewCacheSize(15);
        imageAdapter.bindToRecyclerView(mImageRv);
        imageAdapter.setOnItemChildClickListener(this);
        // The adapter is registered as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(imageAdapter);
        // A fresh tile is created before either list is built, and both lists receive this same
        // instance.
        addPlaceholder = new LocalMedia();

        // Only creates the list when onResult has not already built it. Server items added earlier
        // are kept, and the tile stays last.
        if (imageMedia == null) {
            imageMedia = new ArrayList<>();
            imageMedia.add(0, addPlaceholder);
        }

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // The last position is always the "add" tile. Any other position previews an
                // existing item.
                if (position == imageAdapter.getData().size() - 1) {//添加图片
                    // Both pickers return through the same CHOOSE_REQUEST code, so this flag tells
                    // onActivityResult which grid receives the result.
                    pickingImage = true;
                    setAutoSizeDisabled(true);
                    PictureSelector.create(ShowFragment.this)
                            .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .maxSelectNum(maxImageCount - imageAdapter.getData().size() + 1)
                            .minSelectNum(0)//最小选择
                            .imageEngine(GlideEngine.getInstance())
                            .imageSpanCount(4)//每行显示个数int
                            .isCamera(true)
                            .isZoomAnim(true)//图片列表点击 缩放效果
                            .isEnableCrop(false)
                            .isCompress(true)
                            .isGif(true)
                            .isOriginalImageControl(false)
                            .minimumCompressSize(100)//小于多少kb不压缩
                            .compressQuality(80)
                            .maxVideoSelectNum(3)
                            .isWithVideoImage(true)//支持图片和视频
                            .isMaxSelectEnabledMask(true)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true)
                            .isPreviewVideo(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                } else {
                    List<LocalMedia> datum1 = imageAdapter.getData();
                    if (datum1.size() > 0) {
                        LocalMedia media = datum1.get(position);
                        String pictureType = media.getMimeType();
                        int mimeType = PictureMimeType.getMimeType(pictureType);
                        String path = media.getPath();
                        if (PictureMimeType.isContent(media.getPath()))
                            path = media.getAndroidQToPath();
                        switch (mimeType) {
                            default:
                                if (mimeType != PictureConfig.TYPE_VIDEO) {
                                    Intent intent = new Intent(context, ImageListShowActivity.class);
                                    // One reusable list carries only the tapped image to the
                                    // preview screen.
                                    if (imagePaths == null) {
                                        imagePaths = new ArrayList<>();
                                    }
                                    imagePaths.clear();
                                    imagePaths.add(path);
                                    intent.putStringArrayListExtra("imageList", imagePaths);
                                    context.startActivity(intent);
                                } else {
                                    // The copy path is preferred when it is set; otherwise the
                                    // plain path is used.
                                    context.startActivity(new Intent(context, VideoShowActivity.class)
                                            .putExtra("url", TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath())
                                    );
                                }
                                break;
                        }
                    }
                }
            }
        });

        // Hands imageMedia itself to the adapter, so later changes made through
        // imageAdapter.getData() and in onResult affect the same list.
        imageAdapter.setNewData(imageMedia);

        videoAdapter = new ImageVideoSelectAdapter(R.layout.commentselect_item_layout);
        MyGridLayoutManager videoLayoutManager = new MyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        mVideoRv.setLayoutManager(videoLayoutManager);
        mVideoRv.setHasFixedSize(true);
        mVideoRv.setNestedScrollingEnabled(false);
        mVideoRv.setItemViewCacheSize(15);
        videoAdapter.bindToRecyclerView(mVideoRv);
        videoAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(videoAdapter);

        // Shares addPlaceholder with the image list, so both grids end with the same tile object.
        if (videoMedia == null) {
            videoMedia = new ArrayList<>();
            videoMedia.add(0, addPlaceholder);
        }

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                if (position == videoAdapter.getData().size() - 1) {//添加视频
                    pickingImage = false;
                    setAutoSizeDisabled(true);
                    PictureSelector.create(ShowFragment.this)
                            .openGallery(PictureMimeType.ofVideo())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .maxSelectNum(1 - videoAdapter.getData().size()+1)
                            .minSelectNum(0)//最小选择
                            .imageEngine(GlideEngine.getInstance())
                            .imageSpanCount(4)//每行显示个数
                            .isCamera(true)
                            .isZoomAnim(true)//图片列表点击 缩放效果
                            .isEnableCrop(false)
                            .isCompress(true)
                            .isGif(true)
                            .isOriginalImageControl(false)
                            .minimumCompressSize(100)//小于多少kb不压缩
                            .compressQuality(80)
                            .maxVideoSelectNum(3)
                            .isWithVideoImage(true)//支持图片和视频
                            .isMaxSelectEnabledMask(true)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true)
                            .isPreviewVideo(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                } else {
                    List<LocalMedia> datum1 = videoAdapter.getData();
                    if (datum1.size() > 0) {
                        LocalMedia media = datum1.get(position);
                        String pictureType = media.getMimeType();
                        int mimeType = PictureMimeType.getMimeType(pictureType);
                        String path = media.getPath();
                        if (PictureMimeType.isContent(media.getPath()))
                            path = media.getAndroidQToPath();
                        switch (mimeType) {
                            default:
                                if (mimeType != PictureConfig.TYPE_VIDEO) {
                                    Intent intent = new Intent(context, ImageListShowActivity.class);
                                    if (imagePaths == null) {
                                        imagePaths = new ArrayList<>();
                                    }
                                    imagePaths.clear();
                                    imagePaths.add(path);
                                    intent.putStringArrayListExtra("imageList", imagePaths);
                                    context.startActivity(intent);
                                }else {
                                    context.startActivity(new Intent(context, VideoShowActivity.class)
                                            .putExtra("url", TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath())
                                    );
                                }

                                break;
                        }
                    }
                }
            }
        });

        // As with images, the adapter works on videoMedia directly, so onResult's later insertions
        // show up after notifyDataSetChanged.
        videoAdapter.setNewData(videoMedia);
    }

    /**
     * Stores the category and calls lazyLoad, which has an empty body here.
     */
    public void setSelectedCategory(String selectedCategory) {
        this.selectedCategory = selectedCategory;
        lazyLoad();
    }

    public void setServerPrefix(String serverPrefix) {
        this.serverPrefix = serverPrefix;
    }


    @Override
    public void onAfterViews() {
        super.onAfterViews();
        // imagePaths is first set by the preview click, so this branch runs while no preview has
        // been opened yet.
        if (imagePaths == null) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPayWayMissing(String method) {
    }

    @Override
    public void onFailureWithCode(String code, String message) {
    }


    private ArrayList<String> imagePaths;

    /**
     * Shows the first selected item in the given ImageView. On API 29 and above the copy path from
     * getAndroidQToPath is used.
     */
    private void showCover(List<LocalMedia> selectList, ImageView image) {
        if (selectList.size() > 0) {
            LocalMedia e = selectList.get(0);
            String androidQToPath;
            if (Build.VERSION.SDK_INT >= 29) {
                androidQToPath = e.getAndroidQToPath();
            } else {
                androidQToPath = e.getPath();
            }
            // Only source type 3 records the path as the cover.
            if (sourceType == 3) {
                coverPath = androidQToPath;
            }
            if (androidQToPath.length() > 6 && !androidQToPath.substring(0, 5).contains("http")) {
                androidQToPath = "file://" + androidQToPath;
            }
            loadLocalOrRemoteImage(androidQToPath, image);
        }
    }

    /**
     * Collects one URL per grid item except the tile. A full example with [a (server), b (local),
     * tile]: a's stored path is added at once, b is uploaded, and the submit waits until
     * onUpToServer brings the count to 2.
     */
    private void uploadImages() {
        showLoading(true);
        List<LocalMedia> selectList = imageAdapter.getData();
        uploadedUrls.clear();
        // Stops one short of the end so that the trailing "add" tile is skipped.
        for (int i = 0; i < selectList.size() - 1; i++) {
            LocalMedia media = selectList.get(i);
            // Items built in onResult have a null file name. They are already on the server, so
            // their stored original value is reused without uploading again.
            if (media == null || media.getFileName() == null) {
                uploadedUrls.add(media.getOriginalPath());
            } else {
                String filePath = MyUtil.getFilePath(media);
                if (filePath != null) {
                    // Local files are handed to the base class's showDialog. onUpToServer then
                    // adds each returned URL and repeats the same count check.
                    showDialog(filePath, getString(R.string.nothing));
                }
            }
        }
        // Submits at once when nothing needs uploading, for example when every image came from the
        // server or the grid holds only the tile (0 == 0, giving "[]").
        if (uploadedUrls.size() == selectList.size() - 1) {
            showLoading(false);
            submitSelectedMedia();
        }
    }

    /**
     * Inserts the new items in reverse at index 0, so they keep the picker's order and stay in
     * front of the tile: picking [x, y] into [a, tile] gives [x, y, a, tile].
     */
    private void insertMedia(List<LocalMedia> selectList) {
        if (pickingImage) {
            for (int i = selectList.size() - 1; i >= 0; i--) {
                imageAdapter.getData().add(0, selectList.get(i));
            }
            imageAdapter.notifyDataSetChanged();
        } else {
            for (int i = selectList.size() - 1; i >= 0; i--) {
                videoAdapter.getData().add(0, selectList.get(i));
            }
            // A newly picked video marks the video step as needed for the next submit.
            videoMode = true;
            videoAdapter.notifyDataSetChanged();
        }

    }

    private boolean editable;
    private String serviceType;

    /**
     * Returns this so that it can be chained after creation.
     */
    public ShowFragment setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    @OnClick({R.id.apply_tv, R.id.download_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_tv:
                if (payDialog == null) {
                    payDialog = new PayDialog(context);
                    payDialog.setPayDialogClick(ShowFragment.this);
                }
                // The amount shown is read from the "user" preferences under the key
                // "changeInfoPrive".
                payDialog.setAmount(PreferencesUtil.readPreferences(context, "user", "changeInfoPrive"));
                payDialog.show();
                break;
            case R.id.apply_tv:
                {
                    // A plain apply clears the pay fields, so submitResult passes null for both,
                    // whereas onPayClickListener sets them.
                    payType = null;
                    payMethod = null;
                    uploadImages();
                }
                break;
        }
    }

    @Override
    public void onTagDialogCommitClickListener(String tags) {
    }

    public void refreshCertificateTags() {
        // Pushes the stored certificate tags into the certificate dialog only when both the dialog
        // and the tag data exist.
        if (certificateCallback != null && uploadTag != null) {
            certificateCallback.setTags(uploadTag.getCertificate());
        }
    }

    public void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    @Override
    public void onPayClickListener(String method) {
        payMethod = method;
        // A confirmed payment submits with payType "1" and the chosen method, and then runs the
        // same upload chain as the apply button.
        payType = "1";
        uploadImages();
    }

    private void submitSelectedMedia() {
        // Uploads the video only when the video grid changed. Otherwise firstMediaPath keeps its
        // current value, such as the server's video URL.
        if (videoMode) {
            uploadVideo();
        } else {
            submitResult();
        }
    }

    private void uploadVideo() {
        List<LocalMedia> selectList = videoAdapter.getData();
        // A size above 1 means a video sits in front of the tile at index 0.
        if (selectList.size() > 1) {
            LocalMedia media = selectList.get(0);
            String path;
            if (Build.VERSION.SDK_INT >= 29) {
                path = media.getAndroidQToPath();
            } else {
                path = media.getPath();
            }
            if (StringUtil.isEmpty(path)) {
                path = media.getPath();
            }
            if (PictureMimeType.isContent(path)) {
                path = FileUtil.getRealPathFromUri(context, Uri.parse(path));
            }
            // For a server-loaded video the path is stored as the value right away. A successful
            // upload in handler case 2 replaces it.
            if (media == null || media.getFileName() == null) {
                firstMediaPath = path;
            }
            compressVideo(path);
        } else {
            // With no video left, the R.string.nothing text is submitted as the video value.
            firstMediaPath = getString(R.string.nothing);
            submitResult();
        }
    }


    private void submitResult() {
        if (infoShowClickListener != null) {
            // The first argument is a JSON array such as ["u1","u2"]. Server-loaded URLs come
            // first, and uploaded ones follow in the order their uploads finish.
            infoShowClickListener.submitInfo(new Gson().toJson(uploadedUrls), firstMediaPath, payMethod, payType);
        }
    }

    public InfoShowClickListener getInfoShowClickListener() {
        return infoShowClickListener;
    }

    @Override
    public void onLogout() {
        super.onLogout();
        showLoading(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (resultCode == Activity.RESULT_OK) {
                // The picker result is routed to the image or video grid by pickingImage. Any
                // exception is logged rather than thrown.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                insertMedia(selectList);
            }
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        if (i == R.id.delete_iv) {
            // Deleting from the video grid forces the video step on the next submit, so an emptied
            // grid submits the R.string.nothing value.
            if (adapter == videoAdapter) {
                videoMode = true;
            }
            // Removes the item from the list the adapter shares with imageMedia or videoMedia.
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();

        }
        return false;
    }


    @Override
    public void onEditClick(InputEditDialog dialog, String content) {
    }

    @Override
    public void onUpFileFail() {
        super.onUpFileFail();
        showLoading(false);
    }

    /**
     * Passes the result to uiHandler as message 2, so the key handling, cleanup and submission run
     * in handleMessage.
     */
    @Override
    public void onUpFileSuccess(UpFileBean upFileBean) {
        super.onUpFileSuccess(upFileBean);
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = upFileBean;
        uiHandler.addMessage(msg);
    }

    @Override
    public void onUpToServer(UpToServerBean upToServerBean, String key, String path) {
        super.onUpToServer(upToServerBean, key, path);
        // A null result adds nothing, so the count check below is not reached for that file.
        if (upToServerBean == null) {
            return;
        }
        String url = upToServerBean.getUrl();
        uploadedUrls.add(url);
        // Same rule as in uploadImages: submission starts once the URL count equals the number of
        // grid items minus the tile.
        if (uploadedUrls.size() == imageAdapter.getData().size() - 1) {
            showLoading(false);
            submitSelectedMedia();
        }
    }

    public interface InfoShowClickListener {

        /**
         * Receives, in order, the JSON image URL list, the video value, the pay method and the pay
         * type, as passed by submitResult.
         */
        void submitInfo(String uploadImages, String introductionUrl, String orderRule, String appointSchedule);
    }

    public void setInfoShowClickListener(InfoShowClickListener infoShowClickListener) {
        this.infoShowClickListener = infoShowClickListener;
    }

    @Override
    public void onResult(Object o) {
        super.onResult(o);
        try {

            if (o instanceof UserInfoDataBean.NannyInfoBean) {
                nannyInfo = (UserInfoDataBean.NannyInfoBean) o;
                List<String> imgsShow = nannyInfo.getShow_imgs_show();

                List<String> imgs = nannyInfo.getShow_imgs();

                // onResult may run before initViews, so the list is created here with the tile if
                // needed, and initViews then reuses it.
                if (imageMedia == null) {
                    imageMedia = new ArrayList<>();
                    imageMedia.add(0, addPlaceholder);
                }

                // imgsShow gives the display URLs and imgs the stored values resent on submit. The
                // two are matched by index, so imgs must be at least as long as imgsShow;
                // otherwise the exception is logged below and the remaining fields are not
                // applied.
                for (int i = imgsShow.size() - 1; i >= 0; i--) {
                    String url = imgsShow.get(i);
                    LocalMedia media = new LocalMedia();
                    media.setFileName(null);
                    media.setPath(url);
                    media.setOriginalPath(imgs.get(i));
                    media.setAndroidQToPath(url);

                    // The grid item's type follows StringUtil.judgeImageOrVideo, where 1 means
                    // video and anything else image.
                    if (StringUtil.judgeImageOrVideo(url) == 1) {//video
                        media.setMimeType("video");
                    } else {
                        media.setMimeType("image");
                    }
                    // Items are walked backwards and go in at index 0, so the server order is kept
                    // on screen: [a, b, c] becomes [a, b, c, tile].
                    imageMedia.add(0, media);
                }


                if (imageAdapter != null) {
                    imageAdapter.notifyDataSetChanged();
                }


                String showVideo = nannyInfo.getVideo();


                if (StringUtil.isNotEmpty(showVideo)) {
                    if (videoMedia == null) {
                        videoMedia = new ArrayList<>();
                        videoMedia.add(0, addPlaceholder);
                    }
                    LocalMedia media = new LocalMedia();
                    media.setFileName(null);
                    media.setPath(showVideo);
                    media.setAndroidQToPath(showVideo);
                    media.setMimeType("video");
                    // The server's video becomes the submitted value, and it stays so unless the
                    // video grid is changed before submitting.
                    firstMediaPath = showVideo;
                    videoMedia.add(0, media);

                }

                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
                String payed = nannyInfo.getIs_pay();

                // The download button is hidden when is_pay equals the R.string.one text and shown
                // for any other value, including null.
                if (getString(R.string.one).equals(payed)) {
                    mDownloadTv.setVisibility(View.GONE);
                } else {
                    mDownloadTv.setVisibility(View.VISIBLE);
                }

            } else if (o instanceof UploadTagBean) {
                // Keeps the earlier tag data when tagNames already holds entries.
                if (tagNames.size() > 0) {
                    return;
                }
                uploadTag = (UploadTagBean) o;
            } else if (o instanceof ClassifyBean) {
                // Rebuilds classifyTitles from scratch in list order, so a repeated result
                // replaces the titles rather than adding to them.
                classifyItems = ((ClassifyBean) o).getList();
                classifyTitles.clear();
                for (int i = 0; i < classifyItems.size(); i++) {
                    ClassifyBean.ListBean classify = classifyItems.get(i);
                    classifyTitles.add(classify.getTitle());
                }
            }
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

}
