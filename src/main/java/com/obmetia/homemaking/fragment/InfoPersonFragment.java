/*
 * Collects a nanny's personal details: sex from a two-item grid, plus age, native place,
 * education, height, weight, blood type, nation, zodiac, constellation and marriage. initData
 * fills the fixed age list and parses nations.json on the calling thread, and starts a thread that
 * fills the province and city lists. Education, blood type, zodiac, constellation and marriage
 * lists arrive later through onResult from a tag request. Each tap opens a picker that is built on
 * first use, cached, and writes the chosen text back into its view. On commit, validateForm copies
 * the views into infoPerson and hands it to the registered listener, and onResult can prefill the
 * form from saved nanny info.
 */
package com.obmetia.homemaking.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.JsonBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.utils.GetJsonDataUtil;
import com.obmetia.baseliabrary.utils.ProviceUtil;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.CommentActivity;
import com.obmetia.homemaking.adapter.OrderApplyForCustomerRvAdapter;
import com.obmetia.homemaking.adapter.SexClassifyAdapter;
import com.obmetia.homemaking.bean.ChildTagBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.InfoPersonBean;
import com.obmetia.homemaking.bean.NationBean;
import com.obmetia.homemaking.bean.OrderApplyCustomerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.base.DataCallback;
import app.ui.dialog.MessageDialog;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 保姆个人信息
 */
