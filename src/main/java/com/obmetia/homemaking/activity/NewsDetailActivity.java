/*
 * Shows one news item. onCreate inflates the layout and binds its views with ButterKnife. init
 * reads the "id" extra and asks the presenter for that item's detail, and showNewsDetail, the
 * NewsView callback, writes the time, title and body into the bound views. init touches bound
 * views, so it relies on ButterKnife.bind having already run in onCreate. Every other NewsView and
 * adapter callback here is left empty.
 */
package com.obmetia.homemaking.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.NewsDetailBean;
import com.obmetia.homemaking.bean.NewsListBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.NewsPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;

import app.mvp.view.NewsView;

public class NewsDetailActivity extends BaseActivity<NewsPresenter<NewsView>, NewsView> implements NewsView, BaseQuickAdapter.OnItemChildClickListener {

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
    @BindView(R.id.time_tv)
    public TextView mTimeTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.meetingDetail_ll)
    public WebView mMeetingDetailLl;
    /**
     * Item id taken from the launching intent. It is -1 when the "id" extra is missing, and that
     * -1 is still passed to the presenter.
     */
    public int newsId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_news_detail);
        // Binding has to follow setContentView so the lookups search this layout. Until it runs,
        // every @BindView field is null, including the ones init and showNewsDetail use.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public NewsPresenter<NewsView> createPresenter() {
        return new NewsPresenter<>();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void showNewsList(NewsListBean bean) {

    }

    @Override
    public void showNewsDetail(NewsDetailBean bean) {
        // Time and title go through MyUtil.isNotEmptyString before reaching a TextView.
        mTimeTv.setText(MyUtil.isNotEmptyString(bean.getInputtime()));
        // The body is the only value that goes to the WebView bound to meetingDetail_ll, through a
        // MyUtil helper rather than setText.
        MyUtil.setWebviewLoadRichText(mMeetingDetailLl, bean.getContent());
        mTitleTv.setText(MyUtil.isNotEmptyString(bean.getTitle()));
    }

    @Override
    public void showNewsPosted(String id, String moreInfo) {

    }

    @Override
    public void onFailureWithCode(String code, String msg) {

    }

    @Override
    public void releaseExtra() throws Exception {
        super.releaseExtra();


    }

    @Override
    public void onPauseHook() throws Exception {
        super.onPauseHook();
    }

    @Override
    public void onResumeAction() throws Exception {
        super.onResumeAction();
    }

    @Override
    public void init() throws Exception {
        super.init();
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // getIntExtra returns the default -1 when the intent has no int extra named "id".
        newsId = getIntent().getIntExtra("id", -1);
        // The detail is requested here. It is displayed by showNewsDetail, the NewsView method
        // this activity implements.
        presenter.loadNewsDetail(newsId);
    }

    @OnClick({R.id.back_img, R.id.click_tv})
    public void onClick(View view) {
        // A click that NoDoubleClickUtils judges a double click is dropped. Otherwise only
        // back_img has an action: click_tv is wired to this method but matches no branch.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (view.getId() == R.id.back_img) {
                finishActivity();
            }
        }

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns false and does nothing for any child click.
        return false;
    }
}
