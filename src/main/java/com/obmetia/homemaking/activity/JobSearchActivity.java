/*
 * Runs a job application form for a homemaking service: on start it asks the presenter for work
 * categories, education tags and the user's current application status, and shows either the empty
 * form or a status panel depending on that status. The form gathers text fields, pickers for age,
 * education, category and places, a two-item gender grid, and three photos chosen through
 * PictureSelector. On submit, every field is checked in screen order. The three photos are then
 * uploaded one after another through updatePresenterData and onUpToServer, using selectType to
 * pass the step along. Once all three are uploaded, the whole application goes to
 * presenter.submitJobSearch.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.JsonBean;
import com.obmetia.baseliabrary.bean.UpFileBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.baseliabrary.utils.ProviceUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.SexClassifyAdapter;
import com.obmetia.homemaking.bean.ChildTagBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.JobSearchCheckBean;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.JobSearchPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.common.engine.GlideEngine;
import app.mvp.view.JobSearchView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 找工作
 */
public class JobSearchActivity extends BaseActivity<JobSearchPresenter<JobSearchView>, JobSearchView> implements JobSearchView {
    /**
     * Views bound by ButterKnife in onCreate. They are null until ButterKnife.bind has run after
     * setContentView.
     */
    @BindView(R.id.input_sl)
    NestedScrollView mInputSl;
    @BindView(R.id.commitSuccess_ll)
    LinearLayout mCommitSuccessLl;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.order_tv)
    TextView mOrderTv;
    @BindView(R.id.applyStatus_iv)
    ImageView mApplyStatusIv;
    @BindView(R.id.applyStatus_tv)
    TextView mApplyStatusTv;
    @BindView(R.id.describe_tv)
    TextView mDescribeTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.age_tv)
    TextView mAgeTv;
    @BindView(R.id.age_ll)
    LinearLayout mAgeLl;
    @BindView(R.id.native_tv)
    TextView mNativeTv;
    @BindView(R.id.native_et)
    TextView mNativeEt;
    @BindView(R.id.native_ll)
    LinearLayout mNativeLl;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.phone_ll)
    LinearLayout mPhoneLl;
    @BindView(R.id.education_tv)
    TextView mEducationTv;
    @BindView(R.id.education_et)
    TextView mEducationEt;
    @BindView(R.id.education_ll)
    LinearLayout mEducationLl;
    @BindView(R.id.serveClassify_tv)
    TextView mServeClassifyTv;
    @BindView(R.id.serveClassify_et)
    TextView mServeClassifyEt;
    @BindView(R.id.serveClassify_ll)
    LinearLayout mServeClassifyLl;
    @BindView(R.id.workPlace_tv)
    TextView mWorkPlaceTv;
    @BindView(R.id.workPlace_et)
    TextView mWorkPlaceEt;
    @BindView(R.id.workPlace_ll)
    LinearLayout mWorkPlaceLl;
    @BindView(R.id.nowPlace_tv)
    TextView mNowPlaceTv;
    @BindView(R.id.nowPlace_et)
    TextView mNowPlaceEt;
    @BindView(R.id.nowPlace_ll)
    LinearLayout mNowPlaceLl;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.workExper_tv)
    TextView mWorkExperTv;
    @BindView(R.id.workExper_et)
    EditText mWorkExperEt;
    @BindView(R.id.workExper_ll)
    LinearLayout mWorkExperLl;
    @BindView(R.id.company_legalperson_sfz)
    TextView mCompanyLegalpersonSfz;
    /**
     * Two kinds of ID photo view: the sfzC1/sfzC2 views open the picker when tapped, and the
     * picked images are shown in sfz1/sfz2.
     */
    @BindView(R.id.company_legalperson_sfz1_iv)
    ImageView mCompanyLegalpersonSfz1Iv;
    @BindView(R.id.company_legalperson_sfz2_iv)
    ImageView mCompanyLegalpersonSfz2Iv;
    @BindView(R.id.company_legalperson_sfzC1_iv)
    ImageView mCompanyLegalpersonSfzC1Iv;
    @BindView(R.id.company_legalperson_sfzC2_iv)
    ImageView mCompanyLegalpersonSfzC2Iv;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.card_rl)
    RelativeLayout mCardRl;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.healthCard_ll)
    LinearLayout mHealthCardLl;
    @BindView(R.id.healthCard_tv)
    TextView mHealthCardTv;
    /**
     * Opens the picker when tapped and also displays the chosen health card photo.
     */
    @BindView(R.id.healthCard_iv)
    ImageView mHealthCardIv;
    @BindView(R.id.star_tv)
    TextView mStarTv;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**性别选择相关**/
    private SexClassifyAdapter categoryAdapter;
    private MyGridLayoutManager gridLayoutManager;

    /**相册选择相关**/
    private int healthCardState;//健康证选择状态
    /**
     * Each photo has a state: 0 means nothing picked, 1 means picked but not yet uploaded, and 2
     * means uploaded with its URL stored. Submission needs all three at 2.
     */
    private int legalPersonSfz1State;//法人身份证正面选择状态
    private int legalPersonSfz2State;//法人身份证反面选择状态
    private String personName;//姓名
    private String age;//年龄
    private String nativePlace;//籍贯
    private String phone;//电话
    private String education;//学历
    private String serveClassify;//服务分类
    private String workPlace;//想工作地
    private String workExperience;//工作经验
    private String healthCardUrl;//健康证上传的url
    private String legalPersonSfz1Url;//法人身份证正面上传的url
    private String legalPersonSfz2Url;//法人身份证反面上传的url
    private int selectType;//图片类型，1 法人身份证正面，2 法人身份证反面，3 健康证
    /**
     * Local file paths from the picker for each photo, recorded by showSelectedImage and passed to
     * updatePresenterData when uploading.
     */
    private String legalPersonSfz1Path;
    private String legalPersonSfz2Path;
    private String healthCardPath;

    /**数据选择相关**/
    private String lastText;
    /**
     * Holds "1" to "99", filled once by initAgeList; the picker index maps straight to this list.
     */
    private List<String> ageList = new ArrayList<>();
    private List<String> educationList = new ArrayList<>();
    /**
     * Titles at the same indexes as classifyList, so the picker's options1 index also picks the
     * matching ClassifyBean.ListBean.
     */
    private List<String> classifyTitles = new ArrayList<>();
    private ClassifyBean.ListBean selectedClassify;
    private List<ClassifyBean.ListBean> classifyList;

    //省市区选择器相关
    private List<JsonBean> provinceList = new ArrayList<>();
    /**
     * Province at index i has its cities in cityList.get(i), and its districts in
     * districtList.get(i). The pickers use only the first two levels.
     */
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtList = new ArrayList<>();
    /**
     * Written by the loader thread and read on the main thread, so it is volatile. Until it is
     * true, the place pickers do nothing when tapped.
     */
    private volatile boolean provinceLoaded;
    /**
     * Each picker is built the first time it is opened and then reused, so its title and data are
     * fixed on that first build.
     */
    private OptionsPickerView nativePicker;
    private OptionsPickerView workPlacePicker;
    private OptionsPickerView nowPlacePicker;
    /**
     * Chooses which place picker showAddressPicker opens and so which field gets filled: 1 is the
     * desired work place and 2 is the current address.
     */
    private int addressTarget;//0默认，1工作地，2现在地址

    /**
     * Index into categoryAdapter's data. It is read at submit time to get the gender value, so it
     * must stay in step with the item marked selected.
     */
    private int selectedCategory;//性别选择位置
    /**页面状态相关**/
    private int pageState;//页面展示的状态，1隐藏表单与结果，2展示填写招聘资料，3展示申请结果
    private JobSearchCheckBean checkResult;
    private List<CategoriesSelectBean> categories;
    private UploadTagBean tagData;//标签列表数据，学历
    /**相册选择框相关**/
    private int maxSelectNum;
    @Override
    public JobSearchPresenter<JobSearchView> createPresenter() {
        // Presenter for this view; fetchClassify, fetchUploadTag, checkJobSearch and
        // submitJobSearch are all called on it.
        return new JobSearchPresenter<>();
    }
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_jobsearch);
        // Binds the @BindView fields and @OnClick handler. It must come after setContentView so
        // that the ids resolve against this layout.
        ButterKnife.bind(this);
    }
    @Override
    public void init() throws Exception {
        // The list is created before super.init(). onInitHook adds the two gender entries to it,
        // so it must exist by the time that hook runs.
        categories=new ArrayList<>();
        super.init();
        mToolbarTitle.setText(getString(R.string.lookWork));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Both panels stay hidden until the status check replies, so the form doesn't flash for
        // users whose application is already under review.
        setViewState(1);
        // Three requests whose replies arrive through onClassify, onUploadTag and
        // showJobSearchCheck/showJobSearchCheckResult. Their order of arrival isn't fixed, so each
        // handler stands alone.
        presenter.fetchClassify();
        presenter.fetchUploadTag();
        presenter.checkJobSearch();
        /**地址初始化**/
        loadProvinceData();
        /**年龄选择初始化**/
        initAgeList();
        // Only sets the text colour when the field gains focus; losing focus leaves the colour as
        // it is.
        mWorkExperEt.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    mWorkExperEt.setTextColor(getResources().getColor(R.color.login_dialog_title));
                }
            }
        });
        // Fills the phone field with the mobile number saved in the "user" preferences, if one
        // exists. The user can still edit it, and it is checked again on submit.
        String mobile = PreferencesUtil.readPreferences(context, "user", "mobile");
        if (StringUtil.isNotEmpty(mobile)){
            mPhoneEt.setText(mobile);
        }
    }

    @Override
    public void onInitHook() {
        super.onInitHook();
        title_rl.setBackgroundColor(getResources().getColor(R.color.white));
        categoryAdapter = new SexClassifyAdapter(R.layout.sexclassify_item);
        // Two columns, so the two gender items sit side by side in one row.
        gridLayoutManager = new MyGridLayoutManager(context,2, RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        categoryAdapter.bindToRecyclerView(mRecyclerView);
        // Index 0 matches the first entry added below, which starts with its select flag set to
        // true.
        selectedCategory=0;//初始选中男性
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Sets the flag on the tapped position and clears it on every other one, then
               // redraws the whole list. For example, tapping position 1 leaves man false and
               // woman true.
               selectedCategory=position;
               for(int i=0;i<categories.size();i++){
                   if(selectedCategory==i){
                       categories.get(i).setSelect(true);
                   }else {
                       categories.get(i).setSelect(false);
                   }
               }
                categoryAdapter.notifyDataSetChanged();
            }
        });
        // Man first, then woman. The insertion order fixes the positions that selectedCategory
        // refers to.
        categories.add(new CategoriesSelectBean(getString(R.string.man),true));
        categories.add(new CategoriesSelectBean(getString(R.string.woman),false));
        categoryAdapter.setNewData(categories);
    }

    @OnClick({R.id.back_img, R.id.order_tv, R.id.age_tv, R.id.native_et, R.id.education_et,
            R.id.serveClassify_et, R.id.healthCard_iv, R.id.workPlace_et, R.id.nowPlace_et,
            R.id.company_legalperson_sfzC1_iv, R.id.company_legalperson_sfzC2_iv, R.id.commit_tv})
    public void onClick(View view) {
        // The keyboard is closed before any action, so pickers and dialogs aren't hidden behind
        // it.
        MyUtil.closeKeyboard(this);
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                return;
            case R.id.order_tv:
                // The button reads the re-apply text only after a failed review, set in
                // showCheckStatus status 3. In that case it reopens the form; for any other text,
                // such as the complete label, it closes the screen.
                if (getString(R.string.reApply).equals(mOrderTv.getText().toString())) {
                    setViewState(2);//申请页面
                } else {// 已申请完成或审核中
                    finishActivity();
                }
                return;
            case R.id.age_tv://年龄
                showAgePicker();
                break;
            case R.id.native_et://籍贯
                showNativePicker(getString(R.string.job_native));
                break;
            case R.id.education_et://学历
                // When the tags haven't arrived, it asks for them again but still opens the picker
                // at once. That picker may then be empty, and its select callback guards against
                // an empty list.
                if(tagData==null){
                    presenter.fetchUploadTag();
                }
                showEducationPicker();
                break;
            case R.id.serveClassify_et:
                showServeClassifyPicker();
                break;
            case R.id.workPlace_et://工作地点
                // addressTarget must be set before showAddressPicker, because that method branches
                // on it.
                addressTarget = 1;
                showAddressPicker(getString(R.string.job_workPlace));
                break;
            case R.id.nowPlace_et://现住地址
                addressTarget = 2;
                showAddressPicker(getString(R.string.job_nowPlace));
                break;

            case R.id.healthCard_iv://健康证照片
                // The number passed becomes selectType and matches the selectType codes: 3 is the
                // health card, 1 the ID front and 2 the ID back.
                openPictureSelector(3);
                break;
            case R.id.company_legalperson_sfzC1_iv://对应法人身份证正面
                openPictureSelector(1);
                break;
            case R.id.company_legalperson_sfzC2_iv://对应法人身份证反面
                openPictureSelector(2);
                break;
            case R.id.commit_tv:
                // Fields are checked in the order they appear on screen. The first failure shows a
                // tip and returns, so only one message appears per tap.
                personName = mNameEt.getText().toString().trim();
                if(StringUtil.isEmpty(personName)){
                    showTip(getString(R.string.publish_name_hint),0,0);
                    return;
                }
                age = mAgeTv.getText().toString().trim();
                if(StringUtil.isEmpty(age)){
                    showTip(getString(R.string.job_select)+getString(R.string.job_age),0,0);
                    return;
                }

                nativePlace = mNativeEt.getText().toString().trim();
                if(StringUtil.isEmpty(nativePlace)){
                    showTip(getString(R.string.job_native),0,0);
                    return;
                }

                phone = mPhoneEt.getText().toString().trim();
                // Unlike the other text fields, the phone must pass MyUtil.isPhoneNumber, not just
                // be non-empty.
                if(!MyUtil.isPhoneNumber(phone)){
                    showTip(getString(R.string.job_phone_hint),0,0);
                    return;
                }

                education = mEducationEt.getText().toString().trim();
                if(StringUtil.isEmpty(education)){
                    showTip(getString(R.string.job_select)+getString(R.string.job_education),0,0);
                    return;
                }

                serveClassify = mServeClassifyEt.getText().toString().trim();
                if(StringUtil.isEmpty(serveClassify)){
                    showTip(getString(R.string.job_select)+getString(R.string.job_serveClassify),0,0);
                    return;
                }

                workPlace = mWorkPlaceEt.getText().toString().trim();
                if(StringUtil.isEmpty(workPlace)){
                    showTip(getString(R.string.job_select)+getString(R.string.job_workPlace),0,0);
                    return;
                }

                String nowPlace = mNowPlaceEt.getText().toString().trim();
                if(StringUtil.isEmpty(nowPlace)){
                    showTip(getString(R.string.job_select)+getString(R.string.job_nowPlace),0,0);
                    return;
                }
                workExperience = mWorkExperEt.getText().toString().trim();
                if(StringUtil.isEmpty(workExperience)){
                    showTip(getString(R.string.job_workExper_hint),0,0);
                    return;
                }
                // A state of 0 means that photo was never picked. States 1 and 2 both pass,
                // because the steps below reset all three to 1 and upload them again.
                if(healthCardState==0){
                    showTip(getString(R.string.job_select)+getString(R.string.job_healthCard),0,0);
                    return;
                }
                if(legalPersonSfz1State==0){
                    showTip(getString(R.string.job_select)+getString(R.string.shopInto_company_legalperson_sfz1),0,0);
                    return;
                }
                if(legalPersonSfz2State==0){
                    showTip(getString(R.string.job_select)+getString(R.string.shopInto_company_legalperson_sfz2),0,0);
                    return;
                }
                // All fields are valid at this point. Starting with the health card (type 3) kicks
                // off the chain in onUpToServer, which uploads the two ID images and then submits.
                // Every image is marked as picked but not yet uploaded, so only the end of this
                // chain can reach the submit step.
                healthCardState = 1;
                legalPersonSfz1State = 1;
                legalPersonSfz2State = 1;
                selectType = 3;
                updatePresenterData(healthCardPath,getString(R.string.JKZ));
                break;
        }
    }
    private void initAgeList() {
        // Adds the text of 1 through 99, so 99 entries with index i holding the value i+1.
        for (int i = 1; i < 100; i++) {
            ageList.add(i + "");
        }

    }
    private void loadProvinceData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Province, city and district lists are filled off the main thread. The address
                // pickers open only once they are filled.
                ProviceUtil.initJsonData(context, provinceList, cityList, districtList);
                // Set only after initJsonData returns, so the lists are already filled once a
                // reader sees true.
                provinceLoaded = true;
            }
        }).start();
    }
    /**
     * 选择年龄
     */
    private void showAgePicker() {
        // setSelectOptions(17) starts the wheel at index 17, which in ageList is "18".
        OptionsPickerView picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String text = ageList.get(options1);
                mAgeTv.setText(text);
            }
        })
                .setTitleText(getString(R.string.job_age))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSelectOptions(17)
                .setContentTextSize(20)
                .setTitleSize(28).
                        setSubCalSize(28)
                .build();
        // A single-level picker, so the callback uses only options1.
        picker.setPicker(ageList);
        picker.show();
    }

    private void showEducationPicker() {
        OptionsPickerView picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // educationList is empty until onUploadTag has run, and this guard stops get(0)
                // from failing on a picker opened before then.
                if (educationList.isEmpty()) {
                    return;
                }
                String text = educationList.get(options1);
                mEducationEt.setText(text);
            }
        })
                .setTitleText(mEducationTv.getText().toString())
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)

                .setContentTextSize(20)
                .setTitleSize(28).
                        setSubCalSize(28)
                .build();
        picker.setPicker(educationList);
        picker.show();
    }
    /**
     * Shows classifyTitles, but stores the whole matching ListBean. Submission needs its id, not
     * just the title text.
     */
    private void showServeClassifyPicker() {
        OptionsPickerView picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (classifyList == null || classifyList.isEmpty()) {
                    return;
                }
                // selectedClassify is set only here, and the text of mServeClassifyEt is set from
                // it on the same pick.
                selectedClassify = classifyList.get(options1);
                mServeClassifyEt.setText(selectedClassify.getTitle());
            }
        })
                .setTitleText(mServeClassifyTv.getText().toString())
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)

                .setContentTextSize(20)
                .setTitleSize(28).
                        setSubCalSize(28)
                .build();
        picker.setPicker(classifyTitles);
        picker.show();
    }

    /**
     * 选择地址
     */
    private void showNativePicker(final String title) {
        // A tap before the loader thread finishes does nothing. The user has to tap again once the
        // data is ready.
        if (!provinceLoaded) {
            return;
        }
        // Built once with the title from the first call. Later calls reuse it and ignore the title
        // passed in.
        if (nativePicker == null) {
            nativePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String opt1tx = provinceList.size() > 0
                            ? provinceList.get(options1).getPickerViewText() : "";
                    // Falls back to an empty city when the province has no cities, so a
                    // province-only pick doesn't index an empty list.
                    String opt2tx = cityList.size() > 0
                            && cityList.get(options1).size() > 0
                            ? cityList.get(options1).get(options2) : "";

                    // Joins province and city with the R.string.space separator. onUpToServer
                    // splits the place fields on that same separator, so the two must stay the
                    // same.
                    String areaText = opt1tx + getString(R.string.space) + opt2tx;
                    mNativeEt.setText(areaText);
                }
            }).setTitleText(title)
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setTitleSize(28)
                    .setSubCalSize(28)
                    .build();
            // Only province and city are given to the picker, so options3 is never used.
            nativePicker.setPicker(provinceList, cityList);
        }
        nativePicker.show();
    }
    /**
     * 选择地址
     */
    private void showAddressPicker(final String title) {
        if (!provinceLoaded) {
            return;
        }
        // Keeps separate cached pickers for the two fields, so each one remembers its own wheel
        // position. Any addressTarget other than 1 or 2 shows nothing.
        if (addressTarget == 1) {
            if (workPlacePicker == null) {
                workPlacePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String opt1tx = provinceList.size() > 0
                                ? provinceList.get(options1).getPickerViewText() : "";
                        String opt2tx = cityList.size() > 0
                                && cityList.get(options1).size() > 0
                                ? cityList.get(options1).get(options2) : "";

                        String areaText = opt1tx + getString(R.string.space) + opt2tx;
                        mWorkPlaceEt.setText(areaText);
                    }
                }).setTitleText(title)
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setTitleSize(28)
                        .setSubCalSize(28)
                        .build();
                workPlacePicker.setPicker(provinceList, cityList);
            }
            workPlacePicker.show();
        } else if (addressTarget == 2) {
            if (nowPlacePicker == null) {
                nowPlacePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String opt1tx = provinceList.size() > 0
                                ? provinceList.get(options1).getPickerViewText() : "";
                        String opt2tx = cityList.size() > 0
                                && cityList.get(options1).size() > 0
                                ? cityList.get(options1).get(options2) : "";

                        String areaText = opt1tx + getString(R.string.space) + opt2tx;
                        mNowPlaceEt.setText(areaText);
                    }
                }).setTitleText(title)
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setTitleSize(28)
                        .setSubCalSize(28)
                        .build();
                nowPlacePicker.setPicker(provinceList, cityList);
            }
            nowPlacePicker.show();
        }
    }
    @Override
    public void onUpFileSuccess(UpFileBean fileBean) {//图片上传成功
        super.onUpFileSuccess(fileBean);
    }

    @Override
    public void onUpToServer(UpToServerBean result, String token, String fileName) {//将图片传给自己服务器
        super.onUpToServer(result, token, fileName);
        // A null result ends the upload chain with no next step. The states left at 1 keep
        // submission from running.
        if (result != null) {
            String url = result.getUrl();
            // Steps in the upload chain: 3 (health card) leads to 1 (ID front), 1 leads to 2 (ID
            // back), and 2 is the last. Each branch stores the URL, marks its state as 2, then
            // sets selectType and starts the next upload.
            if (selectType == 1) {//法人身份证正面照片上传成功
                legalPersonSfz1Url = url;//存储法人身份证正面url
                legalPersonSfz1State = 2;
                selectType = 2;
                updatePresenterData(legalPersonSfz2Path,getString(R.string.sfz_f));//继续将法人身份证反面照上传
            } else if (selectType == 2) {//法人身份证反面照上传成功
                legalPersonSfz2Url = url;//存储法人身份证反面url
                legalPersonSfz2State = 2;
            } else if (selectType == 3) {//健康证照片上传成功
                healthCardUrl = url;//存储健康证url
                healthCardState = 2;
                selectType = 1;
                updatePresenterData(legalPersonSfz1Path,getString(R.string.sfz_z));//继续将法人身份证正面照上传
            }

            // All three states reach 2 only after the full chain 3, 1, 2 has finished, so this
            // runs once per submit tap.
            if (healthCardState == 2
                    && legalPersonSfz1State == 2
                    && legalPersonSfz2State == 2) {//上传成功3个证件照
                // The limit of -1 keeps trailing empty pieces. For a place stored as province,
                // separator, city, index 0 is the province and index 1 is the city text, which is
                // passed through StringUtil.getCitySub.
                String[] wordPlaces = mWorkPlaceEt.getText().toString().split(getString(R.string.space), -1);
                String[] nowPlaces = mNowPlaceEt.getText().toString().split(getString(R.string.space), -1);
                // Gender is the bean of the grid item at selectedCategory, cast to String. The
                // category id comes from selectedClassify, which the picker set.
                presenter.submitJobSearch(
                        personName,//姓名
                        (String) ((CategoriesSelectBean) categoryAdapter.getData().get(selectedCategory)).getBean(),//性别
                        age,//年龄
                        nativePlace,//籍贯
                        phone,//手机号
                        education,//学历
                        healthCardUrl,//健康证url
                        String.valueOf(selectedClassify.getId()),//服务工种classID
                        wordPlaces[0],//想工作地点
                        StringUtil.getCitySub(wordPlaces[1]),
                        nowPlaces[0],//现住地
                        StringUtil.getCitySub(nowPlaces[1]),
                        workExperience,//工作经验
                        legalPersonSfz1Url,//法人身份证正面
                        legalPersonSfz2Url//法人身份证反面
                );
            }
        }
    }
    /**
     * 显示招聘申请结果
     *
     * @param checkResult 申请结果
     */
    private void showCheckStatus(JobSearchCheckBean checkResult) {
        // Status 0 shows the empty form, 1 shows the under-review panel, and 3 shows the rejection
        // with its reason. Any other value leaves the page as it is, which right after init is
        // state 1 with both panels hidden.
        int status = checkResult.getStatus();
        if (status == 0) {//还未填写过申请表
            setViewState(2);
        } else if (status == 1) {//审核中
            setViewState(3);
            mApplyStatusTv.setText(getString(R.string.wait_check));//申请结果显示
            mDescribeTv.setText(getString(R.string.wait_check_describe));//结果描述显示
            mApplyStatusIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_check));//状态图显示
            mOrderTv.setText(getString(R.string.complete));//申请按钮文字显示
        } else if (status == 3) {//表格审核失败
            setViewState(3);
            mApplyStatusTv.setText(getString(R.string.check_fail));//申请结果显示
            // The reason from checkResult.getWhy() goes through MyUtil.isNotEmptyString before
            // being shown. The button switches to the re-apply text, which onClick checks for.
            mDescribeTv.setText(MyUtil.isNotEmptyString(checkResult.getWhy()));//结果描述显示
            mApplyStatusIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_fail));//状态图显示
            mOrderTv.setText(getString(R.string.reApply));//重新申请
        }
    }

    /**
     * 设置页面状态
     *
     * @param pageState 页面状态:1隐藏表单与结果，2展示填写招聘资料，3展示申请结果
     */
    private void setViewState(int pageState) {
        // State 1 hides both panels, state 2 shows only the form, and state 3 shows only the
        // result panel. Any other value records pageState but leaves visibility unchanged.
        this.pageState = pageState;
        if (pageState == 1) {
            mInputSl.setVisibility(View.GONE);
            mCommitSuccessLl.setVisibility(View.GONE);
        } else if (pageState == 2) {//填写当前表格
            mInputSl.setVisibility(View.VISIBLE);
            mCommitSuccessLl.setVisibility(View.GONE);
        } else if (pageState == 3) {
            mInputSl.setVisibility(View.GONE);
            mCommitSuccessLl.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 选择相册、拍照
     */
    private void openPictureSelector(final int selectType) {
        // selectType is stored on the activity, because the picker result comes back through
        // onActivityResult without it. handleSelectedMedia and showSelectedImage read it there.
        this.selectType = selectType;
        setAutoSizeDisabled(true);
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        // All three photo types use the same settings: one image at most and no preselected items.
        if (selectType == 1) {
            maxSelectNum = 1;
            model.selectionData(null);
        } else if (selectType == 2) {
            maxSelectNum = 1;
            model.selectionData(null);
        } else if (selectType == 3) {
            maxSelectNum = 1;
            model.selectionData(null);
        }
        // The result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST. With
        // maxSelectNum at 1, only the first item is ever used.
        model.maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageEngine(GlideEngine.getInstance())// 图片加载引擎
                .imageSpanCount(4)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .maxVideoSelectNum(3)// 视频最大选择数
                .isOriginalImageControl(false)//是否显示原图按钮
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isPreviewImage(true)
                .isPreviewVideo(true)// 是否可预览视频
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void handleSelectedMedia(List<LocalMedia> localMedias) {
        // Picking again marks the photo as state 1, even if it was uploaded before. That forces a
        // new upload on the next submit.
        if (selectType == 1) {//法人身份证正面照展示
            legalPersonSfz1State = 1;
            showSelectedImage(localMedias, mCompanyLegalpersonSfz1Iv);
        } else if (selectType == 2) {//法人身份证反面照展示
            legalPersonSfz2State = 1;
            showSelectedImage(localMedias, mCompanyLegalpersonSfz2Iv);
        } else if (selectType == 3) {//健康证展示
            healthCardState = 1;
            showSelectedImage(localMedias, mHealthCardIv);
        }
    }

    /**
     * 加载照片
     *
     * @param localMedias 加载的local链接，或图片url
     * @param target      目标空间
     */
    private void showSelectedImage(List<LocalMedia> localMedias, ImageView target) {
        // An empty selection changes nothing. A null path from MyUtil.getFilePath also returns
        // early, before the path is recorded.
        if (localMedias.size() > 0) {
            LocalMedia image = localMedias.get(0);
            String path = MyUtil.getFilePath(image);
            if (path == null) {
                return;
            }
            if (selectType == 1) {
                legalPersonSfz1Path = path;
            } else if (selectType == 2) {
                legalPersonSfz2Path = path;
            } else if (selectType == 3) {
                healthCardPath = path;
            }
            loadImage(path.length() > 6 && !path.substring(0, 5).contains("http")
                    ? "file://" + path : path, target);
        }
    }

    @Override
    public void onFailureWithCode(String code, String message) {
        // Shows the server message only when there is one; the code itself is not used here.
        if (StringUtil.isNotEmpty(message)) {
            showTip(message, 0, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any exception from the picker result or from showing the image is logged, not thrown, so
        // a bad result leaves the form as it was.
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // requestCode isn't checked; any successful result is read as a picker selection for
            // the current selectType.
            if (resultCode == RESULT_OK) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(intent);
                handleSelectedMedia(localMedias);
            }
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }
    public void initData() throws Exception {
    }
    @Override
    public void showJobSearchCheckResult(JobSearchCheckBean checkResult) {
        showCheckStatus(checkResult);
    }

    @Override
    public void onClassify(ClassifyBean result) {//获取工种分类成功
        // Replaces the titles in place rather than making a new list, so the index match with
        // classifyList stays correct.
        classifyList = result.getList();
        classifyTitles.clear();
        for (int i = 0; i < classifyList.size(); i++) {
            classifyTitles.add(classifyList.get(i).getTitle());
        }
    }

    @Override
    public void onUploadTag(UploadTagBean result) {
        super.onUploadTag(result);
        tagData = result;
        List<ChildTagBean> education = tagData.getEducation();//学历

        educationList.clear();
        // Copies the education titles in reverse order. For example, tags [A, B, C] become [C, B,
        // A] in the picker.
        for (int i = education.size() - 1; i >= 0; i--) {//将学历集合顺序倒置
            educationList.add(education.get(i).getTitle());
        }
    }

    @Override
    public void showJobSearchDone(EmptyBean result) {
        //申请成功，刷新页面
        setViewState(3);//展示申请结果
        // Shows the same under-review panel as status 1 in showCheckStatus, so the button now
        // reads complete and a tap on it closes the screen.
        mApplyStatusTv.setText(getString(R.string.wait_check));//申请结果显示
        mDescribeTv.setText(getString(R.string.wait_check_describe));//结果描述显示
        mApplyStatusIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_check));//状态图显示
        mOrderTv.setText(getString(R.string.complete));//申请按钮文字显示
    }

    @Override
    public void showJobSearchCheck(JobSearchCheckBean result) {
        // A null reply is ignored, leaving the current panel as it is.
        if (result == null) {
            return;
        }
        showCheckStatus(result);//显示申请状态
    }

    public void refreshData() {
    }
}
