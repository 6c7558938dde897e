/*
 * Downloads one file and shows its progress in a notification. A start intent carries the file
 * name and URL under EXTRA_FILE_NAME and EXTRA_DOWN_URL. onStartCommand sets up the notification
 * channel and builder, then asks the presenter to download. The presenter's save thread calls back
 * through LoadView to show, update, finish or cancel the notification. The static isDownloading
 * flag is set on start and cleared on success or failure, and it keeps a second request from
 * starting while one runs. The service stops itself when the download ends either way.
 */
package com.obmetia.homemaking.common.base;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.AliPhoneBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.utils.base.FileUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.base.LoadView;

import java.io.File;

public class DownloadService extends BaseService implements LoadView {
    /**
     * Must match the channel created in createNotificationChannel and the one named in
     * buildNotification; on Android 8 and later, a notification on a channel that does not exist
     * is not shown.
     */
    public static final String CHANNEL_ID = "download_apk_notification";
    public static final int CODE_CANCELLED = 4100;
    public static final int CODE_DOWNLOADING = 4097;
    public static final int CODE_FAILED = 4099;
    public static final int CODE_FINISHED = 4098;
    public static final String DOWN_FILE_TAG = "downFileTag";
    /**
     * Intent extra keys a caller must fill: the URL, and the file name used for both the saved
     * file and the notification.
     */
    public static final String EXTRA_DOWN_URL = "Down_Url";
    public static final String EXTRA_FILE_NAME = "File_Name";
    /**
     * Static, so it outlives a single service instance; it is read in onStartCommand and written
     * from the save thread.
     */
    public static boolean isDownloading;
    public static String downloadUrl;
    public NotificationManager notificationManager = null;
    public NotificationCompat.Builder notificationBuilder = null;
    public Notification notification = null;
    public final int NOTIFICATION_ID = 1;
    public String fileName;
    public String fileUrl;
    public int progress = 0;

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager manager) {
        // High importance allows heads-up display; lights and vibration are switched off.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "download apk default channel.", importance);
        channel.canBypassDnd();
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.shouldShowLights();
        channel.setLightColor(Color.RED);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        channel.setShowBadge(true);
        channel.setBypassDnd(true);
        manager.createNotificationChannel(channel);
    }

    @Override
    public void onDownloadFailure(String msg) {
        isDownloading = false;
        // On failure the notification is cancelled outright rather than left showing an error.
        this.notificationBuilder.setAutoCancel(true);
        // notify and cancel must use the same id.
        this.notificationManager.cancel(NOTIFICATION_ID);
        // isDownloading was reset first, so a later start can proceed.
        stopSelf();
    }

    @Override
    public void onDownloadStart() {
        // Runs on the save thread; showTip moves the toast onto the main thread.
        showTip(getString(R.string.download_start), 0, 0);
        isDownloading = true;
        // The first notify shows the 0% state prepared in buildNotification.
        this.notification = this.notificationBuilder.build();
        this.notificationManager.notify(NOTIFICATION_ID, this.notification);
    }

    @Override
    public BasePresenter createPresenter() {
        // A plain presenter is enough, since downloadFile is defined in BasePresenter.
        return new BasePresenter<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a download runs only shows a hint; the running download keeps its own name
        // and URL.
        if (isDownloading) {
            showTip(getString(R.string.downloading_hint), 0, 0);
            // super returns the platform default, START_STICKY, so the system may restart the
            // service with a null intent.
            return super.onStartCommand(intent, flags, startId);
        }
        // A null intent comes from a system restart and carries no file name, so the service stops.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        this.fileName = intent.getStringExtra(EXTRA_FILE_NAME);
        downloadUrl = intent.getStringExtra(EXTRA_DOWN_URL);
        // The manager and builder must be ready before downloadFile, because the LoadView
        // callbacks it triggers use both.
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(this.notificationManager);
        }
        // buildNotification reads this.fileName, so it runs only after the extra has been read.
        this.notificationBuilder = buildNotification();
        this.presenter.downloadFile(downloadUrl, this.fileName);
        return super.onStartCommand(intent, flags, startId);
    }

    public NotificationCompat.Builder buildNotification() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The content intent points at the file in FileUtil's download directory, with a type
        // derived from its name, through the app's FileProvider: a file:// address may not leave
        // the app from Android 7 on.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(FileUtil.getDownDirs(), this.fileName)), StringUtil.getFileTypeValue(this.fileName));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setOnlyAlertOnce keeps the repeated progress notifications from sounding or vibrating
        // again, and the content intent opens the saved file in a viewer when tapped.
        return new NotificationCompat.Builder(MyApplication.getContext(), CHANNEL_ID).setWhen(System.currentTimeMillis()).setContentTitle(this.fileName + " 下载中...").setSmallIcon(R.drawable.logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo)).setColor(getResources().getColor(R.color.login_code)).setDefaults(NotificationCompat.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(true).setOnlyAlertOnce(true).setContentIntent(PendingIntent.getActivity(this.context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)).setContentText("下载进度: 0%").setProgress(100, 0, false);
    }

    @Override
    public void setProgress(int downLoadProgress) {
        // saveFile calls this once per chunk with a percentage from 0 to 100; each call rebuilds
        // and reposts under the same id, replacing the previous notification.
        this.notificationBuilder.setProgress(100, downLoadProgress, false);
        this.notificationBuilder.setContentText("下载进度:" + downLoadProgress + "%");
        this.notification = this.notificationBuilder.build();
        this.notificationManager.notify(NOTIFICATION_ID, this.notification);
    }

    @Override
    public void onDownloadSuccess() {
        // The notification stays at 100% after the service stops, and tapping it opens the file.
        this.notificationBuilder.setProgress(100, 100, false);
        this.notificationBuilder.setContentText("Download Success");
        this.notificationManager.notify(NOTIFICATION_ID, this.notificationBuilder.build());
        isDownloading = false;
        stopSelf();
    }

    @Override
    public void onVipCharge(VipChargeBean data) {
    }

    @Override
    public void onAliPhone(AliPhoneBean data) {
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
