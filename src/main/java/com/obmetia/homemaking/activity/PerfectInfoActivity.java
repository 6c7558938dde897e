/*
 * Collects a worker's profile over three pages (personal info, job info and a final show page)
 * held in a ViewPager, with a three-cell grid of tab labels kept in step with it. init builds the
 * pages, then asks the presenter for user info, upload tags, classifications and an upload token.
 * Each reply that arrives through onUserInfo, onUploadTag or onClassify is passed to every page
 * through onResult. The first two pages move the user forward by calling back into this activity,
 * and the show page's submitInfo validates both forms and sends all fields in one request. The
 * result then either starts a payment or closes the screen; currentTab decides which page receives
 * upload results.
 */
package com.obmetia.homemaking.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UpFileBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.SeekClassifyAdapter;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.InfoJobBean;
import com.obmetia.homemaking.bean.InfoPersonBean;
import com.obmetia.homemaking.bean.PerfectCommitBean;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.bean.base.QNTokenBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.fragment.InfoJobFragment;
import com.obmetia.homemaking.fragment.InfoPersonFragment;
import com.obmetia.homemaking.fragment.ShowFragment;
import com.obmetia.homemaking.presenter.PersonInfoPresenter;

import app.base.BaseFragment;
import app.base.FragmentTabAdapter;
import app.dialog.InputEditDialog;
import app.mvp.view.PerfectInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善信息
 */
