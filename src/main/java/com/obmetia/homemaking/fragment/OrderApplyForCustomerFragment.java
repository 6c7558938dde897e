/*
 * Shows a paged list of OrderApplyCustomerBean rows in a RecyclerView inside a pull-to-refresh
 * layout. From each row the user can open the nanny's detail, delete the entry, or write or change
 * a comment. Refresh, load-more, keyword changes, a finished new comment and a completed removal
 * all restart or advance pageNum and go through requestData, which asks OrderPresenter for that
 * page. The presenter callbacks then update the screen: showOrderApply replaces or appends rows,
 * showApplyPosted closes the spinners and rolls pageNum back, and showApplyCancel reloads page
 * one. pageNum is shared state, set before each request and read again when its answer is applied.
 */
package com.obmetia.homemaking.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.CommentActivity;
import com.obmetia.homemaking.activity.NannyDetailActivity;
import com.obmetia.homemaking.adapter.OrderApplyForCustomerRvAdapter;
import com.obmetia.homemaking.bean.CustomerPublishBean;
import com.obmetia.homemaking.bean.NannyApplyBean;
import com.obmetia.homemaking.bean.NannyPublishBean;
import com.obmetia.homemaking.bean.OrderApplyCustomerBean;
import com.obmetia.homemaking.presenter.OrderPresenter;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.mvp.view.PublishView;
import app.ui.dialog.MessageDialog;
import app.scroll.ScrollHelper;

import java.util.List;

public class OrderApplyForCustomerFragment extends BaseFragment<OrderPresenter<PublishView>, PublishView> implements OnRefreshLoadMoreListener, PublishView, BaseQuickAdapter.OnItemChildClickListener, ScrollHelper.ScrollableViewProvider {
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    public MyGridLayoutManager layoutManager;
    public OrderApplyForCustomerRvAdapter adapter;
    /**
     * Rows from the latest page response; null until the first response is handled, which
     * onAfterViews checks before loading.
     */
    public List<OrderApplyCustomerBean.ListBean> orders;
    /**
     * 1-based page of the last request; onLoadMore raises it before requesting, and applyListData
     * or showApplyPosted lower it again when a later page yields nothing.
     */
    public int pageNum;
    /**
     * Created on the first delete and reused afterwards.
     */
    public MessageDialog confirmDialog;

    /**
     * When true, requests are sent only while keyword is non-empty, and the empty view uses the
     * search wording.
     */
    public boolean searchMode;
    public String keyword;

    public static OrderApplyForCustomerFragment newInstance() {
        Bundle args = new Bundle();
        OrderApplyForCustomerFragment fragment = new OrderApplyForCustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    /**
     * Returns this so it can be chained after newInstance(); it only sets the flag and does not
     * reload.
     */
    public OrderApplyForCustomerFragment setSearchMode(boolean on) {
        searchMode = on;
        return OrderApplyForCustomerFragment.this;
    }

    /**
     * Stores the keyword and reloads from page one; requestData does not send the keyword, it only
     * uses it to decide whether to send anything in search mode.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        lazyLoad();
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return super.isLazyLoadEnabled();
    }

    @Override
    public void initData() {
        reloadData();
    }

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        adapter = new OrderApplyForCustomerRvAdapter(R.layout.orderapply_forcustomer_item);
        // A one-column vertical grid, so rows lay out as a plain list.
        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the field is reached
                // through the outer this; the row's uid, not its id, is sent to
                // NannyDetailActivity as the id extra.
                OrderApplyCustomerBean.ListBean order = OrderApplyForCustomerFragment.this.adapter.getData().get(position);
                startActivity(new Intent(context, NannyDetailActivity.class)
                        .putExtra("id", order.getUid()));
            }
        });
    }

    private void reloadData() {
    }

    @Override
    public void lazyLoad() {
        // Restarts from page one; used for the first load, keyword changes, the comment result and
        // after a removal.
        pageNum = 1;
        requestData();
    }

    @Override
    public void onAfterViews() {
        super.onAfterViews();
        // Once a response has set orders, later calls here do not fetch again.
        if (orders == null) {
            lazyLoad();
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the new-comment branch of onItemChildClick; only result code 1
        // reloads, so backing out of the comment screen leaves the list as it is.
        if (requestCode == 1 && resultCode == 1) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void requestData() {
        //若为搜索模式，无关键词时不发请求
        if (searchMode && StringUtil.isEmpty(keyword)) {
            // No presenter call is made here, so the spinners are closed directly; pageNum keeps
            // whatever onRefresh or onLoadMore set.
            if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
            if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
            return;
        } else {
            // Only pageNum is passed to the presenter.
            presenter.loadApplyCustomers(pageNum);
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's current data, so position must match what the adapter
        // holds.
        OrderApplyCustomerBean.ListBean bean = this.adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.oprate1_tv:
                // Delete first asks for confirmation; orderType 1 is passed through to
                // removeOrder.
                showDeleteDialog(getString(R.string.delete_hint), String.valueOf(bean.getId()), 1);
                break;
            case R.id.oprate2_tv: /*评价*/
                // The action depends on the button's current text. The change-comment label opens
                // CommentActivity with isChange 1 and expects no result. The comment label uses
                // request code 1 so onActivityResult can reload. Any other text does nothing.
                String str = ((TextView) view).getText().toString();
                if (getString(R.string.order_changeComment).equals(str)) {
                    startActivity(new Intent(context, CommentActivity.class)
                            .putExtra("id", String.valueOf(bean.getId()))
                            .putExtra("type", String.valueOf(1))
                            .putExtra("isChange", 1));
                } else if (getString(R.string.orderApply_comment).equals(str)) {
                    startActivityForResult(new Intent(context, CommentActivity.class)
                            .putExtra("id", String.valueOf(bean.getId()))
                            .putExtra("type", String.valueOf(1)), 1);
                }
                break;
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with page 1 shown, pageNum becomes 2; if page 2 comes back empty, applyListData
        // sets it to 1 again, so the next load-more asks for page 2 once more.
        pageNum++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page one, so applyListData will replace the rows rather than
        // append.
        pageNum = 1;
        requestData();
    }

