/*
 * Abstract base for the app's fragments, built on a fixed lifecycle. onCreateView inflates
 * getLayoutId, binds ButterKnife views, finds a BaseActivity host and attaches the presenter from
 * createPresenter. onViewCreated then runs initViews, initData and, unless disabled, lazyLoad, and
 * onDestroyView undoes the binding, dialog and presenter. Most DataCallback and upload callbacks
 * are forwarded to the host activity and become no-ops when there is none. A fragment created
 * without a session token waits in the shared MyApplication.pendingItems list until a later
 * onResume finds a token and calls loadData.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UpFileBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.AliPhoneBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.SinglePageBean;
import com.obmetia.homemaking.bean.UpLoadFileBean;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.base.QNTokenBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.QNUpFileHelper;
import com.obmetia.homemaking.utils.base.StringUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public abstract class BaseFragment<T extends BasePresenter, V extends DataCallback> extends Fragment
        implements DataCallback, QNUpFileHelper.IUpFileListener {
    /**
     * Holds the simple name of BaseActivity, the same value for every subclass.
     */
    public static final String TAG = BaseActivity.class.getSimpleName();
    public Context context;
    public T presenter;

    public Dialog loadingDialog;
    public View rootView;
    /**
     * This is null when the host is not a BaseActivity, or after onDetach. Every forwarding method
     * checks it first.
     */
    public BaseActivity activity;
    /**
     * Boxed so that null means unset. onViewCreated turns null into true, so
     * setLazyLoadEnabled(false) must be called before the view is created to skip lazyLoad.
     */
    public Boolean lazyLoadEnabled;
    public Unbinder unbinder;
    public boolean visibleFlag;

    public BaseFragment() {

    }




    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public BaseFragment<T, V> setLazyLoadEnabled(boolean lazyLoadEnabled) {
        this.lazyLoadEnabled = lazyLoadEnabled;
        return this;
    }

    public boolean isLazyLoadEnabled() {
        // An unset flag reads as false here, although onViewCreated later treats the same null as
        // true.
        return lazyLoadEnabled == null ? false : lazyLoadEnabled;
    }

    public boolean isVisibleFlag() {
        return visibleFlag;
    }

    /**
     * Without a BaseActivity host, this answers false.
     */
    public boolean isEmployer() {
        BaseActivity activity = this.activity;
        return activity != null ? activity.isEmployer() : false;
    }

    /**
     * May return null; attachView and detachView are then skipped.
     */
    public abstract T createPresenter();

    @LayoutRes
    public abstract int getLayoutId();


    /**
     * Asks the host activity to place a call to the given number.
     */
    public void requestCallPhone(String phone) {
        if (activity != null) activity.makePhoneCall(phone);

    }

    public void showMessage(String title, String message) {
        if (activity != null) activity.onMessage(message);
    }

    @Override
    public void showLoading(boolean loading) {
        if (activity != null) activity.showLoading(loading);
    }

    /**
     * Delegates to the host's checkLogin and answers false without a host.
     */
    public boolean isSessionValid() {
        return activity != null ? activity.checkLogin() : false;
    }

    public boolean isNetworkConnected() {
        return activity != null ? activity.isVip() : false;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            context = getContext();

            FragmentActivity fragmentActivity = getActivity();
            // Any other host type leaves activity null.
            if (fragmentActivity instanceof BaseActivity)
                activity = ((BaseActivity) fragmentActivity);

            // attachToRoot is false because the container adds the returned view itself.
            rootView = inflater.inflate(getLayoutId(), container,
                    false);
            // The Unbinder is released in onDestroyView.
            unbinder = ButterKnife.bind(this, rootView);
            // The list is static on MyApplication and shared by all fragments; it is created here
            // on first use.
            if (MyApplication.pendingItems == null)
                MyApplication.pendingItems = new ArrayList<>();
            // With no session token, this fragment is queued so onResume can load its data after
            // login.
            if (StringUtil.isEmpty(MyApplication.getSessionToken()))
                MyApplication.pendingItems.add(this);

            // The presenter gets this fragment as its view. A null presenter is tolerated.
            presenter = createPresenter();
            if (presenter != null) presenter.attachView(this);
        } catch (Exception e) {
            // Any failure is logged and swallowed. If inflation itself failed, rootView stays null
            // and null is returned.
            MyApplication.logError(e);
        }


        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) unbinder.unbind();

        // Dismisses a still-showing dialog and drops the reference so it does not outlive the
        // view.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Pairs with attachView in onCreateView.
        if (presenter != null) presenter.detachView();

        // Removes the fragment from the shared queue so a destroyed view is not kept there.
        if (MyApplication.pendingItems != null && MyApplication.pendingItems.size() > 0
                && MyApplication.pendingItems.contains(this))
            MyApplication.pendingItems.remove(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, every forwarding method is a no-op.
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        //检查是否由非登录状态转为登录状态
        if (StringUtil.isNotEmpty(MyApplication.getSessionToken())) {
            if (MyApplication.pendingItems != null && MyApplication.pendingItems.size() > 0
                    && MyApplication.pendingItems.contains(this)) {
                // Removal comes before loadData, so each queued fragment reloads once rather than
                // on every resume.
                MyApplication.pendingItems.remove(this);
                loadData();
            }
        }
    }

    @Override
    public void onUpToServer(UpToServerBean upToServerBean, String name, String path) {

    }

    @Override
    public void onUpFileFail() {
        if (activity != null) activity.onUpFileFail();
    }

    @Override
    public void onUpFileSuccess(UpFileBean fileBean) {

    }

    @Override
    public void onRetry() {
        if (activity != null) activity.onRetry();
    }

    @Override
    public void showCity(String city) {
        if (activity != null) activity.showCity(city);
    }

    @Override
    public void onFailureWithCode(String msg, String code) {

    }

    public void onResult(Object result) {

    }

    public void refresh() {
        loadData();
    }

    public String getResString(int resId) {
        // Without a host, this returns the R.string.nothing text.
        return activity != null ? activity.getMineStatusText(resId) : getString(R.string.nothing);
    }

    /**
     * Forwards to the host's setAutoSizeDisabled.
     */
    public void setAutoSizeDisabled(boolean disabled) {
        if (activity != null) activity.setAutoSizeDisabled(disabled);
    }

    @Override
    public void onComplete() {
        if (activity != null) activity.onComplete();
    }

    @Override
    public void onLogout() {
        if (activity != null) activity.onLogout();
    }

    @Override
    public void showTip(String message, int type, int offset) {
        if (activity != null) activity.showTip(message, type, offset);
    }

    @Override
    public void onMessage(String message) {
        if (activity != null) activity.onMessage(message);
    }

    public void loadLocalOrRemoteImage(String imgPath, ImageView imgHeader) {
        if (imgHeader != null && imgPath != null) {
            if (imgPath.length() > 6 && !imgPath.substring(0, 5).contains("http"))
                imgPath = "file://" + imgPath;

            com.bumptech.glide.Glide.with(context).load(MyUtil.isNotEmptyString(imgPath)).into(imgHeader);
        }
    }

    @Override
    public void onUserInfo(UserInfoDataBean userInfo) {
        if (activity != null) activity.onUserInfo(userInfo);
    }

    @Override
    public void onQnToken(QNTokenBean b) {
        if (activity != null) activity.onQnToken(b);
    }

    @Override
    public void onUploadFile(UpLoadFileBean fileBean, String key) {
        if (activity != null) activity.onUploadFile(fileBean, key);
    }

    @Override
    public void onClassify(ClassifyBean classifyBean) {
        if (activity != null) activity.onClassify(classifyBean);
    }

    @Override
    public void onSinglePage(SinglePageBean singlePageBean) {
        if (activity != null) activity.onSinglePage(singlePageBean);
    }

    @Override
    public void onVipCharge(VipChargeBean vipChargeBean) {
        if (activity != null) activity.onVipCharge(vipChargeBean);
    }

    @Override
    public void onAliPhone(AliPhoneBean aliPhoneBean) {
        if (activity != null) activity.onAliPhone(aliPhoneBean);
    }

    @Override
    public void onEmptyResult(EmptyBean emptyBean) {
        if (activity != null) activity.onEmptyResult(emptyBean);
    }

    @Override
    public void onUploadTag(UploadTagBean uploadTagBean) {
        if (activity != null) activity.onUploadTag(uploadTagBean);
    }

    // 视图创建后，启用时执行的加载
    public abstract void lazyLoad();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Defaults to enabled, then runs initViews, initData and lazyLoad in that order, all
            // inside one try so a failure is logged.
            if (lazyLoadEnabled == null) lazyLoadEnabled = true;
            initViews();
            initData();
            if (lazyLoadEnabled) lazyLoad();
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    public abstract void initData();

    public void initViews() {
    }

    public void onLoadComplete() {

    }

    /**
     * Each map entry becomes a String extra; a null or empty map starts the activity without
     * extras.
     */
    public void navigateTo(Class classTo, Map<String, String> map) {
        Intent intent = new Intent(context, classTo);
        if (map != null && map.size() > 0) {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                String val = map.get(key);
                intent.putExtra(key, val);
            }
        }
        startActivity(intent);

    }

    public void loadImage(ImageView imgView, String url) {
        // A null url is skipped; imgView is not checked.
        if (url == null) return;
        com.bumptech.glide.Glide.with(context).load(url).into(imgView);
    }

    public void uploadFile(String keyName, Object obj) {
        if (activity != null) activity.uploadFile(keyName, obj);
    }

    public void showDialog(String path, String type) {
        // Passes path and type to the presenter's fetchUpToServer and does nothing when there is
        // no presenter.
        if (presenter != null) presenter.fetchUpToServer(path, type);
    }

    /**
     * Empty hook, called by refresh and by onResume after a login.
     */
    public void loadData() {
    }

    public void onAfterViews() {

    }



    public void onReload() throws Exception {

    }

}