public class InfoPersonFragment extends BaseFragment<BasePresenter<DataCallback>, DataCallback> implements OnRefreshLoadMoreListener,
        DataCallback, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Fields marked with BindView stay null until ButterKnife binds the layout, which is why
     * validateForm and onResult test mNameEt for null before they touch the form.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * 年龄
     */
    @BindView(R.id.age_tv)
    public TextView mAgeTv;
    /**
     * Holds the labels "1" through "99" (99 entries), filled once by initAgeOptions, so index k
     * stands for age k+1 and the picker's preselected index 17 shows "18".
     */
    public List<String> ageOptions = new ArrayList<>();
    /**
     * 学历
     */
    @BindView(R.id.education_et)
    public TextView mEducationEt;
    /**
     * 学历
     */
    @BindView(R.id.education_tv)
    public TextView mEducationTv;
    /**
     * Filled only by onResult from an UploadTagBean, in reverse of the server order; while it is
     * empty, showEducationPicker opens nothing.
     */
    public List<String> educationOptions = new ArrayList<>();
    /**
     * 身高cm：
     */
    @BindView(R.id.info_person_height_ll)
    public LinearLayout mInfoPersonHeightLl;
    /**
     * 身高cm：
     */
    @BindView(R.id.info_person_height_et)
    public EditText mInfoPersonHeightEt;
    /**
     * 身高cm：
     */
    @BindView(R.id.info_person_height_tv)
    public TextView mInfoPersonHeightTv;
    /**
     * 体重kg：
     */
    @BindView(R.id.info_person_weight_ll)
    public LinearLayout mInfoPersonWeightLl;
    /**
     * 体重kg：
     */
    @BindView(R.id.info_person_weight_et)
    public EditText mInfoPersonWeightEt;
    /**
     * 体重kg：
     */
    @BindView(R.id.info_person_weight_tv)
    public TextView mInfoPersonWeightTv;
    /**
     * 血型：
     */
    @BindView(R.id.info_person_bloodType_ll)
    public LinearLayout mInfoPersonBloodTypeLl;
    /**
     * 血型
     */
    @BindView(R.id.info_person_bloodType_et)
    public TextView mInfoPersonBloodTypeEt;
    /**
     * 血型：
     */
    @BindView(R.id.info_person_bloodType_tv)
    public TextView mInfoPersonBloodTypeTv;
    /**
     * Filled from the tag result; onResult also uses a non-empty list here as its sign that the
     * tag lists were already filled.
     */
    public List<String> bloodTypeOptions = new ArrayList<>();
    /**
     * 民族：
     */
    @BindView(R.id.info_person_nation_ll)
    public LinearLayout mInfoPersonNationLl;
    /**
     * 民族
     */
    @BindView(R.id.info_person_nation_et)
    public TextView mInfoPersonNationEt;
    /**
     * 民族：
     */
    @BindView(R.id.info_person_nation_tv)
    public TextView mInfoPersonNationTv;
    /**
     * Filled on the calling thread in initData from nations.json, so the nation picker, unlike the
     * tag-based ones, neither checks for emptiness nor fetches anything.
     */
    public List<String> nationOptions = new ArrayList<>();
    /**
     * 生肖：
     */
    @BindView(R.id.info_person_zodiac_ll)
    public LinearLayout mInfoPersonZodiacLl;
    /**
     * 生肖
     */
    @BindView(R.id.info_person_zodiac_et)
    public TextView mInfoPersonZodiacEt;
    /**
     * 生肖：
     */
    @BindView(R.id.info_person_zodiac_tv)
    public TextView mInfoPersonZodiacTv;
    /**
     * Filled by onResult; while it is empty, showZodiacPicker requests tags instead of opening.
     */
    public List<String> zodiacOptions = new ArrayList<>();
    /**
     * 星座：
     */
    @BindView(R.id.info_person_constellation_ll)
    public LinearLayout mInfoPersonConstellationLl;
    /**
     * 星座
     */
    @BindView(R.id.info_person_constellation_et)
    public TextView mInfoPersonConstellationEt;
    /**
     * 星座：
     */
    @BindView(R.id.info_person_constellation_tv)
    public TextView mInfoPersonConstellationTv;
    /**
     * Filled by onResult; while it is empty, showConstellationPicker requests tags instead of
     * opening.
     */
    public List<String> constellationOptions = new ArrayList<>();
    /**
     * 婚姻状况：
     */
    @BindView(R.id.info_person_marriage_ll)
    public LinearLayout mInfoPersonMarriageLl;
    /**
     * 婚姻状况
     */
    @BindView(R.id.info_person_marriage_et)
    public TextView mInfoPersonMarriageEt;
    /**
     * 婚姻状况：
     */
    @BindView(R.id.info_person_marriage_tv)
    public TextView mInfoPersonMarriageTv;
    /**
     * Filled by onResult; while it is empty, showMarriagePicker requests tags instead of opening.
     */
    public List<String> marriageOptions = new ArrayList<>();
    /**
     * 姓名
     */
    @BindView(R.id.name_ll)
    public LinearLayout mNameLl;
    /**
     * 年龄
     */
    @BindView(R.id.age_ll)
    public LinearLayout mAgeLl;
    /**
     * 籍贯
     */
    @BindView(R.id.native_ll)
    public LinearLayout mNativeLl;
    /**
     * 手机号码
     */
    @BindView(R.id.phone_ll)
    public LinearLayout mPhoneLl;
    /**
     * 学历
     */
    @BindView(R.id.education_ll)
    public LinearLayout mEducationLl;
    /**
     * 姓名
     */
    @BindView(R.id.name_et)
    public EditText mNameEt;
    /**
     * 姓名
     */
    @BindView(R.id.name_tv)
    public TextView mNameTv;
    /**
     * 手机号码
     */
    @BindView(R.id.phone_et)
    public EditText mPhoneEt;
    /**
     * 手机号码：
     */
    @BindView(R.id.phone_tv)
    public TextView mPhoneTv;
    /**
     * 籍贯：
     */
    @BindView(R.id.native_et)
    public TextView mNativeEt;
    /**
     * 籍贯：
     */
    @BindView(R.id.native_tv)
    public TextView mNativeTv;
    /**
     * The picker code reads these three lists by the same province index, so cityItems.get(p)
     * lists the cities of provinceItems.get(p). All three are filled in place by the loader thread
     * and must not be read before provinceLoaded is true.
     */
    public List<JsonBean> provinceItems = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    /**
     * Loaded along with the others, but the picker is given only provinces and cities, so a
     * native-place choice has two levels.
     */
    public ArrayList<ArrayList<ArrayList<String>>> districtItems = new ArrayList<>();
    /**
     * Set by the loader thread once the lists are full; volatile makes that write visible to the
     * UI thread, where showNativePicker reads it.
     */
    private volatile boolean provinceLoaded;
    /**
     * 确认
     */
    @BindView(R.id.commit_tv)
    public TextView mCommitTv;
    /**
     * 用户资料
     */
    @BindView(R.id.input_sl)
    public NestedScrollView mInputSl;

    public MyGridLayoutManager gridLayoutManager;
    /**
     * onItemChildClick looks up the tapped entry by position in this adapter's data.
     */
    public OrderApplyForCustomerRvAdapter orderApplyAdapter;
    /**
     * 当前下拉获取数据刷新请求的数据在服务端的索引
     */
    public int pageIndex;
    /**
     * 提示框
     */
    public MessageDialog hintDialog;
    /**
     * 关键字搜索
     */
    public String keyword;
    public boolean enabled;

    /**
     * Backing list of sexAdapter: initViews creates two entries, and the first one starts out
     * selected.
     */
    public List<CategoriesSelectBean> sexItems;
    public SexClassifyAdapter sexAdapter;
    /**
     * Position of the selected entry in sexItems; validateForm reads the sex text at this index.
     */
    public int selectedSexIndex;
    /**
     * The bean handed to the submit listener. initData creates it empty and validateForm fills it.
     */
    public InfoPersonBean infoPerson;
    /**
     * Trimmed view text captured by validateForm. Each value is assigned before its own empty
     * check, so after a failed check the fields up to and including the failing one already hold
     * new text.
     */
    public String bloodType, zodiac, constellation, marriage, nativePlace, userName, height, weight, nation,education,
            mobile, age;
    /**
     * Each picker is built on its first tap and reused afterwards, together with the title and
     * option list it was built with.
     */
    public OptionsPickerView agePicker, educationPicker, bloodTypePicker, zodiacPicker, constellationPicker,
            marriagePicker, nationPicker, nativePicker;

    /**
     * Attaches an empty arguments Bundle; this class reads no arguments back.
     */
    public static InfoPersonFragment newInstance() {
        Bundle args = new Bundle();
        InfoPersonFragment fragment = new InfoPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter<DataCallback> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return super.isLazyLoadEnabled();
    }

    private void prepareData() {

    }

    @Override
    public void initData() {
        // Age labels are ready when this returns and nations are parsed here, but province parsing
        // goes on in its own thread after the method returns.
        prepareData();
        initAgeOptions();
        //初始化籍贯
        loadProvinceData();
        loadNations();
        // The answer arrives in onClassify, which only forwards it to the base class.
        presenter.fetchClassify();
        // Any bean passed in earlier through setInfoPerson is replaced here.
        infoPerson = new InfoPersonBean();
    }

    /**
     * 初始化民族数据
     */
    private void loadNations() {
        // GetJsonDataUtil reads the text of nations.json and Gson maps it to NationBean; Gson
        // returns null for empty input, and the null check then leaves nationOptions empty.
        String JsonData = new GetJsonDataUtil().getJson(context, "nations.json");
        NationBean nationBean = new Gson().fromJson(JsonData, NationBean.class);
        if (nationBean == null) return;
        List<NationBean.DataBean> nationBeans = nationBean.getData();
        for (NationBean.DataBean dataBean : nationBeans) {
            nationOptions.add(dataBean.getName());
        }
    }

    private void initAgeOptions() {
        for (int i = 1; i < 100; i++) {
            ageOptions.add(String.valueOf(i));
        }
    }

    private void loadProvinceData() {
        // Parsing the province file runs off the main thread and fills the three shared lists in
        // place. The native picker opens only once it has finished.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ProviceUtil.initJsonData(context, provinceItems, cityItems, districtItems);
                // Must stay after initJsonData: this flag is what lets the picker open, so setting
                // it earlier would let the picker read half-filled lists.
                provinceLoaded = true;
            }
        }).start();
    }

    @Override
    public void initViews() {
        super.initViews();
        sexItems = new ArrayList<>();
        sexAdapter = new SexClassifyAdapter(R.layout.sexclassify_item);
        gridLayoutManager = new MyGridLayoutManager(context, 2, 1, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        sexAdapter.bindToRecyclerView(mRecyclerView);
        // Index 0 matches the man item, which is added below already selected, so the flag and the
        // index agree before any tap.
        selectedSexIndex = 0;
        sexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectSex(position);
            }
        });
        // The displayed text also serves as the sex value: validateForm sends getBean of the
        // selected item, and onResult matches a saved sex against it.
        sexItems.add(new CategoriesSelectBean(getString(R.string.man), true));
        sexItems.add(new CategoriesSelectBean(getString(R.string.woman), false));
        sexAdapter.setNewData(sexItems);
    }

    public void setOnInfoPersonClickListener(OnInfoPersonClickListener listener) {
        this.clickListener = listener;
    }

    public InfoPersonBean getInfoPerson() {
        return infoPerson;
    }

    public OnInfoPersonClickListener getOnInfoPersonClickListener() {
        return clickListener;
    }

    @OnClick({R.id.age_tv, R.id.info_person_zodiac_et, R.id.info_person_constellation_et, R.id.info_person_marriage_et,
            R.id.commit_tv, R.id.info_person_nation_et, R.id.info_person_bloodType_et, R.id.education_et, R.id.native_et})
    public void onClick(View view) {
        // The keyboard is closed first so that it does not cover the picker or a validation
        // message that follows.
        MyUtil.closeKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.age_tv:
                showAgePicker();
                break;
            case R.id.commit_tv:
                // validateForm runs even with no listener, so its messages still appear; the
                // listener receives infoPerson only after every required field has passed.
                if (validateForm() && clickListener != null) {
                    clickListener.onPersonInfoSubmit(getInfoPerson());
                }
                break;
            case R.id.info_person_nation_et:
                showNationPicker();
                break;
            case R.id.info_person_bloodType_et:
                showBloodTypePicker();
                break;
            case R.id.education_et:
                // With no education options yet, the tag request is sent, and the picker below
                // opens only on a tap after onResult has filled the list.
                if (this.educationOptions == null || this.educationOptions.size() == 0) {
                    //学历数据为空时先请求标签数据
                    presenter.fetchUploadTag();
                }
                showEducationPicker();
                break;
            case R.id.info_person_zodiac_et:
                showZodiacPicker();
                break;
            case R.id.info_person_constellation_et:
                showConstellationPicker();
                break;
            case R.id.info_person_marriage_et:
                showMarriagePicker();
                break;
            case R.id.native_et:
                // The job_native string becomes the picker title; it is applied only when the
                // picker is first built.
                showNativePicker(getString(R.string.job_native));
                break;
            default:
                break;
        }
    }

    public void initListeners() {
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull refresh resets the page counter to 1, and each load-more step adds one.
        this.pageIndex = 1;
    }

    public void applyDarkStatusBar() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public void onAfterViews() {
        super.onAfterViews();
        // sexItems is still null only when initViews has not yet created it.
        if (null == sexItems) {
            lazyLoad();
        }
    }

    public boolean validateForm() {
        // With the views unbound, the form counts as not filled in.
        if (mNameEt == null) {
            showMessage(getString(R.string.fill_personInfo), 0, 0);
            return false;
        }
        //判断年龄
        age = mAgeTv.getText().toString().trim();
        if (StringUtil.isEmpty(age)) {
            showMessage(getString(R.string.job_select) + getString(R.string.job_age), 0, 0);
            return false;
        }
        nativePlace = mNativeEt.getText().toString().trim();
        if (StringUtil.isEmpty(nativePlace)) {
            showMessage(getString(R.string.job_native), 0, 0);
            return false;
        }
        education = mEducationEt.getText().toString().trim();
        if (StringUtil.isEmpty(education)) {
            showMessage(getString(R.string.job_select) + getString(R.string.job_education), 0, 0);
            return false;
        }
        height = mInfoPersonHeightEt.getText().toString().trim();
        if (StringUtil.isEmpty(height)) {
            showMessage(getString(R.string.info_person_height_hint), 0, 0);
            return false;
        }
        weight = mInfoPersonWeightEt.getText().toString().trim();
        if (StringUtil.isEmpty(weight)) {
            showMessage(getString(R.string.info_person_weight_hint), 0, 0);
            return false;
        }
        bloodType = mInfoPersonBloodTypeEt.getText().toString().trim();
        if (StringUtil.isEmpty(bloodType)) {
            showMessage(getString(R.string.job_select) + getString(R.string.info_person_bloodType), 0, 0);
            return false;
        }
        nation = mInfoPersonNationEt.getText().toString().trim();
        if (StringUtil.isEmpty(nation)) {
            showMessage(getString(R.string.job_select) + getString(R.string.info_person_nation), 0, 0);
            return false;
        }
        zodiac = mInfoPersonZodiacEt.getText().toString().trim();
        if (StringUtil.isEmpty(zodiac)) {
            showMessage(getString(R.string.job_select) + getString(R.string.info_person_zodiac), 0, 0);
            return false;
        }
        constellation = mInfoPersonConstellationEt.getText().toString().trim();
        if (StringUtil.isEmpty(constellation)) {
            showMessage(getString(R.string.job_select) + getString(R.string.info_person_constellation), 0, 0);
            return false;
        }
        marriage = mInfoPersonMarriageEt.getText().toString().trim();
        if (StringUtil.isEmpty(marriage)) {
            showMessage(getString(R.string.job_select) + getString(R.string.info_person_marriage), 0, 0);
            return false;
        }
        userName = mNameEt.getText().toString().trim();
        mobile = mPhoneEt.getText().toString().trim();
        infoPerson.setAge(age);
        infoPerson.setName(userName);
        // The sex value is the text of the grid item at selectedSexIndex, cast to String.
        infoPerson.setSex((String) sexAdapter.getData().get(selectedSexIndex).getBean());
        infoPerson.setNative_place(nativePlace);
        infoPerson.setMobile(mobile);
        infoPerson.setEducation(education);
        infoPerson.setHeight(height);
        infoPerson.setWeight(weight);
        infoPerson.setBlood_type(bloodType);
        infoPerson.setNation(nation);
        infoPerson.setZodiac(zodiac);
        infoPerson.setConstellation(constellation);
        infoPerson.setMarriage(marriage);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes orderApplyAdapter's data, so it only fits rows that this adapter
        // displays.
        OrderApplyCustomerBean.ListBean children = orderApplyAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.oprate1_tv:
                showHintDialog(getString(R.string.delete_hint), String.valueOf(children.getId()), 2);
                break;
            case R.id.oprate2_tv:
                String oprateInfo = ((TextView) view).getText().toString();
                // The button's current label decides what happens: the change-comment label opens
                // CommentActivity with isChange 1, the comment label opens it without, and any
                // other label does nothing. Both pass the entry id and type "2" as strings.
                if (getString(R.string.order_changeComment).equals(oprateInfo)) {
                    startActivity(new Intent(context, CommentActivity.class).putExtra("id", String.valueOf(children.getId()))
                            .putExtra("type", String.valueOf(2)).putExtra("isChange", 1));
                } else if (getString(R.string.orderApply_comment).equals(oprateInfo)) {
                    startActivity(new Intent(context, CommentActivity.class).putExtra("id", String.valueOf(children.getId()))
                            .putExtra("type", String.valueOf(2)));
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void selectSex(int position) {
        this.selectedSexIndex = position;
        // Single choice: only the tapped position stays selected. For example, tapping position 1
        // clears item 0 and selects item 1.
        for (int i = 0; i < sexItems.size(); i++) {
            sexItems.get(i).setSelect(position == i);
        }
        sexAdapter.notifyDataSetChanged();
    }

    public InfoPersonFragment setEnabled(boolean enabled) {
        // Returns this so the call can be chained, for example on the result of newInstance().
        this.enabled = enabled;
        return this;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        lazyLoad();
    }

    /**
     * If initData runs after this call, it replaces the bean; validateForm writes into whichever
     * bean is current at that time.
     */
    public void setInfoPerson(InfoPersonBean infoPerson) {
        this.infoPerson = infoPerson;
    }

    @Override
    public void onClassify(ClassifyBean classifyBean) {
        super.onClassify(classifyBean);
    }

    @Override
    public void onFailureWithCode(String msg, String code) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_person;
    }

    /**
     * 年龄选择
     */
    private void showAgePicker() {
        // Built once; the listener maps the first-level index back into ageOptions.
        if (agePicker == null) {
            agePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String tx = ageOptions.get(options1);
                    mAgeTv.setText(tx);
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setSelectOptions(17).setContentTextSize(20).setTitleSize(28).setSubCalSize(28)
                    .build();
            agePicker.setPicker(ageOptions);
        }
        agePicker.show();
    }

    /**
     * 学历选择
     */
    private void showEducationPicker() {
        // An empty list opens nothing; the tap in onClick has already requested the tags, so a
        // later tap can open the picker.
        if (educationOptions.isEmpty()) return;
        if (educationPicker == null) {
            educationPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String tx = educationOptions.get(options1);
                    mEducationEt.setText(tx);
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28).setSubCalSize(28)
                    .build();
            educationPicker.setPicker(educationOptions);
        }
        educationPicker.show();
    }

    /**
     * 个人信息提交回调
     */
    public interface OnInfoPersonClickListener {
        /**
         * Called with infoPerson after validateForm has passed, so every checked field in it is
         * non-empty.
         */
        void onPersonInfoSubmit(InfoPersonBean info);
    }

    /**
     * 星座选择
     */
    private void showConstellationPicker() {
        // With no tags yet, this requests them and returns, so the user must tap again once
        // onResult has filled the list.
        if (constellationOptions.isEmpty()) {
            presenter.fetchUploadTag();
            return;
        }
        if (constellationPicker == null) {
            constellationPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = constellationOptions.get(options1);
                    mInfoPersonConstellationEt.setText(tx);
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28).setSubCalSize(28)
                    .build();
            constellationPicker.setPicker(constellationOptions);
        }
        constellationPicker.show();
    }

    /**
     * 生肖选择
     */
    private void showZodiacPicker() {
        // Same rule as the constellation picker: fetch the tags and wait for another tap.
        if (zodiacOptions.isEmpty()) {
            presenter.fetchUploadTag();
            return;
        }
        if (zodiacPicker == null) {
            zodiacPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = zodiacOptions.get(options1);
                    mInfoPersonZodiacEt.setText(tx);
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28).setSubCalSize(28)
                    .build();
            zodiacPicker.setPicker(zodiacOptions);
        }
        zodiacPicker.show();
    }

    /**
     * 民族选择
     */
    private void showNationPicker() {
        // No empty check here, because nationOptions is filled in initData.
        if (nationPicker == null) {
            nationPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = nationOptions.get(options1);
                    mInfoPersonNationEt.setText(tx);
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28).setSubCalSize(28)
                    .build();
            nationPicker.setPicker(nationOptions);
        }
        nationPicker.show();
    }

    /**
     * 婚姻选择
     */
    private void showMarriagePicker() {
        // Same rule as the constellation picker: fetch the tags and wait for another tap.
        if (marriageOptions.isEmpty()) {
            presenter.fetchUploadTag();
            return;
        }
        if (marriagePicker == null) {
            marriagePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = marriageOptions.get(options1);
                    mInfoPersonMarriageEt.setText(tx);
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28).setSubCalSize(28)
                    .build();
            marriagePicker.setPicker(marriageOptions);
        }
        marriagePicker.show();
    }

    /**
     * 血型选择
     */
    private void showBloodTypePicker() {
        // Same rule as the constellation picker: fetch the tags and wait for another tap.
        if (bloodTypeOptions.isEmpty()) {
            presenter.fetchUploadTag();
            return;
        }
        if (bloodTypePicker == null) {
            bloodTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = bloodTypeOptions.get(options1);
                    mInfoPersonBloodTypeEt.setText(tx);
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28).setSubCalSize(28)
                    .build();
            bloodTypePicker.setPicker(bloodTypeOptions);
        }
        bloodTypePicker.show();
    }

    /**
     * 籍贯选择
     */
    private void showNativePicker(String title) {
        // Until the loader thread has finished, a tap is ignored without any message.
        if (!provinceLoaded) {
            return;
        }
        if (nativePicker == null) {
            nativePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String proviceStr = "";
                    // The picker opens only once loadProvinceData has finished; the size checks
                    // leave the missing part as an empty string.
                    if (provinceItems.size() > 0) {
                        proviceStr = provinceItems.get(options1).getPickerViewText();
                    }
                    String cityStr = "";
                    // The city is looked up by province index and then city index; an empty city
                    // list leaves only the province.
                    if (cityItems.size() > 0 && cityItems.get(options1).size() > 0) {
                        cityStr = cityItems.get(options1).get(options2);
                    }
                    // The text is the province, then the space string, then the city; for province
                    // P and city C it is P, the space string and C, and validateForm requires it
                    // to be non-empty.
                    mNativeEt.setText(proviceStr + getString(R.string.space) + cityStr);
                }
            }).setTitleText(title).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28).setSubCalSize(28)
                    .build();
            // Only two levels are attached, so district choices never appear.
            nativePicker.setPicker(provinceItems, cityItems);
        }
        nativePicker.show();
    }

    private void initBloodTypeOptions() {
        bloodTypeOptions.add(getString(R.string.bloodType_type1));
        bloodTypeOptions.add(getString(R.string.bloodType_type2));
        bloodTypeOptions.add(getString(R.string.bloodType_type3));
        bloodTypeOptions.add(getString(R.string.bloodType_type4));
        bloodTypeOptions.add(getString(R.string.bloodType_type5));
    }

    private void initZodiacOptions() {
        String[] zodiac = "鼠、牛、虎、兔、龙、蛇、马、羊、猴、鸡、狗、猪".split("、");
        for (String option : zodiac) {
            zodiacOptions.add(option);
        }
    }

    private void initConstellationOptions() {
        String[] constellationStr = "白羊座、金牛座、双子座、巨蟹座、狮子座、处女座、天秤座、天蝎座、射手座、摩羯座、水瓶座、双鱼座".split("、");
        for (String option : constellationStr) {
            constellationOptions.add(option);
        }
    }

    private void initMarriageOptions() {
        String[] marriageStr = "未婚、已婚".split("、");
        for (String option : marriageStr) {
            marriageOptions.add(option);
        }
    }

    /**
     * 提示框
     */
    private void showHintDialog(String message, String id, int i) {
        // One dialog is reused; its texts and OK listener are set again on every call.
        if (hintDialog == null) {
            hintDialog = new MessageDialog(context, R.style.MyDialog);
        }
        hintDialog.show();
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.styleTexts(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle,
                0);
        hintDialog.setTitleText(getString(R.string.hint));
        hintDialog.setContentText(message);
        hintDialog.getOkButton().setText(getString(R.string.confirm));
        hintDialog.getCancelButton().setText(getString(R.string.cancel));
        // OK only dismisses the dialog.
        hintDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        });
    }

    /**
     * Receives the filled bean on a valid commit. It is set through setOnInfoPersonClickListener,
     * and while it is null a commit only validates.
     */
    public OnInfoPersonClickListener clickListener;

    @Override
    public void onResult(Object o) {
        super.onResult(o);
        // Two result types are handled here: saved nanny info prefills the form, and an
        // UploadTagBean fills the picker lists. Other results go only to the base class.
        if (o instanceof UserInfoDataBean.NannyInfoBean) {
            UserInfoDataBean.NannyInfoBean nannyInfo = (UserInfoDataBean.NannyInfoBean) o;
            // A result that comes while the views are unbound is dropped.
            if (mNameEt == null) return;
            //已有数据,展示出来
            String sex = nannyInfo.getSex();
            if (StringUtil.isNotEmpty(sex)) {
                List<CategoriesSelectBean> datas = sexAdapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    CategoriesSelectBean classifyBean = datas.get(i);
                    // The saved sex is compared with each item's text. If nothing matches, every
                    // item ends unselected while selectedSexIndex keeps its old value.
                    if (classifyBean.getBean().equals(sex)) {
                        classifyBean.setSelect(true);
                        selectedSexIndex = i;
                    } else {
                        classifyBean.setSelect(false);
                    }
                }
                //刷新
                sexAdapter.notifyDataSetChanged();
            }
            // Age is turned to text with String.valueOf, while the other fields pass through
            // MyUtil.isNotEmptyString; name and phone are not prefilled here.
            mAgeTv.setText(String.valueOf(nannyInfo.getAge()));
            mNativeEt.setText(MyUtil.isNotEmptyString(nannyInfo.getNative_place()));
            mEducationEt.setText(MyUtil.isNotEmptyString(nannyInfo.getEducation()));
            mInfoPersonHeightEt.setText(MyUtil.isNotEmptyString(nannyInfo.getHeight()));
            mInfoPersonWeightEt.setText(MyUtil.isNotEmptyString(nannyInfo.getWeight()));
            mInfoPersonBloodTypeEt.setText(MyUtil.isNotEmptyString(nannyInfo.getBlood_type()));
            mInfoPersonNationEt.setText(MyUtil.isNotEmptyString(nannyInfo.getNation()));
            mInfoPersonZodiacEt.setText(MyUtil.isNotEmptyString(nannyInfo.getZodiac()));
            mInfoPersonConstellationEt.setText(MyUtil.isNotEmptyString(nannyInfo.getConstellation()));
            mInfoPersonMarriageEt.setText(MyUtil.isNotEmptyString(nannyInfo.getMarriage()));
        } else if (o instanceof UploadTagBean) {
            // Once blood types exist, a later tag result is ignored, so repeated fetchUploadTag
            // calls do not append the same blood types again.
            if (bloodTypeOptions.size() > 0) return;
            UploadTagBean tagBeans = (UploadTagBean) o;
            List<ChildTagBean> bloodtypes = tagBeans.getBloodtype();
            List<ChildTagBean> zodiacs = tagBeans.getZodiac();
            List<ChildTagBean> constellations = tagBeans.getConstellation();
            List<ChildTagBean> marriages = tagBeans.getMarriage();
            List<ChildTagBean> educations = tagBeans.getEducation();
            for (ChildTagBean bloodType : bloodtypes) {
                bloodTypeOptions.add(bloodType.getTitle());
            }
            for (ChildTagBean zodia : zodiacs) {
                zodiacOptions.add(zodia.getTitle());
            }
            for (ChildTagBean constellation : constellations) {
                constellationOptions.add(constellation.getTitle());

            }
            for (ChildTagBean marriage : marriages) {
                marriageOptions.add(marriage.getTitle());

            }
            // Education is added in reverse of the server order; for example, tags [A, B, C]
            // become options [C, B, A].
            for (int i = educations.size() - 1; i >= 0; i--) {
                educationOptions.add(educations.get(i).getTitle());

            }
        }
    }
}
