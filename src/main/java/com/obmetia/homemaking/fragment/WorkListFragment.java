/*
 * Shows a pageable list of work items in a RecyclerView inside a pull-to-refresh layout. Pages are
 * loaded through WorkPresenter, and the replies come back through the WorkListView callbacks.
 * Pull-to-refresh, lazyLoad and setKeyword reset page to 1, load-more increments it, and
 * requestData sends typeId, page and keyword to the presenter. showWorkList replaces the adapter
 * data on page 1 and appends on later pages, while an empty later page or a failure report rolls
 * page back by one so the next load-more asks for the same page again. In search mode nothing is
 * requested until a non-empty keyword is set.
 */
package com.obmetia.homemaking.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.WorkDetailActivity;
import com.obmetia.homemaking.adapter.WorkRvAdapter;
import com.obmetia.homemaking.bean.WorkListBean;
import com.obmetia.homemaking.presenter.WorkPresenter;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.mvp.view.WorkListView;
import app.scroll.ScrollHelper;

import java.util.List;

public class WorkListFragment extends BaseFragment<WorkPresenter<WorkListView>,WorkListView> implements OnRefreshLoadMoreListener, WorkListView, BaseQuickAdapter.OnItemChildClickListener, ScrollHelper.ScrollableViewProvider{
    /**
     * Category id sent unchanged with every page request; it is set through setTypeId before
     * loading.
     */
    public int typeId;
   //搜索模式
    public boolean searchMode;
    /**
     * 1-based number of the last page requested; after a reply it also decides between replacing
     * and appending rows.
     */
    public int page;
    public String keyword;
    public WorkRvAdapter adapter;
    public List<WorkListBean.ListBean> listItems;
    /**
     * Set by reloadIfLoaded and cleared by onAfterViews just before it reloads page 1.
     */
    public boolean needReload=false;
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    public MyGridLayoutManager layoutManager;

    /**
     * Starts with an empty argument bundle; typeId and searchMode are set afterwards through the
     * chaining setters.
     */
    public static WorkListFragment newInstance() {
        Bundle args = new Bundle();
        WorkListFragment fragment = new WorkListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * In search mode with an empty keyword, any refresh or load-more animation is stopped before
     * the early return, since no reply will arrive to stop it; that branch uses mRefreshLayout, so
     * views must already be bound.
     */
    private void requestData(){
        //过滤搜索时空字符情景
        if (searchMode && StringUtil.isEmpty(keyword)){
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }
            return;
        }
        presenter.loadWorkList(typeId,page,keyword);
    }

    /**
     * 显示列表
     */
    private void updateListView() {
        // With page 1 the adapter contents are replaced, or cleared when the reply is empty; with
        // page 3 and an empty reply, page drops to 2 and nothing is appended, so the next
        // onLoadMore requests page 3 again.
        if (page==1){
            if (listItems==null||listItems.size()==0){
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.setNewData(listItems);
        }else{
            if (listItems==null||listItems.size()==0){
                if (page!=1){
                    page--;
                }
                return;
            }
            // Later pages are appended to the list the adapter already holds, then the whole list
            // is redrawn.
            adapter.getData().addAll(listItems);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Returns the fragment typed as BaseFragment for chaining; setSearchMode returns the concrete
     * type instead.
     */
    public BaseFragment setTypeId(int typeId) {
        this.typeId = typeId;
        return this;
    }

    /**
     * Stops both indicators first so they end whatever the reply holds, then stores the page and
     * lets updateListView apply it.
     */
    @Override
    public void showWorkList(WorkListBean b) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        listItems=b.getList();
        updateListView();
        //空布局
        if (adapter.getData().size()==0) {
            // The empty view is built only when the adapter holds no rows after the update, and
            // its text differs between search mode and normal browsing.
            View mEmptyLayout = (View) LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView nothing_tv = mEmptyLayout.findViewById(R.id.nothing_tv);
            ImageView nothing_iv = mEmptyLayout.findViewById(R.id.nothing_iv);
            if (searchMode == true) {
                nothing_tv.setText(getString(R.string.search_nothing0));
            } else {
                nothing_tv.setText(getString(R.string.nothing_common));
            }
            adapter.setEmptyView(mEmptyLayout);
        }
    }
    /**
     * Failure path for a page request: ends the indicators and undoes the increment made by
     * onLoadMore so the failed page is requested again next time.
     */
    @Override
    public void showWorkPosted(String code, String message) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (page!=1){
            page--;
        }
    }

    public WorkListFragment setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_worklist;
    }

    @Override
    public void initData() {
        onLazyLoad();
    }
    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        //初始化适配
        adapter = new WorkRvAdapter(R.layout.work_list_item);
        layoutManager = new MyGridLayoutManager(context, 1, 1, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter shadows the field, so the field is reached
                // through WorkListFragment.this; the tapped item's id is passed as a string, with
                // type 1, to WorkDetailActivity.
                startActivity(new Intent(context, WorkDetailActivity.class).putExtra("id", String.valueOf(WorkListFragment.this.adapter.getData().get(position).getId())).putExtra("type",1));
            }
        });
    }
    private void onLazyLoad() {

    }
    @Override
    public void lazyLoad() {
        page = 1;
        requestData();
    }

    public void setStatusBarDark() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    public void preInject() {
    }

    /**
     * Loads page 1 when no reply has been stored yet or a reload was requested; the flag is
     * cleared before loading so each reload request is consumed once.
     */
    @Override
    public void onAfterViews() {
        //如果还没加载或者主动要求刷新
        if (listItems==null || needReload){
            needReload=false;
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before requesting; showWorkPosted and an empty reply in updateListView undo
        // this step.
        page = page + 1;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }
    @Override
    public boolean isLazyLoadEnabled() {
        return super.isLazyLoadEnabled();
    }
    /**
     * Supplies the RecyclerView as this fragment's scrollable view for
     * ScrollHelper.ScrollableViewProvider.
     */
    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public WorkPresenter<WorkListView> createPresenter() {
        return new WorkPresenter<>();
    }

    /**
     * Storing a new keyword immediately restarts the list from page 1; an empty keyword in search
     * mode only stops the indicators.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        lazyLoad();
    }
    /**
     * If a page has already arrived, the reload happens now through onAfterViews; otherwise the
     * flag waits for the next onAfterViews call.
     */
    public void reloadIfLoaded(boolean isForceRefresh) {
        this.needReload=true;
        if (listItems != null) {
            onAfterViews();
        }
    }
    @Override
    public void onFailureWithCode(String code, String message) {

    }

}
