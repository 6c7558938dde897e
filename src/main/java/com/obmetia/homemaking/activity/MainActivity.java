/*
 * Hosts four fragments in one container and switches between them from a bottom row of radio
 * buttons, holding back two of the tabs until the user is logged in. The fragments are created
 * once, either on resume without an authorization or when user info arrives, and are added to
 * replace_fl with all but the first set to load lazily. switchToTab then shows one fragment, hides
 * the rest and runs the deferred lazyLoad on a tab's first view. Tab buttons, the fragment list
 * and currentIndex share one order, so indexes 0 to 3 mean home, babySitter, job and me
 * throughout.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.fragment.HomeFragment;
import com.obmetia.homemaking.fragment.MineFragment;
import com.obmetia.homemaking.fragment.SeekFragment;
import com.obmetia.homemaking.fragment.WorkFragment;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import androidx.fragment.app.FragmentTransaction;

import app.core.util.handler.MessageHandler;
import app.base.BaseFragment;
import app.base.DataCallback;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MainActivity extends BaseActivity<BasePresenter, DataCallback> implements DataCallback {

    @BindView(R.id.replace_fl)
    public FrameLayout mReplaceFl;
    @BindView(R.id.view)
    public View mView;
    @BindView(R.id.home_rb)
    public RadioButton mHomeRb;
    @BindView(R.id.me_rb)
    public RadioButton mMeRb;
    @BindView(R.id.switch_rg)
    public RadioGroup mSwitchRg;
    @BindView(R.id.babySitter_rb)
    public RadioButton mBabySitterRb;
    @BindView(R.id.job_rb)
    public RadioButton mJobRb;

    public FragmentManager fragmentManager;  //fragment管理器
    public ArrayList<BaseFragment> fragments;  //fragment的列表
    /**
     * Index of the tab currently shown; only showFragment writes it, and it is used to re-check
     * the previous tab after a rejected tap.
     */
    public int currentIndex;
    /**
     * Same order as fragments: home, babySitter, job, me, so index 1 maps to seekFragment and
     * index 2 to workFragment.
     */
    public RadioButton[] tabButtons;  //底部TAB按键

    public HomeFragment homeFragment;
    public SeekFragment seekFragment;
    public WorkFragment workFragment;
    public MineFragment mineFragment;
    public UserInfoDataBean userInfo;

    /**
     * Needs the bound radio buttons, so it runs only after ButterKnife.bind in onCreate.
     */
    private void initTabButtons() {
        tabButtons = new RadioButton[4];
        tabButtons[0] = (RadioButton) this.mHomeRb;
        tabButtons[1] = (RadioButton) this.mBabySitterRb;
        tabButtons[2] = (RadioButton) this.mJobRb;
        tabButtons[3] = (RadioButton) this.mMeRb;

        for (int i = 0; i < tabButtons.length; i++) {
            // getCompoundDrawables returns left, top, right and bottom, so index 1 is the icon
            // drawn above each label.
            Drawable topDrawable = tabButtons[i].getCompoundDrawables()[1];
            styleTabIcon(topDrawable, tabButtons[i]);
        }
    }

    /**
     * Both callers check that fragments is null first, so this builds the list only when no list
     * exists yet.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        homeFragment = HomeFragment.newInstance();
        fragments.add(homeFragment);
        seekFragment = SeekFragment.newInstance();
        fragments.add(seekFragment);
        workFragment = WorkFragment.newInstance();
        fragments.add(workFragment);
        mineFragment = MineFragment.newInstance();

        fragments.add(mineFragment);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // After the activity is recreated, the fragment manager restores the old fragments into
        // replace_fl; removing them in the same transaction keeps them from stacking under the
        // four new instances.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored != null && restored.getId() == R.id.replace_fl) {
                ft.remove(restored);
            }
        }
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            // Only the home fragment keeps lazy loading enabled; the other three wait until
            // switchToTab shows them for the first time.
            if (i != 0) {
                fragment.setLazyLoadEnabled(false);
            }
            ft.add(R.id.replace_fl, fragment);
        }
        // commitNow attaches all four fragments before it returns, so the show and hide calls from
        // the delayed message and the tab listener find them added.
        ft.commitNow();

        // radiogroup 添加点击事件
        initTabButtons();
        mSwitchRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                try {
                    // Reads the checked id from the group rather than the passed id; for a tap
                    // both name the same button.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.babySitter_rb: {
                            // When not logged in, the login screen opens and the previously shown
                            // tab's button is checked again, which fires this listener once more
                            // for that tab; with currentIndex 0, checkTab(0) re-checks home_rb and
                            // re-runs the home branch.
                            if (checkLogin()) {
                                StatusBarUtil.setLightMode(MainActivity.this);
                                switchToTab(1, -1);
                            } else {
                                startActivityWithExtras(LoginActivity.class, null);
                                checkTab(currentIndex);
                            }
                            break;
                        }
                        case R.id.home_rb: {
                            StatusBarUtil.setLightMode(MainActivity.this);
                            switchToTab(0, -1);
                            HomeFragment fragment = (HomeFragment) fragments.get(0);
                            break;
                        }
                        case R.id.job_rb: {
                            if (checkLogin()) {
                                StatusBarUtil.setLightMode(MainActivity.this);
                                // Employers get a separate search screen instead of the job tab,
                                // and the radio selection snaps back to the current tab as in the
                                // logged-out case.
                                if (isEmployer()) {
                                    startActivityWithExtras(JobSearchActivity.class, null);
                                    checkTab(currentIndex);
                                } else {
                                    switchToTab(2, -1);
                                }
                            } else {
                                startActivityWithExtras(LoginActivity.class, null);
                                checkTab(currentIndex);
                            }
                            break;
                        }

                        case R.id.me_rb: {
                            StatusBarUtil.setLightMode(MainActivity.this);
                            switchToTab(3, -1);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A failure while switching is logged through MyApplication.logError instead
                    // of escaping the listener.
                    MyApplication.logError(e);
                }
            }
        });

        // After 50 ms the handler below receives message 1 and shows the home tab, hiding the
        // other three that were just added.
        messageHandler.sendEmptyMessageDelayed(1, 50);
    }

    private void styleTabIcon(Drawable drawable, RadioButton dst) {
        // Sizes the icon to a 40 by 40 square in AutoSize mm units converted to pixels;
        // setCompoundDrawables draws with the bounds as set, so they must be set before the call.
        drawable.setBounds(new Rect(0, 0, AutoSizeUtils.mm2px(context, 40), AutoSizeUtils.mm2px(context, 40)));
        dst.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * The first time a tab with lazy loading turned off is shown, lazy loading is turned on and
     * lazyLoad runs once; later visits skip it. Tab 0 is never turned off, so it never takes this
     * path. switchToCategory is not read.
     */
    public void switchToTab(int tab, int switchToCategory) {

        showFragment(tab, fragments, fragmentManager);

        BaseFragment fragment = fragments.get(tab);
        if (!fragment.isLazyLoadEnabled()) {
            fragment.setLazyLoadEnabled(true);
            fragment.lazyLoad();
        }

    }

    /**
     * Sets currentIndex before building the transaction, then marks exactly one fragment visible
     * and hides the others.
     */
    private void showFragment(int position, List<BaseFragment> fragmentEntities, FragmentManager fragmentManager) {
        this.currentIndex = position;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentEntities.size(); i++) {
            BaseFragment fragmentEntity = fragmentEntities.get(i);
            if (i == position) {
                fragmentEntity.setVisibleFlag(true);
                ft.show(fragmentEntity);
            } else {
                fragmentEntity.setVisibleFlag(false);
                ft.hide(fragmentEntity);
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, for example when the delayed message arrives, at the cost that the change
        // may not be restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void init() throws Exception {
        super.init();
        // Location permissions are requested each time init runs, after the base class setup.
        requestLocationPermissions();
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * Created with the activity; only message 1 has an effect, and the callback returns false for
     * every message.
     */
    public MessageHandler messageHandler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {

                    case 1:
                        switchToTab(0, -1);
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                MyApplication.logError(ex);
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public void onLoadComplete() {

    }

    @Override
    public void onFailureWithCode(String apicode, String message) {

    }

    // 定位到的城市交给首页显示
    @Override
    public void showCity(String city) {
        if (homeFragment != null) {
            homeFragment.showCity(city);
        }
    }

    // 返回键时回到桌面，而不是关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted: the home intent starts as a new task and the event is
        // consumed, and if starting it throws, the key falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            try {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                return true;
            } catch (Exception ex) {

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void releaseExtra() throws Exception {
        super.releaseExtra();
        // Releases every video player held by GSYVideoManager when the activity releases its
        // extras.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPauseHook() throws Exception {
        super.onPauseHook();
    }

    @Override
    public void onResumeAction() throws Exception {
        super.onResumeAction();
        // With a presenter and a non-empty authorization, the fragments are built later in
        // onUserInfo once the fetch returns; without an authorization they are built here straight
        // away.
        if (presenter != null && StringUtil.isNotEmpty(MyApplication.getAuthorization()))
            reloadUserInfo();
        else {
            //重新初始化fragment
            if (fragments == null) {
                initFragments();
            }
        }
        // Each resume reloads the current tab's fragment, but on the first logged-in resume the
        // list is still null and nothing reloads until a later resume.
        if (fragments != null)
            fragments.get(currentIndex).onReload();
    }

    public void reloadUserInfo() {
        if (presenter != null)
            presenter.fetchUserInfo();
    }

    /**
     * Stores the user info, builds the fragments if this is the first arrival, then updates the
     * tab row and passes the data on to the home and mine fragments.
     */
    @Override
    public void onUserInfo(UserInfoDataBean bean) {
        super.onUserInfo(bean);
        userInfo = bean;
        if (fragments == null) {
            initFragments();
        }
        updateTabVisibility();
        if (homeFragment != null) {
            homeFragment.updateRecommendVisibility();
        }

        if (mineFragment != null) {
            mineFragment.onUserInfo(bean);
        }
    }

    /**
     * Logged-in non-employers lose the babySitter tab and see the job tab labelled Work; employers
     * and logged-out users see both tabs with the lookWork label.
     */
    private void updateTabVisibility() {
        if (StringUtil.isNotEmpty(MyApplication.getAuthorization())) {
            if (!isEmployer()) {
                mBabySitterRb.setVisibility(View.GONE);
                mJobRb.setVisibility(View.VISIBLE);
                mJobRb.setText(getString(R.string.Work));
            } else {
                mBabySitterRb.setVisibility(View.VISIBLE);
                mJobRb.setVisibility(View.VISIBLE);
                mJobRb.setText(getString(R.string.lookWork));
            }
        } else {
            mBabySitterRb.setVisibility(View.VISIBLE);
            mJobRb.setVisibility(View.VISIBLE);
            mJobRb.setText(getString(R.string.lookWork));
        }
    }

    /**
     * Does nothing when the list is empty or no authorization is stored; otherwise it enables the
     * list of the seek fragment for employers or of the work fragment for everyone else.
     */
    public void refreshCurrentFragment() {
        if (fragments.size() == 0)
            return;
        if (StringUtil.isNotEmpty(MyApplication.getAuthorization())) {
            if (isEmployer()) {
                seekFragment.setListEnabled(true);
            } else {
                workFragment.setListEnabled(true);
            }
        }
    }

    /**
     * setChecked on a radio button in the group fires the change listener, so this also switches
     * to that tab again.
     */
    public void checkTab(int index) {
        tabButtons[index].setChecked(true);
    }

    public void requestLocationPermissions() {
        // Runtime permission requests exist from API 23, and they apply only when both the device
        // and the app's target level are at least 23.
        if (Build.VERSION.SDK_INT >= 23 && getApplicationInfo().targetSdkVersion >= 23) {
            requestPermissionsIfNeeded(locationPermissions);
        }
    }

}
