/*
 * Shows a horizontal strip of work categories above a ViewPager that holds one list page per
 * category. It runs in a normal mode, with a title bar and a publish button, or in a search mode,
 * with an input box. Categories are requested through the presenter's fetchClassify and arrive in
 * onClassify, which fills the strip data and rebuilds the pages. A strip tap and a page swipe both
 * go through setCurrentTab, which keeps the strip selection, the visible page and the page refresh
 * in step. setSearchMode has to be called before initData runs, because initData picks the layout
 * and listeners from that flag.
 */
package com.obmetia.homemaking.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.PublishActivity;
import com.obmetia.homemaking.activity.SearchActivity;
import com.obmetia.homemaking.adapter.SeekClassifyAdapter;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.NannyListBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.SeekPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.base.BaseFragment;
import app.base.FragmentTabAdapter;
import app.mvp.view.NannyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback: classify results drive the whole screen, while the
 * nanny list callbacks below have empty bodies.
 */
public class WorkFragment extends BaseFragment<SeekPresenter, NannyListView> implements NannyListView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.view1)
    View     mView1;
    @BindView(R.id.statusBarView2)
    StatusBarView mStatusBarView2;
    @BindView(R.id.search_tv)
    TextView      mSearchTv;
    @BindView(R.id.input_et)
    EditText      mInputEt;
    @BindView(R.id.search_cancel_tv)
    TextView      mSearchCancelTv;
    @BindView(R.id.delete_iv)
    ImageView     mDeleteIv;
    @BindView(R.id.search_ll)
    LinearLayout  mSearchLl;
    @BindView(R.id.recyclerView)
    RecyclerView  mRecyclerView;
    @BindView(R.id.line_v)
    View          mLineV;
    @BindView(R.id.tab_viewpager)
    ViewPager mTabViewpager;
    @BindView(R.id.publish_iv)
    ImageView mPublishIv;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;

    /**
     * Last classify response. It stays null until onClassify runs, and setVisibleFlag uses that to
     * request data only once.
     */
    private ClassifyBean classifyBean;
    private List<ClassifyBean.ListBean> classifyList;
    /**
     * Strip entries, one per classify item, each carrying its selected flag. The same list
     * instance is cleared, refilled and handed to the adapter.
     */
    private List<CategoriesSelectBean> categories;
    private SeekClassifyAdapter classifyAdapter;
    /**
     * Index shared by the strip and the pager; refreshCurrentFragment reads it to pick the page to
     * refresh.
     */
    private int currentTab;
    private MyGridLayoutManager gridLayoutManager;
    private FragmentTabAdapter pagerAdapter;
    /**
     * Pages shown by the pager, kept index-aligned with categories so strip entry i matches page
     * i.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Set by setSearchMode before the view is set up, and copied into each page that
     * rebuildFragments builds.
     */
    private boolean searchMode;
    /**
     * Input text with all spaces removed, kept current by the text watcher; applySearch passes it
     * to every page.
     */
    private String  searchText;
    /**
     * Strip entry that is marked selected when categories are built; initData resets it to 0.
     */
    private int selectedIndex;
    private int categoryPosition;

    /**
     * The arguments are an empty Bundle; search mode is set separately through setSearchMode.
     */
    public static WorkFragment newInstance() {
        Bundle args = new Bundle();

        WorkFragment fragment = new WorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViewPager() {
        FragmentManager fm = getChildFragmentManager();
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new FragmentTabAdapter(fragments, fm, null);

        // Keeps up to five pages on each side of the current one alive, so moving between nearby
        // categories doesn't recreate their pages.
        mTabViewpager.setOffscreenPageLimit(5);
        mTabViewpager.setAdapter(pagerAdapter);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe scrolls the strip so the matching entry is on screen, then updates the
                // selection the same way a strip tap does.
                mRecyclerView.scrollToPosition(position);
                setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 切换当前选中的标签
     */
    private void setCurrentTab(int position) {
        // position must be a valid index into the adapter's data, because data.get(position) is
        // read below. Exactly one entry ends up selected: position 2 of 4 gives false, false,
        // true, false.
        currentTab = position;

        List<CategoriesSelectBean> data = classifyAdapter.getData();

        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(position == i);
        }
        classifyAdapter.notifyDataSetChanged();

        int id = ((ClassifyBean.ListBean) data.get(position).getBean()).getId();

        // When called from onPageSelected the pager is already on this page; when called from a
        // strip tap, this call is what turns the page.
        mTabViewpager.setCurrentItem(currentTab);

        // The refresh runs after the pager has switched, so the page at currentTab is the one now
        // shown.
        refreshCurrentFragment(id);
    }

    /**
     * 设置分类
     */
    private void buildCategories(int position) {
        // Rebuilds the strip from classifyList and marks the entry at selectedIndex as selected;
        // with three items and selectedIndex 0 the flags are true, false, false. The position
        // argument is only stored.
        categoryPosition = position;
        categories.clear();
        CategoriesSelectBean categor;

        for (int i = 0; i < classifyList.size(); i++) {
            ClassifyBean.ListBean bean = classifyList.get(i);
            if (i == selectedIndex) {
                categor = new CategoriesSelectBean(bean, true);
            } else {
                categor = new CategoriesSelectBean(bean, false);
            }
            categories.add(categor);
        }

        classifyAdapter.setNewData(categories);
        // Pages are rebuilt after the strip data, so both lists have the same length and order.
        rebuildFragments();

        if (fragments.size() > 0) {
            // In search mode the first page is not loaded here; pages receive their keyword later
            // through applySearch.
            if (searchMode) {
                return;
            }
            ((WorkListFragment) fragments.get(0)).lazyLoad();
        }
    }

    /**
     * 重构列表fragment
     */
    private void rebuildFragments() {
        // categories is null until initData runs, so an earlier call does nothing.
        if (categories == null) {
            return;
        }
        fragments.clear();

        // Builds one page per category, filtered by that category's id and carrying the current
        // search mode.
        for (int i = 0; i < categories.size(); i++) {
            ClassifyBean.ListBean bean = (ClassifyBean.ListBean) categories.get(i).getBean();
            WorkListFragment fragment1 = WorkListFragment.newInstance();
            // Lazy loading is switched off on every page. The first page is loaded from
            // buildCategories, and the others through refreshCurrentFragment when they are
            // selected.
            fragment1.setSearchMode(searchMode)
                    .setTypeId(bean.getId())
                    .setLazyLoadEnabled(false);
            fragments.add(fragment1);
        }
        // The pager is told about the new page list and is reset to the first page.
        pagerAdapter.notifyDataSetChanged();
        mTabViewpager.setCurrentItem(0);
    }

    @Override
    public void setVisibleFlag(boolean visible) {
        super.setVisibleFlag(visible);
        // 首次可见且还没有分类数据时请求网络数据
        if (visible && classifyBean == null) {
            presenter.fetchClassify();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void initData() {
        mToolbarTitle.setText(getString(R.string.Work));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mBackImg.setVisibility(View.GONE);

        // Both lists are created here, so rebuildFragments and setListEnabled depend on initData
        // having run first.
        categories = new ArrayList<>();
        fragments = new ArrayList<>();

        selectedIndex = 0;
        // The pager and its adapter must exist before any classify result arrives and triggers
        // rebuildFragments.
        initViewPager();
        // Search mode swaps the title bar for the input row, hides the publish and search entries,
        // and requests categories at once instead of waiting for visibility.
        if (searchMode) {
            mPublishIv.setVisibility(View.GONE);
            mSearchTv.setVisibility(View.GONE);
            mDeleteIv.setVisibility(View.VISIBLE);
            mInputEt.setVisibility(View.VISIBLE);
            mSearchCancelTv.setVisibility(View.VISIBLE);
            initSearchListeners();
            presenter.fetchClassify();
            title_rl.setVisibility(View.GONE);
            mSearchLl.setVisibility(View.VISIBLE);
        }else{
            title_rl.setVisibility(View.VISIBLE);
            mSearchLl.setVisibility(View.GONE);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        classifyAdapter = new SeekClassifyAdapter(R.layout.homeclassify_item);
        // One span laid out horizontally gives a single scrolling row of category entries.
        gridLayoutManager = new MyGridLayoutManager(context, 1
                , GridLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        classifyAdapter.bindToRecyclerView(mRecyclerView);
        // The child-click listener ignores its clicks; selection comes from the whole-item
        // listener below.
        classifyAdapter.setOnItemChildClickListener(this);
        currentTab = 0;
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentTab(position);
            }
        });
    }

    /**
     * Must be called before initData; a later call only affects pages built afterwards.
     */
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    @Override
    public void lazyLoad() {
        // Requests categories on every call, unlike setVisibleFlag, which asks only while
        // classifyBean is null.
        presenter.fetchClassify();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 9 is handled only with RESULT_OK. A null intent, or a missing
            // "childPosition" extra (which reads as -1), leaves the tab unchanged.
            case 9:
                int childPosition;
                if (resultCode == Activity.RESULT_OK) {
                    if ((data == null))
                        return;
                    childPosition = data.getIntExtra("childPosition", -1);
                    if (childPosition != -1) {
                        setCurrentTab(childPosition);
                        // Keeps the selected strip entry in view after the tab change.
                        mRecyclerView.scrollToPosition(currentTab);
                    }
                    break;
                } else {
                    return;
                }
        }
    }

    @OnClick({R.id.delete_iv, R.id.publish_iv, R.id.search_cancel_tv, R.id.search_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_iv:
                // Replaces the input with the R.string.nothing text, which also runs the text
                // watcher.
                mInputEt.setText(getString(R.string.nothing));
                break;
            case R.id.publish_iv:
                // Publishing needs a valid session and a network connection; without a connection
                // a tip is shown and nothing opens.
                if (isSessionValid()) {
                    if (!isNetworkConnected()) {
                        showTip(getString(R.string.vip_buy_hint), 0, 0);
                        return;
                    }
                    navigateTo(PublishActivity.class,null);
                }
                break;
            case R.id.search_cancel_tv:
                // The button serves as both cancel and search. With no search text it closes the
                // host activity, which is cast to BaseActivity; otherwise it applies the current
                // text.
                if (StringUtil.isEmpty(searchText)) {
                    ((BaseActivity) getActivity()).finishActivity();
                } else {
                    applySearch(null);
                }
                break;
            case R.id.search_tv:
                navigateTo(SearchActivity.class, null);
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the id without using it and returns false, so child clicks have no effect here.
        view.getId();
        return false;
    }

    @Override
    public SeekPresenter createPresenter() {
        return new SeekPresenter();
    }

    /**
     * 正在搜索某个关键词
     */
    private void applySearch(String queryText) {
        // A non-empty query fills the box, moves the cursor to the end and hides the keyboard.
        // setText also runs the text watcher, which refreshes searchText before it is sent below.
        // Both callers in this class pass null, so for them only the loop runs.
        if (!StringUtil.isEmpty(queryText)) {
            mInputEt.setText(MyUtil.isNotEmptyString(queryText));
            mInputEt.setSelection(mInputEt.getText().length());
            if (getActivity().getCurrentFocus() != null) {// 隐藏键盘
                InputMethodManager manager = ((InputMethodManager) mInputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        // Every page gets the same keyword: input "a b" becomes searchText "ab" on all pages.
        for (int i = 0; i < fragments.size(); i++) {
            ((WorkListFragment) fragments.get(i)).setKeyword(searchText);
        }
    }

    /**
     * 为搜索框添加各个监听事件
     */
    private void initSearchListeners() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // All spaces are removed, so " clean  room " becomes "cleanroom", and input
                    // made only of spaces counts as empty.
                    String str = s.toString().replace(" ", "");
                    searchText = str;
                    // Empty text shows the gray cancel label and anything else shows the search
                    // label in the base color. This matches what search_cancel_tv does in onClick.
                    if (StringUtil.isEmpty(searchText)) {
                        mSearchCancelTv.setText(getString(R.string.cancel));
                        mSearchCancelTv.setTextColor(getResources().getColor(R.color.home_gray));
                    } else {
                        mSearchCancelTv.setText(getString(R.string.home_search));
                        mSearchCancelTv.setTextColor(getResources().getColor(R.color.baseColor));
                    }
                } catch (Exception e) {
                    // Errors are logged, and the button keeps its previous label.
                    MyApplication.logError(e);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        // Empty field text shows a tip and returns false, so no search is run.
                        if (TextUtils.isEmpty(v.getText())) {
                            showTip(getString(R.string.search_nothing), 0, 0);
                            return false;
                        }
                        InputMethodManager manager = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (manager.isActive()) {
                            manager.hideSoftInputFromWindow(
                                    v.getApplicationWindowToken(), 0);
                        }
                        // Returning true marks the search action as consumed.
                        applySearch(null);
                        return true;
                    } catch (Exception e) {
                        MyApplication.logError(e);
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onClassify(ClassifyBean classifyBean) {
        // The response is stored even when its list is empty, so setVisibleFlag does not request
        // it again. A null or empty list leaves the strip and the pages unchanged.
        this.classifyBean = classifyBean;
        classifyList = classifyBean.getList();
        if (classifyList == null || classifyList.size() == 0) {
            return;
        }
        buildCategories(0);
    }

    @Override
    public void showNannyList(NannyListBean nannyListBean) {

    }

    @Override
    public void showNannyPosted(String taskid, String msg) {

    }

    public void setListEnabled(boolean searchMode) {
        // Forwards the flag to each page's reloadIfLoaded. When no pages exist yet, nothing
        // happens.
        if (fragments.size() == 0) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            ((WorkListFragment) fragments.get(i)).reloadIfLoaded(searchMode);
        }
    }

    private void refreshCurrentFragment(int id) {
        // The size check skips the refresh while pages are not built or when currentTab is past
        // the end of the list.
        if (fragments != null && fragments.size() > currentTab) {
            ((WorkListFragment) fragments.get(currentTab))
                    .onAfterViews();
        }
    }
}
