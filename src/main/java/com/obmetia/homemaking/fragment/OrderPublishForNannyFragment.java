/*
 * Shows a paged, pull-to-refresh list of nanny publish entries that it loads through
 * OrderPresenter. Refresh, first load and setKeyword reset page to 1 and go through requestData.
 * Load-more increments page first. showNannyPublish then replaces or appends the adapter data,
 * depending on page. When a later page comes back empty, or showApplyPosted is called, page is
 * stepped back so the next load-more asks for the same page again. In searching mode no request is
 * made while keyword is empty.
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
import com.obmetia.homemaking.activity.NannyDetailActivity;
import com.obmetia.homemaking.activity.OrderDetailForNannyActivity;
import com.obmetia.homemaking.activity.PerfectInfoActivity;
import com.obmetia.homemaking.adapter.OrderPublishForNannyRvAdapter;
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

public class OrderPublishForNannyFragment extends BaseFragment<OrderPresenter<PublishView>, PublishView> implements
        OnRefreshLoadMoreListener, PublishView, BaseQuickAdapter.OnItemChildClickListener, ScrollHelper.ScrollableViewProvider
{
    @BindView(R.id.swipe_target) public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout) public SmartRefreshLayout mRefreshLayout;
    /**
     * Items from the latest response only; stays null until the first showNannyPublish, which
     * onAfterViews uses to decide whether to load.
     */
    public List<NannyPublishBean.ListBean> nannyList;
    public OrderPublishForNannyRvAdapter adapter;
    public MyGridLayoutManager layoutManager;
    /**
     * 1-based page number sent to the presenter; while it is 1 the adapter data is replaced rather
     * than appended.
     */
    public int page;
    public String keyword;
    /**
     * Set through setSearching; it blocks requests while keyword is empty and picks the empty-view
     * text.
     */
    public boolean searching;

    public static OrderPublishForNannyFragment newInstance() {
        Bundle args = new Bundle();
        OrderPublishForNannyFragment fragment = new OrderPublishForNannyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestData() {
        // With no keyword nothing is requested, so any running refresh or load-more spinner is
        // stopped here; otherwise the layout would keep showing it, because no response will
        // arrive.
        if (searching && StringUtil.isEmpty(keyword)) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }
            return;
        }
        // The presenter is handed only the page number; the response comes back through
        // showNannyPublish.
        presenter.loadNannyPublishes(page);
    }

    private void hideLoading() {
    }

    /**
     * Merges nannyList into the adapter: page 1 replaces everything and an empty result clears the
     * list, while later pages append.
     */
    private void updateListView() {
        if (page == 1) {
            if (null == nannyList || nannyList.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(nannyList);
            }
        } else {
            // Nothing is appended for an empty later page and page is stepped back, e.g. page 3
            // empty sets page to 2, so the next load-more asks for page 3 again.
            if (null == nannyList || nannyList.size() == 0) {
                if (page != 1) {
                    page--;
                }
            } else {
                adapter.getData().addAll(nannyList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showNannyPublish(NannyPublishBean nannyPublishBean) {
        // Both spinners are stopped first, since this one callback answers refresh and load-more
        // alike.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        nannyList = nannyPublishBean.getList();
        updateListView();
        // The empty view is built only when the adapter holds no items at all, so an empty later
        // page leaves existing rows visible; its text differs between search results and the plain
        // list.
        if (adapter.getData().size() == 0) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView noNothingTv = emptyView.findViewById(R.id.nothing_tv);
            ImageView noNothingIv = emptyView.findViewById(R.id.nothing_iv);
            if (searching) {
                noNothingTv.setText(getString(R.string.search_nothing0));
            } else {
                noNothingTv.setText(getString(R.string.nothing_common));
            }
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * Returns this so it can be chained after newInstance; it does not trigger a load by itself.
     */
    public OrderPublishForNannyFragment setSearching(boolean searching) {
        this.searching = searching;
        return this;
    }

    /**
     * Storing the keyword and then calling lazyLoad restarts the list at page 1 for the new term.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        lazyLoad();
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override public boolean isLazyLoadEnabled() {
        return super.isLazyLoadEnabled();
    }

    @Override
    public void initData() {
        hideLoading();
    }

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        adapter = new OrderPublishForNannyRvAdapter(R.layout.orderpublish_fornanny_item);
        // Span count 1 makes the grid a single vertical column.
        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        // Item clicks are consumed with no action; only child views react, in onItemChildClick.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Resets to page 1 and requests; setKeyword and onAfterViews reach loading through here.
     */
    @Override
    public void lazyLoad() {
        page = 1;
        requestData();
    }

    @Override
    public void onAfterViews() {
        super.onAfterViews();
        // Loads only if no response has arrived yet, so returning to the view does not refetch a
        // list already shown.
        if (null == nannyList) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * position indexes the adapter's current data; oprate1 opens nanny details with the item's uid
     * and type 2, and oprate2 opens the order detail with the item id as a string. Returns false
     * in every case.
     */
    @Override public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.oprate0_tv: {
                navigateTo(PerfectInfoActivity.class, null);
            }
            break;
            case R.id.oprate1_tv: {//查看
                startActivity(new Intent(context, NannyDetailActivity.class)
                                .putExtra("id", this.adapter.getData().get(position).getUid())
                                .putExtra("type", 2)
                );
            }
            break;
            case R.id.oprate2_tv: {
                startActivity(new Intent(context, OrderDetailForNannyActivity.class).putExtra("id", String.valueOf(this.adapter.getData().get(position).getId())));
            }
            break;
        }
        return false;
    }

    @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before requesting; showNannyPublish or showApplyPosted step it back
        // when nothing is added.
        page++;
        requestData();
    }

    @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    public void setStatusBarDark() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override public OrderPresenter<PublishView> createPresenter() {
        return new OrderPresenter<>();
    }

    @Override
    public void showCustomerPublish(CustomerPublishBean customerPublishBean) {

    }

    /**
     * Stops both spinners and undoes a load-more increment: if this arrives during a load-more of
     * page 4, page drops to 3 and the next load-more asks for 4 again, while page 1 is left
     * unchanged.
     */
    @Override public void showApplyPosted(String postTitle, String message) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void showNannyApply(NannyApplyBean nannyApplyBean) {

    }

    @Override
    public void showOrderApply(OrderApplyCustomerBean orderApplyCustomerBean) {

    }

    @Override
    public void showApplyResult(EmptyBean emptyBean) {

    }

    @Override
    public void showApplyCancel(EmptyBean emptyBean) {

    }

    @Override public void showPublishStatus(EmptyBean emptyBean, int type, int status) {

    }

    @Override public void onFailureWithCode(String postTitle, String message) {

    }

    @Override
    public void loadData() {

    }
}
