/*
 * Shows a paged list of NannyApplyBean rows in a RecyclerView under a pull-to-refresh layout, with
 * a button in each row that opens WorkDetailActivity. Refresh, load-more and keyword changes set
 * pageNum and call requestData, which asks OrderPresenter.loadNannyApplies for that page unless
 * search mode has no keyword. showNannyApply closes the spinners and merges the page through
 * applyListData, and showApplyPosted closes them and rolls pageNum back. The other PublishView
 * callbacks do nothing here.
 */
package com.obmetia.homemaking.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.WorkDetailActivity;
import com.obmetia.homemaking.adapter.OrderApplyForNannyRvAdapter;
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
import app.scroll.ScrollHelper;

import java.util.List;

public class OrderApplyForNannyFragment extends BaseFragment<OrderPresenter<PublishView>, PublishView> implements OnRefreshLoadMoreListener, PublishView, BaseQuickAdapter.OnItemChildClickListener, ScrollHelper.ScrollableViewProvider {
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    public MyGridLayoutManager layoutManager;
    public OrderApplyForNannyRvAdapter adapter;
    /**
     * Rows from the latest response; null until the first one is handled, which onAfterViews
     * checks before loading.
     */
    public List<NannyApplyBean.ListBean> list;
    /**
     * 1-based page of the last request, raised by onLoadMore and lowered again when a later page
     * is empty or showApplyPosted runs.
     */
    public int pageNum;

    /**
     * In search mode no request is sent while keyword is empty, and the empty view uses the search
     * wording.
     */
    public boolean searchMode;
    public String keyword;

    public static OrderApplyForNannyFragment newInstance() {
        Bundle args = new Bundle();
        OrderApplyForNannyFragment fragment = new OrderApplyForNannyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    /**
     * Returns this for chaining after newInstance(); it does not reload.
     */
    public OrderApplyForNannyFragment setSearchMode(boolean on) {
        searchMode = on;
        return OrderApplyForNannyFragment.this;
    }

    /**
     * The keyword is not passed to loadNannyApplies; it only decides whether requestData sends
     * anything in search mode.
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

        adapter = new OrderApplyForNannyRvAdapter(R.layout.orderapply_fornanny_item);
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
            }
        });
    }

    private void reloadData() {
    }

    @Override
    public void lazyLoad() {
        pageNum = 1;
        requestData();
    }

    @Override
    public void onAfterViews() {
        super.onAfterViews();
        // Once a response has set list, later calls here do not fetch again.
        if (list == null) {
            lazyLoad();
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void requestData() {
        //若为搜索模式，无关键词时不发请求
        if (searchMode && StringUtil.isEmpty(keyword)) {
            // No presenter call is made here, so the spinners are closed directly; pageNum stays
            // as onRefresh or onLoadMore set it.
            if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
            if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
            return;
        } else {
            presenter.loadNannyApplies(pageNum);
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.orderDetail_tv: /*查看订单详情*/
                // The row's id is sent as a String extra, while type 2 is sent as an int extra.
                NannyApplyBean.ListBean bean = this.adapter.getData().get(position);
                startActivity(new Intent(context, WorkDetailActivity.class)
                        .putExtra("id", String.valueOf(bean.getId()))
                        .putExtra("type", 2));
                break;
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with page 1 shown, pageNum becomes 2; an empty page 2 sets it back to 1, so the
        // next load-more asks for page 2 again.
        pageNum++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page one, so the rows will be replaced rather than appended.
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
    public void showOrderApply(OrderApplyCustomerBean orderApplyCustomerBean) {
    }

    @Override
    public void showNannyApply(NannyApplyBean bean) {
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
        list = bean.getList();
        applyListData();

        // Runs after merging, so an empty later page keeps the existing rows and shows no empty
        // view; only zero rows show it, with wording chosen by searchMode.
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
        // Page one replaces the rows and later pages append, which relies on pageNum still naming
        // the page this response answers.
        if (pageNum == 1) {
            // An empty first page clears the old rows.
            if (list == null || list.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.setNewData(list);
        } else {
            // An empty later page undoes the load-more increment and leaves the rows unchanged.
            if (list == null || list.size() == 0) {
                if (pageNum != 1) {
                    pageNum--;
                }
                return;
            }
            // Appending to the adapter's own list and then refreshing the whole set keeps earlier
            // pages in place.
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showApplyResult(EmptyBean bean) {
    }

    @Override
    public void showApplyCancel(EmptyBean bean) {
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
        // Closes any open indicator and, past the first page, steps pageNum back, e.g. 3 to 2, so
        // a repeated load-more asks for the same page.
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

}
