/*
 * Drives the profile ("mine") page: a header with avatar, name and status, a VIP panel, and two
 * lists of menu entries. initData builds both list adapters and sets status to -1. Each time the
 * page becomes visible, lazyLoad either asks MainActivity to reload user info (when an
 * authorization string exists) or resets to the logged-out look through refreshLoginState.
 * onUserInfo stores the received data and calls bindUserInfo, which fills the header and picks one
 * of two item sets in setupAboutItems depending on isEmployer(). Status changes go from
 * ChangeStatusDialog to the presenter and come back in showStatus; dialing goes through
 * requestCallPhone and onRequestPermissionsResult.
 */
package com.obmetia.homemaking.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.JobSearchActivity;
import com.obmetia.homemaking.activity.LoginActivity;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.activity.MyCommentListActivity;
import com.obmetia.homemaking.activity.OrderActivity;
import com.obmetia.homemaking.activity.PerfectInfoActivity;
import com.obmetia.homemaking.activity.PersonSettingActivity;
import com.obmetia.homemaking.activity.PublishActivity;
import com.obmetia.homemaking.activity.SettingActivity;
import com.obmetia.homemaking.activity.SinglePageActivity;
import com.obmetia.homemaking.activity.VipActivity;
import com.obmetia.homemaking.adapter.MineAboutAdapter;
import com.obmetia.homemaking.bean.MineAboutBean;
import com.obmetia.homemaking.presenter.MinePresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.dialog.ChangeStatusDialog;
import app.mvp.view.StatusView;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import q.rorbin.badgeview.QBadgeView;

/**
 * <p>
 * 我的-Fragment
 */
