/*
 * Shows a paged, pull-to-refresh list of nannies that a SeekPresenter fetches by keyword, and
 * opens a detail screen when a row is tapped. Refresh, load-more, search and lazyLoad all set
 * pageNum and then call loadData2, which asks the presenter for one page. The presenter answers
 * through showNannyList, which stops the refresh indicators and either replaces the adapter's rows
 * (page 1) or appends to them. In search mode an empty keyword skips the request. pageNum,
 * pageSize, keyword and nannyList are state shared across these calls.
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
import com.obmetia.homemaking.activity.NannyDetailActivity;
import com.obmetia.homemaking.adapter.SeekListRvAdapter;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.NannyListBean;
import com.obmetia.homemaking.presenter.SeekPresenter;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.mvp.view.NannyListView;
import app.scroll.ScrollHelper;

import java.util.List;

public class SeekListFragment extends BaseFragment<SeekPresenter<NannyListView>, NannyListView> implements OnRefreshLoadMoreListener, NannyListView, BaseQuickAdapter.OnItemChildClickListener, ScrollHelper.ScrollableViewProvider {

    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public SeekListRvAdapter adapter;
    /**
     * Passed unchanged to the presenter; it stays 0 unless setPageSize is called.
     */
    public int pageSize;
    /**
     * A 1-based page index. A value of 1 means the next result replaces the list, and higher
     * values append to it.
     */
    public int pageNum;
    /**
     * Holds only the last page received, not the whole list. It is null until the first result
     * arrives, which onAfterViews treats as not loaded yet.
     */
    public List<NannyListBean.ListBean> nannyList;

    public boolean forceReload;
    public MyGridLayoutManager layoutManager;

    public static SeekListFragment newInstance() {
        Bundle args = new Bundle();
        SeekListFragment fragment = new SeekListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seeklist;
    }

    @Override
    public void initData() {
        onDataReady();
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
    public void loadData() {
    }

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        adapter = new SeekListRvAdapter(R.layout.seek_list_item);
        // A grid with a single column, so rows stack like a vertical list.
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the fragment's own adapter field and sends its uid under the
                // extra "id" to NannyDetailActivity.
                startActivity(new Intent(context, NannyDetailActivity.class).putExtra("id", SeekListFragment.this.adapter.getData().get(position).getUid()));
            }
        });
    }

    @Override
    public void onAfterViews() {
        // Loads when nothing has arrived yet or when a reload was requested. The flag is cleared
        // before loading, so one request causes one reload.
        if (nannyList == null || forceReload) {
            forceReload = false;

            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setDarkStatusBar() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    public BaseFragment setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    // The flag is always set; the argument is not used.
    public void requestForceReload(boolean force) {
        forceReload = true;

        // If nothing has loaded yet, nannyList is null and the next onAfterViews call loads
        // anyway, so only the loaded case needs an immediate call.
        if (nannyList != null) {
            onAfterViews();
        }
    }

    public boolean searchMode;

    public SeekListFragment setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
        return this;
    }

    public String keyword;

    private void loadData2() {
        // In search mode an empty keyword sends no request. The refresh and load-more indicators
        // are closed here because no reply will arrive to close them.
        if (searchMode && StringUtil.isEmpty(keyword)) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }
            return;
        }

        presenter.searchNannies(keyword, pageSize, pageNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData2();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before the request. If that page comes back empty, applyNannyList
        // steps back: for example 2 becomes 3 and returns to 2, so the next load-more asks for
        // page 3 again.
        pageNum++;
        loadData2();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        view.getId();

        return false;
    }

    @Override
    public SeekPresenter<NannyListView> createPresenter() {
        return new SeekPresenter<>();
    }

    @Override
    public void onFailureWithCode(String code, String msg) {

    }

    @Override
    public void showNannyList(NannyListBean bean) {
        // Both indicators are closed before the result is applied, so the spinner stops even when
        // the page is empty.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }

        nannyList = bean.getList();
        // With no network, every row of the received page is marked with setNotVip(true) before it
        // is shown.
        if (!isNetworkConnected() && nannyList != null) {
            for (int i = 0; i < nannyList.size(); i++) {
                nannyList.get(i).setNotVip(true);
            }
        }
        applyNannyList();
        // The empty view is built only when the adapter ends up with no rows, for example when the
        // first page comes back empty. Its text depends on searchMode.
        if (adapter.getData().size() == 0) {
            View empty = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView nothing_tv = (TextView) empty
                    .findViewById(R.id.nothing_tv);
            ImageView nothing_iv = (ImageView) empty
                    .findViewById(R.id.nothing_iv);
            if (searchMode) {
                nothing_tv.setText(getString(R.string.search_nothing0));
            } else {
                nothing_tv.setText(getString(R.string.nothing_common));
            }
            adapter.setEmptyView(empty);
        }
    }

    @Override
    public void showNannyPosted(String msg, String msg2) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // Steps pageNum back unless it is 1. After a load-more of page 3, it returns to 2 and the
        // next load-more asks for page 3 again.
        if (pageNum != 1) {
            pageNum--;
        }
    }

    @Override
    public void onClassify(ClassifyBean classifyBean) {
    }

    private void onDataReady() {
    }

    private void applyNannyList() {
        // Page 1 replaces the adapter's rows, or clears them when the page is null or empty. Later
        // pages are appended to the rows already shown.
        if (pageNum == 1) {
            if (nannyList == null || nannyList.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.setNewData(nannyList);
        } else {
            if (nannyList == null || nannyList.size() == 0) {
                // An empty later page adds nothing. pageNum goes back so that it still names the
                // last page that had rows.
                if (pageNum != 1) {
                    pageNum--;
                }
                return;
            }
            adapter.getData().addAll(nannyList);
            adapter.notifyDataSetChanged();
        }
    }

    private void setAdapterData(List<NannyListBean.ListBean> beans) {
        adapter.setNewData(beans);
    }

    /**
     * Shows a ready-made list directly, bypassing pageNum and applyNannyList. The rows replace the
     * adapter's data, and the empty text is the common one whatever searchMode is.
     */
    public void showNannyList(List<NannyListBean.ListBean> beans) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        setAdapterData(beans);
        if (adapter.getData().size() == 0) {
            View empty = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView nothing_tv = (TextView) empty
                    .findViewById(R.id.nothing_tv);
            ImageView nothing_iv = (ImageView) empty
                    .findViewById(R.id.nothing_iv);
            nothing_tv.setText(getString(R.string.nothing_common));

            adapter.setEmptyView(empty);
        }
    }

    public void search(String msg) {
        // Stores the keyword that loadData2 sends, then restarts from page 1.
        keyword = msg;
        lazyLoad();
    }

    @Override
    public void lazyLoad() {
        // Resets to page 1 so the reply replaces the current rows.
        pageNum = 1;
        loadData2();
    }
}
