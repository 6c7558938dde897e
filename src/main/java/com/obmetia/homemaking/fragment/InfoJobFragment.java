/*
 * Runs the work-information step of a nanny entry form: it shows stored nanny data, lets the user
 * pick addresses, service category, skills, certificates, a health-card expiry date and a
 * health-card photo, then validates and hands the result to a listener. Data arrives through
 * onResult (nanny info, category list, tag lists) and through a background thread that fills the
 * province and city lists. Pickers and dialogs read that shared state and write their choices back
 * into the bound text views. validateForm reads the views in screen order. It either commits at
 * once through fillInfoJobBean or first hands the chosen health-card image to showDialog, with
 * onUpToServer committing once an upload URL arrives.
 */
package com.obmetia.homemaking.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.JsonBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.baseliabrary.utils.DateTimeUtil;
import com.obmetia.baseliabrary.utils.ProviceUtil;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.SexClassifyAdapter;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.InfoJobBean;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.common.engine.GlideEngine;
import app.base.BaseFragment;
import app.base.DataCallback;
import app.dialog.InputEditDialog;
import app.dialog.TagDialog;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 保姆录入信息-工作信息
 */
public class InfoJobFragment extends BaseFragment<BasePresenter<DataCallback>, DataCallback> implements DataCallback, InputEditDialog.OnEditClickListener, TagDialog.OnTagCommitListener {
    /**
     * ButterKnife fills these views when the layout is bound, so they are null before then;
     * fillNannyInfo uses one of them to detect that case.
     */
    @BindView(R.id.nowPlace_et)
    public TextView mNowPlaceEt;
    @BindView(R.id.nowPlace_ll)
    public LinearLayout mNowPlaceLl;
    @BindView(R.id.nowPlace_tv)
    public TextView mNowPlaceTv;
    @BindView(R.id.serveClassify_et)
    public TextView mServeClassifyEt;
    @BindView(R.id.serveClassify_ll)
    public LinearLayout mServeClassifyLl;
    @BindView(R.id.serveClassify_tv)
    public TextView mServeClassifyTv;

    /**
     * Filled by loadProvinceData on a worker thread; cityList is indexed by province position, so
     * cityList.get(p).get(c) is city c of province p, with districtList nested one level deeper.
     */
    public List<JsonBean> provinceList = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityList = new ArrayList<>();//城市
    public ArrayList<ArrayList<ArrayList<String>>> districtList = new ArrayList<>();//地区
    /**
     * Set to true only after ProviceUtil.initJsonData returns and never reset. It is volatile so
     * the UI thread sees the write, and the address pickers refuse to open until it is true.
     */
    private volatile boolean provinceLoaded;


    /**
     * Replaced with a new instance in initData and filled field by field in fillInfoJobBean just
     * before it is passed to the listener.
     */
    public InfoJobBean infoJobBean;

    public List<CategoriesSelectBean> categoriesSelects;
    public SexClassifyAdapter sexClassifyAdapter;

    //服务类别
    public int classifyId;
    public String serveClassify;
    /**
     * Category list from the ClassifyBean result; classifyTitles below mirrors it index for index,
     * so a picker position maps straight back to an entry here.
     */
    public List<ClassifyBean.ListBean> classifyList;
    public List<String> classifyTitles = new ArrayList<>();
    public ClassifyBean.ListBean selectedClassify;
    //保姆信息
    public UserInfoDataBean.NannyInfoBean nannyInfo;


    //上传标签
    public UploadTagBean uploadTag;

    //文本内容
    public String healthCardText;
    public String workSkill;
    public String workExperience;


    /**
     * Receives the finished InfoJobBean on commit and the InputEditDialog text from onEditClick;
     * with no listener set, fillInfoJobBean builds and sends nothing.
     */
    public OnInfoJobClickListener onInfoJobClickListener;

    //*****************************************************证件部分*********************************************//
    @BindView(R.id.input_sl)
    public NestedScrollView mInputSl;
    @BindView(R.id.commit_tv)
    public TextView mCommitTv;

    public boolean visibleToUser;
    public String pickerTitle;

