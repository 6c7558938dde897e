/*
 * Shows the user's own comments as a paged, pull-to-refresh single-column list, fetching each page
 * through MyCommentPresenter and receiving the results through the CommentView callbacks. init,
 * onRefresh and onLoadMore set or advance page and then call loadPage. showCommentList either
 * replaces the adapter data (page 1) or appends to it, and it steps page back when a later page
 * comes back empty. Tapping a row opens CommentDetailActivity with request code 1, and
 * onActivityResult copies a returned status onto the matching row. Tapping apply_tv on a status-1
 * row asks for confirmation and calls deleteComment, after which showCommentResult marks that row
 * with status 2.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.MyCommentAdapter;
import com.obmetia.homemaking.bean.CommentBean;
import com.obmetia.homemaking.bean.CommentListBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.MyCommentPresenter;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.mvp.view.CommentView;
import app.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCommentListActivity extends BaseActivity<MyCommentPresenter<CommentView>, CommentView> implements CommentView, OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener{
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

    /**
     * Holds only the most recent page returned by the presenter; the accumulated rows live in the
     * adapter's data list.
     */
    public List<CommentBean> commentList;
    public MyCommentAdapter adapter;
    public MyGridLayoutManager layoutManager;

    /**
     * 页码
     */
    public int page;
    /**
     * Id of the comment whose delete request was last confirmed. showCommentResult receives only
     * an EmptyBean, so it uses this field to find the row to update.
     */
    public int applyCommentId;

    @Override
    public void initViews() {

    }
    @Override
    public MyCommentPresenter<CommentView> createPresenter() {
        return new MyCommentPresenter<CommentView>();
    }



    @Override
    public void init() throws Exception {
        commentList = new ArrayList<>();
        super.init();
        mToolbarTitle.setText(getString(R.string.myComment_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getIntent();
        // Starting at page 1 makes refreshCommentList replace the adapter data rather than append
        // to it.
        page = 1;
        loadPage();
    }

    private void loadPage() {
        presenter.loadComments(page);
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the detail screen returns the comment's new status
        if (requestCode == 1&&resultCode==2){
            // A default of -1 means the extra was absent, and the result is then ignored. Every
            // row with a matching id is updated, because the loop does not stop at the first
            // match.
            int status=data.getIntExtra("status",-1);
            int id=data.getIntExtra("id",-1);
            if (status!=-1){
                List<CommentBean> list=adapter.getData();
                for (int i=0;i<list.size();i++){
                    CommentBean bean=list.get(i);
                    if (bean.getId() ==id){
                        bean.setStatus(status);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so that the ids resolve against the inflated layout.
        setContentView(R.layout.activity_commentlist);
        ButterKnife.bind(this);
    }


    @Override
    public void onInitHook() {
        super.onInitHook();
        //refreshLayout
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_F5F5F5));
        //设置数据

        adapter = new MyCommentAdapter(R.layout.mycomment_item);
        // A span count of 1 makes the grid behave as a plain vertical list.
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
                // The data is read through the outer adapter field because the listener parameter
                // of the same name shadows it.
                CommentBean bean= (CommentBean)(MyCommentListActivity.this.adapter.getData().get(position));
                startActivityForResult(new Intent(context, CommentDetailActivity.class)
                                .putExtra("bean",bean)
                        ,1);
            }
        });
    }



    /**
     * 刷新数据
     */
    private void refreshCommentList() {
        // On page 1, an empty result clears any existing rows, and a non-empty result replaces
        // them. On a later page, an empty result undoes the page++ from onLoadMore: if page 3
        // returns nothing, page goes back to 2, so the next load-more requests page 3 again.
        if (page == 1) {
            if(commentList==null||commentList.size()==0){
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }else{
                adapter.setNewData(commentList);
            }
        } else {
            if(commentList==null|| commentList.size()==0){
                if(page !=1) {
                    page--;
                }
            }else{
                adapter.getData().addAll(commentList);
                adapter.notifyDataSetChanged();
            }
        }
    }
    private void showEndFooter() {
        setNothingFooter();
    }


    /**
     * 设置footer为没有更多信息footer
     */
    private void setNothingFooter() {
        View nothingView= LayoutInflater.from(context).inflate(R.layout.footer_nothing,null);
        // Removing the old footers first keeps repeated end-of-list results from stacking several
        // "nothing" footers.
        adapter.removeAllFooterView();
        adapter.addFooterView(nothingView);
    }
    private void showApplyDialog(final int id){
        // The dialog is created once and reused, but the OK listener is set again on each call so
        // that it captures the current id.
        if (null == dialog) {
            dialog = new MessageDialog(context, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.styleTexts(26.0f, R.color.login_dialog_title, 0, 22.0f, R.color.login_dialog_otherTitle, 0);
        dialog.setTitleText(getString(R.string.hint));
        dialog.setContentText(getString(R.string.comment_apply_hint));
        dialog.getOkButton().setText(getString(R.string.confirm));
        dialog.getCancelButton().setText(getString(R.string.cancel));
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The id is stored before the request so the result callback can locate the row.
                applyCommentId = id;
                presenter.deleteComment(id);

            }
        });
    }
    @Override
    public void onFailureWithCode(String errorCode, String errorMsg) {
        // Errors without a message are dropped silently, and errorCode is not used.
        if (StringUtil.isNotEmpty(errorMsg)) {
            showTip(errorMsg, 0, 0);
        }
    }

    @Override
    public void showCommentResult(EmptyBean bean) {
      List<CommentBean> list=adapter.getData();
      for (int i=0;i<list.size();i++){
          CommentBean bean2=list.get(i);
          if (bean2.getId()==applyCommentId){
              // Only the first matching row is set to status 2, and the loop then stops.
              bean2.setStatus(2);
              adapter.notifyItemChanged(i);
              break;
          }
      }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.apply_tv:
                CommentBean bean= (CommentBean)(this.adapter.getData().get(position));
                // Only comments with status 1 open the confirmation dialog. A tap on any other
                // status does nothing.
                if(bean.getStatus()==1){
                    showApplyDialog(bean.getId());
                }

                break;
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request. refreshCommentList or showCommentPosted steps
        // it back if the load yields nothing.
        page++;
        loadPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadPage();
    }

    @Override
    public void showCommentList(CommentListBean bean) {
        // Whichever indicator is running is stopped before the list is updated, so both refresh
        // and load-more results pass through here.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        commentList = bean.getList();
        refreshCommentList();
        // The empty view depends on the accumulated adapter data, not on this page alone.
        // Otherwise the end footer is shown once the server reports no next page.
        if(adapter.getData().size()==0){
            View nothingView = LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView nothingDescTv = (TextView) nothingView.findViewById(R.id.nothing_tv);
            ImageView imageView=(ImageView) nothingView.findViewById(R.id.nothing_iv);
            nothingDescTv.setText(getString(R.string.nothing_common));
            adapter.setEmptyView(nothingView);
        }else{
            if (!bean.isHasNext())
                showEndFooter();
        }

    }

    @Override
    public void showCommentPosted(String data, String msg) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // This callback only stops the indicators and steps page back by one (never below 1), so
        // the next load-more asks for the same page again.
        if (page !=1) {
            page--;
        }
    }
}