    public void setStatusBarDark() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public void showPublishStatus(EmptyBean emptyBean, int isCancel, int type) {
    }

    @Override
    public void showCustomerPublish(CustomerPublishBean bean) {
    }

    @Override
    public void showNannyPublish(NannyPublishBean bean) {
    }

    @Override
    public void showOrderApply(OrderApplyCustomerBean bean) {
        // Both indicators are checked because either one may have started this request.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
        orders = bean.getList();
        applyListData();

        // Checked after merging, so an empty later page keeps the existing rows and shows no empty
        // view; only an adapter with zero rows gets one. A new empty view is inflated on each such
        // response, with wording chosen by searchMode.
        if (adapter.getData().size() == 0) {
            View nothing = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            final TextView mTv = (TextView) nothing.findViewById(R.id.nothing_tv);
            final ImageView mIv = (ImageView) nothing.findViewById(R.id.nothing_iv);
            if (searchMode) {
                mTv.setText(getString(R.string.search_nothing0));
            } else {
                mTv.setText(getString(R.string.nothing_common));
            }
            adapter.setEmptyView(nothing);
        }
    }

    private void applyListData() {
        // Page one replaces the rows and later pages append, so pageNum must still hold the page
        // this response answers.
        if (pageNum == 1) {
            if (orders == null || orders.size() == 0) {
                // An empty first page clears the old rows so entries from an earlier load do not
                // remain.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.setNewData(orders);
        } else {
            // An empty or null later page undoes the onLoadMore increment, e.g. pageNum 3 back to
            // 2, and leaves the rows unchanged.
            if (orders == null || orders.size() == 0) {
                if (pageNum != 1) {
                    pageNum--;
                }
                return;
            }
            // Appending to the adapter's own list and then refreshing the whole set keeps earlier
            // pages in place.
            adapter.getData().addAll(orders);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNannyApply(NannyApplyBean bean) {
    }

    @Override
    public void showApplyResult(EmptyBean bean) {
    }

    @Override
    public void showApplyCancel(EmptyBean bean) {
        showMessage(getString(R.string.delete_success), 0, 0);
        // Reloads from page one so the removed row disappears.
        lazyLoad();
    }

    @Override
    public OrderPresenter<PublishView> createPresenter() {
        return new OrderPresenter<>();
    }

    @Override
    public void onFailureWithCode(String code, String msg) {
    }

    @Override
    public void showApplyPosted(String code, String msg) {
        // Closes any open indicator and, past the first page, undoes the load-more increment so
        // the same page is asked for next time; e.g. a load-more that set pageNum to 4 ends with
        // it back at 3.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (pageNum != 1) {
            pageNum--;
        }
    }

    private void showDeleteDialog(String title, final String id, final int orderType) {
        // The dialog is kept and reused, but its texts, style and OK listener are set again on
        // every call, so the listener captures the id of the row just tapped.
        if (confirmDialog == null) {
            confirmDialog = new MessageDialog(context, R.style.MyDialog);
        }
        confirmDialog.show();
        // Touching outside does not close it, so only the buttons end the prompt.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.styleTexts(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle, 0);
        confirmDialog.setTitleText(getString(R.string.hint));
        confirmDialog.setContentText(title);
        confirmDialog.getOkButton().setText(getString(R.string.confirm));
        confirmDialog.getCancelButton().setText(getString(R.string.cancel));
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before sending the removal; the list reloads only when showApplyCancel
                // is later called.
                confirmDialog.dismiss();
                presenter.removeOrder(id, orderType);
            }
        });
    }
}
