/*
 * Drives the home screen: it asks the presenter for user info and home data, and the presenter's
 * showHome callback fills a news list. That list's header holds an image banner, a
 * recommended-nanny list and a vertically switching cooperation ticker. Loading starts at lazyLoad
 * and runs through loadData to initData2, which must build the news adapter before initHeader
 * attaches the header to it. The header in turn creates the nanny adapter that showHome fills. The
 * refresh layout, the city label and the header views are shared state: pull-to-refresh reloads
 * home data, and onReload compares the shown city with the saved one.
 */
package com.obmetia.homemaking.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.ui.UpDownViewSwitcher;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.activity.NannyDetailActivity;
import com.obmetia.homemaking.activity.NewsActivity;
import com.obmetia.homemaking.activity.NewsDetailActivity;
import com.obmetia.homemaking.activity.PositionActivity;
import com.obmetia.homemaking.activity.SearchActivity;
import com.obmetia.homemaking.adapter.HomeNewRvAdapter;
import com.obmetia.homemaking.adapter.SeekListRvAdapter;
import com.obmetia.homemaking.bean.HomeBean;
import com.obmetia.homemaking.bean.NannyListBean;
import com.obmetia.homemaking.bean.NewsDetailBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.HomePresenter;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.banner.BannerImageAdapter;
import app.base.BaseFragment;
import app.mvp.view.HomeView;
import app.ui.holder.VideoHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 首页Fragment
 */
