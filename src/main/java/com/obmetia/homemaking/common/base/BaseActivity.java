/*
 * Base activity for the app's screens. setContentView(int) binds views, registers the activity in
 * the shared MyApplication stacks, creates and attaches the presenter, and shows a first-launch
 * consent dialog before init runs. The class is also the default DataCallback, upload listener and
 * pay listener, with empty handlers that subclasses override, and it offers helpers for toasts,
 * loading dialogs, phone calls, permissions, one-shot location and file upload. Shared state lives
 * in MyApplication (activityStack, activityList, login flags) and in the "user" preferences, which
 * many methods read and write. Upload, location and calling can each be deferred and later resumed
 * from onQnToken or onRequestPermissionsResult.
 */
package com.obmetia.homemaking.common.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UpFileBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.baseliabrary.bean.WXBean;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.activity.SinglePageActivity;
import com.obmetia.homemaking.bean.AliPhoneBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.SetPsBean;
import com.obmetia.homemaking.bean.SinglePageBean;
import com.obmetia.homemaking.bean.UpLoadFileBean;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.base.QNTokenBean;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.PayAndAuthHelper;
import com.obmetia.homemaking.utils.base.QNUpFileHelper;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;

import app.base.DataCallback;
import app.base.WaitDialog;
import app.dialog.PersonalInfoDialog;
import app.ui.dialog.MessageDialog;

import app.core.util.handler.MessageHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * T is the presenter type returned by createPresenter; the activity passes itself to that
 * presenter as its DataCallback.
 */
