/*
 * Shows a full-screen image viewer for a list of images passed in the launching intent. onCreate
 * reads the image strings and a start index, then builds one ImageView per entry inside the layout
 * and loads each one with Glide. It also collects a matching Uri for each entry. showImages then
 * creates a fresh ImageWatcher, attaches it to the window's decor view and opens it on the chosen
 * image. Back presses go to the watcher first, and closing the watcher finishes the activity. A
 * message handler reacts to message 2 by asking the media scanner to index a saved File and
 * showing a toast.
 */
package com.obmetia.homemaking.common.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcher;

import app.network.ApiService;
import app.base.DataCallback;
import app.core.util.handler.MessageHandler;
import app.common.ui.image.ImageWatcherLoader;
import app.common.ui.image.LoadingProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListShowActivity extends BaseActivity implements DataCallback
{
    public ArrayList<String> imageList;
    public int imageWatcherId = R.id.view_image_watcher;
    public ImageWatcher.Loader loader;
    public ViewGroup decorView;
    public ImageWatcher imageWatcher;
    public Context context2;
    public ApiService presenter2;
    public FrameLayout.LayoutParams watcherLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Builds a new watcher on every call, so decorView and loader must already be set; onCreate
     * assigns both before it reaches showImages.
     */
    private void initView()
    {
        imageWatcher = new ImageWatcher(this);
        imageWatcher.setOnClickExitListener(new ImageWatcher.onClickExitListener()
        {
            @Override
            public void onItemClickListener()
            {
                finishActivity();
            }
        });
        // The fixed id is how removeImageWatcher finds watchers added by earlier calls.
        imageWatcher.setId(imageWatcherId);
        imageWatcher.setLoader(loader);
        imageWatcher.setDetachAffirmative();
        imageWatcher.setTranslucentStatus(5);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener()
        {
            @Override
            public void onPictureLongPress(ImageView pictureView, Uri pictureUri, int pos)
            {
                //图片长按监听
            }
        });
        imageWatcher.setLoadingUIProvider(new LoadingProvider());
        imageWatcher.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener()
        {
            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int state)
            {

            }

            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state)
            {
                switch (state)
                {
                    case 3:


                        break;

                    case 4:

                        // State 4 closes the whole activity, the same as the exit click above.
                        finishActivity();

                        break;
                }
            }
        });

        // Any earlier watcher with the same id is removed before adding, so repeated showImages
        // calls do not stack viewers in the decor view.
        removeImageWatcher(decorView);
        decorView.addView(imageWatcher);
    }

    /*
    * 用来确定当前是否在显示图片
    * */
    public boolean handleBackPressed()
    {
        // Returns false when no watcher exists yet, for example if onCreate threw before
        // showImages, so the default back handling runs.
        return imageWatcher != null && imageWatcher.handleBackPressed();
    }

    public MessageHandler messageHandler = new MessageHandler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            try
            {
                switch (msg.what)
                {
                    // msg.obj must be a File; any other type throws a ClassCastException, which
                    // the catch below logs.
                    case 2:

                        //图片保存后通知媒体库扫描并提示
                        File imageFile = (File) msg.obj;
                        if (imageFile != null)
                        {
                            // The scan broadcast lets gallery apps see the newly saved file.
                            getHostContext(ImageListShowActivity.this).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                            MyApplication.showToast(getHostContext(ImageListShowActivity.this).getString(R.string.save_succ));
                        }
                        break;
                }
            }
            catch (Exception e)
            {
                MyApplication.logError(e);
            }
            return false;
        }
    });

    /**
     * context2 is the activity itself, set in onCreate; before that this returns null.
     */
    public static Context getHostContext(ImageListShowActivity page)
    {
        //获取当前的context
        return page.context2;
    }

    /**
     * @description 回收消息机制
     */
    @Override
    public void removeHandlerMessages()
            throws Exception
    {
        super.removeHandlerMessages();
        // A null token removes every pending callback and message of this handler.
        messageHandler.removeCallbacksAndMessages(null);
    }

    public void onBackPressed()
    {
        if (!handleBackPressed())
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_imagelistshow);

            RelativeLayout allRl = (RelativeLayout) findViewById(R.id.all_rl);
            decorView = (ViewGroup) getWindow().getDecorView();
            context2 = this;

            //显示图片预览界面
            Intent intent = getIntent();
            // Defaults to the first image when the extra is missing.
            int currentItem = intent.getIntExtra("currentItem", 0);
            // A missing list makes imageList null, so the loop throws; the catch logs it and no
            // viewer is shown.
            imageList = intent.getStringArrayListExtra("imageList");

            // Both collections are cleared so that index i in imageViews and uris refers to the
            // same image.
            imageViews.clear();
            uris.clear();

            allRl.removeAllViews();

            for (int i = 0; i < imageList.size(); i++)
            {
                String url = imageList.get(i);
                ImageView iv = new ImageView(context2);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                allRl.addView(iv);

                imageViews.put(i, iv);

                iv.setBackgroundResource(R.drawable.default_picture);

                //通过Glide加载图片
                if (url.length() > 6 && url.substring(0, 5).contains("http"))
                {
                    Glide.with(context2).
                            load(url).
                            into(iv);
                }
                else
                {
                    url = "file://" + url;
                    Glide.with(context2).
                            load(url).
                            into(iv);
                }

                // The Uri is parsed after the prefix is added, so local entries get a file scheme.
                Uri uri = Uri.parse(url);
                uris.add(uri);
            }

            //显示图片预览界面
            loader = new ImageWatcherLoader();

            // The view at currentItem is the one the watcher opens from, together with all views
            // and uris in list order.
            showImages(imageViews.get(currentItem), imageViews, uris);
        }
        catch (Exception e)
        {
            MyApplication.logError(e);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Keyed by list position so the watcher can match a position to its thumbnail.
     */
    public final SparseArray<ImageView> imageViews = new SparseArray<>();
    public ArrayList<Uri> uris = new ArrayList<>();

    // 启动图片浏览器
    public void showImages(final ImageView clicked, SparseArray<ImageView> imageViews, List<Uri> uris)
    {
        initView();

        imageWatcher.show(clicked, imageViews, uris);
    }

    /**
     * @Description 递归移除已添加的ImageWatcher
     */
    private void removeImageWatcher(ViewGroup decorView)
    {
        // Walks every child depth-first, recursing into nested ViewGroups, and removes each view
        // carrying the watcher id.
        for (int i = 0; i < decorView.getChildCount(); i++)
        {
            View child = decorView.getChildAt(i);
            if (child.getId() == imageWatcherId)
            {
                decorView.removeView(child);
            }
            if (child instanceof ViewGroup)
            {
                removeImageWatcher((ViewGroup) child);
            }
        }
    }

    @Override
    public void initViews()
    {

    }

    @Override
    public void onFailureWithCode(String url, String message)
    {

    }

    private void showMessage(String msg)
    {

    }

    @Override
    public BasePresenter createPresenter()
    {
        // No presenter is created, so this screen does no network work through a presenter.
        return null;
    }
}
