/*
 * Collects a home-service request in a form and sends it with PublishPresenter.publish, passing
 * editOrderId along when an "id" extra opened the screen, in which case the saved order is also
 * requested and written back into the fields. Category tiles are built in onClassify, and the
 * chosen category plus the live-in or live-out choice decide whether the serve-time row shows and
 * which picker it opens. Province and city lists load on a background thread and gate the city
 * picker. On commit the fields are checked in screen order, optional blanks get a default string,
 * and after success the form is swapped for a panel with the new order id.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.obmetia.baseliabrary.bean.JsonBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.baseliabrary.utils.ProviceUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.PublishClassifyAdapter;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.OrderDetailBean;
import com.obmetia.homemaking.bean.PublishSuccessBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.PublishPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.obmetia.homemaking.utils.base.TimeUtil;

import app.base.TimeRangeDialog;
import app.mvp.view.PublishSuccessView;
import app.core.util.handler.MessageHandler;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements PublishSuccessView itself, so the view callbacks near the end update this form
 * directly. onClassify and showOrderDetail each cope with the other not having run yet, and both
 * choose the selected tile from orderCategoryId.
 */
public class PublishActivity extends BaseActivity<PublishPresenter<PublishSuccessView>,PublishSuccessView> implements PublishSuccessView {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.cart_right_iv)
    public ImageView mCartRightIv;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.title_rl)
    public RelativeLayout title_rl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.name_et)
    public EditText mNameEt;
    @BindView(R.id.phone_et)
    public EditText mPhoneEt;
    @BindView(R.id.city_et)
    public TextView mCityEt;
    @BindView(R.id.address_et)
    public EditText mAddressEt;
    @BindView(R.id.area_et)
    public EditText mAreaEt;
    @BindView(R.id.family_et)
    public EditText mFamilyEt;
    @BindView(R.id.home_et)
    public TextView mHomeEt;
    @BindView(R.id.serveContent_et)
    public EditText mServeContentEt;
    @BindView(R.id.home_v)
    public ImageView mHomeV;
    @BindView(R.id.serveTime_tv)
    public TextView mServeTimeTv;
    @BindView(R.id.commitSuccess_ll)
    public LinearLayout mCommitSuccessLl;
    @BindView(R.id.name_tv)
    public TextView mNameTv;
    @BindView(R.id.name_ll)
    public LinearLayout mNameLl;
    @BindView(R.id.phone_tv)
    public TextView mPhoneTv;
    @BindView(R.id.phone_ll)
    public LinearLayout mPhoneLl;
    @BindView(R.id.city_tv)
    public TextView mCityTv;
    @BindView(R.id.city_ll)
    public LinearLayout mCityLl;
    @BindView(R.id.address_tv)
    public TextView mAddressTv;
    @BindView(R.id.address_ll)
    public LinearLayout mAddressLl;
    @BindView(R.id.family_tv)
    public TextView mFamilyTv;
    @BindView(R.id.family_ll)
    public LinearLayout mFamilyLl;
    @BindView(R.id.area_tv)
    public TextView mAreaTv;
    @BindView(R.id.area_ll)
    public LinearLayout mAreaLl;
    @BindView(R.id.home_tv)
    public TextView mHomeTv;
    @BindView(R.id.home_ll)
    public LinearLayout mHomeLl;
    @BindView(R.id.serveTime_et)
    public TextView mServeTimeEt;
    @BindView(R.id.serveTime_ll)
    public LinearLayout mServeTimeLl;
    @BindView(R.id.restTime_tv)
    public TextView mRestTimeTv;
    @BindView(R.id.restTime_et)
    public TextView mRestTimeEt;
    @BindView(R.id.restTime_ll)
    public LinearLayout mRestTimeLl;
    @BindView(R.id.serveContent_tv)
    public TextView mServeContentTv;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.serveContent_rl)
    public RelativeLayout mServeContentRl;
    @BindView(R.id.order_tv)
    public TextView mOrderTv;
    @BindView(R.id.commit_tv)
    public TextView mCommitTv;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.input_sl)
    public NestedScrollView mInputSl;
    /**
     * Adapter for the category grid; its items are CategoriesSelectBean wrappers whose select flag
     * marks the chosen tile.
     */
    public PublishClassifyAdapter classifyAdapter;
    public MyGridLayoutManager gridLayoutManager;
    /**
     * Raw category list from onClassify; it stays null until that callback runs, and the commit
     * path checks for that before indexing it with selectedClassifyIndex.
     */
    public List<ClassifyBean.ListBean> classifyList;
    /**
     * True only while the selected category has id 2; it switches the serve-time tap from the
     * time-range dialog to a date picker.
     */
    public boolean isExpertCategory;

    /**
     * Message 1 sets result code 1 for the caller and closes the screen. Any exception is logged
     * rather than thrown out of the callback, and returning false leaves the message unconsumed.
     */
    public MessageHandler messageHandler = new MessageHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            try {
                switch (msg.what){
                    case 1:
                        setResult(1);
                        finishActivity();
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                MyApplication.logError(e);
            }

            return false;
        }
    });

    /**
     * Values "1" to "31" for the rest-days picker; the index chosen in the picker maps straight to
     * a day count, so index 0 gives "1".
     */
    public List<String> dayOptions = new ArrayList<>();
    /**
     * Two entries in a fixed order: index 0 is live-in and index 1 is live-out. applyHomeType and
     * showOrderDetail rely on this order.
     */
    public List<String> homeOptions = new ArrayList<>();
    public OptionsPickerView cityPicker;
    public List<JsonBean> provinceList = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> districtList = new ArrayList<>();
    /**
     * Written by the loader thread and read on the main thread, so it is volatile. It turns true
     * only after the three lists are filled.
     */
    private volatile boolean provinceLoaded;
    /**
     * True means live-in, which is the default set in init; while true the serve-time row stays
     * hidden unless the expert category overrides it.
     */
    public boolean homeIn;
    public int pendingIndex ;
    /**
     * Index into classifyList of the tile that will be sent on commit; it starts at 0 in
     * onInitHook and follows taps, onClassify and showOrderDetail.
     */
    public int selectedClassifyIndex;
    /**
     * Id of the order created by the last successful publish; the order button opens its detail
     * only once this is set.
     */
    public String publishedOrderId ;
    /**
     * Id from the launching intent; when present the saved order is loaded, and it is passed to
     * publish on every commit.
     */
    public String editOrderId ;
    public List<CategoriesSelectBean> categoriesList;
    /**
     * Category id of the order being edited, or -1 when no order has been loaded; onClassify uses
     * -1 to fall back to the index-based selection.
     */
    public int orderCategoryId ;
    /**
     * Created on first use and then reused for later taps.
     */
    public TimeRangeDialog serviceTimeDialog ;

    @Override
    public PublishPresenter<PublishSuccessView> createPresenter() {
        return new PublishPresenter<>();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void init() throws Exception {
        // Start in live-in mode with no order category, so the first onClassify selects by index
        // and updateServeTimeVisibility below hides the serve-time row.
        homeIn = true ;
        categoriesList = new ArrayList<>() ;
        orderCategoryId = -1 ;
        super.init();
        mToolbarTitle.setText(getString(R.string.publish_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Started before the other requests so the city data can fill while the network calls run.
        getProvinceData();
        editOrderId = getIntent().getStringExtra("id");
        // Categories are always requested, and the saved order is requested as well only when
        // editing. Either reply may come first, because showOrderDetail reselects tiles if
        // categories exist and onClassify reads orderCategoryId otherwise.
        presenter.fetchClassify();
        if(StringUtil.isNotEmpty(editOrderId)){
            presenter.openDownloadStream(editOrderId);
        }
        updateServeTimeVisibility();
        // Once the service-content field gains focus, its text colour is switched to the normal
        // input colour.
        mServeContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    mServeContentEt.setTextColor(getResources().getColor(R.color.login_dialog_title));
                }
            }
        }) ;
        /* 默认手机号码从本地数据取 */
        String mobile = PreferencesUtil.readPreferences(context,"user","mobile") ;
        // A stored mobile number pre-fills the phone field. When editing, showOrderDetail later
        // overwrites it with the order's own number.
        if(StringUtil.isNotEmpty(mobile)){
            mPhoneEt.setText(mobile);
        }
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
        // Clears this screen's own handler in addition to the base handlers, so a queued message 1
        // cannot close the screen later.
        messageHandler.removeCallbacksAndMessages(null);
    }

    private void showServeTimeDay() {

        //选中当前时间日期
        Calendar selectedDate = Calendar.getInstance();
        //当前时间日期
        Calendar nowCalendar = Calendar.getInstance();
        //最大时间日期（当前日期+100年）
        nowCalendar.add(Calendar.YEAR, 100);

        // Lets the user pick only year, month and day. The range starts at the current moment, so
        // past dates cannot be chosen, and the picked date is written as yyyy-MM-dd into the
        // serve-time field.
        new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> mServeTimeEt.setText(TimeUtil.dateFormat(date,"yyyy-MM-dd")))
                .setDate(selectedDate)
                .setRangDate(selectedDate, nowCalendar)
                .setContentTextSize(20)
                .setTitleSize(28)
                .setSubCalSize(28)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年  ", "月  ", "日  ", null, null, null)
                .isCenterLabel(true)
                .build()
                .show();
    }

    private void getProvinceData() {
        // Province, city and district lists are filled off the main thread. The city picker opens
        // only once they are filled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ProviceUtil.initJsonData(context,provinceList,cityList,districtList);
                provinceLoaded = true;
            }
        }).start();
    }

    private void showCityPicker() {
        // A tap before the background load finishes does nothing; the user has to tap again later.
        if (!provinceLoaded) {
            return;
        }
        // Built once and reused, because the lists it holds do not change after loading.
        if (cityPicker == null) {
            com.bigkoo.pickerview.builder.OptionsPickerBuilder cityPickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String provinceCity = "";
                    String cityCity = "";
                    //返回的分别是三个级别的选中位置
                    provinceCity = provinceList.size() > 0 ? provinceList.get(options1).getPickerViewText() : "";
                    // Each city list is indexed by province, so options2 is read from the sub-list
                    // of the chosen province. Empty lists give blank parts instead of an index
                    // error.
                    cityCity = (cityList.size() > 0 && cityList.get(options1).size() > 0) ? cityList.get(options1).get(options2) : "";
                    //省+空格+市
                    String city = provinceCity + getString(R.string.space) + cityCity;
                    // The text is province, a space, then city. The commit path splits on that
                    // same space string to send the two parts separately.
                    mCityEt.setText(city);
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28).setSubCalSize(28);

            cityPicker = cityPickerBuilder.build();
            // Only the province and city levels are given to the picker, so the third selection
            // index is not used.
            cityPicker.setPicker(provinceList, cityList);
        }
        cityPicker.show();
    }

    @OnClick({R.id.back_img, R.id.city_et, R.id.commit_tv,
            R.id.order_tv, R.id.home_et, R.id.restTime_et, R.id.serveTime_et})
    public void onClick(View view) {

        // The keyboard is closed before any action so pickers and dialogs are not hidden behind
        // it.
        MyUtil.closeKeyboard(this);
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.city_et:
                showCityPicker();
                break;
            case R.id.commit_tv:
                // Required fields are checked in the order shown on screen, and the first empty
                // one stops the commit with its own hint.
                String name = mNameEt.getText().toString().trim();
                if(StringUtil.isEmpty(name)){
                    showTip(getString(R.string.publish_name_hint),0,0);
                    return ;
                }
                String mobile = mPhoneEt.getText().toString().trim();
                if(StringUtil.isEmpty(mobile)){
                    showTip(getString(R.string.publish_phone_hint),0,0);
                    return ;
                }
                String cityName = mCityEt.getText().toString().trim();
                if(StringUtil.isEmpty(cityName)){
                    showTip(getString(R.string.publish_city_hint),0,0);
                    return ;
                }
                String address = mAddressEt.getText().toString().trim();
                if(StringUtil.isEmpty(address)){
                    showTip(getString(R.string.publish_address_hintShow),0,0);
                    return ;
                }
                // Optional fields fall back to the data_default string. This lets publish below
                // append a unit only to real values.
                String area = mAreaEt.getText().toString().trim();
                if(StringUtil.isEmpty(area)){
                    area = getString(R.string.data_default);
                }
                String peopleNum = mFamilyEt.getText().toString().trim();
                if(StringUtil.isEmpty(peopleNum)){
                    peopleNum = getString(R.string.data_default);
                }
                String serveTime = mServeTimeEt.getText().toString().trim();
                // The serve time gets a default only in live-out mode. In live-in mode its row is
                // hidden and its text is sent as it is, which may be empty.
                if(!homeIn){
                    if(StringUtil.isEmpty(serveTime)){
                        serveTime = getString(R.string.data_default);
                    }
                }
                String rest = mRestTimeEt.getText().toString().trim();
                if(StringUtil.isEmpty(rest)){
                    rest = getString(R.string.data_default);
                }
                String serveContent = mServeContentEt.getText().toString().trim();
                if(StringUtil.isEmpty(serveContent)){
                    showTip(getString(R.string.publish_serveContent_hint),0,0);
                    return ;
                }
                // Splits the "province city" text built by the city picker or by showOrderDetail;
                // index 0 is the province and index 1 is the city.
                String[] cityNames = mCityEt.getText().toString().split(getString(R.string.space));
                String expert = getString(R.string.one);
                // Chooses the mode code that is sent. If the row shows the expert label, the code
                // is two; otherwise live-in gives one and live-out gives two. Example: a
                // non-expert category with live-out chosen makes the row visible with the normal
                // label, and homeIn is false, so the code is two.
                if(mServeTimeLl.getVisibility() == View.VISIBLE){
                    if(mServeTimeTv.getText().toString().equals(getString(R.string.expert))){
                        expert = getString(R.string.two);
                    }else{
                        if(homeIn){
                            expert = getString(R.string.one);
                        }else{
                            expert = getString(R.string.two);
                        }
                    }
                }else{
                    if(homeIn){
                        expert = getString(R.string.one);
                    }else{
                        expert = getString(R.string.two);
                    }
                }

                // Without the categories (their fetch failed or has not answered) they are fetched
                // again and nothing is sent yet.
                if(classifyList == null){
                    presenter.fetchClassify();
                    return ;
                }
                // Units are added only to values the user typed. For example, area "80" becomes 80
                // followed by the area suffix, while a blank area stays as data_default.
                // showOrderDetail strips these suffixes again when an order is loaded.
                presenter.publish(String.valueOf(classifyList.get(selectedClassifyIndex).getId()),
                        name,mobile,address,
                        getString(R.string.data_default).equals(area) ? area : area + context.getString(R.string.publish_area_right),
                        getString(R.string.data_default).equals(peopleNum) ? peopleNum : peopleNum + context.getString(R.string.people),
                        serveTime,
                        getString(R.string.data_default).equals(rest) ? rest : rest + context.getString(R.string.day),
                        serveContent,editOrderId,cityNames[0],StringUtil.getCitySub(cityNames[1]),expert);

                break ;

            case R.id.home_et:
                showHomePicker();
                break ;

            case R.id.order_tv:
                // Before a successful publish the id is null, so the tap is ignored.
                if(StringUtil.isNotEmpty(publishedOrderId)){
                    startActivity(new Intent(context, OrderDetailActivity.class)
                            .putExtra("id",publishedOrderId));
                }
                break ;

            case R.id.restTime_et:
                showRestTimePicker();
                break ;
            case R.id.serveTime_et:
                // The expert category takes a single date; every other category takes a time range
                // from the dialog.
                if (isExpertCategory) {
                    showServeTimeDay();
                    return;
                }
                showServeTimeDialog() ;
                break;

            default:
                break;
        }
    }

    private void showServeTimeDialog() {

        if(serviceTimeDialog == null){
            // The dialog is given the initial range text and writes the confirmed range into the
            // serve-time field. Cancelling leaves the field unchanged.
            serviceTimeDialog = new TimeRangeDialog(PublishActivity.this, "08:00 - 18:00"
                    , new TimeRangeDialog.TimeRangeListener() {
                @Override
                public void onRightClick(String timeRange) {
                    mServeTimeEt.setText(timeRange);
                }

                @Override
                public void onLeftClick() {

                }
            }) ;
        }

        serviceTimeDialog.show();
    }

    private void showRestTimePicker() {
        // A new picker is built on each tap; the chosen index is turned back into its day string
        // through dayOptions.
        com.bigkoo.pickerview.builder.OptionsPickerBuilder personPickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String day = dayOptions.get(options1);
                mRestTimeEt.setText(day);
            }
        }).setTitleText("月休天数选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28).setSubCalSize(28) ;

        OptionsPickerView personPicker = personPickerBuilder.build() ;
        personPicker.setPicker(dayOptions);
        personPicker.show() ;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks up each
        // @BindView id in the views already inflated.
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
    }

    @Override
    public void onInitHook() {
        super.onInitHook();
        title_rl.setBackgroundColor(getResources().getColor(R.color.white));
        classifyAdapter = new PublishClassifyAdapter(R.layout.publishclassify_item);
        // The category tiles are laid out four to a row. Nested scrolling is turned off so the
        // grid scrolls with the surrounding NestedScrollView.
        gridLayoutManager = new MyGridLayoutManager(context,4 , RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        classifyAdapter.bindToRecyclerView(mRecyclerView);
        selectedClassifyIndex = 0 ;
        // A tap moves the selection to the tapped tile and restyles the serve-time views for that
        // category.
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCategory(position);
            }
        });

        for (int i = 1; i <= 31; i++) {
            dayOptions.add(String.valueOf(i));
        }

        homeOptions.add(getString(R.string.home_in));
        homeOptions.add(getString(R.string.home_out));
    }

    private void showHomePicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder personPickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The local name hides the homeIn field. Only the label text is set here, and the
                // field itself is updated through applyHomeType.
                String homeIn = homeOptions.get(options1);
                mHomeEt.setText(homeIn);
                applyHomeType(options1);
            }
        }).setTitleText(getString(R.string.publish_home)).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setTitleSize(28).setSubCalSize(28) ;

        OptionsPickerView personPicker = personPickerBuilder.build() ;
        personPicker.setPicker(homeOptions);
        personPicker.show() ;
    }

    private void applyHomeType(int pos) {
        // Position 1 is the live-out entry of homeOptions, and any other position counts as
        // live-in.
        if (pos == 1) {
            homeIn = false;
        } else {
            homeIn = true;
        }
        updateServeTimeVisibility();
    }

    private void updateServeTimeVisibility() {
        // In live-in mode the serve-time row and its marker are hidden, and in live-out mode both
        // are shown.
        if (homeIn) {
            mServeTimeLl.setVisibility(View.GONE);
            mHomeV.setVisibility(View.GONE);
        } else {
            mServeTimeLl.setVisibility(View.VISIBLE);
            mHomeV.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onFailureWithCode(String reason, String code) {
        // Only the code string is shown to the user, and nothing appears when it is empty.
        if(StringUtil.isNotEmpty(code)){
            showTip(code,0,0);
        }
    }

    /**
     * 选中分类并更新服务时间相关视图
     */
    private void applyCategoryStyle(CategoriesSelectBean selectBean) {
        selectBean.setSelect(true);
        Object bean = selectBean.getBean();
        if (bean instanceof ClassifyBean.ListBean) {
            // Id 2 marks the expert category. It hides the home-mode row and always shows the
            // serve-time row with the expert label, whatever homeIn holds.
            if (((ClassifyBean.ListBean) bean).getId() == 2) {
                isExpertCategory = true;
                mServeTimeTv.setText(getString(R.string.expert));
                mServeTimeEt.setHint(getString(R.string.expert_hint));
                mHomeLl.setVisibility(View.GONE);
                mServeTimeLl.setVisibility(View.VISIBLE);
                mHomeV.setVisibility(View.VISIBLE);
            } else {
                // Other categories bring back the home-mode row and let homeIn decide whether the
                // serve-time row shows.
                isExpertCategory = false;
                mHomeLl.setVisibility(View.VISIBLE);
                updateServeTimeVisibility();
                mServeTimeTv.setText(getString(R.string.publish_serveTime));
                mServeTimeEt.setHint(getString(R.string.publish_serveTime_hint));
            }
        }
    }

    @Override
    public void onClassify(ClassifyBean classifyBean) {
        // The list is cleared first, so a repeated fetch from the commit path does not add
        // duplicate tiles.
        categoriesList.clear();
        classifyList = classifyBean.getList() ;
        for (int i = 0; i < classifyList.size(); i++) {
            ClassifyBean.ListBean listBean = classifyList.get(i);
            CategoriesSelectBean<ClassifyBean.ListBean> categoriesSelectBean;
            // With no loaded order, the tile at the current index is selected; otherwise the tile
            // whose id matches the order is selected. Example: orderCategoryId 5 and ids [1, 2, 5]
            // select index 2.
            if((orderCategoryId == -1 && i == selectedClassifyIndex) || (orderCategoryId == listBean.getId())){
                categoriesSelectBean = new CategoriesSelectBean<>(listBean,true);
                selectedClassifyIndex = i;
                applyCategoryStyle(categoriesSelectBean);
                categoriesList.add(categoriesSelectBean) ;
            } else {
                categoriesSelectBean = new CategoriesSelectBean<>(listBean,false);
                categoriesList.add(categoriesSelectBean) ;
            }
        }
        classifyAdapter.setNewData(categoriesList);
    }

    @Override
    public void showPublishSuccess(PublishSuccessBean publishSuccessBean) {
        // The input form is replaced by the success panel, and the new id is kept for the
        // order-detail button.
        mInputSl.setVisibility(View.GONE);
        mCommitSuccessLl.setVisibility(View.VISIBLE);
        publishedOrderId = publishSuccessBean.getId() ;
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {

        OrderDetailBean.InfoBean info = orderDetailBean.getInfo();
        // Stored before the fields are filled, so an onClassify that arrives later selects this
        // order's category.
        orderCategoryId = info.getCid() ;

        mNameEt.setText(MyUtil.isNotEmptyString(info.getName()));
        mPhoneEt.setText(MyUtil.isNotEmptyString(info.getMobile()));
        mAddressEt.setText(MyUtil.isNotEmptyString(info.getAddress()));
        // Removes the people suffix and the default placeholder that the commit path adds, so the
        // field shows only the number that was entered.
        mFamilyEt.setText(MyUtil.isNotEmptyString(info.getPeople_num()).replace(context.getString(R.string.people), getString(R.string.nothing)).replace(context.getString(R.string.data_default), getString(R.string.nothing)));
        mAreaEt.setText(MyUtil.isNotEmptyString(info.getArea()).replace(context.getString(R.string.publish_area_right), getString(R.string.nothing)).replace(context.getString(R.string.data_default), getString(R.string.nothing)));

        /* 住家模式  1-住家 */
        if(info.getIs_home() == 1){
            applyHomeType(0);
            mHomeEt.setText(getString(R.string.home_in));
        }else{
            applyHomeType(1);
            mHomeEt.setText(getString(R.string.home_out));
            mServeTimeEt.setText(MyUtil.isNotEmptyString(info.getService_at()).replace(context.getString(R.string.data_default), getString(R.string.nothing)));
        }

        mServeContentEt.setText(MyUtil.isNotEmptyString(info.getService_content()));
        mRestTimeEt.setText(MyUtil.isNotEmptyString(info.getRest()).replace(context.getString(R.string.data_default), getString(R.string.nothing)).replace(context.getString(R.string.day), getString(R.string.nothing)));
        // Rebuilds the "province city" text in the same form the commit path splits. The city goes
        // through getCityAdd here, and getCitySub is applied to it on commit.
        mCityEt.setText(MyUtil.isNotEmptyString(info.getProvince()) + getString(R.string.space) + StringUtil.getCityAdd(info.getCity()));

        // Categories that are already loaded are reselected here. If they have not arrived yet,
        // onClassify does this later using orderCategoryId.
        if(categoriesList.size() > 0) {
            for (int i = 0; i < categoriesList.size(); i++) {
                CategoriesSelectBean selectBean = categoriesList.get(i);
                ClassifyBean.ListBean listBean = (ClassifyBean.ListBean) selectBean.getBean();
                if (orderCategoryId == listBean.getId()) {
                    selectedClassifyIndex = i;
                    applyCategoryStyle(selectBean);
                } else {
                    selectBean.setSelect(false);
                }
            }
            classifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Exactly one wrapper keeps its select flag: the tapped one is styled through
     * applyCategoryStyle and all the others are cleared before the grid is redrawn.
     */
    private void selectCategory(int position) {
        selectedClassifyIndex = position;
        List<CategoriesSelectBean> data = classifyAdapter.getData();
        CategoriesSelectBean selectBean;
        for (int i = 0; i < data.size(); i++) {
            selectBean = data.get(i);
            if (position == i) {
                applyCategoryStyle(selectBean);
            } else {
                selectBean.setSelect(false);
            }
        }
        classifyAdapter.notifyDataSetChanged();
    }
}
