/*
 * Shows the orders a customer has published as a paged list with pull-to-refresh and load-more.
 * Refresh, load-more, setKeyword and the first onAfterViews set pageIndex and call requestPage,
 * which asks the presenter for that page. The reply arrives in showCustomerPublish, which merges
 * it into the adapter through showLoadedList, or in onFailureWithCode, which undoes a page step.
 * Row buttons open the detail or edit screen, or confirm a status change in a shared dialog that
 * calls presenter.rateOrder; showPublishStatus then updates or removes the matching row.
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

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.OrderDetailActivity;
import com.obmetia.homemaking.activity.PublishActivity;
import com.obmetia.homemaking.adapter.OrderPublishForCustomerRvAdapter;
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
import app.ui.dialog.MessageDialog;
import app.mvp.view.PublishView;
import app.scroll.ScrollHelper;

import java.util.List;

public class OrderPublishForCustomerFragment extends BaseFragment<OrderPresenter<PublishView>,PublishView> implements OnRefreshLoadMoreListener,
        PublishView, BaseQuickAdapter.OnItemChildClickListener, ScrollHelper.ScrollableViewProvider {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;

    public static OrderPublishForCustomerFragment newInstance() {
        Bundle args = new Bundle();
        OrderPublishForCustomerFragment fragment = new OrderPublishForCustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public OrderPresenter<PublishView> createPresenter() {
        return new OrderPresenter<>();
    }


    /**
     * When searching with an empty keyword, no request is sent, but any running refresh or
     * load-more is finished first so its spinner does not stay on screen. Otherwise the page in
     * pageIndex is requested, and the reply comes back through showCustomerPublish or
     * onFailureWithCode.
     */
    private void requestPage() {
        if (searching && StringUtil.isEmpty(keyword)) { //搜索模式，keyword不为空请求服务器
            if(mRefreshLayout.isRefreshing()){
                mRefreshLayout.finishRefresh();
            }
            if(mRefreshLayout.isLoading()){
                mRefreshLayout.finishLoadMore();
            }
            return;
        }
        presenter.loadCustomerPublishes(pageIndex);
    }

    /**
     * Reads listBeans from the latest reply. Page 1 replaces the rows, or clears them when the
     * reply is null or empty; a later page appends its rows. Example: a load-more to page 3 that
     * returns nothing puts pageIndex back to 2, so the next load-more asks for page 3 again.
     */
    private void showLoadedList() {
        if (pageIndex == 1) { //如果是第一页，先清空，然后添加
            if (listBeans == null || listBeans.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(listBeans);
            }
        } else {
            if (listBeans != null && listBeans.size() != 0) {
                adapter.getData().addAll(listBeans);
                adapter.notifyDataSetChanged();
            } else {
                if (pageIndex != 1) {
                    pageIndex -= 1;
                }
            }
        }
    }

    public MyGridLayoutManager layoutManager;
    public OrderPublishForCustomerRvAdapter adapter;
    public String keyword;
    /**
     * 1-based index of the last page requested: onRefresh and lazyLoad reset it to 1, and
     * onLoadMore adds 1.
     */
    public int pageIndex;
    /**
     * Rows of the latest reply; this stays null until a reply arrives, and onAfterViews uses that
     * to decide whether to load.
     */
    public List<CustomerPublishBean.ListBean> listBeans;
    /**
     * When true, requestPage skips requests while keyword is empty and the empty view uses the
     * search wording; the setter returns this for chaining.
     */
    public boolean searching;
    public OrderPublishForCustomerFragment setSearching(boolean isSearching) {
        this.searching=isSearching;
        return this;
    }

    /**
     * Stores the keyword, then starts again from page 1, so results for the old keyword are
     * replaced rather than appended.
     */
    public void setKeyword(String key) {
        this.keyword = key;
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
        initViews2();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Both listeners are this fragment: a pull calls onRefresh and reaching the bottom calls
        // onLoadMore.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        adapter = new OrderPublishForCustomerRvAdapter(R.layout.orderpublish_forcustomer_item);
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
            }
        });
    }



    @Override
    public void loadData() {

    }
    @Override
    public void lazyLoad() {
        // Any reload starts from the first page, so showLoadedList replaces the list rather than
        // adding to it.
        pageIndex = 1;
        requestPage();
    }

    @Override
    public void onAfterViews() {
        super.onAfterViews();
        // Only a visit before any reply loads; later calls keep the rows already shown, unless the
        // last reply carried a null list.
        if (listBeans == null) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each button maps by position to that row's bean; the detail and edit screens both
        // receive its id as a String extra named id.
        CustomerPublishBean.ListBean bean = (CustomerPublishBean.ListBean)this.adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.orderDetail_tv:
                startActivity(new Intent(
                        context, OrderDetailActivity.class).putExtra("id", String.valueOf(bean.getId())));

                break;
            case R.id.edit_tv:
                startActivity(new Intent(
                        context, PublishActivity.class).putExtra("id", String.valueOf(((CustomerPublishBean.ListBean)this.adapter.getData().get(position)).getId())));

                break;
            // Only status 1 and 4 are toggled; a row in any other status ignores this button.
            // Going back online also needs a network connection; without one, a message is shown
            // and no dialog opens.
            case R.id.offLine_tv:
                int status = bean.getStatus();
                if(status==1){ //处于开启状态，设置为下线
                    pendingStatus=4;
                    showConfirmDialog(getString(R.string.offline_hint), bean.getId(),pendingStatus);
                }else if(status==4){ //处于下线状态
                    if(!isNetworkConnected()){
                        onMessage(getString(R.string.vip_hint));
                    }else{
                        pendingStatus=1; //1为上线
                        showConfirmDialog(getString(R.string.online_hint), bean.getId(),pendingStatus);
                    }
                }


                break;
            case R.id.over_tv:
                pendingStatus=3;
                showConfirmDialog(getString(R.string.over_hint), bean.getId(),pendingStatus);

                break;
        }
        return false;
    }

    /**
     * Status last chosen for a confirm dialog; the dialog receives it as an argument, so the Ok
     * listener keeps the value from the time of the tap.
     */
    public int pendingStatus;
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after page 2, a load-more asks for page 3; if it fails or comes back empty,
        // pageIndex returns to 2.
        pageIndex++;
        requestPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestPage();

    }
    public void setDarkStatusBar() {
        StatusBarUtil.setDarkMode(getActivity());
    }
    private void initViews2() {
    }
    /**
     * One MessageDialog is made on first use and then reused. Each call sets its texts again and
     * replaces the Ok listener, so Ok always sends the id and status of the latest call. Ok
     * dismisses the dialog before the request is sent, and the result comes back through
     * showPublishStatus.
     */
    private void showConfirmDialog(String message,int id,int status){
        if (hintDialog == null) {
            hintDialog = new MessageDialog(context, R.style.MyDialog);
        }
        hintDialog.show();
        // A touch outside the dialog does not close it.
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.styleTexts(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle, 0);
        hintDialog.setTitleText(getString(R.string.hint)); //标题
        hintDialog.setContentText(message); //消息
        hintDialog.getOkButton().setText(getString(R.string.confirm)); //确定
        hintDialog.getCancelButton().setText(getString(R.string.cancel)); //取消
        hintDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                presenter.rateOrder(id,status);
            }
        });
    }

    @Override
    public void showCustomerPublish(CustomerPublishBean bean) {
        // Any finished request stops whichever spinner started it, pull-to-refresh or load-more.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        listBeans = bean.getList();
        showLoadedList(); //显示当前列表
        // The empty view is set only when no rows remain after the merge; its text uses the search
        // wording when searching and the common wording otherwise.
        if(adapter.getData().size()==0){
            View root=LayoutInflater.from(context).inflate(R.layout.search_nothing, null);
            TextView nothing_tv=(TextView)root.findViewById(R.id.nothing_tv);
            ImageView nothing_iv=(ImageView)root.findViewById(R.id.nothing_iv);
            if(searching){
                nothing_tv.setText(getString(R.string.search_nothing0));
            }else{
                nothing_tv.setText(getString(R.string.nothing_common));
            }
            adapter.setEmptyView(root);
        }
    }

    @Override
    public void onFailureWithCode(String code, String mContent) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // A failed load-more undoes its increment, while page 1 stays at 1.
        if (pageIndex != 1) {
            pageIndex -= 1;
        }
    }
    public MessageDialog hintDialog;

    @Override
    public void showNannyApply(NannyApplyBean bean) {

    }

    @Override
    public void showNannyPublish(NannyPublishBean bean) {

    }

    @Override
    public void showOrderApply(OrderApplyCustomerBean bean) {

    }

    @Override
    public void showPublishStatus(EmptyBean bean, int id, int status) { //更新订单状态
        // A reply may arrive before initViews has built the adapter; without this check, getData
        // would throw NullPointerException.
        if(adapter==null){
            return;
        }
        // Only the first row with a matching id changes: status 3 removes it, and any other status
        // is written onto it. The break is also needed after a remove, because the indices after i
        // shift down by one. Example: id 12 with status 4 sets status 4 on the row with id 12 and
        // redraws the list.
        List<CustomerPublishBean.ListBean> listCache = adapter.getData();
        for (int i = 0; i < listCache.size(); i++) {
            CustomerPublishBean.ListBean cache = listCache.get(i);
            if(id==cache.getId()){ //需要更改
                if(status!=3){ //不等于3说明是1，4上下线，直接改变状态
                    cache.setStatus(status);
                }else{
                    listCache.remove(i); //等于3删除
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void showApplyResult(EmptyBean bean) {

    }

    @Override
    public void showApplyCancel(EmptyBean bean) {

    }

    @Override
    public void showApplyPosted(String status1, String message) {

    }
}
