/*
 * Shows a pageable list of news items in a single-column RecyclerView with pull-to-refresh and
 * load-more. pageIndex is the shared cursor: init, onRefresh and onLoadMore set or advance it and
 * ask the presenter for that page. The presenter answers through showNewsList with data or through
 * showNewsPosted when the page did not arrive. updateNewsList replaces the adapter contents on
 * page 1, appends on later pages, and rolls pageIndex back when a later page comes back empty.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.HomeNewRvAdapter;
import com.obmetia.homemaking.bean.NewsDetailBean;
import com.obmetia.homemaking.bean.NewsListBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.NewsPresenter;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.mvp.view.NewsView;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity<NewsPresenter<NewsView>, NewsView> implements NewsView, OnRefreshLoadMoreListener {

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
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public HomeNewRvAdapter newsAdapter;
    public MyGridLayoutManager gridLayoutManager;
    /**
     * One-based page number of the most recent request; after an empty or undelivered later page
     * it is moved back so the next load-more asks for the same page again.
     */
    public int pageIndex;
    /**
     * Last page received from the presenter and read by updateNewsList; it may be null or empty.
     */
    public List<NewsDetailBean> newsList;
    public int listType;

    private void loadPage() {
        presenter.loadNewsList(pageIndex);
    }

    private void showEndFooter() {
        showEmptyFooter();
    }

    /**
     * Example: with pages 1 and 2 shown, onLoadMore raises pageIndex to 3; if page 3 arrives empty
     * it drops back to 2 and the adapter is unchanged, so the next load-more requests page 3
     * again.
     */
    private void updateNewsList() {
        if (pageIndex == 1) {
            if (newsList == null || newsList.size() == 0) {
                // An empty first page clears the old rows in place, so a refresh that returns
                // nothing leaves no stale items on screen.
                newsAdapter.getData().clear();
                newsAdapter.notifyDataSetChanged();
            } else {
                newsAdapter.setNewData(newsList);
            }
        } else {
            if (newsList == null || newsList.size() == 0) {
                // an empty further page does not count as loaded
                if (pageIndex != 1) {
                    pageIndex--;
                }
            } else {
                // Later pages are appended to the adapter's own list and the whole list is
                // redrawn.
                newsAdapter.getData().addAll(newsList);
                newsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showEmptyFooter() {
        View emptyFooter = LayoutInflater.from(context).inflate(R.layout.footer_nothing, null);
        newsAdapter.removeAllFooterView();
        newsAdapter.addFooterView(emptyFooter);
    }

    @Override
    public NewsPresenter<NewsView> createPresenter() {
        return new NewsPresenter<NewsView>();
    }

    @Override
    public void onInitHook() {
        super.onInitHook();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        newsAdapter = new HomeNewRvAdapter(R.layout.home_hot_item);
        // A span count of 1 makes the grid behave as a plain vertical list.
        gridLayoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        newsAdapter.bindToRecyclerView(mRecyclerView);

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data directly, and the item's id goes into the
                // "id" extra for the detail screen.
                startActivity(new Intent(context, NewsDetailActivity.class)
                        .putExtra("id", newsAdapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    public void init() throws Exception {
        newsList = new ArrayList<>();
        super.init();
        mToolbarTitle.setText(getString(R.string.news_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getIntent();
        // Every fresh start of this screen begins with the first page.
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void showNewsList(NewsListBean newsListBean) {
        // Either spinner may be active, depending on which gesture started the request, so both
        // are stopped before the data is applied.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        newsList = newsListBean.getList();
        updateNewsList();
        // The empty view is installed only when nothing is shown after the update, for example a
        // first page with no items; an empty later page leaves the existing rows, so this branch
        // is skipped.
        if (newsAdapter.getData().size() == 0) {
            View empty = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView nothing_tv = empty.findViewById(R.id.nothing_tv);
            ImageView nothing_iv = empty.findViewById(R.id.nothing_iv);
            nothing_tv.setText(getString(R.string.nothing_common));
            newsAdapter.setEmptyView(empty);
        }
    }

    @Override
    public void showNewsDetail(NewsDetailBean newsDetailBean) {

    }

    @Override
    public void showNewsPosted(String code, String alert) {
        // Runs when a requested page was not delivered: the spinners are stopped and the page
        // counter is rolled back without touching the adapter.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // the requested page was not loaded, step back
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    @Override
    public void onFailureWithCode(String code, String alert) {
        // The server's message is shown as a tip only when it has text; the code argument is not
        // used here.
        if (StringUtil.isNotEmpty(alert)) {
            showTip(alert, 0, 0);
        }
    }


    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind, because the binding searches the decor view and
        // throws for any missing required view.
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, so its response replaces the list instead of
        // appending to it.
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before loading; an empty reply or a call to showNewsPosted undoes the
        // increment.
        pageIndex++;
        loadPage();
    }

}
