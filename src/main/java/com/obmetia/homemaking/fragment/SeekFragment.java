/*
 * Shows a horizontal strip of categories above a ViewPager that holds one SeekListFragment per
 * category, built when the presenter answers fetchClassify through onClassify. Tapping a strip
 * item and swiping the pager both end in selectTab, which keeps the selection flags, the pager and
 * the strip in step and reloads the selected page. In search mode the input field replaces the
 * publish and search buttons, categories are requested at once, and the typed keyword is passed to
 * every page. Otherwise categories are requested the first time the fragment becomes visible. The
 * tab-building code reads fragments, categories and pagerAdapter, which initData creates, and
 * classifyAdapter, which initViews creates.
 */
package com.obmetia.homemaking.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obmetia.homemaking.activity.VipActivity;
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

public class SeekFragment extends BaseFragment<SeekPresenter, NannyListView> implements NannyListView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.statusBarView) public StatusBarView mStatusBarView;
    @BindView(R.id.recyclerView) public RecyclerView mRecyclerView;
    @BindView(R.id.tab_viewpager) public ViewPager mTabViewpager;

    @BindView(R.id.line_v) public View mLineV;
    @BindView(R.id.delete_iv) public ImageView mDeleteIv;
    @BindView(R.id.input_et) public EditText mInputEt;
    @BindView(R.id.search_cancel_tv) public TextView mSearchCancelTv;
    @BindView(R.id.search_tv) public TextView mSearchTv;
    @BindView(R.id.publish_iv) public ImageView mPublishIv;
    public FragmentTabAdapter pagerAdapter;
    public SeekClassifyAdapter classifyAdapter;
    /**
     * Pages in the same order as categories, so pager index i and strip index i name the same
     * category.
     */
    public ArrayList<BaseFragment> fragments;
    public List<CategoriesSelectBean> categories;
    /**
     * Last classify response; once it is non-null, setVisibleFlag does not fetch again.
     */
    public ClassifyBean classify;
    public List<ClassifyBean.ListBean> classifyList;
    public boolean searchMode;
    /**
     * Input text with all spaces removed, kept current by the TextWatcher; the pages search for
     * this field, not for the argument of applyKeyword.
     */
    public String keyword;
    /**
     * Index of the strip item marked selected when categories are loaded; initData sets it to 0.
     */
    public int categoryIndex;
    public int classifyPosition;
    /**
     * Index of the selected category, shared by the strip, the pager and refreshCurrentFragment.
     */
    public int selectedPosition;
    public MyGridLayoutManager layoutManager;
    public boolean initialized;

    /**
     * Marks exactly one strip item selected, then moves the pager and reloads that page; position
     * must be a valid index into the strip data. When the pager really changes page,
     * onPageSelected calls back here with the same index, and the second setCurrentItem targets
     * the current page, so the calls stop there.
     */
    private void selectTab(int position) {
        selectedPosition = position;
        List<CategoriesSelectBean> items = classifyAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            CategoriesSelectBean itemBean = items.get(i);
            itemBean.setSelect(position == i);
        }
        classifyAdapter.notifyDataSetChanged();
        // Each element's bean is the ClassifyBean.ListBean stored by loadCategories.
        int id = ((ClassifyBean.ListBean)((CategoriesSelectBean)items.get(position)).getBean()).getId();
        mTabViewpager.setCurrentItem(selectedPosition);
        refreshCurrentFragment(id);
    }

    /**
     * The argument only fills the input and hides the keyboard when it is non-empty. Every caller
     * here passes null, so the search runs with the keyword field as the TextWatcher left it.
     */
    private void applyKeyword(String keyword) {
        if (!StringUtil.isEmpty(keyword)) {
            mInputEt.setText(MyUtil.isNotEmptyString(keyword));
            mInputEt.setSelection(mInputEt.getText().length());
            if (getActivity().getCurrentFocus() != null) {
                ((InputMethodManager)mInputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        // Each page must be a SeekListFragment, as rebuildTabs creates them.
        for(int i = 0; i < fragments.size(); ++i) {
            ((SeekListFragment)fragments.get(i)).search(this.keyword);
        }

    }

    public static SeekFragment newInstance() {
        Bundle args = new Bundle();
        SeekFragment fragment = new SeekFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViewPager() {
        FragmentManager manager = getChildFragmentManager();
        pagerAdapter = new FragmentTabAdapter(fragments, manager, null);
        // Keeps up to five pages on each side of the current one alive, so switching among nearby
        // categories does not recreate them.
        mTabViewpager.setOffscreenPageLimit(5);
        mTabViewpager.setAdapter(pagerAdapter);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the strip in step with a swipe by scrolling it to the same index before
                // selecting it.
                mRecyclerView.scrollToPosition(i);
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setupSearchInput() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Spaces are removed, so typing " a b " searches for "ab", and input made only
                    // of spaces counts as empty.
                    keyword = charSequence.toString().replace(" ", "");
                    // The cancel button doubles as the search button: empty input shows cancel in
                    // gray, otherwise search in the base color, and onClick reads keyword to
                    // decide which action runs.
                    if (StringUtil.isEmpty(keyword)) {
                        mSearchCancelTv.setText(getString(R.string.cancel));
                        mSearchCancelTv.setTextColor(getResources().getColor(R.color.home_gray));
                    } else {
                        mSearchCancelTv.setText(getString(R.string.home_search));
                        mSearchCancelTv.setTextColor(getResources().getColor(R.color.baseColor));
                    }
                } catch (Exception e) {
                    MyApplication.logError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i,
                                          KeyEvent keyEvent) {
                if (i == 3) {    // EditorInfo.IME_ACTION_SEARCH
                    try {
                        // Empty input shows a tip and returns false, so the key is not consumed;
                        // otherwise the keyboard is hidden, the search runs and true is returned.
                        if (TextUtils.isEmpty(textView.getText())) {
                            showTip(getString(R.string.search_nothing), 0, 0);
                            return false;
                        } else {
                            //隐藏软键盘
                            InputMethodManager imm = (InputMethodManager) textView
                                    .getContext().getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(
                                        textView.getApplicationWindowToken(), 0);
                            }
                        }
                        applyKeyword(null);
                        return true;
                    } catch (Exception e) {
                        MyApplication.logError(e);
                        return false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Replaces every page with a fresh SeekListFragment per category and returns the pager to page
     * 0. It needs pagerAdapter from setupViewPager and does nothing while categories is null.
     */
    private void rebuildTabs() {
        if (categories == null) {
            return;
        }

        fragments.clear();

        for(int i = 0; i < this.categories.size(); ++i) {
            ClassifyBean.ListBean item = (ClassifyBean.ListBean)((CategoriesSelectBean)this.categories.get(i)).getBean();
            SeekListFragment fragment = SeekListFragment.newInstance();
            // Pages carry the search mode and the category id and have lazy loading turned off;
            // loadCategories starts the first page's load itself.
            fragment.setSearchMode(searchMode).setPageSize(item.getId()).setLazyLoadEnabled(false);
            fragments.add(fragment);
        }

        pagerAdapter.notifyDataSetChanged();
        mTabViewpager.setCurrentItem(0);
    }

    @Override
    public void setVisibleFlag(boolean visibleFlag) {
        super.setVisibleFlag(visibleFlag);
        // Categories are fetched on becoming visible only while no response has been received.
        if(visibleFlag && classify == null) {
            presenter.fetchClassify();
        }
    }

    /**
     * Forwards the flag to requestForceReload on each page; does nothing before any page exists.
     */
    public void setListEnabled(boolean enabled) {
        if(fragments.size() == 0) {
            return;
        }

        for(int i = 0; i < fragments.size(); ++i) {
            SeekListFragment fragment = (SeekListFragment)fragments.get(i);
            fragment.requestForceReload(enabled);
        }

    }

    @Override
    public void initData() {
        categories = new ArrayList<>();
        fragments = new ArrayList<>();
        categoryIndex = 0;
        setLazyLoadEnabled(false);
        setupViewPager();
        // Search mode swaps the publish and search buttons for the input, clear and cancel
        // controls. searchMode must be set through setSearchMode before this runs to take effect.
        if(searchMode) {
            mPublishIv.setVisibility(View.GONE);
            mSearchTv.setVisibility(View.GONE);
            mDeleteIv.setVisibility(View.VISIBLE);
            mInputEt.setVisibility(View.VISIBLE);
            mSearchCancelTv.setVisibility(View.VISIBLE);
            setupSearchInput();
            // In search mode categories are fetched here directly instead of waiting for
            // setVisibleFlag.
            presenter.fetchClassify();
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        classifyAdapter = new SeekClassifyAdapter(R.layout.homeclassify_item);
        // Span count 1 in horizontal orientation lays the strip out as a single row.
        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        classifyAdapter.bindToRecyclerView(mRecyclerView);
        classifyAdapter.setOnItemChildClickListener(this);
        selectedPosition = 0;//首次显示第一项
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectTab(position);
            }
        });

    }

    /**
     * Only logs; loading is driven by setVisibleFlag, initData and loadCategories instead.
     */
    @Override
    public void lazyLoad() {
        Log.e(TAG, "initRequest: ");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9 with RESULT_OK is handled. A childPosition of -1 means no page was
        // chosen.
        if(requestCode == 9 && resultCode == Activity.RESULT_OK) {
            if(data == null) {
                return;
            }

            int defPosition = data.getIntExtra("childPosition", -1);
            if(defPosition != -1) {
                selectTab(defPosition);
                mRecyclerView.scrollToPosition(selectedPosition);
            }
        }

    }

    @OnClick({R.id.delete_iv, R.id.search_tv, R.id.search_cancel_tv, R.id.publish_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_iv://文本清空
                // Replacing the text fires the TextWatcher, which updates keyword and the cancel
                // button.
                mInputEt.setText(getString(R.string.nothing));
                break;
            case R.id.publish_iv://发布
                // A valid session is required; a connected network leads to the publish screen,
                // and otherwise to the VIP screen.
                if (isSessionValid()) {
                    if (isNetworkConnected()) {
                        navigateTo(PublishActivity.class, null);
                    } else {
                        navigateTo(VipActivity.class, null);
                    }
                }
                break;
            case R.id.search_tv:
                navigateTo(SearchActivity.class, null);
                break;
            case R.id.search_cancel_tv:
                // Empty input closes the host activity, which must be a BaseActivity; otherwise
                // the current keyword is searched.
                if (StringUtil.isEmpty(keyword)) {
                    ((BaseActivity) getActivity()).finishActivity();
                } else {
                    applyKeyword(null);
                }
                break;
        }
    }

    /**
     * No child ids are handled; returns false for every click.
     */
    @Override public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seek;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showNannyList(NannyListBean nannyListBean) {

    }

    @Override
    public void showNannyPosted(String postTitle, String message) {

    }

    @Override
    public SeekPresenter createPresenter() {
        return new SeekPresenter<>();
    }

    /**
     * Calls onAfterViews on the page at selectedPosition, guarded against a fragments list shorter
     * than that index.
     */
    private void refreshCurrentFragment(int sortId) {
        if(fragments != null && fragments.size() > selectedPosition) {
            ((SeekListFragment)fragments.get(selectedPosition)).onAfterViews();
        }
    }

    /**
     * Rebuilds the strip data from classifyList, marking the item at categoryIndex as selected,
     * while the argument is only stored in classifyPosition, then rebuilds the pages. Outside
     * search mode the first page is loaded straight away because pages have lazy loading off; in
     * search mode pages wait for a keyword.
     */
    private void loadCategories(int categoryPosition) {
        classifyPosition = categoryPosition;
        categories.clear();
        for(int i = 0; i < classifyList.size(); ++i) {
            ClassifyBean.ListBean item = (ClassifyBean.ListBean) classifyList.get(i);
            if(i == categoryIndex) {
                categories.add(new CategoriesSelectBean(item, true));
            } else {
                categories.add(new CategoriesSelectBean(item, false));
            }
        }

        classifyAdapter.setNewData(categories);
        rebuildTabs();

        //第一项默认被选中，首次直接加载数据
        if(fragments.size() > 0 && !searchMode) {
            ((SeekListFragment)fragments.get(0)).lazyLoad();
        }
    }

    @Override
    public void onClassify(ClassifyBean classifyBean) {
        // classify is stored before the empty check, so an empty list still counts as answered and
        // setVisibleFlag will not fetch again; nothing is shown in that case.
        this.classify = classifyBean;

        this.classifyList = classifyBean.getList();
        if(classifyList == null || classifyList.size() == 0) {
            return;
        }
        //显示类别树列表
        loadCategories(0);
    }

    /**
     * Read by initData, rebuildTabs and loadCategories, so it has to be set before the views are
     * initialised for the controls to match.
     */
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

}
