/*
 * Shows an order's details and the nannies who applied to it. init reads the "id" and "type"
 * extras, styles the toolbar and asks the presenter for the order through
 * openDownloadStream(orderId). showOrderDetail then fills the text views and hands the applicant
 * list to the adapter set up in onInitHook. Each applicant row's left_tv and right_tv buttons pick
 * an action from that row's status: cancelOrder, removeOrder after a confirmation dialog, or
 * opening CommentActivity. Publish success, cancel success and a result from the comment screen
 * all reload the order by calling openDownloadStream again with the same orderId.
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
import com.obmetia.homemaking.adapter.OrderDetailListRvAdapter;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.NannyPublishDetailBean;
import com.obmetia.homemaking.bean.OrderDetailBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.OrderDetailPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.mvp.view.NannyPublishView;
import app.ui.dialog.MessageDialog;

import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter<NannyPublishView>, NannyPublishView> implements NannyPublishView, BaseQuickAdapter.OnItemChildClickListener {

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
    @BindView(R.id.total_ll)
    public LinearLayout mTotalLl;
    @BindView(R.id.input_sl)
    public NestedScrollView mInputSl;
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
    @BindView(R.id.serveContent_tv)
    public TextView mServeContentTv;
    @BindView(R.id.serveContent_ll)
    public LinearLayout mServeContentLl;
    @BindView(R.id.apply_rv)
    public RecyclerView mApplyRv;
    @BindView(R.id.apply_ll)
    public LinearLayout mApplyLl;
    /**
     * Last bean handed to showOrderDetail. It is stored even when its info part is null.
     */
    public OrderDetailBean orderDetail;
    /**
     * Order id from the "id" extra, reused for every reload of this screen.
     */
    public String orderId;

    public boolean pending;
    public StringBuffer buffer;
    public List<String> stringList;
    public OrderDetailListRvAdapter listAdapter;
    public MyGridLayoutManager layoutManager;
    /**
     * Value of the "type" extra, or -1 when the extra is absent.
     */
    public int orderType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_orderdetail);
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every onStart, so the dark status bar survives returning from another
        // screen.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the order after returning from the comment screen
        if (requestCode == 1 && resultCode == 1) {
            presenter.openDownloadStream(orderId);
        }
    }

    @Override
    public void onInitHook() {
        super.onInitHook();
        listAdapter = new OrderDetailListRvAdapter(R.layout.orderdetail_list_item);
        // A grid with span count 1 and vertical orientation lays the applicants out as a
        // single-column list.
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        mApplyRv.setLayoutManager(layoutManager);
        mApplyRv.setHasFixedSize(true);
        // Nested scrolling is off, so the list moves with the enclosing NestedScrollView instead
        // of scrolling on its own.
        mApplyRv.setNestedScrollingEnabled(false);
        mApplyRv.setItemViewCacheSize(15);
        listAdapter.bindToRecyclerView(mApplyRv);
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, and the applicant's uid is passed
                // to NannyDetailActivity as "id".
                startActivity(new Intent(context, NannyDetailActivity.class).putExtra("id", listAdapter.getData().get(position).getUid()));
            }
        });
    }

    @Override
    public void init() throws Exception {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        orderType = intent.getIntExtra("type", -1);
        // orderId and orderType are set before super.init(), so anything that runs inside it
        // already sees them.
        super.init();
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_w));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        mToolbarTitle.setText(getString(R.string.orderDetail));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The order is loaded here, and showOrderDetail receives the result.
        presenter.openDownloadStream(orderId);
    }

    @Override
    public OrderDetailPresenter<NannyPublishView> createPresenter() {
        return new OrderDetailPresenter<>();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onFailureWithCode(String code, String msg) {
        if (StringUtil.isNotEmpty(msg)) {
            // An empty message shows nothing. Any other failure text is shown through showTip
            // with zero counts.
            showTip(msg, 0, 0);
        }
    }

    @Override
    public void onClassify(ClassifyBean bean) {

    }

    @Override
    public void showEmptyResult(EmptyBean bean) {
        // An empty result hides the entire scroll area, including both the detail fields and the
        // applicant list.
        mInputSl.setVisibility(View.GONE);
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
    }

    @Override
    public void onUserInfo(UserInfoDataBean user) {
        super.onUserInfo(user);
    }

    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        this.orderDetail = bean;
        OrderDetailBean.InfoBean info = bean.getInfo();
        if (info == null) {
            // With no info, the text fields and the adapter keep whatever they showed before.
            return;
        }
        mNameTv.setText(MyUtil.isNotEmptyString(info.getName()));
        mAddressTv.setText(MyUtil.isNotEmptyString(info.getAddress()));
        mNumberTv.setText(MyUtil.isNotEmptyString(info.getPeople_num()));
        mAreaTv.setText(MyUtil.isNotEmptyString(info.getArea()));
        // When is_home is 1, a fixed string replaces the service time. For example, is_home 0 with
        // service_at present shows service_at.
        if (info.getIs_home() == 1) {
            mServeTimeTv.setText(getString(R.string.home_in));
        } else {
            mServeTimeTv.setText(MyUtil.isNotEmptyString(info.getService_at()));
        }
        mRestTimeTv.setText(MyUtil.isNotEmptyString(info.getRest()));
        mServeContentTv.setText(MyUtil.isNotEmptyString(info.getService_content()));
        List<OrderDetailBean.NannyListBean> list = bean.getNannyList();
        // The applicant section is hidden for a null or empty list. The adapter still receives the
        // list below, even when it is null.
        if (list == null || list.size() == 0) {
            mApplyLl.setVisibility(View.GONE);
        } else {
            mApplyLl.setVisibility(View.VISIBLE);
        }
        listAdapter.setNewData(list);
    }

    @Override
    public void showNannyPublishDetail(NannyPublishDetailBean bean) {

    }

    @Override
    public void showPublishResult(EmptyBean bean) {
        onMessage(getString(R.string.operate_success));
        // Reloads so the screen reflects the new state after the operation.
        presenter.openDownloadStream(orderId);
    }

    @Override
    public void showPublishCancel(EmptyBean bean) {
        // A successful cancel is reported with the delete_success string and then reloads the
        // order.
        showTip(getString(R.string.delete_success), 0, 0);
        presenter.openDownloadStream(orderId);
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        if (view.getId() == R.id.back_img) {
            finishActivity();
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // No adapter means there are no rows to act on.
        if (listAdapter == null) {
            return false;
        }
        OrderDetailBean.NannyListBean detailBean = listAdapter.getData().get(position);
        int status = detailBean.getStatus();
        String id = String.valueOf(detailBean.getId());
        switch (view.getId()) {

            // left_tv: status 1 calls cancelOrder with 4. Status 3 asks for confirmation and then
            // calls removeOrder with type 2. Any other status does nothing.
            case R.id.left_tv:
                if (status == 1) {
                    presenter.cancelOrder(id, 4);
                } else if (status == 3) {
                    showConfirmDialog(getString(R.string.delete_hint), id, 2);
                }
                break;
            // right_tv: status 1 calls cancelOrder with 2. Status 2 opens CommentActivity for
            // result with request code 1, which onActivityResult turns into a reload. Status 3
            // opens it with isChange=1 but not for result, so no reload follows.
            case R.id.right_tv:
                if (status == 1) {
                    presenter.cancelOrder(id, 2);
                } else if (status == 2) {
                    startActivityForResult(new Intent(context, CommentActivity.class).putExtra("id", String.valueOf(detailBean.getId())).putExtra("type", String.valueOf(2)), 1);
                } else if (status == 3) {
                    startActivity(new Intent(context, CommentActivity.class).putExtra("id", String.valueOf(detailBean.getId())).putExtra("type", String.valueOf(2)).putExtra("isChange",1));
                }
                break;
        }
        // Returns false on every path, including clicks on other child views.
        return false;
    }

    private void showConfirmDialog(String content, String id, int type) {
        // The dialog is created on first use and reused after that.
        if (dialog == null) {
            dialog = new MessageDialog(context, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.styleTexts(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle, 0);
        dialog.setTitleText(getString(R.string.hint));
        dialog.setContentText(content);
        dialog.getOkButton().setText(getString(R.string.confirm));
        dialog.getCancelButton().setText(getString(R.string.cancel));
        // The OK listener is replaced on every call, so it captures the latest id and type. The
        // cancel button gets no listener here.
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.removeOrder(id, type);
            }
        });
    }

    private void applyType(int type) {}
}