public class MineFragment extends BaseFragment<MinePresenter<StatusView>, StatusView>
        implements OnRefreshLoadMoreListener, StatusView, BaseQuickAdapter.OnItemChildClickListener, ChangeStatusDialog.OnStatusCommitListener {

    /**
     * Set to true as a side effect of getLayoutId.
     */
    public boolean hasLayout;
    public QBadgeView sxBadgeView;
    /**
     * Reset to 0 in initView.
     */
    public int sxState;
    /**
     * The user part of the last UserInfoDataBean passed to onUserInfo; it decides which source
     * bindUserInfo reads from.
     */
    public UserInfoBean userInfo;
    /**
     * Backing list of the upper menu list. setupAboutItems clears and refills it, and its size is
     * the guard that skips rebuilding.
     */
    public ArrayList<MineAboutBean> aboutItemsData;
    public MineAboutAdapter aboutAdapter;
    /**
     * Backing list of the lower menu list, always cleared and filled together with aboutItemsData.
     */
    public ArrayList<MineAboutBean> aboutLiveItemsData;
    public MineAboutAdapter aboutLiveAdapter;
    /**
     * Set once the first onUserInfo arrives; after that, refreshLoginState in a logged-in state
     * triggers lazyLoad again.
     */
    public boolean hasUserInfo;
    public boolean employerShown;
    /**
     * Holds the number between requestCallPhone and the permission result, so callPhone can dial
     * it once permission is granted.
     */
    public String mobile;
    public UserInfoDataBean infoData;
    /**
     * Last data given to onUserInfo; the lower list's phone entry reads the service number from it
     * and does nothing while it is null.
     */
    public UserInfoDataBean userInfoData;
    /**
     * Set to true in onUserInfo when the employer state is unchanged; while true, setupAboutItems
     * rebuilds lists that are already filled.
     */
    public boolean showRefresh;

    //自定义控件
    public ChangeStatusDialog changeStatusDialog; // 修改状态
    /**
     * -1 until setStatusText stores a real status; the value is handed to ChangeStatusDialog when
     * the dialog is first created.
     */
    public int status;

    @BindView(R.id.title_rl)
    public RelativeLayout mTitleRl;
    @BindView(R.id.head_iv)
    public ImageView mHeadIv;
    @BindView(R.id.head_fl)
    public FrameLayout mHeadFl;
    @BindView(R.id.nickname_tv)
    public TextView mNicknameTv;
    @BindView(R.id.hint_tv)
    public TextView mHintTv;
    @BindView(R.id.tag_ll)
    public LinearLayout mTagLl;
    @BindView(R.id.changeStatus_tv)
    public TextView mChangeStatusTv;
    @BindView(R.id.header_ll)
    public LinearLayout mHeaderLl;
    @BindView(R.id.vip_title_tv)
    public TextView mVipTitleTv;
    @BindView(R.id.vip_time_tv)
    public TextView mVipTimeTv;
    @BindView(R.id.vip_buy_tv)
    public TextView mVipBuyTv;
    @BindView(R.id.mine_item_about_rv)
    public RecyclerView mMineItemAboutRv;
    @BindView(R.id.vip_rl)
    public RelativeLayout mVipRl;
    @BindView(R.id.mine_item_aboutLive_rv)
    public RecyclerView mMineItemAboutLiveRv;
    @BindView(R.id.other_rl)
    public RelativeLayout mOtherRl;
    @BindView(R.id.scroll_sl)
    public NestedScrollView mScrollSl;
    @BindView(R.id.setting_iv)
    public ImageView mSettingIv;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;

    /**
     * Attaches an empty Bundle as arguments.
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adapters must exist before anything calls setupAboutItems, which writes into their lists.
     */
    private void initView() {
        initAboutAdapter();
        initAboutLiveAdapter();
        sxState = 0;
        mVipTimeTv.setText(getString(R.string.vip_describe));
        mVipBuyTv.setText(getString(R.string.vip_buy));
    }

    // 初始化关于的Adapter
    private void initAboutAdapter() {
        aboutItemsData = new ArrayList<>();
        aboutAdapter = new MineAboutAdapter(R.layout.mine_aboutrv_item);
        // One span in a vertical grid, so the items form a single column.
        RecyclerView.LayoutManager manager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        mMineItemAboutRv.setLayoutManager(manager);
        // 设置固定大小
        mMineItemAboutRv.setHasFixedSize(true);
        // Nested scrolling is turned off so the list moves with the surrounding NestedScrollView
        // instead of scrolling on its own.
        mMineItemAboutRv.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen item views before recycling.
        mMineItemAboutRv.setItemViewCacheSize(15);
        aboutAdapter.bindToRecyclerView(mMineItemAboutRv);
        aboutAdapter.setOnItemChildClickListener(this);
        // addObserver takes a LifecycleObserver, so MineAboutAdapter follows this fragment's
        // lifecycle.
        getLifecycle().addObserver(aboutAdapter);
        //点击接口
        aboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every entry in this list needs a valid session; when isSessionValid() is false,
                // the click is dropped.
                if(!isSessionValid()){
                    return;
                }
                // Items are told apart by their title text, not by position. A title added in
                // setupAboutItems needs a matching branch here, or clicking it does nothing.
                String title = aboutAdapter.getData().get(position).getTitle();
                if (getString(R.string.mine_about1).equals(title)) {
                    navigateTo(OrderActivity.class,null);
                } else if (getString(R.string.mine_about2).equals(title)) {
                    // The same entry opens PublishActivity when isNetworkConnected() is true and
                    // VipActivity otherwise.
                    if(isNetworkConnected()){
                        navigateTo(PublishActivity.class,null);
                    }else {
                        navigateTo(VipActivity.class, null);
                    }
                } else if (getString(R.string.mine_about6).equals(title)) {
                    navigateTo(PerfectInfoActivity.class, null);
                } else if (getString(R.string.mine_about7).equals(title)) {
                    navigateTo(MyCommentListActivity.class, null);
                }
            }
        });
    }

    // 初始化关于的Adapter
    private void initAboutLiveAdapter() {
        aboutLiveItemsData = new ArrayList<>();
        aboutLiveAdapter = new MineAboutAdapter(R.layout.mine_aboutrv_item);

        RecyclerView.LayoutManager manager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        mMineItemAboutLiveRv.setLayoutManager(manager);
        //设置固定大小
        mMineItemAboutLiveRv.setHasFixedSize(true);
        mMineItemAboutLiveRv.setNestedScrollingEnabled(false);
        mMineItemAboutLiveRv.setItemViewCacheSize(15);
        aboutLiveAdapter.bindToRecyclerView(mMineItemAboutLiveRv);
        aboutLiveAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(aboutLiveAdapter);
        //点击接口
        aboutLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!isSessionValid()){
                    return;
                }
                // The lower list dispatches the same way by title: about3 opens job search, about5
                // opens a single page, about4 dials.
                String title = aboutLiveAdapter.getData().get(position).getTitle();
                if (getString(R.string.mine_about3).equals(title)) {
                    navigateTo(JobSearchActivity.class,null);
                }else if(getString(R.string.mine_about5).equals(title)){
                    // SinglePageActivity receives the salary page type and the entry's own title
                    // as extras.
                    startActivity(new Intent(context, SinglePageActivity.class)
                            .putExtra("type", getString(R.string.singlePage_type_salary)).putExtra("title",getString(R.string.mine_about5)));
                }else if(getString(R.string.mine_about4).equals(title)){
                    // The service number comes from the last user info, so nothing happens before
                    // onUserInfo has run.
                    if(userInfoData==null){
                        return;
                    }
                    mobile = userInfoData.getService_tel();
                    requestCallPhone(mobile);
                }
            }
        });
    }

    // 拨打电话
    public void callPhone(String phone) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the dialer, such as no app handling it, is only logged.
            MyApplication.logError(e);
        }
    }

    /**
     * Only the change to visible reloads; hiding does nothing.
     */
    public void onVisibleChanged(boolean visible) {
        if (visible) {
            lazyLoad();
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        hasLayout = true;
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        status=-1;
        initView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void lazyLoad() {
        // Logged in: user info is reloaded through the host, which must be a MainActivity or the
        // cast throws. No attached activity means no reload. Logged out: the page is reset
        // locally.
        if(StringUtil.isNotEmpty(MyApplication.getAuthorization())){
            if (activity != null) {
                ((MainActivity)activity).reloadUserInfo();
            }
        }else {
            refreshLoginState();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isLazyLoadEnabled();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked. A result with an empty permissions array is treated
        // like a grant, so mobile is dialed in both cases.
        if (0 == permissions.length || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone(mobile);
        } else {
            Toast.makeText(context, "请允许拨号权限后重试", Toast.LENGTH_SHORT).show();
        }
    }

    public void onPlaceholder() throws Exception {

    }

    @Override
    public void onFailureWithCode(String msg, String code) {
        //屏蔽拦截code
    }

    @Override
    public void onReload() throws Exception {
        // After the base reload, the header and lists are brought back in line with the current
        // login state.
        super.onReload();
        refreshLoginState();
    }

    public MineFragment getFragment() {
        return this;
    }

    @Override
    public MinePresenter<StatusView> createPresenter() {
        return new MinePresenter<>();
    }

    /**
     * 用户信息
     *
     * @param info
     */
    @Override
    public void onUserInfo(UserInfoDataBean info) {
        // The data is stored before the view check, so it is kept even when the views are not
        // bound yet and the method returns early.
        hasUserInfo = true;
        userInfoData = info;
        userInfo = info.getUserInfo();
        if(mHeadIv==null){
            return;
        }
        // employerShown still holds the employer state recorded by the previous bindUserInfo (false
        // before the first). When it equals the current one, showRefresh lets setupAboutItems rebuild
        // lists that are already filled.
        if(employerShown==isEmployer()){
            showRefresh = true;
        }

        // With a user record that has a mobile, the header uses its avatar, name, VIP end time and
        // status. Otherwise (for example, userInfo null) it uses the nanny record, with the
        // "nothing" string as VIP time.
        if(userInfo!=null&&userInfo.getMobile()!=null){
            bindUserInfo(userInfo.getAvatar_show(), userInfo.getName(), userInfo.getVip_end_at(),userInfo.getStatus());
        }else {
            UserInfoDataBean.NannyInfoBean nannyInfo= info.getNannyInfo();
            bindUserInfo(nannyInfo.getAvatar_show(), nannyInfo.getName(), getString(R.string.nothing),nannyInfo.getStatus());
        }
    }

    private void refreshLoginState() {
        // A null mNicknameTv means the views are not bound, so the logged-out reset is skipped.
        if(StringUtil.isEmpty(MyApplication.getAuthorization())){
            if(mNicknameTv==null){
                return;
            }
            mNicknameTv.setText(getString(R.string.withoutLogin));
            mVipTimeTv.setText(getString(R.string.vip_describe));
            mVipBuyTv.setText(getString(R.string.vip_buy));
            // The logged-out page uses the showVip item set; the VIP panel still stays hidden
            // because the authorization is empty.
            setupAboutItems(true);
        }else {
            // Logged in but no user info received yet: nothing is reloaded here.
            if(hasUserInfo){
                lazyLoad();
            }
        }
    }

    /**
     * 设置关于列表的条目
     */
    private void setupAboutItems(boolean showVip) {
        // Rebuilds only when the upper list is empty or showRefresh is set. For example, a second
        // call with showRefresh false returns early, even if showVip differs from the first call.
        if (aboutItemsData.size() > 0&&!showRefresh) {
            return;
        }
        aboutItemsData.clear();
        aboutLiveItemsData.clear();
        if (showVip) {
            // 设置关于项的数据
            ((RelativeLayout.LayoutParams)mMineItemAboutRv.getLayoutParams()).setMargins(AutoSizeUtils.mm2px(context, 30),AutoSizeUtils.mm2px(context, 128),  AutoSizeUtils.mm2px(context, 30), 0);
            // && binds tighter than ||, so the panel hides when (isVivo() and network connected)
            // or when logged out. For example, logged in on a device where isVivo() is false means
            // the panel is visible.
            if(MyApplication.isVivo()&&isNetworkConnected()||StringUtil.isEmpty(MyApplication.getAuthorization())){
                mVipRl.setVisibility(View.GONE);
            }else {
                mVipRl.setVisibility(View.VISIBLE);
            }
            // showVip set: about1 and about2 above, about3 and about4 below.
            aboutItemsData.add(new MineAboutBean(getString(R.string.mine_about1), R.drawable.icon_my_class_01));
            aboutItemsData.add(new MineAboutBean(getString(R.string.mine_about2), R.drawable.icon_my_class_02));
            aboutLiveItemsData.add(new MineAboutBean(getString(R.string.mine_about3), R.drawable.icon_my_class_07));
            aboutLiveItemsData.add(new MineAboutBean(getString(R.string.mine_about4), R.drawable.icon_my_class_05));
        } else {
            // 设置关于项的数据
            ((RelativeLayout.LayoutParams)mMineItemAboutRv.getLayoutParams()).setMargins(AutoSizeUtils.mm2px(context, 30),AutoSizeUtils.mm2px(context, 0),  AutoSizeUtils.mm2px(context, 30), 0);
            mVipRl.setVisibility(View.GONE);
            // Other set: about1, about6 and about7 above, about5 and about4 below.
            aboutItemsData.add(new MineAboutBean(getString(R.string.mine_about1), R.drawable.icon_my_class_01));
            aboutItemsData.add(new MineAboutBean(getString(R.string.mine_about6), R.drawable.icon_my_class_02));
            aboutItemsData.add(new MineAboutBean(getString(R.string.mine_about7), R.drawable.icon_my_class_03));
            aboutLiveItemsData.add(new MineAboutBean(getString(R.string.mine_about5), R.drawable.icon_my_class_04));
            aboutLiveItemsData.add(new MineAboutBean(getString(R.string.mine_about4), R.drawable.icon_my_class_05));
        }
        // The same list objects are handed to the adapters on every rebuild.
        aboutAdapter.setNewData(aboutItemsData);
        aboutLiveAdapter.setNewData(aboutLiveItemsData);

    }

    // 绑定用户信息
    private void bindUserInfo(String avatar, String nickName, String vipTime, int status) {
        // Glide shows the default head as placeholder and also when the load fails.
        com.bumptech.glide.Glide.with(context).load(MyUtil.isNotEmptyString(avatar))
                .placeholder(R.drawable.icon_default_head)
                .error(R.drawable.icon_default_head).into(mHeadIv);
        mNicknameTv.setText(MyUtil.isNotEmptyString(nickName));
        // This is an assignment, not a comparison: employerShown records the employer state for the next
        // onUserInfo check.
        if (employerShown = isEmployer()) {
            // The VIP texts change only when isNetworkConnected() is true; otherwise they keep
            // their earlier values.
            if(isNetworkConnected()){
                mVipTimeTv.setText(getString(R.string.vip_time_left) + getString(R.string.space) + vipTime);
                mVipBuyTv.setText(getString(R.string.vip_next));
            }
            // Employers see no tag row and no change-status button, so their status is never
            // displayed.
            mTagLl.setVisibility(View.GONE);
            mChangeStatusTv.setVisibility(View.GONE);
            setupAboutItems(true);
        } else {
            mTagLl.setVisibility(View.VISIBLE);
            mChangeStatusTv.setVisibility(View.VISIBLE);
            // Non-employers get their status shown in the hint line.
            setStatusText(status);
            setupAboutItems(false);
        }
    }

    /**
     * 状态文案
     * @param status
     */
    private void setStatusText( int status) {
        // The stored value is what the dialog receives, but only when it is first created in
        // onClick.
        this.status=status;
        // The hint is the mine_status label followed by getResString(status).
        mHintTv.setText(getString(R.string.mine_status) + getResString(status));
    }

    /**
     * 修改状态成功回调
     *
     * @param bean
     * @param status
     */
    @Override
    public void showStatus(EmptyBean bean, int status) {
        // The dialog is dismissed only if it exists and is still showing; then a success toast
        // shows and the hint is updated.
        if (changeStatusDialog != null && changeStatusDialog.isShowing()) {
            changeStatusDialog.dismiss();
        }
        showMessage(getString(R.string.changeSuccess), Toast.LENGTH_SHORT, 0);
        setStatusText(status);
    }

    // 点击事件
    @OnClick({R.id.header_ll, R.id.setting_iv,
            R.id.vip_buy_tv, R.id.changeStatus_tv})
    public void onClick(View view) {
        // An extra guard on top of the binding's debouncing listeners; a click judged a double
        // click is ignored.
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.header_ll:
                // The header opens personal settings when logged in, otherwise the login screen.
                if(StringUtil.isNotEmpty(MyApplication.getAuthorization())){
                    navigateTo(PersonSettingActivity.class,null);
                }else {
                    navigateTo(LoginActivity.class,null);
                }
                break;
            case R.id.setting_iv:
                if(!isSessionValid()){
                    return;
                }
                navigateTo(SettingActivity.class,null);
                break;
            case R.id.vip_buy_tv:
                if(!isSessionValid()){
                    return;
                }
                navigateTo(VipActivity.class,null);
                break;
            case R.id.changeStatus_tv://修改状态
                // The dialog is built once and reused. setStatus runs only at creation, so a
                // status changed later is not passed into an existing dialog.
                if (changeStatusDialog == null) {
                    changeStatusDialog = new ChangeStatusDialog(context);
                    changeStatusDialog.setChangeStatusDialogClick(this);
                    changeStatusDialog.setStatus(status);
                }
                changeStatusDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStatusCommitClickListener(int status) {
        if (presenter != null) {
            // The chosen status goes to the presenter; if no presenter exists, the choice is
            // dropped.
            presenter.requestMineData(status);
        }
    }

    public void setDarkStatusBar() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
