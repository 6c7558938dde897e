/*
 * Shows a paged list of comments for the id passed in the launching intent, with pull-to-refresh
 * and load-more. Both listeners and init set page and call loadPage, which asks the presenter for
 * that page. The presenter answers through showCommentList, which stops the spinner and keeps the
 * returned page in comments. refreshCommentList then merges that page into the adapter, and
 * showCommentList finishes by showing an empty view or an end footer. page is shared between the
 * listeners and the callbacks, and is stepped back when a later page yields nothing or
 * showCommentPosted is called. Tapping a row opens CommentDetailActivity for that comment.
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
import com.obmetia.homemaking.adapter.CommentAdapter;
import com.obmetia.homemaking.bean.CommentBean;
import com.obmetia.homemaking.bean.CommentListBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.CommentPresenter;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.mvp.view.CommentListView;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity<CommentPresenter<CommentListView>, CommentListView> implements CommentListView, OnRefreshLoadMoreListener {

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
    public CommentAdapter commentAdapter;
    /**
     * Id read from the intent extra "id"; it is -1 when the extra is absent and is passed
     * unchanged to the presenter.
     */
    public int commentId;
    /**
     * 1-based number of the most recently requested page; listeners change it before each request
     * and callbacks may step it back.
     */
    public int page;

    public MyGridLayoutManager layoutManager;
    /**
     * Holds only the latest page returned, not everything shown; the adapter's data is the
     * accumulated list.
     */
    public List<CommentBean> comments;

    @Override
    public void onFailureWithCode(String code, String msg) {
        // A null or empty message is dropped here. Only a non-empty one is passed on to
        // showTip, with 0, 0.
        if (StringUtil.isNotEmpty(msg)) {
            showTip(msg, 0, 0);
        }
    }

    @Override
    public void init() throws Exception {
        comments = new ArrayList<>();
        super.init();
        mToolbarTitle.setText(getString(R.string.comment_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        commentId = getIntent().getIntExtra("id", -1);
        page = 1;
        // First request; every later one comes from the refresh and load-more listeners.
        loadPage();
    }

    /**
     * Single path for requests, always using the current commentId and page.
     */
    private void loadPage() {
        presenter.loadComments(commentId, page);
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.back_img})
    public void onClick(View v) {
        // Only back_img is bound to this handler, so other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentlist);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Incremented before requesting, e.g. 2 becomes 3; if page 3 comes back empty,
        // refreshCommentList drops it back to 2, so the next load-more asks for 3 again.
        page++;
        loadPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes refreshCommentList replace the rows instead of appending.
        page = 1;
        loadPage();
    }

    @Override
    public void onInitHook() {
        super.onInitHook();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        commentAdapter = new CommentAdapter(R.layout.comment_item_layout);
        // One column, vertical: a plain list.
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        // Attaches the adapter to the RecyclerView so headers, footers and the empty view can be
        // placed there.
        commentAdapter.bindToRecyclerView(mRecyclerView);

        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which spans every loaded page.
                CommentBean bean = getAdapter(CommentListActivity.this).getData().get(position);
                startActivity(new Intent(context, CommentDetailActivity.class).putExtra("bean", bean).putExtra("type", 1));
            }
        });
    }

    // The first page replaces the list; later pages append, or step the page back when nothing came.
    private void refreshCommentList() {
        if (page == 1) {
            if (comments == null || comments.size() == 0) {
                // An empty first page clears old rows so a refresh that returns nothing leaves no
                // stale items.
                getAdapter(this).getData().clear();
                getAdapter(this).notifyDataSetChanged();
            } else {
                getAdapter(this).setNewData(comments);
            }
        } else {
            if (comments == null || comments.size() == 0) {
                if (page != 1) {
                    --page;
                }
            } else {
                // Appends the new page after the rows already shown, then redraws the whole list.
                getAdapter(this).getData().addAll(comments);
                getAdapter(this).notifyDataSetChanged();
            }
        }
    }

    private void showEndFooter() {
        addNothingFooter();
    }

    private void addNothingFooter() {
        View view = LayoutInflater.from(context).inflate(R.layout.footer_nothing, null);
        // Clearing first keeps a single footer however many times this runs.
        getAdapter(this).removeAllFooterView();
        getAdapter(this).addFooterView(view);
    }


    public static CommentAdapter getAdapter(CommentListActivity activity) {
        return activity.commentAdapter;
    }

    @Override
    public void showCommentList(CommentListBean bean) {
        // Whichever gesture started the request, its spinner is stopped here.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();

        comments = bean.getList();

        refreshCommentList();

        // Counts rows across all loaded pages, so the empty view appears only when nothing at all
        // is loaded; e.g. page 1 with 10 rows and an empty page 2 gives 10.
        int size = commentAdapter.getData().size();
        if (size == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView tvNothing = view.findViewById(R.id.nothing_tv);
            ImageView ivNothing = view.findViewById(R.id.nothing_iv);
            tvNothing.setText(getString(R.string.nothing_common));
            commentAdapter.setEmptyView(view);
        } else {
            // The end footer is added only when rows exist and the response reports no further
            // page.
            if (!bean.isHasNext())
                showEndFooter();
        }
    }

    @Override
    public CommentPresenter<CommentListView> createPresenter() {
        return new CommentPresenter<>();
    }

    @Override
    public void showCommentPosted(String bean, String msg) {
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
        // Steps page back one unless it is already 1, so after a load-more the same page is
        // requested again next time.
        if (page != 1) {
            --page;
        }
    }
}
