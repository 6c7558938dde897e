/*
 * Membership purchase screen: it lists plans in a three-column grid, shows membership status and a
 * rich-text description, and runs payment through a PayDialog. init sends three presenter requests
 * whose results come back through showVipInfo, onSinglePage and onUserInfo. A purchase runs from
 * the commit tap through the agreement check and plan lookup to the dialog. From there
 * onPayClickListener calls presenter.charge, showVipCharge passes the returned payment data to
 * pay, and onPaySucceeded reports success and reloads user info. Selection state lives in the
 * adapter's CategoriesSelectBean wrappers, and selectedItem is resolved from them only when commit
 * is tapped.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.VipAdapter;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.SinglePageBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.VipInfoBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.VipPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.dialog.PayDialog;
import app.mvp.view.VipView;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity<VipPresenter<VipView>, VipView> implements VipView, PayDialog.PayClickListener {

    /**
     * Position last chosen in the grid; set to 0 in onInitHook and updated by updateSelection,
     * while the purchase flow reads the adapter flags instead.
     */
    public int selectedIndex;

    public StringBuffer textBuffer;
    public MyGridLayoutManager layoutManager;
    /**
     * Whether the agreement box is ticked; starts true in init, toggles on each agree_img tap, and
     * blocks commit while false.
     */
    public boolean agreed;
    public PayDialog payDialog;
    /**
     * Pay method from the last dialog choice, kept so showVipCharge can pass it to pay.
     */
    public String payType;
    public VipAdapter adapter;
    /**
     * Plan found selected at the last commit tap; onPayClickListener charges this plan's id.
     */
    public VipInfoBean.ListBean selectedItem;
    public VipInfoBean vipInfo;
    /**
     * Recomputed from isVip() on each user info result.
     */
    public boolean vip;
    public int pageIndex;
    public UserInfoBean userInfo;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.intraduce_ll)
    public LinearLayout mIntraduceLl;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.center_ll)
    public LinearLayout mCenterLl;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.meetingDetail_ll)
    public WebView mMeetingDetailLl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.input_sl)
    public NestedScrollView mInputSl;
    @BindView(R.id.commit_tv)
    public TextView mCommitTv;
    @BindView(R.id.describe_tv)
    public TextView mDescribeTv;
    @BindView(R.id.agree_img)
    public ImageView mAgreeImg;
    @BindView(R.id.agree_ll)
    public LinearLayout mAgreeLl;
    @BindView(R.id.agree1_tv)
    public TextView mAgree1Tv;

    /**
     * Builds prefix plus agreement text and makes only the agreement part clickable: the span runs
     * from prefix length to prefix length plus agreement length, so a 10-character prefix and a
     * 6-character title give a span over 10 to 16.
     */
    private void showAgreementLink() {
        String vipagree_left = getString(R.string.vipagree_left);
        String vip_agreement = getString(R.string.vip_agreement);
        String str = vipagree_left + vip_agreement;
        final SpannableString spannableString = new SpannableString(str);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement page in SinglePageActivity, passing type and title extras
                // taken from string resources.
                startActivity(new Intent(context, SinglePageActivity.class).putExtra("type", getString(R.string.singlePage_type5_charge)).putExtra("title", getString(R.string.vip_agreement_title)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // No underline, the base colour and no shadow, so the link reads as coloured text.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(clickSpan, vipagree_left.length(), vipagree_left.length() + vip_agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgree1Tv.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the press flash.
        mAgree1Tv.setMovementMethod(LinkMovementMethod.getInstance());
        mAgree1Tv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    /**
     * Static entry used by the grid's item click listener; it forwards to updateSelection.
     */
    public static void selectItem(VipActivity activity, int position) {
        activity.updateSelection(position);
    }

    /**
     * Marks only the tapped position as selected and redraws the whole list; tapping position 2 of
     * 3 plans gives flags false, false, true. An index outside the list clears every flag.
     */
    private void updateSelection(int index) {
        selectedIndex = index;
        List<CategoriesSelectBean<VipInfoBean.ListBean>> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(index == i);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes the pay dialog if it is showing; without a presenter it stops there, otherwise it
     * shows success, sets result code 1 for the caller and refreshes user info so the status text
     * updates.
     */
    @Override
    public void onPaySucceeded() {
        super.onPaySucceeded();
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        if (presenter == null) {
            return;
        }
        onMessage(getString(R.string.pay_success));
        setResult(1);
        presenter.fetchUserInfo();
    }

    @Override
    public void onPayWayMissing(String remind) {

    }

    @Override
    public void showVipCharge(VipChargeBean bean) {
        // Hands the AliPay payload, the WeChat payload and the pay type remembered from
        // onPayClickListener to pay.
        pay(bean.getAliPay().getAliPay(), bean.getWxPay(), payType);
    }

    @Override
    public void onFailureWithCode(String errCode, String exception_msg) {
        // Only non-empty messages are shown; the error code is not used.
        if (StringUtil.isNotEmpty(exception_msg)) {
            showTip(exception_msg, 0, 0);
        }
    }

    @Override
    public void init() throws Exception {
        super.init();
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_w));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        mToolbarTitle.setText(getString(R.string.vip_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        showAgreementLink();
        // Agreement starts ticked, matching the selected icon set just below.
        agreed = true;
        mAgreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_t));
        // The single page result is rendered into mMeetingDetailLl by onSinglePage.
        presenter.loadVipInfo();
        presenter.fetchSinglePage("3");
        presenter.fetchUserInfo();
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
    }

    @OnClick({R.id.commit_tv, R.id.back_img, R.id.agree_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_tv: {
                if (!agreed) {
                    showTip(getString(R.string.register_isAgree_hint), 0, 0);
                    return;
                }
                // The dialog is created once on the first commit tap and reused afterwards.
                if (payDialog == null) {
                    payDialog = new PayDialog(context);
                    payDialog.setPayDialogClick(this);
                }
                List<CategoriesSelectBean<VipInfoBean.ListBean>> data = adapter.getData();
                // Takes the first flagged plan; if none is flagged, selectedItem keeps its value
                // from an earlier tap and stays null only if no tap ever found one.
                for (int i = 0; i < data.size(); i++) {
                    CategoriesSelectBean<VipInfoBean.ListBean> bean = data.get(i);
                    if (bean.isSelect()) {
                        selectedItem = bean.getBean();
                        break;
                    }
                }
                // With no plan ever found, as with an empty list, the tap does nothing.
                if (selectedItem == null) {
                    return;
                }
                payDialog.setAmount(selectedItem.getMoney());
                payDialog.show();
            }
            break;
            case R.id.back_img: {
                finishActivity();
            }
            break;
            case R.id.agree_img: {
                //是否同意协议
                agreed = !agreed;
                // The icon mirrors the new agreement state.
                if (agreed) {
                    mAgreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_t));
                } else {
                    mAgreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_not));
                }
            }
            break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Binds the @BindView fields and the @OnClick handler after the layout is set, so the id
        // lookups can succeed.
        ButterKnife.bind(this);
    }

    @Override
    public void onPayClickListener(String payWay) {
        // Remembers the pay way for showVipCharge and charges the plan resolved at the last commit
        // tap.
        payType = payWay;
        presenter.charge(selectedItem.getId(), payWay);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dark status bar mode is reapplied on every start.
        StatusBarUtil.setDarkMode(VipActivity.this);
    }

    @Override
    public void onInitHook() {
        super.onInitHook();
        adapter = new VipAdapter(R.layout.vip_item);
        // Three columns laid out vertically, not reversed.
        layoutManager = new MyGridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        selectedIndex = 0;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem(VipActivity.this, position);
            }
        });
    }

    @Override
    public void releaseExtra() throws Exception {
        super.releaseExtra();
        // A second release returns here, because the field is nulled after destroy.
        if (mMeetingDetailLl == null) {
            return;
        }
        // The WebView's cache, history and form data are cleared, then it is destroyed before the
        // reference is dropped.
        mMeetingDetailLl.clearCache(true);
        mMeetingDetailLl.clearHistory();
        mMeetingDetailLl.clearFormData();
        mMeetingDetailLl.destroy();
        mMeetingDetailLl = null;
    }

    @Override
    public void onResumeAction() throws Exception {
        super.onResumeAction();
    }

    @Override
    public void onUserInfo(UserInfoDataBean data) {
        super.onUserInfo(data);
        userInfo = data.getUserInfo();
        // When isVip() is true the description shows the membership end time; otherwise it shows
        // the generic membership description.
        if (isVip()) {
            vip = true;
            mDescribeTv.setText(getString(R.string.vip_time_left) + getString(R.string.space) + userInfo.getVip_end_at());
        } else {
            vip = false;
            mDescribeTv.setText(getString(R.string.vip_detial_describe));
        }
    }

    @Override
    public VipPresenter<VipView> createPresenter() {
        return new VipPresenter<>();
    }

    @Override
    public void showEmptyResult(EmptyBean bean) {
        // An empty result hides the whole scrolling content.
        mInputSl.setVisibility(View.GONE);
    }

    @Override
    public void showVipInfo(VipInfoBean bean) {
        vipInfo = bean;
        // Wraps each plan so the first starts selected and the rest do not: three plans give flags
        // true, false, false. selectedIndex is not reset here.
        List<CategoriesSelectBean<VipInfoBean.ListBean>> newList = new ArrayList<>();
        List<VipInfoBean.ListBean> list = bean.getList();
        for (int i = 0; i < list.size(); i++) {
            VipInfoBean.ListBean listBean = list.get(i);
            if (i == 0) {
                newList.add(new CategoriesSelectBean<>(listBean, true));
            } else {
                newList.add(new CategoriesSelectBean<>(listBean, false));
            }
        }
        adapter.setNewData(newList);
    }

    @Override
    public void onSinglePage(SinglePageBean singlePage) {
        // A null page leaves the WebView untouched; otherwise the page's info is loaded into it as
        // rich text.
        if (singlePage == null) {
            return;
        }
        MyUtil.setWebviewLoadRichText(mMeetingDetailLl, singlePage.getInfo());
    }

    @Override
    public void initViews() {
        //目前为空
    }

    @Override
    public void onClassify(ClassifyBean bean) {
        //目前为空
    }
}
