/*
 * Shows one job's details and lets the user apply, download its contract, or get the contact phone
 * number, paying for it first when required. The intent's id and type choose the source: type 1
 * loads a work record through the presenter's getWorkInfo and fills the screen in showWorkInfo,
 * while any other type loads a nanny application through getNannyApplyInfo and fills it in
 * showNannyApplyInfo. Those callbacks store workInfo or applyInfo, which the click, payment and
 * phone methods later read, each choosing between them with the same workType test. A paid phone
 * request runs phone_ll tap, PayDialog, onPayClickListener, onVipCharge, pay, onPaySucceeded, then
 * fetchEmployerPhone.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.OrderDetailListRvAdapter;
import com.obmetia.homemaking.bean.NannyApplyInfoBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.WorkInfoBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.common.base.DownloadService;
import com.obmetia.homemaking.presenter.WorkDetailPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.dialog.PayDialog;
import app.mvp.view.WorkInfoView;

import java.util.List;

/**
 * 工作详情
 */
public class WorkDetailActivity extends BaseActivity<WorkDetailPresenter<WorkInfoView>, WorkInfoView> implements WorkInfoView, BaseQuickAdapter.OnItemChildClickListener, PayDialog.PayClickListener {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.name_tv)
    public TextView mNameTv;
    @BindView(R.id.address_tv)
    public TextView mAddressTv;
    @BindView(R.id.number_tv)
    public TextView mNumberTv;
    @BindView(R.id.area_tv)
    public TextView mAreaTv;
    @BindView(R.id.serveTime_tv)
    public TextView mServeTimeTv;
    @BindView(R.id.restTime_tv)
    public TextView mRestTimeTv;
    @BindView(R.id.phone_tv)
    public TextView mPhoneTv;
    @BindView(R.id.serveContent_tv)
    public TextView mServeContentTv;
    @BindView(R.id.input_sl)
    public NestedScrollView mInputSl;
    @BindView(R.id.download_tv)
    public TextView mDownloadTv;
    @BindView(R.id.apply_tv)
    public TextView mApplyTv;
    @BindView(R.id.phone_iv)
    public ImageView mPhoneIv;
    @BindView(R.id.phone_ll)
    public LinearLayout mPhoneLl;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.total_ll)
    public LinearLayout mTotalLl;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.serveContent_ll)
    public LinearLayout mServeContentLl;
    @BindView(R.id.bottom_ll)
    public LinearLayout mBottomLl;

    public StringBuffer textBuffer;
    public List<String> stringList;
    public OrderDetailListRvAdapter orderDetailAdapter;

    public MyGridLayoutManager gridLayoutManager;

    public boolean isAgreeChecked;
    /**
     * Copied from the intent's type extra. A value of 1 selects the work-record path everywhere in
     * this class; any other value, including -1 when the extra is absent, selects the
     * nanny-application path.
     */
    public int workType;
    public String workId;
    /**
     * Set by showWorkInfo; null until the presenter answers.
     */
    public WorkInfoBean workInfo;
    /**
     * Set by showNannyApplyInfo from the bean's info; null until then.
     */
    public NannyApplyInfoBean.InfoBean applyInfo;
    /**
     * Created lazily on the first paid-phone tap and then reused; this activity is registered as
     * its click listener.
     */
    public PayDialog payDialog;
    /**
     * Payment method chosen in the dialog, remembered so onVipCharge can pass it to pay once the
     * charge data arrives.
     */
    public String payMethod;

    @Override
    public void initViews() {

    }

    @Override
    public void init() throws Exception {
        super.init();
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_w));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        mToolbarTitle.setText(getString(R.string.workDetail));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        Intent intent = getIntent();
        workId = intent.getStringExtra("id");
        workType = intent.getIntExtra("type", -1);

        // Only type 1 fetches a work record. Every other type fetches a nanny application and
        // hides the apply button, which nothing on that path shows again.
        if (workType == 1) {
            presenter.getWorkInfo(workId);
        } else {
            presenter.getNannyApplyInfo(workId);
            mApplyTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
    }

    @OnClick({R.id.back_img, R.id.phone_ll, R.id.apply_tv, R.id.download_tv})
    public void onClick(View view) {
        // Handles the four views listed in @OnClick; the binding class calls this with the clicked
        // view.
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.apply_tv:
                // Employers who are not VIP are sent to VipActivity instead of applying; VIP
                // employers and non-employers apply directly, and success comes back in
                // showWorkResult.
                if (isEmployer()) {
                    if (!isVip()) {
                        startActivityWithExtras(VipActivity.class, null);
                    } else {
                        presenter.applyWork(workId);
                    }
                } else {
                    presenter.applyWork(workId);
                }
                break;
            case R.id.download_tv:
                String contractUrl;
                // Reads the contract from whichever record matches workType, so the matching fetch
                // must already have completed.
                if (workType == 1) {
                    contractUrl = workInfo.getContract();
                } else {
                    contractUrl = applyInfo.getContract();
                }
                // Takes the text after the last slash as the file name. For a/b/c.pdf, lastIndexOf
                // gives 3 and substring(4) yields c.pdf; with no slash, -1 + 1 = 0 keeps the whole
                // string.
                String fileName = contractUrl.substring(contractUrl.lastIndexOf("/") + 1);
                startService(new Intent(context, DownloadService.class)
                        //将要下载的文件url传递给服务
                        .putExtra("Down_Url", contractUrl)
                        //将保存的文件名称传递给服务
                        .putExtra("File_Name", fileName));
                break;
            case R.id.phone_ll:
                if (workType == 1) {
                    // Returns without action if the work record has not loaded yet.
                    if(workInfo == null) {
                        return;
                    }
                    // When is_pay_phone is 2, the dialog shows phone_price and the number is
                    // fetched only after payment succeeds; any other value fetches it straight
                    // away.
                    if (workInfo.getIs_pay_phone() == 2) {
                        // Both branches share one dialog instance; the amount is set again before
                        // every show.
                        if(payDialog == null) {
                            payDialog = new PayDialog(context);
                            payDialog.setPayDialogClick(this);
                        }
                        payDialog.setAmount(workInfo.getPhone_price());
                        payDialog.show();
                    } else {
                        fetchEmployerPhone();
                    }
                } else {
                    // Returns without action if the application has not loaded yet.
                    if(applyInfo == null) {
                        return;
                    }
                    if (applyInfo.getIs_pay_phone() == 2) {
                        if(payDialog == null) {
                            payDialog = new PayDialog(context);
                            payDialog.setPayDialogClick(this);
                        }
                        payDialog.setAmount(applyInfo.getPhone_price());
                        payDialog.show();
                    } else {
                        fetchEmployerPhone();
                    }
                }
                break;
        }
    }

    private void handleStatus(int status) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workdetail);
        // Binding must follow setContentView, because the binding searches the window's decor view
        // for each id.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onInitHook() {
        super.onInitHook();
    }

    @Override
    public WorkDetailPresenter<WorkInfoView> createPresenter() {
        return new WorkDetailPresenter<>();
    }

    @Override
    public void showWorkInfo(WorkInfoBean workInfoBean) {
        // The record is stored for later clicks and payment; the bottom bar becomes visible only
        // once data has arrived.
        workInfo = workInfoBean;
        mBottomLl.setVisibility(View.VISIBLE);
        // The apply button is shown only when the record's status is 1.
        if (workInfoBean.getStatus() == 1) {
            mApplyTv.setVisibility(View.VISIBLE);
        } else {
            mApplyTv.setVisibility(View.GONE);
        }
        mNameTv.setText(MyUtil.isNotEmptyString(workInfoBean.getName()));
        mAddressTv.setText(MyUtil.isNotEmptyString(workInfoBean.getAddress()));
        mNumberTv.setText(MyUtil.isNotEmptyString(workInfoBean.getPeople_num()));
        mAreaTv.setText(MyUtil.isNotEmptyString(workInfoBean.getArea()));
        // An is_home value of 1 replaces the service time with the home_in string.
        if (workInfoBean.getIs_home() == 1) {
            mServeTimeTv.setText(getString(R.string.home_in));
        } else {
            mServeTimeTv.setText(MyUtil.isNotEmptyString(workInfoBean.getService_at()));
        }
        mRestTimeTv.setText(MyUtil.isNotEmptyString(workInfoBean.getRest()));
        mServeContentTv.setText(MyUtil.isNotEmptyString(workInfoBean.getService_content()));
    }

    @Override
    public void showWorkResult(EmptyBean bean) {
        showTip(getString(R.string.apply_success), 0, 0);
    }

    //保姆申请工作详情
    @Override
    public void showNannyApplyInfo(NannyApplyInfoBean bean) {
        // Reads from the nested info object and fills the same views as showWorkInfo, but leaves
        // the apply button as init set it.
        applyInfo = bean.getInfo();
        mBottomLl.setVisibility(View.VISIBLE);
        mNameTv.setText(MyUtil.isNotEmptyString(applyInfo.getName()));
        mAddressTv.setText(MyUtil.isNotEmptyString(applyInfo.getAddress()));
        mNumberTv.setText(MyUtil.isNotEmptyString(applyInfo.getPeople_num()));
        mAreaTv.setText(MyUtil.isNotEmptyString(applyInfo.getArea()));
        if (applyInfo.getIs_home() == 1) {
            mServeTimeTv.setText(getString(R.string.home_in));
        } else {
            mServeTimeTv.setText(MyUtil.isNotEmptyString(applyInfo.getService_at()));
        }
        mRestTimeTv.setText(MyUtil.isNotEmptyString(applyInfo.getRest()));
        mServeContentTv.setText(MyUtil.isNotEmptyString(applyInfo.getService_content()));
    }

    /**
     * Both paths call fetchAliPhone with an employment id: the work record's own id for type 1,
     * otherwise the application's work_id.
     */
    private void fetchEmployerPhone() {
        if (workType == 1) {
            int employId = workInfo.getId();
            presenter.fetchAliPhone(employId, 2);
        } else {
            //保姆申请工作id转雇佣信息id
            int employId = applyInfo.getWork_id();
            presenter.fetchAliPhone(employId, 2);
        }
    }

    @Override
    public void onPayClickListener(String payMethod) {
        // Stored before the request so that onVipCharge, which runs later, knows which method was
        // picked.
        this.payMethod = payMethod;
        if (workType == 1) {
            // The charge is requested against the same employment id that fetchEmployerPhone uses.
            presenter.fetchVipCharge(workInfo.getId(), payMethod);
        } else {
            //保姆申请工作id转雇佣信息id
            presenter.fetchVipCharge(applyInfo.getWork_id(), payMethod);
        }
    }

    @Override
    public void onVipCharge(VipChargeBean liveChargeBean) {
        super.onVipCharge(liveChargeBean);
        // Hands the Alipay payload and the wxPay data to pay, along with the remembered payMethod.
        pay(liveChargeBean.getAliPay().getAliPay(), liveChargeBean.getWxPay(), payMethod);
    }

    @Override
    public void onPaySucceeded() {
        super.onPaySucceeded();
        if(payDialog != null) {
            if (payDialog.isShowing()) {
                payDialog.dismiss();
            }
        }
        if(workType == 1) {
            if(workInfo != null) {
                // Setting is_pay_phone to 1 makes later taps on phone_ll skip the dialog and fetch
                // the number directly.
                workInfo.setIs_pay_phone(1);
            }
        } else {
            if(applyInfo != null) {
                applyInfo.setIs_pay_phone(1);
            }
        }
        onMessage(getString(R.string.pay_success));
        // Fetches the number right after payment, so the user does not need to tap again.
        fetchEmployerPhone();
    }

    @Override
    public void onUserInfo(UserInfoDataBean userInfoBean) {
        super.onUserInfo(userInfoBean);
    }

    @Override
    public void onFailureWithCode(String errCode, String msg) {
        // Shows the server message only when it is non-empty; errCode does not change what
        // happens.
        if (StringUtil.isNotEmpty(msg)) {
            showTip(msg, 0, 0);
        }
    }

    @Override
    public void onPayWayMissing(String msg) {
        showTip(msg, 0, 0);
    }
}