    //健康证
    @BindView(R.id.healthCard_ll)
    public LinearLayout mHealthCardLl;
    @BindView(R.id.healthCard_iv)
    public ImageView mHealthCardIv;
    @BindView(R.id.healthCard_tv)
    public TextView mHealthCardTv;
    @BindView(R.id.healthCardTime_ll)
    public LinearLayout mHealthCardTimeLl;
    @BindView(R.id.healthCardTime_et)
    public TextView mHealthCardTimeEt;
    @BindView(R.id.healthCardTime_tv)
    public TextView mHealthCardTimeTv;

    //工作地点
    @BindView(R.id.workPlace_ll)
    public LinearLayout mWorkPlaceLl;
    @BindView(R.id.workPlace_et)
    public TextView mWorkPlaceEt;
    @BindView(R.id.workPlace_tv)
    public TextView mWorkPlaceTv;


    //技能
    @BindView(R.id.workSkill_ll)
    public LinearLayout mWorkSkillLl;
    @BindView(R.id.workSkill_et)
    public TextView mWorkSkillEt;
    @BindView(R.id.workSkill_tv)
    public TextView mWorkSkillTv;

    //工作年限
    @BindView(R.id.workExperience_ll)
    public LinearLayout mWorkExperienceLl;
    @BindView(R.id.workExperience_et)
    public EditText mWorkExperienceEt;
    @BindView(R.id.workExperience_tv)
    public TextView mWorkExperienceTv;

    //证件证书
    @BindView(R.id.certificate_ll)
    public LinearLayout mCertificateLl;
    @BindView(R.id.certificate_et)
    public TextView mCertificateEt;
    @BindView(R.id.certificate_tv)
    public TextView mCertificateTv;

    //课程
    @BindView(R.id.workExper_ll)
    public LinearLayout mWorkExperLl;
    @BindView(R.id.workExper_et)
    public EditText mWorkExperEt;
    @BindView(R.id.workExper_tv)
    public TextView mWorkExperTv;

    public TagDialog skillDialog;
    public TagDialog certificateDialog;
    /**
     * skillIds and certificateIds come from the stored nanny info and are only used by
     * validateForm when the matching tag dialog was never created.
     */
    public ArrayList<Integer> selectedSkills;
    public ArrayList<Integer> selectedCertificates;
    public int maxSelectNum;
    public String certificateText;
    public String skillText;
    public List<Integer> skillIds;
    public List<Integer> certificateIds;

    public OnInfoJobClickListener getOnInfoJobClickListener() {
        return onInfoJobClickListener;
    }

    /**
     * 显示分类
     */
    private void showSelectedClassify() {
        // Called from initData, from fillNannyInfo and after the category list arrives. Whichever
        // of nannyInfo and classifyList comes last fills the category text, because the lookup
        // needs both.
        if (nannyInfo == null) {
            return;
        }
        // The stored id is kept even when the list is not loaded yet, so a commit without
        // reopening the picker still sends the nanny's existing category.
        classifyId = nannyInfo.getCid();
        if (classifyList != null) {
            for (int i = 0; i < classifyList.size(); i++) {
                ClassifyBean.ListBean classifyBean = classifyList.get(i);
                if (classifyBean.getId() == classifyId) {
                    mServeClassifyEt.setText(String.valueOf(classifyBean.getTitle()));
                    // Ids are matched one by one; with no match the text view keeps whatever it
                    // held, while classifyId still holds the stored id.
                    break;
                }
            }
        }

    }

    /**
     * 刷新证书标签
     */
    public void refreshCertificateDialog() {
        // Pushes freshly received certificate tags into an already built dialog; does nothing
        // until both the dialog and the tag data exist.
        if (certificateDialog != null && uploadTag != null) {
            certificateDialog.setTags(uploadTag.getCertificate());
        }
    }


    /**
     * 先展现分类信息
     */
    private void refreshServeClassify() {
        showSelectedClassify();
    }


