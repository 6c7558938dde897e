/*
 * Shows one published nanny entry (profile header, certificate labels and the applications it
 * received) and lets the user act on each application. init reads the id and type extras and asks
 * OrderDetailPresenter for the detail. The presenter replies through the NannyPublishView
 * callbacks: showNannyPublishDetail fills the views, and showPublishResult loads the detail again
 * after an operation. onCreate must set the layout and bind the views before init or onInitHook
 * touch them, and onInitHook must create applyAdapter before any detail arrives. Taps on the call,
 * left or right control in a row go through onItemChildClick.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.OrderDetailForNannyRvAdapter;
import com.obmetia.homemaking.bean.CertificateBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.NannyPublishDetailBean;
import com.obmetia.homemaking.bean.OrderDetailBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.common.base.ParaLabelLayoutView;
import com.obmetia.homemaking.presenter.OrderDetailPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.mvp.view.NannyPublishView;
import app.ui.dialog.MessageDialog;

import java.util.List;

public class OrderDetailForNannyActivity extends BaseActivity<OrderDetailPresenter<NannyPublishView>, NannyPublishView> implements NannyPublishView, BaseQuickAdapter.OnItemChildClickListener, ParaLabelLayoutView.OnTagClickListener {

    /**
     * Read from the type extra in init.
     */
    public int orderType;

    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.hot_logo_iv)
    public ImageView mHotLogoIv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.content_tv)
    public TextView mContentTv;
    @BindView(R.id.describe_tv)
    public TextView mDescribeTv;
    @BindView(R.id.add_goods_para_ll)
    public LinearLayout mAddGoodsParaLl;
    @BindView(R.id.total_rl)
    public RelativeLayout mTotalRl;
    @BindView(R.id.serveContent_tv)
    public TextView mServeContentTv;
    @BindView(R.id.serveContent_ll)
    public LinearLayout mServeContentLl;
    @BindView(R.id.apply_rv)
    public RecyclerView mApplyRv;
    @BindView(R.id.apply_ll)
    public LinearLayout mApplyLl;
    @BindView(R.id.input_sl)
    public NestedScrollView mInputSl;
    /**
     * Taken from the id extra and passed to loadNannyPublishDetail; it is null if the intent has
     * no id.
     */
    public String orderId;
    public MyGridLayoutManager layoutManager;
    public boolean initialized;

    /**
     * Created in onInitHook and null before that, which onItemChildClick checks for.
     */
    public OrderDetailForNannyRvAdapter applyAdapter;
    public StringBuffer descBuffer;
    public OrderDetailBean orderDetail;
    public List<String> tagList;

    @Override
    public void showEmptyResult(EmptyBean emptyBean) {
        // An empty result hides the whole scroll container, so the header and the application list
        // disappear together.
        mInputSl.setVisibility(View.GONE);
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {

    }



    @Override
    public void showPublishResult(EmptyBean emptyBean) {
        onMessage(getString(R.string.operate_success));
        // Loading again with the same orderId redraws the application list and its statuses from
        // the new response.
        presenter.loadNannyPublishDetail(orderId);
    }

    @Override
    public void showPublishCancel(EmptyBean emptyBean) {
        showTip(getString(R.string.delete_success), 0, 0);
    }

    @Override
    public void showNannyPublishDetail(NannyPublishDetailBean bean) {
        List<NannyPublishDetailBean.ApplyBean> apply = bean.getApply();
        NannyPublishDetailBean.InfoBean info = bean.getInfo();
        // Without info nothing changes: the header, the certificate labels and the application
        // list keep what they showed before.
        if (info == null){
            return;
        }
        loadImage(info.getAvatar(), mHotLogoIv);
        mTitleTv.setText(MyUtil.isNotEmptyString(info.getName()));
        // The text is the age plus the years text, then education, then experience, each part
        // separated by the bridge text with doubleSpace on both sides.
        mContentTv.setText(info.getAge() + context.getString(R.string.years) + context.getString(R.string.doubleSpace)
                + context.getString(R.string.bridge) + context.getString(R.string.doubleSpace) + info.getEducation()
                + context.getString(R.string.doubleSpace) + context.getString(R.string.bridge)
                + context.getString(R.string.doubleSpace) + info.getExperience());
        mDescribeTv.setText(MyUtil.isNotEmptyString(info.getCourse()));
        List<CertificateBean> certificate = info.getCertificate();
        // Each call clears mAddGoodsParaLl and adds one layout holding the whole list, so only the
        // layout from the last index stays. For example, three certificates leave one layout built
        // with type 2. A null or empty list skips the loop, so earlier labels stay.
        for (int i = 0; certificate != null && i < certificate.size(); i++) {
            addCertificateLabel(certificate, certificate.get(i).getTitle(), i, mAddGoodsParaLl);
        }
        // The section is hidden for a null list and for an empty one.
        if (apply != null && apply.size() != 0) {
            mApplyLl.setVisibility(View.VISIBLE);
        } else {
            mApplyLl.setVisibility(View.GONE);
        }
        // applyAdapter must already exist here; onInitHook creates it.
        applyAdapter.setNewData(apply);
    }

    /**
     * Replaces everything in the container with one ParaLabelLayoutView that shows all of tags.
     * type is passed to addCertificateTags, and tag clicks come back to this activity's TagClick.
     */
    private void addCertificateLabel(List<CertificateBean> tags, String title, int type, LinearLayout addGoodsLl) {
        addGoodsLl.removeAllViews();
        if (tags == null) {
            return;
        }
        ParaLabelLayoutView descriptionLayout = new ParaLabelLayoutView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        descriptionLayout.setLayoutParams(layoutParams);
        descriptionLayout.addCertificateTags(tags, type);
        descriptionLayout.setOnTagClickListener(this);
        addGoodsLl.addView(descriptionLayout);
    }

    @Override
    public void onFailureWithCode(String code, String msg) {
        // Failures with an empty message are dropped. Otherwise the message goes through
        // showTip with zero counts.
        if (StringUtil.isNotEmpty(msg)) {
            showTip(msg, 0, 0);
        }
    }

    @Override
    public OrderDetailPresenter<NannyPublishView> createPresenter() {
        return new OrderDetailPresenter<>();
    }

    @Override
    public void init() throws Exception {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        // -1 marks a missing type extra.
        orderType = intent.getIntExtra("type", -1);
        // This runs before super.init and needs the views bound in onCreate, or mServeContentLl is
        // still null.
        mServeContentLl.setVisibility(View.GONE);
        super.init();
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_w));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        mToolbarTitle.setText(getString(R.string.orderDetail));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Loading starts only after the toolbar is styled; the results come back through the
        // NannyPublishView callbacks.
        presenter.loadNannyPublishDetail(orderId);
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // Only back_img reaches this method, through the binding's debounced listener, and it
        // closes the screen.
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
        }
    }


    private void showConfirmDialog(String title, String cancelOrderNo, int cancel) {
        if (dialog == null) {
            dialog = new MessageDialog(context, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.styleTexts(26f, R.color.login_dialog_title, 0, 22f, R.color.login_dialog_otherTitle, 0);
        dialog.setTitleText(getString(R.string.hint));
        dialog.setContentText(title);
        dialog.getOkButton().setText(getString(R.string.confirm));
        dialog.getCancelButton().setText(getString(R.string.cancel));
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.removeOrder(cancelOrderNo, cancel);
            }
        });
    }

    private void onTypeSelected(int cancel) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail_fornanny);
        // Binding after setContentView lets the views be found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (applyAdapter == null) {
            return false;
        }
        // position indexes the adapter's current data, and the row's id becomes the order number
        // sent to the presenter.
        NannyPublishDetailBean.ApplyBean applyBean = applyAdapter.getData().get(position);
        String orderNo = String.valueOf(applyBean.getId());
        int nextStatus = applyBean.getStatus();
        switch (view.getId()) {
            case R.id.call_iv:
                makePhoneCall(applyBean.getMobile());
                break;
            case R.id.left_tv:
                // Left and right act only on rows with status 1, calling deleteOrder with 4 or 2
                // respectively; a row with any other status ignores the tap.
                if (nextStatus == 1) {
                    presenter.deleteOrder(orderNo, 4);
                }
                break;
            case R.id.right_tv:
                if (nextStatus == 1) {
                    presenter.deleteOrder(orderNo, 2);
                }
                break;
        }
        // Returns false whichever control was tapped.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied after super.onStart on every start, so it is set again each time the screen
        // comes back.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onInitHook() {
        super.onInitHook();
        applyAdapter = new OrderDetailForNannyRvAdapter(R.layout.orderdetail_list_for_nanny_item);
        layoutManager = new MyGridLayoutManager(context, 1, 1, false);
        mApplyRv.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that data changes do not alter its own size, so updates
        // skip measuring it again; nested scrolling is turned off for the list.
        mApplyRv.setHasFixedSize(true);
        mApplyRv.setNestedScrollingEnabled(false);
        // Up to 15 off-screen rows keep their views without binding them again.
        mApplyRv.setItemViewCacheSize(15);
        applyAdapter.bindToRecyclerView(mApplyRv);
        // Child clicks on call_iv, left_tv and right_tv go to onItemChildClick; whole-row clicks
        // go to a listener with an empty body.
        applyAdapter.setOnItemChildClickListener(this);
        applyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onUserInfo(UserInfoDataBean userInfo) {
        super.onUserInfo(userInfo);
    }

    @Override
    public void onClassify(ClassifyBean classifyBean) {

    }

    @Override
    public void TagClick(String tag, int tagType) {
    }

    public void onLazyLoad() {
    }

}
