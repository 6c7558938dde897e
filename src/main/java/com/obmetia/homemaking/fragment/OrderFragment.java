/*
 * Hosts the order screen as a two-tab container: a RecyclerView strip of tab labels sits above a
 * ViewPager of child list fragments. initViews fills the strip with the publish and apply labels.
 * initData picks the page pair by isEmployer(), customer pages for employers and nanny pages
 * otherwise, and then setupPager builds the pager. Tab taps, page swipes and a result for request
 * code 9 all go through setCurrentTab, which keeps the highlighted label, selectedTab and the
 * visible page in step. For any page but the first, it also calls that page's onAfterViews. Every
 * PublishView callback here is empty, so the order data is drawn by the child pages.
 */
package com.obmetia.homemaking.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.SeekClassifyAdapter;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.CustomerPublishBean;
import com.obmetia.homemaking.bean.NannyApplyBean;
import com.obmetia.homemaking.bean.NannyPublishBean;
import com.obmetia.homemaking.bean.OrderApplyCustomerBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.OrderPresenter;

import app.base.BaseFragment;
import app.base.FragmentTabAdapter;
import app.mvp.view.PublishView;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<OrderPresenter,PublishView> implements PublishView, BaseQuickAdapter.OnItemChildClickListener {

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
    @BindView(R.id.tab_viewpager)
    public ViewPager mTabViewpager;
    public String keyword;

    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets search mode, the page list and the tab index, then builds the pages. isCustomer
     * follows isEmployer() and picks the customer pair of pages or the nanny pair.
     */
    @Override
    public void initData() {
        mToolbarTitle.setText(getString(R.string.mine_other1));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        seekMode = false;
        fragments = new ArrayList<>();
        tabIndex = 0;
        setLazyLoadEnabled(false);
        if (isEmployer()) {
            isCustomer = true;
        } else {
            isCustomer = false;
        }
        setupPager();
    }

    private void setupPager() {
        // The child fragment manager makes the pages belong to this fragment, so they follow its
        // lifecycle rather than the activity's.
        FragmentManager childFragmentManager = getChildFragmentManager();
        pagerAdapter = new FragmentTabAdapter(fragments, childFragmentManager, null);
        // A limit of 5 with only two pages keeps both pages alive, so switching tabs does not
        // destroy and rebuild a list page.
        mTabViewpager.setOffscreenPageLimit(5);
        mTabViewpager.setAdapter(pagerAdapter);
        // Swiping to page i scrolls the label strip to label i and runs the same selection path as
        // a tap, so the highlight and selectedTab follow swipes too.
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mRecyclerView.scrollToPosition(i);
                setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Page order must match the labels added in initViews: index 0 is the publish list and
        // index 1 the apply list, because setCurrentTab uses one index for both the strip and
        // fragments.
        if (isCustomer) { //发单者模式
            fragments.add(OrderPublishForCustomerFragment.newInstance());
            OrderApplyForCustomerFragment f1 = OrderApplyForCustomerFragment.newInstance();
            // The apply page gets the current seekMode, which initData has just set to false, and
            // lazy loading off, both before it is added.
            f1.setSearchMode(seekMode).setLazyLoadEnabled(false);
            fragments.add(f1);
        } else {
            fragments.add(OrderPublishForNannyFragment.newInstance());
            OrderApplyForNannyFragment f1 = OrderApplyForNannyFragment.newInstance();
            f1.setSearchMode(seekMode).setLazyLoadEnabled(false);
            fragments.add(f1);

        }
        // The pages are appended after the adapter was built on the fragments list;
        // notifyDataSetChanged asks the pager to refresh its pages before it opens page 0, the
        // publish list.
        pagerAdapter.notifyDataSetChanged();
        mTabViewpager.setCurrentItem(0);
    }

    private void setupSeekPages() {
        if (categories == null) {
            return;
        }
        fragments.clear();
        for (int i = 0; i < categories.size(); i++) {
            ClassifyBean.ListBean classifyBean = (ClassifyBean.ListBean) categories.get(i).getBean();
            SeekListFragment f = SeekListFragment.newInstance();
            f.setSearchMode(seekMode).setPageSize(classifyBean.getId()).setLazyLoadEnabled(false);
            fragments.add(f);
        }
        pagerAdapter.notifyDataSetChanged();
        mTabViewpager.setCurrentItem(0);
    }

    @Override
    public void setVisibleFlag(boolean isVisibleToUser) {
        super.setVisibleFlag(isVisibleToUser);
    }

    public void setSeekMode(boolean seekMode) {
        this.seekMode = seekMode;
    }

    public ArrayList<BaseFragment> fragments;
    public SeekClassifyAdapter classifyAdapter;
    public ClassifyBean classifyBean;
    public int pageCount;
    public List<ClassifyBean.ListBean> classifyItems;
    public List<CategoriesSelectBean> categories;
    public int tabIndex;
    public MyGridLayoutManager gridLayoutManager;
    public FragmentTabAdapter pagerAdapter;
    public boolean seekMode;
    public boolean isCustomer;
    @Override
    public void initViews() {
        super.initViews();
        categories = new ArrayList<>();
        classifyAdapter = new SeekClassifyAdapter(R.layout.classify_item);
        gridLayoutManager = new MyGridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Caching 15 item views keeps off-screen labels bound instead of rebinding them on scroll.
        mRecyclerView.setItemViewCacheSize(15);
        classifyAdapter.bindToRecyclerView(mRecyclerView);
        classifyAdapter.setOnItemChildClickListener(this);
        // A tap on the label at position p selects tab p, which also moves the ViewPager to page
        // p.
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentTab(position);
            }
        });
        // The first label starts selected (true) to match the pager opening on page 0, and
        // selectedTab is set to the same index.
        selectedTab = 0;
        categories.add(new CategoriesSelectBean(getString(R.string.orderPublish_title), true));
        categories.add(new CategoriesSelectBean(getString(R.string.orderApply_title), false));
        classifyAdapter.setNewData(categories);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 9 is handled; a cancelled result or any other
        // code goes to super only.
        if (requestCode == 9
                && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            } else {
                // -1 is the default when the extra is absent, so a missing childPosition leaves
                // the current tab as it is. Example: childPosition 1 selects the apply tab and
                // scrolls the strip to label 1.
                int childPosition = data.getIntExtra("childPosition", -1);
                if (childPosition != -1) {
                    //选择完毕，取到了子类座标
                    setCurrentTab(childPosition);
                    mRecyclerView.scrollToPosition(selectedTab);
                }
            }
        }
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException on a back tap.
        if (view.getId() == R.id.back_img) { //返回
            ((BaseActivity) getActivity()).finishActivity();
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
        return false;
    }

    public int selectedTab;

    /**
     * Index must be a valid position in fragments: a nonzero index past its end throws at
     * fragments.get. Example: index 1 clears the select flag on label 0, sets it on label 1,
     * redraws the strip, shows page 1 and calls onAfterViews on fragments.get(1). Index 0 skips
     * the onAfterViews call.
     */
    private void setCurrentTab(int index) {
        selectedTab = index;
        List<CategoriesSelectBean> classifyBeans = classifyAdapter.getData();
        for (int i = 0; i < classifyBeans.size(); i++) {
            classifyBeans.get(i).setSelect(index == i);
        }
        classifyAdapter.notifyDataSetChanged();
        mTabViewpager.setCurrentItem(selectedTab);
        if (index != 0) {
            fragments.get(selectedTab).onAfterViews();
        }
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void showCustomerPublish(CustomerPublishBean bean) {

    }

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
    public void showPublishStatus(EmptyBean bean, int id, int status) {

    }

    @Override
    public void showApplyResult(EmptyBean bean) {

    }

    @Override
    public void showApplyCancel(EmptyBean bean) {

    }

    @Override
    public void showApplyPosted(String count, String total) {

    }

    /**
     * Failures are ignored here, so a failed request leaves the tabs and pages as they are.
     */
    @Override
    public void onFailureWithCode(String code, String mContent) {

    }
}