    /**
     * Parsing runs off the main thread, writing into the shared lists in place; the pickers only
     * read them after provinceLoaded is set.
     */
    private void loadProvinceData() {
        //加载省市区数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                ProviceUtil.initJsonData(context, provinceList, cityList, districtList);
                // Must follow initJsonData: setting the flag first would let a picker be built
                // over half-filled lists.
                provinceLoaded = true;
            }
        }).start();
    }

    public void setOnInfoJobClickListener(OnInfoJobClickListener onInfoJobClickListener) {
        this.onInfoJobClickListener = onInfoJobClickListener;
    }


    public InfoJobBean getInfoJobBean() {
        return infoJobBean;
    }

    public void setInfoJobBean(InfoJobBean infoJobBean) {
        this.infoJobBean = infoJobBean;
    }

    /**
     * These static accessors return the fragment's own list and bean references, so a caller that
     * changes a returned list changes this fragment's state.
     */
    public static Context getFragmentContext(InfoJobFragment infoJobFragment) {
        return infoJobFragment.context;
    }

    public static List getProvinceList(InfoJobFragment infoJobFragment) {
        return infoJobFragment.provinceList;
    }

    public static ArrayList getCityList(InfoJobFragment infoJobFragment) {
        return infoJobFragment.cityList;
    }

    public static ArrayList getDistrictList(InfoJobFragment infoJobFragment) {
        return infoJobFragment.districtList;
    }

    public static ClassifyBean.ListBean getSelectedClassify(InfoJobFragment infoJobFragment) {
        return infoJobFragment.selectedClassify;
    }

    public static List getClassifyList(InfoJobFragment infoJobFragment) {
        return infoJobFragment.classifyList;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return super.isLazyLoadEnabled();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * 服务类别
     */
    private void showServeClassifyPicker() {
        // Unlike the address pickers this one is rebuilt on every tap, so it always shows the
        // current classifyTitles and the current label text as its title.
        OptionsPickerView serveClassifyPicker;
        serveClassifyPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (classifyList == null) {
                    return;
                }
                // options1 is a position in classifyTitles, which was built in the same order as
                // classifyList; e.g. choosing the third title selects classifyList.get(2) and
                // stores its id.
                ClassifyBean.ListBean listBean = classifyList.get(options1);
                selectedClassify = listBean;
                classifyId = listBean.getId();
                mServeClassifyEt.setText(listBean.getTitle());
            }
        }).setTitleText(mServeClassifyTv.getText().toString()).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28)
                .setSubCalSize(28).build();
        // Before the category request returns, classifyTitles is empty and the picker opens with
        // no choices.
        serveClassifyPicker.setPicker(classifyTitles);
        serveClassifyPicker.show();
    }

    public OptionsPickerView nowPlacePicker;
    public OptionsPickerView workPlacePicker;
    /**
     * 1 selects the work-place picker and 2 the current-address picker; onClick sets it right
     * before calling showAddressPicker.
     */
    public int pickerType;

    private void showAddressPicker(String title) {
        // A tap before the background load finishes is silently ignored; the user must tap again
        // later.
        if (!provinceLoaded) {
            return;
        }
        // Each picker is built on first use and then reused, so its title and option data stay
        // those of that first build.
        if (pickerType == 1) {
            //工作地址
            if (workPlacePicker == null) {
                workPlacePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Example: options1 = 2 and options2 = 0 give the name of
                        // provinceList.get(2), the space resource, then cityList.get(2).get(0).
                        // The size checks yield empty parts instead of reading empty lists.
                        String provinceText = provinceList.size() > 0 ? provinceList.get(options1).getPickerViewText() : "";
                        String cityText = cityList.size() > 0 && cityList.get(options1).size() > 0 ? cityList.get(options1).get(options2) : "";
                        mWorkPlaceEt.setText(provinceText + getString(R.string.space) + cityText);
                        // Choosing a work place also seeds the current address when that field is
                        // still empty; the current-address picker never writes back the other way.
                        if (StringUtil.isEmpty(mNowPlaceEt.getText().toString())) {
                                mNowPlaceEt.setText(provinceText + getString(R.string.space) + cityText);
                        }
                    }
                }).setTitleText(title).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28)
                        .setSubCalSize(28).build();
                // Only two levels are passed, province and city, so districtList is never offered
                // and options3 is not read.
                workPlacePicker.setPicker(provinceList, cityList);
            }
            workPlacePicker.show();
        } else if (pickerType == 2) {
            //现住址
            if (nowPlacePicker == null) {
                nowPlacePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String provinceText = provinceList.size() > 0 ? provinceList.get(options1).getPickerViewText() : "";
                        String cityText = cityList.size() > 0 && cityList.get(options1).size() > 0 ? cityList.get(options1).get(options2) : "";
                        mNowPlaceEt.setText(provinceText + getString(R.string.space) + cityText);
                    }
                }).setTitleText(title).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28)
                        .setSubCalSize(28).build();
                nowPlacePicker.setPicker(provinceList, cityList);
            }
            nowPlacePicker.show();
        }
    }

    /**
     * The Bundle is empty; all configuration happens later through setters such as
     * setOnInfoJobClickListener and setVisibleToUser.
     */
    public static InfoJobFragment newInstance() {
        Bundle args = new Bundle();
        InfoJobFragment fragment = new InfoJobFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_job;
    }

    @Override
    public BasePresenter<DataCallback> createPresenter() {
        return new BasePresenter<>();
    }


    @Override
    public void initData() {
        // Order matters: the stored category is shown first, the province thread and category
        // request start, then a fresh InfoJobBean replaces any bean given through setInfoJobBean,
        // and finally nanny data already received is drawn.
        refreshServeClassify();
        loadProvinceData();
        presenter.fetchClassify();
        this.infoJobBean = new InfoJobBean();
        //展示数据
        fillNannyInfo();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onAfterViews() {
        super.onAfterViews();
        if (categoriesSelects == null) {
            lazyLoad();
        }
    }

    /**
     * 解析数据
     *
     * @param result
     */
    @Override
    public void onResult(Object result) {
        // Results are told apart only by runtime type; any other type is passed to the base class
        // and ignored here.
        super.onResult(result);
        //填充保姆数据
        if (result instanceof UserInfoDataBean.NannyInfoBean) {
            nannyInfo = (UserInfoDataBean.NannyInfoBean) result;
            fillNannyInfo();
        } else if (result instanceof UploadTagBean) {
            //标签数据
            if (pendingUploads.size() > 0) {
                return;
            }
            uploadTag = (UploadTagBean) result;

        } else if (result instanceof ClassifyBean) {
            //服务类别
            classifyList = ((ClassifyBean) result).getList();
            classifyTitles.clear();
            for (int i = 0; i < classifyList.size(); i++) {
                classifyTitles.add(classifyList.get(i).getTitle());
            }
            showSelectedClassify();
        }

    }


    public String nowProvince;
    public String nowCity;
    public String nowDistrict;
    public String workProvince;
    public String workCity;
    public String workDistrict;
    public String nowAddress;
    public String workAddress;
    public String healthCardUrl;
    public String workPlace;
    public String nowPlace;
    public String healthCardTime;
    public String certificate;
    public int healthCardStatus;
    public String workExper;

    /**
     * When the text ends with the time_year string, exactly one trailing character is dropped.
     * fillInfoJobBean appends time_year again, so the field holds only the number while the saved
     * value carries the suffix.
     */
    public String trimYearSuffix(String experience) {
        return experience.endsWith(context.getString(R.string.time_year)) ? experience.substring(0, experience.length() - 1) : experience;
    }

    /**
     * 填充保姆数据
     */
    private void fillNannyInfo() {
        // onResult can deliver nanny info before the layout is bound; returning here is safe
        // because initData calls this method again once views exist.
        if (mHealthCardTimeEt == null) {/*视图还没有加载*/ return;}
        if (nannyInfo != null) {
            //图片
            healthCardUrl = nannyInfo.getHealth_certificate();

            // The image shown comes from the separate display field, while the value saved in
            // healthCardUrl is the other certificate field.
            loadLocalOrRemoteImage(nannyInfo.getHealth_certificate_show(), mHealthCardIv);
            //放心时间
            mHealthCardTimeEt.setText(MyUtil.isNotEmptyString(nannyInfo.getHealth_certificate_end_at()));
            //服务类别
            showSelectedClassify();
            //放心时间
            mHealthCardTimeEt.setText(MyUtil.isNotEmptyString(nannyInfo.getHealth_certificate_end_at()));
            //工作地点
            mWorkPlaceEt.setText(MyUtil.isNotEmptyString(nannyInfo.getWork_province() + getString(R.string.space) + StringUtil.getCityAdd(nannyInfo.getWork_city())));
            //现住址
            mNowPlaceEt.setText(MyUtil.isNotEmptyString(nannyInfo.getCurrent_province() + getString(R.string.space) + StringUtil.getCityAdd(nannyInfo.getCurrent_city())));
            // Ids are kept for validateForm's fallback, while the display names are joined with
            // the caesura_chinese resource between items; e.g. names A, B and C become A,
            // separator, B, separator, C. An empty name list gives an empty string.
            skillIds = this.nannyInfo.getSkill();
            List<String> skillShow = nannyInfo.getSkill_show();
            StringBuffer skillText = new StringBuffer();
            for (int i = 0; i < skillShow.size(); i++) {
                if (i != 0) {
                    skillText.append(getString(R.string.caesura_chinese));
                }
                skillText.append(skillShow.get(i));
            }
            mWorkSkillEt.setText(MyUtil.isNotEmptyString(skillText.toString()));

            //工作年限
            mWorkExperienceEt.setText(trimYearSuffix(MyUtil.isNotEmptyString(nannyInfo.getExperience())));
            //工作表现
            mWorkExperEt.setText(MyUtil.isNotEmptyString(nannyInfo.getCourse()));

            //证件证书
            certificateIds = nannyInfo.getCertificate_ids();
            // Certificate names are joined the same way as skills, but the result is set directly,
            // without the MyUtil.isNotEmptyString call used for the other fields.
            List<String> certificateShow = nannyInfo.getCertificate_ids_show();
            StringBuffer certificateText = new StringBuffer();
            for (int i = 0; i < certificateShow.size(); i++) {
                if (i != 0) {
                    certificateText.append(getString(R.string.caesura_chinese));
                }
                certificateText.append(certificateShow.get(i));
            }

            mCertificateEt.setText(certificateText.toString());
        }
    }

    /**
     * One handler serves all eight clickable views; the keyboard is closed first so it does not
     * cover the picker or dialog that opens.
     */
    @OnClick({R.id.nowPlace_et, R.id.serveClassify_et, R.id.workPlace_et,  R.id.commit_tv, R.id.workSkill_et, R.id.healthCardTime_et, R.id.healthCard_iv, R.id.certificate_et})
    public void onClick(View view) {
        //隐藏键盘
        MyUtil.closeKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.nowPlace_et:
                //现住址
                pickerType = 2;
                // The title string is used only the first time, because showAddressPicker reuses a
                // picker once built.
                showAddressPicker(getString(R.string.job_nowPlace));
                break;
            case R.id.serveClassify_et:
                //服务类别
                showServeClassifyPicker();
                break;
            case R.id.workPlace_et:
                //工作地点
                pickerType = 1;
                showAddressPicker(getString(R.string.job_workPlace));
                break;
            case R.id.commit_tv:
                //提交
                validateForm();
                break;
            case R.id.workSkill_et:
                //技能部分

                showSkillDialog();
                break;
            case R.id.healthCardTime_et:
                //时间选择
                showDatePicker();
                break;
            case R.id.healthCard_iv:
                // Type 3 marks the health-card photo; pictureType keeps that value so the result
                // and upload callbacks know which image they belong to.
                openPictureSelector(3);
                break;
            case R.id.certificate_et:
                showCertificateDialog();
                break;
            default:
                break;

        }
    }

    public int uploadType;
    public String healthCardPath;

    /**
     * 打开图片选择器
     */
    private void openPictureSelector(int type) {
        // Stored before the gallery opens because the result comes back later through
        // onActivityResult, which has no other way to tell the target.
        pictureType = type;
        // Stops screen adaptation before the gallery opens.
        setAutoSizeDisabled(true);
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        // All three types currently set the same limit of one picture and clear any preselection.
        if (type == 1) {
            maxSelectNum = 1;
            pictureSelectionModel.selectionData(null);
        } else if (type == 2) {
            maxSelectNum = 1;
            pictureSelectionModel.selectionData(null);
        } else if (type == 3) {
            maxSelectNum = 1;
            pictureSelectionModel.selectionData(null);
        }
        // Request code 188 starts the gallery; onActivityResult treats any RESULT_OK result as
        // gallery output without checking the request code.
        pictureSelectionModel.maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageEngine(GlideEngine.getInstance())
                .imageSpanCount(4)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isGif(true)
                .maxVideoSelectNum(3)// 视频最大选择数量
                .isOriginalImageControl(false)// 是否显示原图按钮
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(80)
                .isWithVideoImage(true)// 图片和视频是否可以同选，只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)
                .selectionMode(2)// 单选或多选
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .forResult(188);// 结果回调onActivityResult code
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any exception from the base class or from reading the picker result is logged through
        // MyApplication.logError and does not reach the caller.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The list is handed on whatever the current pictureType is;
                // handleHealthCardPictures acts only for type 3.
                handleHealthCardPictures(selectList);
            }

        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    /**
     * 发布服务
     */
    public boolean validateForm() {
        //健康证是否完成
        if (healthCardStatus == 0 && healthCardUrl == null) {
            // Passes when a photo was picked (status 1), an upload finished (status 2), or a
            // stored URL exists from nanny info. Like every check below, the first failure shows
            // one tip and returns false.
            showTip(getString(R.string.job_select) + getString(R.string.job_healthCard), 0, 0);
            return false;
        }
        //放心时间
        healthCardTime = mHealthCardTimeEt.getText().toString();
        // The date comes from the text view, written either by the date picker or by
        // fillNannyInfo.
        if (StringUtil.isEmpty(healthCardTime)) {
            showTip(getString(R.string.job_select) + getString(R.string.info_healthCardTime), 0, 0);
            return false;
        }
        //服务类别
        serveClassify = mServeClassifyEt.getText().toString();
        // Only the category text is checked; the id sent on commit is classifyId, set from nanny
        // info or the picker.
        if (StringUtil.isEmpty(serveClassify)) {
            showTip(getString(R.string.job_select) + getString(R.string.job_serveClassify), 0, 0);
            return false;
        }
        //工作地点
        workPlace = mWorkPlaceEt.getText().toString().trim();
        // Both address fields are trimmed before the empty check, so text made only of spaces
        // counts as missing.
        if (StringUtil.isEmpty(workPlace)) {
            showTip(getString(R.string.job_select) + getString(R.string.job_workPlace), 0, 0);
            return false;
        }
        //现住址
        nowPlace = mNowPlaceEt.getText().toString().trim();
        if (StringUtil.isEmpty(nowPlace)) {
            showTip(getString(R.string.job_select) + getString(R.string.job_nowPlace), 0, 0);
            return false;
        }
        //技能
        workSkill = null;
        // If the skill dialog was opened, its current selection wins; otherwise the stored ids are
        // serialized with Gson, e.g. [3, 7] becomes "[3,7]". No dialog and no stored ids leaves
        // workSkill null and fails the check.
        if (skillDialog == null) {
            if (skillIds != null && skillIds.size() > 0) {
                Gson gson = new Gson();
                workSkill = gson.toJson(skillIds);
            }
        } else {
            workSkill = skillDialog.getSelectedIds();
        }
        if (StringUtil.isEmpty(workSkill)) {
            showTip(getString(R.string.job_select) + getString(R.string.job_workSkill), 0, 0);
            return false;
        }
        //工作年限
        workExperience = mWorkExperienceEt.getText().toString().trim();
        // Unlike the other failures, this tip joins the hint string with the field name.
        if (StringUtil.isEmpty(workExperience)) {
            showTip(getString(R.string.job_workExperience_hint) + getString(R.string.job_workExperience), 0, 0);
            return false;
        }
        //证件证书
        certificate = null;
        // Same source rule as skills: dialog selection when the dialog exists, else the stored
        // certificate ids as a JSON array.
        if (certificateDialog == null) {
            if (certificateIds != null && certificateIds.size() > 0) {
                Gson gson = new Gson();
                certificate = gson.toJson(certificateIds);
            }
        } else {
            certificate = certificateDialog.getSelectedIds();
        }

        if (StringUtil.isEmpty(certificate)) {
            showTip(getString(R.string.job_select) + getString(R.string.job_certificate), 0, 0);
            return false;
        }
        //课程
        workExper = mWorkExperEt.getText().toString().trim();
        // The course text is required too; its tip uses the hint string alone.
        if (StringUtil.isEmpty(workExper)) {
            showTip(getString(R.string.job_workExper_hint), 0, 0);
            return false;
        }
        //是否上传证照
        if (null != healthCardPath) {
            // A locally picked photo is handed to showDialog instead of committing now; the commit
            // then happens in onUpToServer when a result with a URL arrives for pictureType 3.
            pictureType = 3;
            showDialog(healthCardPath, getString(R.string.JKZ));
        } else {
            fillInfoJobBean();
        }
        // True means every check passed, not that the listener was already called, since the
        // commit may still wait for the upload.
        return true;
    }

    public String selectedTag;//选中的标签

    /**
     * 设置父容器传递参数
     *
     * @param isAdd
     */
    public InfoJobFragment setVisibleToUser(boolean isAdd) {
        // Returns this so the call can be chained right after newInstance.
        this.visibleToUser = isAdd;
        return this;
    }

    private void fillInfoJobBean() {
        // The form must have been filled by a picker or by fillNannyInfo, which both write
        // province, the space resource, then city; index 0 is taken as province and index 1 as
        // city.
        if (onInfoJobClickListener != null) {
            String[] workPlaceSplit = mWorkPlaceEt.getText().toString().split(getString(R.string.space));
            String[] nowPlaceSplit = mNowPlaceEt.getText().toString().split(getString(R.string.space));

            infoJobBean.setWorkPlaceProvince(workPlaceSplit[0]);
            // Cities are saved through StringUtil.getCitySub, while fillNannyInfo displays them
            // through StringUtil.getCityAdd.
            infoJobBean.setWorkPlaceCity(StringUtil.getCitySub(workPlaceSplit[1]));
            infoJobBean.setNowPlaceProvince(nowPlaceSplit[0]);
            infoJobBean.setNowPlaceCity(StringUtil.getCitySub(nowPlaceSplit[1]));
            infoJobBean.setClassifyId(String.valueOf(classifyId));
            infoJobBean.setHealthCardTime(healthCardTime);
            infoJobBean.setWorkSkill(workSkill);
            // The year suffix removed for display is appended again, e.g. "5" plus time_year.
            infoJobBean.setWorkExperience(workExperience + getString(R.string.time_year));
            infoJobBean.setWorkExper(workExper);
            infoJobBean.setCertificate(certificate);
            // Holds either the stored certificate value from nanny info or the URL set by
            // onUpToServer after an upload.
            infoJobBean.setHealthCard(healthCardUrl);
            onInfoJobClickListener.onInfoJobCommit(infoJobBean);
        }
    }

    public TimePickerView dateTimePicker;

    private void showDatePicker() {
        // The picker is built once and reused, so its range stays fixed at the first build.
        if (dateTimePicker != null) {
            dateTimePicker.show();
            return;
        }
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range runs from the current moment to 200 years ahead, so past dates cannot be
        // picked; the wheel starts at today.
        endDate.add(Calendar.YEAR, 200);
        dateTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the date is formatted, matching the setType flags that show year, month and
                // day wheels but no time wheels.
                mHealthCardTimeEt.setText(DateTimeUtil.dateToString(date, DateTimeUtil.DatePattern.ONLY_DAY));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "").isCenterLabel(false)
                .setTitleSize(20)
                .setRangDate(startDate, endDate).setDate(selectedDate)
                .build();
    }

    private TagDialog getSkillDialog() {
        // Returns null until an UploadTagBean has arrived, so a tap on the skills field before
        // then does nothing.
        if (uploadTag == null) {
            return null;
        }
        if (skillDialog == null) {
            // Built once with the skill tags present at that moment; unlike the certificate
            // dialog, nothing later pushes new skill tags into it.
            skillDialog = new TagDialog(context);
            skillDialog.setup(uploadTag.getSkill(), getString(R.string.job_workSkill), getString(R.string.multiple), false, this, mWorkSkillEt);
        }
        return skillDialog;
    }

    private void showSkillDialog() {
        TagDialog dialog = getSkillDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    private TagDialog getCertificateDialog() {
        // Same rule as the skill dialog; refreshCertificateDialog can update its tags after it is
        // built.
        if (uploadTag == null) {return null;}
        if (certificateDialog == null) {
            certificateDialog = new TagDialog(context);
            certificateDialog.setup(uploadTag.getCertificate(), getString(R.string.job_certificate), getString(R.string.multiple), false, this, mCertificateEt);
        }
        return certificateDialog;
    }

    private void showCertificateDialog() {
        TagDialog dialog = getCertificateDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onTagDialogCommitClickListener(String tag) {
    }

    @Override
    public void onFailureWithCode(String msg, String code) {
    }

    public void refreshView() {
    }

    //******************************上传**********************************//
    public List<String> pendingUploads = new ArrayList<>();
    /**
     * 3 marks the health card. It is set by openPictureSelector and again by validateForm before
     * the upload dialog, and checked by the result and upload callbacks.
     */
    public int pictureType;


    /**
     * 上传证件照
     */
    @Override
    public void onUpToServer(UpToServerBean bean, String topic, String fileName) {
        super.onUpToServer(bean, topic, fileName);
        // A null result is ignored, leaving healthCardStatus and healthCardUrl as they were and
        // committing nothing.
        if (bean == null) {
            return;
        }
        String saveName = bean.getUrl();
        // For the health card, the returned URL replaces the local path as the saved value, status
        // moves to 2 and the form is committed right away.
        if (pictureType == 3) {
            healthCardUrl = saveName;
            healthCardStatus = 2;
            /*提交数据*/
            fillInfoJobBean();
        }

    }


    public void setPickerTitle(String pickerTitle) {
        // Stores the title and calls lazyLoad, which has an empty body in this class.
        this.pickerTitle = pickerTitle;
        lazyLoad();
    }

    /**
     * 处理健康证
     *
     * @param selectList
     */
    private void handleHealthCardPictures(List<LocalMedia> selectList) {
        // Status 1 records that a new local photo was picked but not yet uploaded; validateForm
        // accepts that state.
        if (pictureType == 3) {
            healthCardStatus = 1;
            showPicturePreview(selectList, mHealthCardIv);
        }
    }


    private void showPicturePreview(List<LocalMedia> selectList, ImageView targetView) {
        // Only the first selected item is used; an empty selection or a null path leaves the
        // preview and healthCardPath unchanged.
        if (selectList.size() > 0) {
            String picturePath = MyUtil.getFilePath(selectList.get(0));
            if (picturePath == null) {
                return;
            }
            //显示预览
            if (pictureType == 3) {
                // The raw path is stored before any prefix is added, so validateForm passes the
                // plain file path to showDialog.
                healthCardPath = picturePath;
            }
            if (picturePath.length() > 6 && !picturePath.substring(0, 5).contains("http")) {
                picturePath = "file://" + picturePath;
            }
            loadLocalOrRemoteImage(picturePath, targetView);
        }
    }

    public void setDarkStatusBar() {
        //显示黑色字体
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public void onEditClick(InputEditDialog inputEditDialog, String content) {
        // Forwards the dialog and its text to the listener unchanged; with no listener set the
        // input is dropped.
        if (onInfoJobClickListener != null) {
            onInfoJobClickListener.onInfoJobUpload(inputEditDialog, content);
        }
    }


    /**
     * Implemented by the host: onInfoJobUpload receives InputEditDialog text and onInfoJobCommit
     * receives the fully filled InfoJobBean.
     */
    public interface OnInfoJobClickListener {
        void onInfoJobUpload(InputEditDialog inputEditDialog, String content);

        void onInfoJobCommit(InfoJobBean infoJobBean);
    }
}