public abstract class BaseActivity<T extends BasePresenter,V extends DataCallback>
        extends AppCompatActivity implements DataCallback, QNUpFileHelper.IUpFileListener,
        PayAndAuthHelper.IPayListener {

    /**
     * Request code for permission requests made through requestPermissionsIfNeeded.
     * onRequestPermissionsResult matches it to resume a deferred location request, while
     * makePhoneCall uses code 1 instead.
     */
    public static final int PERMISSION_REQUEST_NONE = 0;

    /**
     * Set only by setAutoSizeDisabled(true) and cleared in resetDensity; while true, getResources
     * skips the global density conversion.
     */
    public boolean autoSizeDisabled;

    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Shared message dialog, rebuilt by resetDialog when needed and cancelled and cleared in
     * onDestroy.
     */
    public MessageDialog dialog;
    /**
     * Set to this in setContentView(int) and null before that, so preference helpers that pass it
     * must not run earlier.
     */
    public Context context;

    /**
     * Created lazily by showLoading() and reused for later calls.
     */
    public WaitDialog loadingDialog;
    public Unbinder unbinder;
    /**
     * Created through createPresenter in setContentView(int) and detached in onDestroy;
     * getUploadToken, updatePresenterData and the location listener dereference it directly, so
     * they require a non-null presenter.
     */
    public T presenter;
    /**
     * Created by the first addSubscription; disposeRequests disposes it and sets it to null, so a
     * later addSubscription starts a fresh container.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Style last passed to resetDialog, set to -1 in setContentView(int).
     */
    public int dialogStyle;
    /**
     * Reused by showTip across calls; toastView is inflated again on every call.
     */
    public Toast toast;
    public View toastView;
    /**
     * Cached by onQnToken; while empty, getUploadToken starts a fetch instead of returning it.
     * uploadKey is passed to upFile alongside it.
     */
    public String uploadToken;
    public String uploadKey;
    /**
     * Receives messages that dispatchMessage posts from non-main threads; case 11 calls
     * showLoading(boolean) again with the same flag. Exceptions are logged, not rethrown.
     */
    public MessageHandler uiHandler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            try {
                switch (message.what) {
                    // Must match the what set in showLoading; obj is always a Boolean there.
                    case 11: {
                        showLoading((Boolean) message.obj);
                    }
                    break;
                }
            } catch (Exception e) {
                MyApplication.logError(e);
            }
            // Returning false from a Handler.Callback lets the handler's own handleMessage run as
            // well.
            return false;
        }
    });

    /**
     * Runs onInitHook, then, on MainActivity only, starts location if no city is saved. Called
     * from setContentView(int) right away when no guide is needed, or from the guide dialog's
     * confirm button after consent.
     */
    public void init() throws Exception {

        onInitHook();

        if (this instanceof MainActivity) {
            checkCityAndLocate();
        }
    }

    /**
     * Returns true when init may run immediately: on any activity other than MainActivity, or once
     * "is_guide" in the "user" preferences equals R.string.one. Otherwise it shows the consent
     * dialog and returns false, leaving init to the confirm button.
     */
    private boolean showGuideIfNeeded() {
        if (!(this instanceof MainActivity)) {
            return true;
        }

        String isGuide = PreferencesUtil.readPreferences(context, "user", "is_guide");
        if (getString(R.string.one).equals(isGuide)) {
            return true;
        }

        final PersonalInfoDialog infoDialog = new PersonalInfoDialog(this);
        infoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the other activities first and then this one. Confirm stores the
                // flag so the dialog won't appear again and then runs init. The two agreement
                // links open SinglePageActivity with a type and title and leave the dialog open.
                switch (v.getId()) {
                    case R.id.text_cancel: {
                        finishOtherActivities();
                        finishActivity();
                    }
                    break;
                    case R.id.text_sure: {
                        infoDialog.dismiss();

                        PreferencesUtil.writePreferences(context, "user",
                                "is_guide", getString(R.string.one));
                        try {
                            init();
                        } catch (Exception e) {
                            MyApplication.logError(e);
                        }
                    }
                    break;
                    case R.id.text_userProtocol: {
                        startActivity(new Intent(context, SinglePageActivity.class)
                                .putExtra("type", getString(R.string.singlePage_type_user))
                                .putExtra("title", getString(R.string.service_ag)));
                    }
                    break;
                    case R.id.text_privacyPolicy: {
                        startActivity(new Intent(context, SinglePageActivity.class)
                                .putExtra("type", getString(R.string.singlePage_type_privacy))
                                .putExtra("title", getString(R.string.privacy_ag)));
                    }
                    break;
                }
            }
        });

        // Both flags are off so the dialog can only close through its buttons.
        infoDialog.setCancelable(false);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.show();
        return false;
    }

    /**
     * Undoes setAutoSizeDisabled(true) through the newest stack entry. With an empty stack the
     * index is -1 and get throws; onResumeAction's caller catches and reports it.
     */
    public void resetDensity() {
        if (autoSizeDisabled) {
            autoSizeDisabled = false;
            MyApplication.activityStack.get(MyApplication.activityStack.size() - 1)
                    .setAutoSizeDisabled(false);
        }

        // Reapplies the global density to this activity's base resources, so views created after
        // resume use the adapted sizes.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
    }

    public void setTranslucentStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    public void showLoading() {
        // A dialog is only created while the activity is not finishing; with no existing dialog, a
        // finishing activity shows nothing.
        if (loadingDialog == null && !isFinishing()) {
            loadingDialog = new WaitDialog(this, R.style.ActionSheetDialogStyle);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public int getColorCompat(int colorId) {
        // Goes through the overridden getResources, so on the main thread density conversion runs
        // before the lookup.
        return getResources().getColor(colorId);
    }

    public void resetDialog(int style) {
        // Rebuilds when the style changes or no dialog exists, cancelling a showing one first. The
        // new dialog always uses R.style.MyDialog; style only decides whether to rebuild.
        if (dialogStyle != style || dialog == null) {

            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
            dialog = null;
            dialog = new MessageDialog(this, R.style.MyDialog);
        }
        dialogStyle = style;
    }

    public void dialPhone(String phoneNum) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and needs no call
            // permission; failures, such as no activity handling the intent, are logged.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    /**
     * Static accessor that the location listener uses to reach the client of its enclosing
     * activity.
     */
    public static AMapLocationClient getLocationClient(BaseActivity activity) {
        return activity.locationClient;
    }

    private void checkCityAndLocate() {
        // Location starts only while no city is saved under "City", so a saved city suppresses
        // locating on later launches.
        if (StringUtil.isEmpty(PreferencesUtil.readPreferences(context,
                "user", "City"))) {
            startLocate();
        }
    }

    public void saveCity(String city) {
        // Strips the suffix, stores the result, then publishes it to MyApplication. A null city
        // throws inside stripCitySuffix; that is caught and logged, and the previous city stays.
        try {
            city = stripCitySuffix(city);
            PreferencesUtil.writePreferences(context, "user",
                    "City", city);
            MyApplication.setCity(city);
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    public String stripCitySuffix(String city) {
        // Removes one trailing character when it equals the literal; any other name comes back
        // unchanged.
        if (city.endsWith("\u5e02")) {
            city = city.substring(0, city.length() - 1);
        }
        return city;
    }

    // Finishes every activity in the stack except the topmost one.
    public void finishOtherActivities() {
        List<BaseActivity> activities = MyApplication.activityStack;
        if (activities == null) {
            return;
        }
        // Starts at size - 2 so the newest entry survives, and walks downward because
        // finishActivity removes each entry from the list. Example: stack [A, B, C]; i = 1
        // finishes B, leaving [A, C]; i = 0 finishes A, leaving [C].
        for (int i = activities.size() - 2; i >= 0; i--) {
            if (MyApplication.activityStack.get(i) != null) {
                MyApplication.activityStack.get(i).finishActivity();
            }
        }
    }

    /**
     * Clears pending handler work, finishes, then unregisters from both lists. onDestroy removes
     * the activity again later, and removing an absent entry from a List changes nothing. Any
     * error is reported, not thrown.
     */
    public void finishActivity() {
        try {
            removeHandlerMessages();
            finish();
            if (null != MyApplication.activityStack && MyApplication.activityStack.size() > 0) {
                if (MyApplication.activityStack.contains(this)) {
                    MyApplication.activityStack.remove(this);
                }
            }
            if (null != MyApplication.activityList && MyApplication.activityList.size() > 0) {
                if (MyApplication.activityList.contains(this)) {
                    MyApplication.activityList.remove(this);
                }
            }
        } catch (Exception e) {
            MyApplication.reportError(e);
        }
    }

    /**
     * Called from finishActivity before finish(), so messages queued on uiHandler are dropped
     * first.
     */
    public void removeHandlerMessages() throws Exception {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds a new client for a single, high-accuracy fix without cached results, delivered to
     * locationListener. The listener stops and destroys the client after it saves a new city.
     */
    public void initLocationClient() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(true);
        locationOption.setLocationCacheEnable(false);
        locationClient.setLocationOption(locationOption);
    }

    /**
     * Returns null while no token is cached and only starts a fetch. The token arrives later in
     * onQnToken, which then runs the upload that uploadFile deferred.
     */
    public String getUploadToken() {
        if (StringUtil.isNotEmpty(uploadToken)) {
            return uploadToken;
        }

        presenter.fetchQiniuToken();
        return null;
    }

    public void dismissLoading() {
        // Dismisses only when showing; a missing dialog is ignored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Order: unregister from both lists, hide loading, run the subclass hook, dispose
        // subscriptions, cancel the dialog, unbind views, release extras, and detach the presenter
        // last so the hooks can still use it. An exception skips the remaining steps and is
        // reported.
        super.onDestroy();
        try {
            if (MyApplication.activityStack != null) {
                MyApplication.activityStack.remove(this);
            }
            if (MyApplication.activityList != null) {
                MyApplication.activityList.remove(this);
            }
            dismissLoading();
            onDestroyHook();
            disposeRequests();

            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }

            if (unbinder != null) {
                unbinder.unbind();
            }
            releaseExtra();
            if (presenter != null) {
                presenter.detachView();
            }
        } catch (Exception e) {
            MyApplication.reportError(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on every screen: MainActivity ignores it, while other screens close
        // through finishActivity so they also leave the shared stacks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (!(this instanceof MainActivity)) {
                    finishActivity();
                }
                return true;
            } catch (Exception e) {
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            onPauseHook();
        } catch (Exception e) {
            MyApplication.reportError(e);
        }
    }

    @Override
    public void onPaySuccess() {
        // Forwards to the onPaySucceeded hook that subclasses override.
        onPaySucceeded();
    }

    /**
     * An empty permissions array counts as granted. Only the first result is checked, and request
     * codes are not told apart for calls. A location request deferred by startLocate starts
     * location here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only requests made with code 0 while a location start was deferred. It runs
        // before the grant check, and the flag is cleared so one result starts location once.
        if (locatePending && requestCode == PERMISSION_REQUEST_NONE) {
            locatePending = false;
            initLocationClient();
            if (locationClient != null) {
                locationClient.startLocation();
            }
        }

        // On grant the stored phoneNumber is dialed; on denial a hint is shown in the top
        // activity. Both branches clear callPermissionPending so one request leads to one outcome.
        if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (callPermissionPending) {
                callPermissionPending = false;
                dialPhone(phoneNumber);
            }
        } else {
            // user disallowed the permission
            if (callPermissionPending) {
                callPermissionPending = false;
                MyApplication.showTipInTopActivity(
                        getString(R.string.phone_permission_hint),
                        0, 0);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            // Exceptions from the subclass hook are reported so the lifecycle callback itself does
            // not throw.
            onRestartHook();
        } catch (Exception e) {
            MyApplication.reportError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            onResumeAction();
        } catch (Exception e) {
            MyApplication.reportError(e);
        }
    }

    /**
     * Restores density, then consumes MyApplication.isLoggedOutFlag once: the first activity to
     * resume clears it and runs onPaySucceeded.
     */
    public void onResumeAction() throws Exception {
        resetDensity();
        if (MyApplication.isLoggedOutFlag) {
            MyApplication.isLoggedOutFlag = false;
            onPaySucceeded();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (null != bundle) {
            // Removing the saved fragment state keeps the support library from restoring old
            // fragments when the activity is recreated.
            bundle.remove("android:support:fragments");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            onStopAction();
        } catch (Exception e) {
            MyApplication.reportError(e);
        }
    }

    /**
     * Empty hook run from onStop; exceptions it throws are reported.
     */
    public void onStopAction() throws Exception {
    }

    @Override
    public void onUpFileFail() {
        // Failure only shows a tip; onUpFileSuccess is an empty default.
        showTip(getString(R.string.upFile_fail), 0, 0);
    }

    public boolean isEmployer() {
        // Anything other than R.string.two, including a value that was never stored, counts as
        // employer.
        String iden = PreferencesUtil.readPreferences(context, "user", "identity");
        if (getString(R.string.two).equals(iden)) {
            return false;
        } else {
            return true;
        }
    }

    public boolean checkLogin() {
        // Returns true when logged in; otherwise shows the login hint and returns false.
        // checkNotLogin uses the opposite sense and a different message.
        if (StringUtil.isEmpty(MyApplication.getAuthorization())) {
            onMessage(getString(R.string.login_hint));
            return false;
        }
        return true;
    }

    public boolean isVip() {
        // True only when the stored "isVip" value equals R.string.one; a missing value gives
        // false.
        String v = PreferencesUtil.readPreferences(context, "user", "isVip");
        if (getString(R.string.one).equals(v)) {
            return true;
        }
        return false;
    }

    @Override
    public void setContentView(View view) {
        // Unlike setContentView(int), this overload does no binding, presenter creation or stack
        // registration.
        super.setContentView(view);
    }

    public void initViews() {
    }

    /**
     * Called once from setContentView(int); a null result skips attachView.
     */
    public abstract T createPresenter();

    public void initListeners() {
    }

    public boolean checkNotLogin() {
        if (StringUtil.isEmpty(MyApplication.getAuthorization())) {
            showTip(getString(R.string.error_notLogin), 0, 0);
            return true;
        }

        return false;
    }

    public void setCity(String city) {
        saveCity(city);
    }

    /**
     * The permission request is asynchronous. While location permission is missing, location
     * starts from onRequestPermissionsResult once the request returns.
     */
    public void startLocate() {
        // Permission checks apply only from M with a target of M or higher; below that location
        // starts straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M
                && !hasAllPermissions(locationPermissions)) {
            locatePending = true;
            requestPermissionsIfNeeded(locationPermissions);
            return;
        }
        initLocationClient();
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * True for an empty array; false at the first permission not granted.
     */
    public boolean hasAllPermissions(String[] permissions) {
        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                return false;
            }
        }
        return true;
    }

    public void startActivityWithExtras(Class cls, Map<String, String> data) {
        Intent intent = new Intent(this, cls);
        // Each map entry becomes a String extra; a null or empty map starts a plain intent.
        if (data != null && data.size() > 0) {
            for (String key : data.keySet()) {
                intent.putExtra(key, data.get(key));
            }
        }
        startActivity(intent);
    }

    /**
     * True stops adaptation for this activity and marks autoSizeDisabled, while false restarts it
     * globally.
     */
    public void setAutoSizeDisabled(boolean disabled) {
        if (disabled) {
            autoSizeDisabled = true;
            AutoSizeConfig.getInstance().stop(this);
        } else {
            AutoSizeConfig.getInstance().restart();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        try {
            // Binding runs after super.setContentView so the inflated views exist.
            unbinder = ButterKnife.bind(this);
            // Set before showGuideIfNeeded and init, which read preferences through it.
            context = this;
            dialogStyle = -1;
            setTranslucentStatusBar();

            if (MyApplication.activityStack == null) {
                MyApplication.activityStack = new ArrayList<>();
            }
            // Every activity joins activityStack; activityList only takes activities opened while
            // there is no session token.
            MyApplication.activityStack.add(this);

            if (MyApplication.activityList == null) {
                MyApplication.activityList = new ArrayList<>();
            }
            if (StringUtil.isEmpty(MyApplication.getSessionToken())) {
                MyApplication.activityList.add(this);
            }

            // Attached before initListeners and init so both can already issue presenter requests.
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }

            initListeners();

            // init runs now, or later from the consent dialog's confirm button.
            if (showGuideIfNeeded()) {
                init();
            }
        } catch (Exception e) {
            // Errors are logged, and the remaining setup steps are skipped.
            MyApplication.logError(e);
        }
    }

    @Override
    public Resources getResources() {
        // Conversion runs on every main-thread call unless disabled; calls from other threads get
        // the resources unadjusted.
        if (!autoSizeDisabled && Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        }
        return super.getResources();
    }

    public void disposeRequests() {
        // Disposing cancels every subscription added through addSubscription.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public void updatePresenterData(String key, String value) {
        // Sends a single key/value pair to the server through the presenter; the result comes back
        // through onUpToServer.
        presenter.fetchUpToServer(key, value);
    }

    @Override
    public void onUpToServer(UpToServerBean upToServerBean, String loadingTag,
                             String showSuccessTag) {
    }

    @Override
    public void onUserInfo(UserInfoDataBean bean) {
        // Stores the identity as text. Identity 2 takes its fields from getNannyInfo and also
        // stores isPay and pay_money; any other identity takes them from getUserInfo and stores
        // isVip. Each branch dereferences its own bean, which must be non-null for that identity.
        UserInfoBean userInfoBean = bean.getUserInfo();

        int identity = bean.getIdentity();
        PreferencesUtil.writePreferences(context, "user", "identity", String.valueOf(identity));

        if (identity == 2) {
            UserInfoDataBean.NannyInfoBean nannyInfo = bean.getNannyInfo();
            PreferencesUtil.writePreferences(context, "user", "nickname", nannyInfo.getName());
            PreferencesUtil.writePreferences(context, "user", "avatar_upload", nannyInfo.getAvatar());
            PreferencesUtil.writePreferences(context, "user", "avatar", nannyInfo.getAvatar_show());
            PreferencesUtil.writePreferences(context, "user", "mobile", nannyInfo.getMobile());
            PreferencesUtil.writePreferences(context, "user", "isPay", nannyInfo.getIs_pay());
            PreferencesUtil.writePreferences(context, "user", "changeInfoPrive", bean.getPay_money());
        } else {
            PreferencesUtil.writePreferences(context, "user", "nickname", userInfoBean.getName());
            PreferencesUtil.writePreferences(context, "user", "avatar_upload", userInfoBean.getAvatar());
            PreferencesUtil.writePreferences(context, "user", "avatar", userInfoBean.getAvatar_show());
            PreferencesUtil.writePreferences(context, "user", "isVip", String.valueOf(userInfoBean.getIs_vip()));
            PreferencesUtil.writePreferences(context, "user", "mobile", userInfoBean.getMobile());
        }
    }

    @Override
    public void onQnToken(QNTokenBean qnTokenBean) {
        // Caches the token, then resumes a deferred upload. The pending listener is cleared before
        // uploadFile runs, so that call uploads instead of queueing again. Example:
        // uploadFile("/a.jpg", l) without a token fetches one and stores the path and l; onQnToken
        // with token "t" then calls upFile("t", "/a.jpg", key).
        uploadToken = qnTokenBean.getUptoken();
        uploadKey = qnTokenBean.getKey();
        if (pendingUploadListener != null && StringUtil.isNotEmpty(uploadToken)) {
            QNUpFileHelper.IUpFileListener listener = pendingUploadListener;
            pendingUploadListener = null;
            uploadFile(pendingUploadPath, listener);
        }
    }

    public void uploadFile(final String path, final Object callBack) {

        QNUpFileHelper.IUpFileListener listener = null;
        if (callBack instanceof QNUpFileHelper.IUpFileListener) {
            listener = (QNUpFileHelper.IUpFileListener) callBack;
        }

        // A callback that isn't an IUpFileListener hides the loading dialog and uploads nothing.
        if (listener == null) {
            showLoading(false);
            return;
        }

        String uploadToken = getUploadToken();
        if (StringUtil.isNotEmpty(uploadToken)) {
            // The listener is set on the shared helper right before upFile, so the most recent
            // caller receives the result.
            QNUpFileHelper.getInstance().setIUpFileListener(listener);
            QNUpFileHelper.getInstance().upFile(uploadToken, path, uploadKey);
        } else {
            // Only one upload is held; a second call before the token arrives replaces the first.
            pendingUploadPath = path;
            pendingUploadListener = listener;
        }
    }

    @Override
    public void onAliPhone(AliPhoneBean bean) {
        // Calls the number returned in the bean, subject to the same permission flow as
        // makePhoneCall.
        makePhoneCall(bean.getMobile());
    }

    public void makePhoneCall(String phoneNumber) {
        // An empty number is ignored; otherwise it is stored for onRequestPermissionsResult to
        // dial.
        if (StringUtil.isEmpty(phoneNumber)) {
            return;
        }
        this.phoneNumber = phoneNumber;

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Requests CALL_PHONE with code 1; below M with the permission missing, nothing is
            // dialed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        1);
                callPermissionPending = true;
            }
        } else {
            dialPhone(phoneNumber);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sets a light status bar on each start.
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Empty default hook.
     */
    public void kfClick() {
    }

    /**
     * Empty defaults so subclasses override only the DataCallback events they need.
     */
    @Override
    public void onClassify(ClassifyBean categoryBean) {
    }

    @Override
    public void onSinglePage(SinglePageBean bean) {
    }

    @Override
    public void onEmptyResult(EmptyBean emptyBean) {
    }

    @Override
    public void onPayFail() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void showCity(String city) {
    }

    @Override
    public void onFailureWithCode(String errorMsg, String errorCode) {
    }

    @Override
    public void onLogout() {
    }

    public void onStringResult(String jsonString) {
    }

    @Override
    public void onUploadFile(UpLoadFileBean upLoadFileBean, String tag) {
    }

    @Override
    public void onUpFileSuccess(UpFileBean bean) {
    }

    /**
     * Hook called on payment success and from onResumeAction when the logout flag is consumed.
     */
    public void onPaySucceeded() {
    }

    public void onInitHook() {
    }

    public void onDestroyHook() {
    }

    public void releaseExtra() throws Exception {
    }

    public void onPauseHook() throws Exception {
    }

    public void onRestartHook() throws Exception {
    }

    public void onStartHook() throws Exception {
    }

    @Override
    public void onUploadTag(UploadTagBean uploadTagBean) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onVipCharge(VipChargeBean bean) {
    }

    public String getMineStatusText(int status) {
        // Maps statuses 1 to 5 to their strings; any other value gives R.string.nothing.
        switch (status) {
            case 1: {
                return getString(R.string.mine_status_type1);
            }
            case 2: {
                return getString(R.string.mine_status_type2);
            }
            case 3: {
                return getString(R.string.mine_status_type3);
            }
            case 4: {
                return getString(R.string.mine_status_type4);
            }
            case 5: {
                return getString(R.string.mine_status_type5);
            }
        }
        return getString(R.string.nothing);
    }

    public void loadImage(String path, ImageView imageView) {
        if (imageView != null && path != null) {
            if (path.length() > 6) {
                String str = path.substring(0, 5);
                if (!str.contains("http")) {
                    path = "file://" + path;
                }
            }

            Glide.with(context)
                    .load(MyUtil.isNotEmptyString(path))
                    .into(imageView);
        }
    }

    public void onSetPsSuccess(SetPsBean setPsBean) {
        // Stores the new token as the Authorization value before the screens are replaced.
        PreferencesUtil.writePreferences(context, "user", "Authorization", MyUtil.isNotEmptyString(setPsBean.getToken()));

        finishOtherActivities();            //结束掉设置密码前的页面
        // MainActivity opens with no extras, and this screen, the one kept by
        // finishOtherActivities, then closes.
        startActivityWithExtras(MainActivity.class, null);
        finishActivity();
    }

    /**
     * getDeniedPermissions never adds this permission to a request.
     */
    public static String PERMISSION_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    @Override
    public void showTip(String msg, int gravity, int y) {
        // Empty messages show nothing.
        if (StringUtil.isEmpty(msg)) {
            return;
        }

        if (toast == null) {
            toast = new Toast(MyApplication.getContext());
        }
        // The toast is centered whatever gravity is passed; y is an offset in AutoSize mm units
        // converted to pixels.
        toast.setGravity(Gravity.CENTER, 0, AutoSizeUtils.mm2px(
                MyApplication.getContext(), y));

        toastView = LayoutInflater.from(MyApplication.getContext()).
                inflate(R.layout.toast_common, null);
        TextView toastTv = toastView.findViewById(R.id.toast_tv);
        LinearLayout toastLl = toastView.findViewById(R.id.toast_ll);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The content width is fixed at 414 mm units, converted to pixels.
        params.width = AutoSizeUtils.mm2px(MyApplication.getContext(), 414);
        toastLl.setLayoutParams(params);
        toastTv.setText(msg);

        // The same Toast object gets a newly inflated view on each call.
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onMessage(String msg) {
        showTip(msg, 0, 0);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // The flag is boxed into obj. Off the main thread this call only posts the message; the
        // handler's case 11 calls this method again, which then passes the check.
        Message msg = Message.obtain();
        msg.what = 11;
        msg.obj = isLoading;
        if (!dispatchMessage(msg)) {
            return;
        }

        if (isLoading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    private boolean dispatchMessage(Message message) {
        // True means the caller is on the main thread and may proceed; otherwise the message is
        // sent to uiHandler and false is returned.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.sendMessage(message);
            return false;
        }
        return true;
    }

    public void addSubscription(Disposable disposable) {
        // Created lazily, and recreated after disposeRequests has cleared it.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void requestPermissionsIfNeeded(String... requiredPermissions) {
        try {
            // Looks up requestPermissions by reflection and asks only for the permissions
            // getDeniedPermissions returns, with code 0. Any failure is ignored, so no result
            // callback follows and locatePending stays set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {

                List<String> toBeAskedPermissions = getDeniedPermissions(requiredPermissions);
                if (toBeAskedPermissions != null && toBeAskedPermissions.size() > 0) {
                    String[] deniedPermissions = toBeAskedPermissions.toArray(new String[toBeAskedPermissions.size()]);

                    Method requestPermissionsMethod = getClass().getMethod("requestPermissions",
                            new Class[]{String[].class, int.class});
                    requestPermissionsMethod.invoke(this, deniedPermissions, PERMISSION_REQUEST_NONE);
                }
            }
        } catch (Throwable e) {
            //ignore
        }

    }

    /**
     * Both location permissions that startLocate checks and requests together.
     */
    public String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    /**
     * Set by makePhoneCall when a permission request is made; consumed by
     * onRequestPermissionsResult.
     */
    public boolean callPermissionPending;
    public String phoneNumber;
    /**
     * Set by startLocate while permissions are missing; cleared when a code 0 result arrives.
     */
    private boolean locatePending;
    /**
     * Holds at most one deferred upload until onQnToken supplies a token.
     */
    private String pendingUploadPath;
    private QNUpFileHelper.IUpFileListener pendingUploadListener;

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            // A null location or a nonzero error code changes nothing; errors are only logged.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    int locationType = aMapLocation.getLocationType();
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    double accuracy = aMapLocation.getAccuracy();

                    Log.e("currentLocation", "currentLat : " + latitude + " currentLon : " + longitude + " city : " + aMapLocation.getCity());
                    String curCity = aMapLocation.getCity();
                    String city = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(context, "user", "City"));
                    // saveCity strips the suffix, so a located name that keeps it still contains
                    // the stored city; a match returns early and leaves the client running.
                    if (curCity != null && StringUtil.isNotEmpty(city) && curCity.contains(city)) {
                        return;
                    }

                    // Stops and destroys the client through the enclosing activity before storing
                    // the new city.
                    getLocationClient(BaseActivity.this).stopLocation();
                    getLocationClient(BaseActivity.this).onDestroy();

                    saveCity(curCity);
                    // Passes the value read back from preferences, which is the stripped form
                    // rather than curCity.
                    presenter.showLocatedCity(PreferencesUtil.readPreferences(context, "user", "City"));
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }

            }

        }
    };

    // Collects the permissions that are not granted or need a rationale, skipping background location.
    private List<String> getDeniedPermissions(String[] requiredPermissions) {
        List<String> deniedPermissions = new ArrayList<String>();
        // Below M, or with a lower target, the list stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {

            try {
                for (String permission : requiredPermissions) {
                    // Both methods are looked up by reflection on each pass; a failure ends the
                    // loop and returns the permissions collected so far.
                    Method checkSelfPermissionMethod = getClass().getMethod("checkSelfPermission", String.class);
                    Method shouldShowRequestPermissionRationaleMethod =
                            getClass().getMethod("shouldShowRequestPermissionRationale", String.class);

                    Integer checkRet = (Integer) checkSelfPermissionMethod.invoke(this, permission);
                    Boolean shouldShowRationaleRet = (Boolean) shouldShowRequestPermissionRationaleMethod.invoke(this, permission);
                    // A permission counts as denied when not granted or when a rationale should be
                    // shown.
                    if (checkRet != PackageManager.PERMISSION_GRANTED || shouldShowRationaleRet) {
                        if (!PERMISSION_BACKGROUND_LOCATION.equals(permission)) {
                            deniedPermissions.add(permission);
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
        return deniedPermissions;
    }

    /**
     * An unmatched payWay does nothing.
     */
    public void pay(String zfbInfo, WXBean wxPayInfo, String payWay) {
        // This activity is registered before payment starts, so the helper's success and failure
        // callbacks arrive at onPaySuccess and onPayFail here.
        PayAndAuthHelper.getInstance().setIPayListener(BaseActivity.this);
        if (getString(R.string.pay_type_wechat).equals(payWay)) {
            PayAndAuthHelper.getInstance().WexPay(null, wxPayInfo);
        } else if (getString(R.string.pay_type_zfb).equals(payWay)) {
            PayAndAuthHelper.getInstance().AliPay(BaseActivity.this, zfbInfo);
        }
    }

}