public class PerfectInfoActivity extends BaseActivity<PersonInfoPresenter, PerfectInfoView> implements
        PerfectInfoView, InfoPersonFragment.OnInfoPersonClickListener,
        InfoJobFragment.OnInfoJobClickListener, ShowFragment.InfoShowClickListener {
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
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
    /**
     * Declared but not assigned here; initPages uses its own local manager instead.
     */
    public FragmentManager fragmentManager;

    /**
     * Pages in tab order: index 0 person, 1 job, 2 show. selectTab, onUpFileSuccess and
     * onUpToServer index into this list with currentTab, so positions must stay below its size.
     */
    public ArrayList<BaseFragment> fragments;
    public ArrayList<CategoriesSelectBean> categories;
    public SeekClassifyAdapter categoryAdapter;
    public MyGridLayoutManager gridLayoutManager;
    public InfoPersonFragment personFragment;
    public InfoJobFragment jobFragment;
    public ShowFragment showFragment;
    public FragmentTabAdapter pagerAdapter;
    /**
     * Index of the page and tab now selected; upload results are routed to the page at this index.
     */
    public int currentTab;
    public String uploadUrl;
    public UserInfoDataBean.NannyInfoBean nannyInfo;
    public InfoPersonBean personInfo;
    public InfoJobBean jobInfo;
    /**
     * Set after a tag is added through the job page, and cleared the first time the refreshed tag
     * list arrives, so the certificate dialog is refreshed only once per addition.
     */
    public boolean pendingSubmit;
    /**
     * Payment channel from the last submitInfo call; null means the commit finishes without
     * paying.
     */
    public String payChannel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfectinfo);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    private void initPages() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        // The adapter is built around the still-empty list; the three pages are added further down
        // and announced with notifyDataSetChanged.
        pagerAdapter = new FragmentTabAdapter(fragments, mFragmentManager, null);
        // A limit of 5 is more than the three pages, so every page stays alive while the user
        // swipes and keeps its filled-in form state.
        mTabViewpager.setOffscreenPageLimit(5);
        mTabViewpager.setAdapter(pagerAdapter);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swiping keeps the label grid in step. selectTab then sets the pager to the page
                // it already shows, which ViewPager does not select a second time, so the two
                // callbacks do not loop.
                mRecyclerView.scrollToPosition(i);
                selectTabFromPage(PerfectInfoActivity.this, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        personFragment = InfoPersonFragment.newInstance();
        jobFragment = InfoJobFragment.newInstance();
        showFragment = ShowFragment.newInstance();
        // Each page reports back to this activity: person submit moves to tab 1, job commit to tab
        // 2, and the show page sends the final submit.
        personFragment.setOnInfoPersonClickListener(this);
        jobFragment.setOnInfoJobClickListener(this);
        showFragment.setInfoShowClickListener(this);
        fragments.add(personFragment);
        fragments.add(jobFragment);
        fragments.add(showFragment);
        pagerAdapter.notifyDataSetChanged();
        mTabViewpager.setCurrentItem(0);
    }

    private void checkCityAndLocate() {
    }

    @Override
    public void init() throws Exception {
        // The list is created before anything else runs so that initPages can fill it. Results
        // from the four fetches below iterate over it.
        fragments = new ArrayList<>();
        super.init();
        mToolbarTitle.setText(getString(R.string.personInfo));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initPages();
        // The four requests are independent; their replies arrive later in onUserInfo,
        // onUploadTag, onClassify and onQnToken, after the pages already exist.
        presenter.fetchUserInfo();
        presenter.fetchUploadTag();
        presenter.fetchClassify();
        presenter.fetchQiniuToken();
    }

    @Override
    public void onInitHook() {
        super.onInitHook();
        categories = new ArrayList<>();
        categoryAdapter = new SeekClassifyAdapter(R.layout.classify_item);
        // Three columns for three labels gives a single row of tabs.
        gridLayoutManager = new MyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //设置固定大小
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        categoryAdapter.bindToRecyclerView(mRecyclerView);


        // Starts on tab 0, matching the first label being added as selected below.
        currentTab = 0;
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a label selects the page with the same index, because labels and pages
                // share the same order.
                selectTabFromPage(PerfectInfoActivity.this, position);
            }
        });

        categories.add(new CategoriesSelectBean(getString(R.string.info_person), true));
        categories.add(new CategoriesSelectBean(getString(R.string.info_job), false));
        categories.add(new CategoriesSelectBean(getString(R.string.info_other), false));
        categoryAdapter.setNewData(categories);
    }

    /**
     * Static entry used from the anonymous listeners; it simply forwards to selectTab on the given
     * activity.
     */
    public static void selectTabFromPage(PerfectInfoActivity activity, int position) {
        activity.selectTab(position);
    }

    private void selectTab(int posi) {
        currentTab = posi;
        List<CategoriesSelectBean> data = categoryAdapter.getData();
        // Marks only the matching label as selected; for example, posi 2 gives flags false, false,
        // true.
        for (int i = 0; i < data.size(); i++) {
            CategoriesSelectBean bean = data.get(i);
            bean.setSelect(posi == i);
        }
        categoryAdapter.notifyDataSetChanged();
        mTabViewpager.setCurrentItem(currentTab);
        // Every page except the first gets onAfterViews each time it is shown, so the job and show
        // pages refresh whenever they are reached.
        if (posi != 0) {
            BaseFragment f = fragments.get(currentTab);
            f.onAfterViews();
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
    public PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter();
    }

    @Override
    public void onQnToken(QNTokenBean bean) {
        super.onQnToken(bean);
        // The URL is kept even when the show page does not exist yet. The show page is given the
        // prefix only if it has been created.
        uploadUrl = bean.getUrl();
        if (showFragment != null) {
            showFragment.setServerPrefix(uploadUrl);
        }
    }

    @Override
    public void onUpFileSuccess(UpFileBean bean) {
        super.onUpFileSuccess(bean);
        // Only the page shown when the result arrives receives it; if the user has moved to
        // another tab, that page gets it instead.
        fragments.get(currentTab).onUpFileSuccess(bean);
    }

    @Override
    public void onPaySucceeded() {
        super.onPaySucceeded();
        // Closes the payment dialog on the show page, reports success and leaves the screen.
        if (showFragment != null) {
            showFragment.dismissPayDialog();
        }
        onMessage(getString(R.string.operate_success));
        finishActivity();
    }

    @Override
    public void onUserInfo(UserInfoDataBean bean) {
        super.onUserInfo(bean);
        nannyInfo = bean.getNannyInfo();
        // Without nanny info the pages are not notified at all, so their forms stay empty.
        if (nannyInfo == null) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment f = fragments.get(i);
            f.onResult(nannyInfo);
        }
    }

    @Override
    public void onUploadTag(UploadTagBean bean) {
        super.onUploadTag(bean);
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment f = fragments.get(i);
            f.onResult(bean);
        }
        // A tag list that arrives after showPerfectResult also refreshes the job page's
        // certificate dialog; ordinary loads only go through onResult.
        if (jobFragment != null && pendingSubmit) {
            pendingSubmit = false;
            jobFragment.refreshCertificateDialog();
        }
    }

    @Override
    public void onClassify(ClassifyBean bean) {
        super.onClassify(bean);
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment f = fragments.get(i);
            f.onResult(bean);
        }
    }

    @Override
    public void showPerfectCommit(PerfectCommitBean bean) {
        // payChannel comes from the wechat argument of submitInfo. If it is set, both payment
        // payloads from the reply are handed to pay together with that channel; otherwise the
        // commit counts as finished.
        if (payChannel != null) {
            pay(bean.getAliPay(), bean.getWxPay(), payChannel);
        } else {
            showTip(getString(R.string.commitSuccess), 0, 0);
            finishActivity();
        }
    }

    @Override
    public void showPerfectResult(EmptyBean model, InputEditDialog dialog, String url) {
        // Reply to updatePersonInfo started by onInfoJobUpload: it closes that dialog and fetches
        // the tag list again, with pendingSubmit making onUploadTag refresh the certificate
        // dialog.
        dialog.dismiss();
        showTip(getString(R.string.add_success), 0, 0);
        pendingSubmit = true;
        presenter.fetchUploadTag();
    }

    @Override
    public void onFailureWithCode(String message, String apiStatus) {

    }

    @Override
    public void onPersonInfoSubmit(InfoPersonBean bean) {
        // Keeps the page's data and moves forward to the job page; submitInfo later reads both
        // forms again from the fragments.
        personInfo = bean;
        selectTab(1);
    }

    @Override
    public void onInfoJobCommit(InfoJobBean bean) {
        jobInfo = bean;
        selectTab(2);
    }

    @Override
    public void onInfoJobUpload(InputEditDialog dialog, String url) {
        // Passes the dialog along so that showPerfectResult can dismiss it when the server
        // replies.
        presenter.updatePersonInfo(url, dialog);
    }

    @Override
    public void submitInfo(String img_healthcard_front, String img_healthcard_end, String wechat, String payType) {
        this.payChannel = wechat;
        // && stops early: if the person form fails, the job form is not validated. If either form
        // fails, nothing is sent and no message is shown here.
        if (personFragment.validateForm() && jobFragment.validateForm()) {
            personInfo = personFragment.getInfoPerson();
            jobInfo = jobFragment.getInfoJobBean();
            // A missing avatar is sent as null when user info has not loaded. A null wechat
            // becomes "0" and a null payType becomes "2", while payChannel keeps the raw null, so
            // showPerfectCommit then skips payment.
            presenter.submitPerfectInfo(
                    personInfo.getName(),
                    nannyInfo == null ? null : nannyInfo.getAvatar(),
                    personInfo.getSex(),
                    personInfo.getAge(),
                    personInfo.getNative_place(),
                    personInfo.getMobile(),
                    personInfo.getEducation(),
                    personInfo.getHeight(),
                    personInfo.getBlood_type(),
                    personInfo.getNation(),
                    personInfo.getZodiac(),
                    personInfo.getConstellation(),
                    personInfo.getMarriage(),
                    jobInfo.getHealthCard(),
                    jobInfo.getHealthCardTime(),
                    jobInfo.getClassifyId(),
                    jobInfo.getWorkPlaceProvince(),
                    jobInfo.getWorkPlaceCity(),
                    jobInfo.getNowPlaceProvince(),
                    jobInfo.getNowPlaceCity(),
                    jobInfo.getWorkSkill(),
                    jobInfo.getWorkExperience(),
                    jobInfo.getWorkExper(),
                    img_healthcard_front,
                    img_healthcard_end,
                    jobInfo.getCertificate(),
                    wechat == null ? "0" : wechat,
                    personInfo.getWeight(),
                    payType == null ? "2" : payType
            );
        }
    }

    @Override
    public void onUpToServer(UpToServerBean bean, String url, String p) {
        super.onUpToServer(bean, url, p);
        // Routed like onUpFileSuccess, to the page at currentTab.
        fragments.get(currentTab).onUpToServer(bean, url, p);
    }
}