public class HomeFragment extends BaseFragment<HomePresenter<HomeView>,HomeView>
        implements OnRefreshLoadMoreListener, HomeView, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.position_iv)
    public ImageView mPositionIv;
    @BindView(R.id.position_tv)
    public TextView mPositionTv;
    @BindView(R.id.home_title_bar_bg_view)
    public RelativeLayout mHomeTitleBarBgView;
    @BindView(R.id.search_tv)
    public TextView mSearchTv;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Latest data passed to showHome; setupBanner and the cooperation ticker read it, so they only
     * run after a showHome call.
     */
    public HomeBean homeBean;
    /**
     * Inflated by initHeader and added as the news adapter's header; it is null until then, which
     * showHome and updateRecommendVisibility check.
     */
    public View headerView;
    public HomeNewRvAdapter newsAdapter;
    public SeekListRvAdapter nannyAdapter;
    public Banner banner;
    /**
     * Index of the last selected banner page, used to tell a real page change from a repeated
     * selection.
     */
    public int bannerPosition;
    /**
     * Holds the last result of isEmployer(), recorded even while the header is not built yet.
     */
    public boolean recommendVisible;

    /**
     * The arguments bundle is empty; nothing in this class reads it.
     */
    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public HomePresenter<HomeView> createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public void initData() {

    }


    /**
     * Loading starts here rather than in initData, which is empty.
     */
    @Override
    public void lazyLoad() {
        loadData();
    }
    private void placeholder(){

    }
    @Override
    public void loadData() {
        initData2();
    }

    /**
     * Only an active pull-to-refresh is ended; load more is disabled in initRecyclerView.
     */
    @Override
    public void onFailureWithCode(String errorCode, String error) {
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showCity(String city) {
        // The null check covers calls that arrive after the view binding has cleared the field.
        if (mPositionTv != null){
            mPositionTv.setText(city);
        }
    }

    /**
     * 加载数据
     *
     */
    private void initData2() {
        // fetchUserInfo is requested here every time, and loadUserInfo may request it again when
        // an authorization exists and isVivo() holds.
        presenter.fetchUserInfo();
        if (StringUtil.isNotEmpty(MyApplication.getAuthorization())){
            loadUserInfo();
        }
        // Must come before initHeader, which calls addHeaderView on the news adapter that only
        // initRecyclerView creates; in the other order newsAdapter would still be null.
        initRecyclerView();
        loadHomeData();
        initHeader();
        updateRecommendVisibility();
    }
    private void loadUserInfo() {
        if (MyApplication.isVivo()){
            presenter.fetchUserInfo();
        }
    }

    private void loadHomeData(){
        if (presenter != null){
            presenter.loadHome();
        }
    }

    @Override
    public void showHome(HomeBean homeBean) {
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadMore();
        }
        this.homeBean = homeBean;
        if (headerView == null){
            initHeader();
        }
        List<NewsDetailBean> newsList =  this.homeBean.getNewsList();
        List<NannyListBean.ListBean> nannyList = this.homeBean.getNannyList();
        newsAdapter.setNewData(newsList);
        // When offline, every nanny in the received list is flagged with setNotVip(true) before
        // the adapter receives the list.
        if (!isNetworkConnected()){
            for (int i = 0; i< nannyList.size();i++){
                nannyList.get(i).setNotVip(true);
            }
        }
        nannyAdapter.setNewData(nannyList);
        setupBanner();
        // 上下滚动切换广播
        initCooperationSwitcher();
    }

    /**
     * 上下滚动切换广播
     */
    private void initCooperationSwitcher() {
        //初始化自动切换控件ViewSwitcher
        final UpDownViewSwitcher switcher = headerView.findViewById(R.id.home_view_switcher);
        LinearLayout moreTv = headerView.findViewById(R.id.more_ll);
        RelativeLayout msgRl = headerView.findViewById(R.id.msg_rl);
        // Captured when this listener is created; the next showHome call installs a new listener
        // holding the new list.
        final List<HomeBean.CooperationBean> cooperation = homeBean.getCooperation();
        switcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
            @Override
            public void onSwitchNextView(View nextView, int mCurrentIndex) {
                // The listener fills the view the switcher is about to show with the ticker entry
                // for mCurrentIndex.
                if (nextView == null) return;
                try {
                    //如果Context或所依附的Activity已经为空，不再运行后续代码
                    if (getCooperationContext() == null || getActivity() == null)
                        return;
                    if (cooperation != null && cooperation.size() != 0) {
                        // The index wraps with modulo, so it may grow past the list size: with 3
                        // entries, index 4 shows entry 1 and index 6 shows entry 0.
                        HomeBean.CooperationBean sms = cooperation.get(mCurrentIndex % cooperation.size());
                        TextView mTextView = nextView.findViewById(R.id.textview);
                        String nameFirst = getString(R.string.home_bulle1);
                        String name = sms.getName();
                        String nameMiddle = getString(R.string.home_bulle2);
                        String nannyName = sms.getNanny_name();
                        String nameSecond = getString(R.string.home_bulle3);
                        // The sentence is fixed text 1, customer name, fixed text 2, nanny name,
                        // fixed text 3; the span offsets below depend on exactly this order.
                        String content =nameFirst + name + nameMiddle + nannyName + nameSecond;
                        //TextPaint 定义了绘制文本的基本样式和颜色。
                        SpannableString spannableString = new SpannableString(content);
                        ClickableSpan clickableSpan1 = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {

                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // 重写此函数来改变外观风格
                                // 去除下划线
                                ds.setUnderlineText(false);
                                // 设置字体颜色
                                ds.setColor(getFirstSpanContext().getResources().getColor(R.color.baseColor));
                                ds.clearShadowLayer();
                            }
                        };
                        ClickableSpan clickableSpan2 = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {

                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // 重写此函数来改变外观风格
                                // 去除下划线
                                ds.setUnderlineText(false);
                                // 设置字体颜色
                                ds.setColor(getSecondSpanContext().getResources().getColor(R.color.baseColor));
                                ds.clearShadowLayer();
                            }
                        };
                        // The first span colours the customer name, from the end of the first
                        // fixed text to the end of the name: a 2-character first text and a
                        // 3-character name give offsets 2 to 5. EXCLUSIVE_EXCLUSIVE keeps text
                        // inserted at either edge out of the span.
                        spannableString.setSpan(clickableSpan1, nameFirst.length(), nameFirst.length() + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The second span skips the first text, the name and the middle text: with
                        // lengths 2, 3 and 4 and a 2-character nanny name it covers offsets 9 to
                        // 11.
                        spannableString.setSpan(clickableSpan2, nameFirst.length() + name.length() + nameMiddle.length(), nameFirst.length() + name.length() + nameMiddle.length() +
                                nannyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTextView.setText(spannableString);
                        // 链接交互生效，默认是不生效的
                        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        // 点击时文本背景默认不透明，所以设为透明。
                        mTextView.setHighlightColor(getHighlightContext().getResources().getColor(android.R.color.transparent));

                        // This listener only runs the double-click check and does nothing else.
                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (NoDoubleClickUtils.isDoubleClick()) {
                                }
                            }
                        });
                    }
                } catch (Resources.NotFoundException ignore) {
                    // A missing string or colour resource is logged, and the view keeps what it
                    // showed before.
                    MyApplication.logError(ignore);
                }
            }
        });
        // The next-view listener is registered before the content layout is handed to the
        // switcher.
        switcher.setContentLayout(R.layout.switch_view);
        // Like the ticker text, the "more" row only runs the double-click check.
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                }
            }
        });
    }

    /**
     * 当显示的城市与保存的城市不一致时，刷新当前页面并重新加载首页数据。
     */
    private void updatePosition() {
        // The saved city comes from the "user" preferences under key "City".
        String read = PreferencesUtil.readPreferences(context, "user", "City");
        String trim = mPositionTv.getText().toString().trim();
        // A refresh happens only when the label shows a real city, not the positionList
        // placeholder, that differs from the saved one. Label "A" with saved "B" reloads; a label
        // showing the placeholder does not. The cast assumes the host is a MainActivity.
        if (!trim.equals(context.getString(R.string.positionList)) && !trim.equals(read)){
            ((MainActivity) activity).refreshCurrentFragment();
            loadHomeData();
        }
        // The label then shows the saved city, or the placeholder when nothing is saved, so the
        // next comparison starts from the saved value.
        showCity(StringUtil.isEmpty(read)?context.getString(R.string.positionList):read);
    }

    @Override
    public void onReload() throws Exception {
        // The base reload runs before checking whether the chosen city changed while the user was
        // away.
        super.onReload();
        updatePosition();
    }


    private void initHeader() {
        // A new header is inflated on each call, and initRecommendList recreates the nanny
        // adapter; both initData2 and showHome can trigger this.
        headerView = View.inflate(context,R.layout.home_header,null);
        banner = headerView.findViewById(R.id.banner);
        initRecommendList();//初始化推荐的保姆列表
        // Requires newsAdapter to exist, so initRecyclerView must have run first.
        newsAdapter.addHeaderView(headerView);
        headerView.findViewById(R.id.hot_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getNewsContext(), NewsActivity.class));
            }
        });
        headerView.findViewById(R.id.recommend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching MainActivity to tab 1 happens only when the session is valid.
                if (!isSessionValid()){
                    return;
                }
                ((MainActivity) getActivity()).checkTab(1);
            }
        });
    }

    private void setupBanner() {
        List<String> banners = this.homeBean.getBanner();
        // The cast requires the hosting context to be a BaseActivity; any other context throws
        // ClassCastException.
        banner.addBannerLifecycleObserver((BaseActivity) context)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter(context,banners))//设置Adapter
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }
                    @Override
                    public void onPageSelected(int position) {
                        // On a real page change it pauses the holder that the banner adapter
                        // returns when that holder is a VideoHolder, then records the new page.
                        // Selecting the same page again does nothing.
                        if (getBannerPosition() != position){
                            RecyclerView.ViewHolder viewHolder = getBanner().getAdapter().getViewHolder();
                            if (viewHolder instanceof VideoHolder){
                                ((VideoHolder) viewHolder).player.onVideoPause();
                            }
                            setBannerPosition(position);
                        }
                    }
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setIndicator(new CircleIndicator(context));
        // Both indicator widths are 16 mm, converted to pixels for the current screen by
        // AutoSizeUtils.
        banner.setIndicatorWidth(AutoSizeUtils.mm2px(context, 16), AutoSizeUtils.mm2px(context, 16));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        // The indicator sits 30 mm, in pixels, above the banner's bottom edge.
        margins.bottomMargin = AutoSizeUtils.mm2px(context,30);
        banner.setIndicatorMargins(margins);
        //设置事件监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        });
    }
    private void initRecommendList() {
        RecyclerView recommendRv = headerView.findViewById(R.id.recommend_rv);
        nannyAdapter = new SeekListRvAdapter(R.layout.seek_list_item);
        // A one-column vertical grid, which lays items out as a plain list.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recommendRv.setLayoutManager(layoutManager);
        recommendRv.setHasFixedSize(true);
        // With nested scrolling off, this inner list moves with the outer news list instead of
        // scrolling on its own; 15 item views stay cached off-screen.
        recommendRv.setNestedScrollingEnabled(false);
        recommendRv.setItemViewCacheSize(15);
        nannyAdapter.bindToRecyclerView(recommendRv);
        nannyAdapter.setOnItemChildClickListener(this);
        nannyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The uid of the nanny at the clicked position is sent as the extra "id".
                startActivity(new Intent(getNannyDetailContext(),NannyDetailActivity.class)
                        .putExtra("id",nannyAdapter.getData().get(position).getUid()));
            }
        });
    }


    private void initRecyclerView() {
        // updatePosition reads the label's current text, so the label is prepared before the
        // lists.
        mPositionTv.setTextColor(getResources().getColor(R.color.color_222222));
        updatePosition();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Only pull-to-refresh is active, so the empty onLoadMore is never triggered.
        mRefreshLayout.setEnableLoadMore(false);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(mRecyclerView.getContext(), 1, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        newsAdapter = new HomeNewRvAdapter(R.layout.home_hot_item);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemChildClickListener(this);
        // The news adapter follows the fragment's lifecycle through this observer.
        getLifecycle().addObserver(newsAdapter);
        placeholder();
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id of the news item at the clicked position is passed as the extra "id".
                startActivity(new Intent(getNewsDetailContext(),NewsDetailActivity.class)
                        .putExtra("id",newsAdapter.getData().get(position).getId()));
            }
        });
    }


    /**
     * The generated view binding also routes these clicks here. The city picker opens for anyone;
     * search opens only with a valid session.
     */
    @OnClick({R.id.position_ll,R.id.search_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.position_ll:
                //城市转跳
                startActivity(new Intent(context,PositionActivity.class));
                break;
            case R.id.search_tv:
                if (!isSessionValid()){
                    return ;
                }
                startActivity(new Intent(context, SearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // No child view id is handled, so every child click falls through and returns false.
        int id = view.getId();
        switch (id) {
            default:
                break;
        }
        return false;
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads home data; showHome or onFailureWithCode then ends the refresh
        // animation.
        loadHomeData();
    }

    /**
     * 回到顶部
     */
    public void scrollToTop() {
        // The field is null after the view binding is cleared, so calls from the host then do
        // nothing.
        if (mRecyclerView == null){
            return;
        }
        mRecyclerView.smoothScrollToPosition(0);
    }

    //设置暗黑模式
    public void setStatusBarDark() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    //更新推荐可见度
    public void updateRecommendVisibility() {
        // Visibility follows isEmployer(). The advertising block, the recommend list and its
        // title are shown or hidden together.
        recommendVisible = isEmployer();
        // When headerView is null no view changes, but recommendVisible still records the result.
        if (!recommendVisible){
            if (headerView!=null){
                headerView.findViewById(R.id.home_center_advertising).setVisibility(View.GONE);
                headerView.findViewById(R.id.recommend_rv).setVisibility(View.GONE);
                headerView.findViewById(R.id.recommend_title_ll).setVisibility(View.GONE);
            }
        }else {
            if (headerView!=null){
                headerView.findViewById(R.id.home_center_advertising).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.recommend_rv).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.recommend_title_ll).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Also returns the stored value.
     */
    private int setBannerPosition(int position){
        this.bannerPosition = position;
        return bannerPosition;
    }
    private int getBannerPosition(){
        return bannerPosition;
    }
    private Banner getBanner(){
        return banner;
    }
    /**
     * Each of these accessors returns the fragment's context field unchanged.
     */
    private Context getNewsDetailContext(){
        return context;
    }
    private Context getNannyDetailContext(){
        return context;
    }
    private Context getHighlightContext() {
        return context;
    }
    private Context getCooperationContext(){
        return context;
    }
    private Context getFirstSpanContext(){
        return context;
    }
    private Context getSecondSpanContext(){
        return context;
    }
    private Context getNewsContext(){
        return context;
    }
}
