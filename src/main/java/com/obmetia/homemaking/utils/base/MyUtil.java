/*
 * Static helpers for a home-service app's screens: reading the status bar height, hiding the soft
 * keyboard when a touch lands outside the focused input, masking and checking phone numbers,
 * formatting counts, durations and timestamps, resolving picked-media paths, and preparing
 * bitmaps, web views and the cover-video player. Every member is static, so the methods share no
 * state beyond the public fields. Some helpers build on others: fitsSystemWindows uses
 * calcStatusBarHeight, hideInputWhenTouchOtherView uses isShouldHideInput and isTouchView, and
 * numberChange uses isNotEmptyString.
 */
package com.obmetia.homemaking.utils.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import com.obmetia.baseliabrary.ui.SampleCoverVideo;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.homemaking.MyApplication;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MyUtil {
    // 最近一次点击的时间
    public static long lastClickTime;
    public static String lastClickClaasName = "";
    public static final int CAMERA_OK = 100;
    public static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Request code that requestPosition passes to requestPermissions, so the activity's
     * permission-result callback can match the reply by this value.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    /**
     * 通过反射的方式获取状态栏高度
     *
     * @return
     */
    public static int calcStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        // sbar starts at -1, so when the reflective lookup fails the caller gets -1 instead of a
        // height.
        int x = 0, sbar = -1;
        try {
            // The platform's internal dimen class is read by reflection to get the resource id of
            // status_bar_height. That id is then turned into pixels through the app's own
            // resources.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    // 打电话
    public static void call(String phoneNumber, Context context) {
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
        //启动
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The new-task flag set above lets this start from a context that is not an activity.
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        context.startActivity(phoneIntent);
    }

    /**
     * 手机号或银行卡号中间用*代替
     *
     * @param s 手机号码或银行卡
     * @return
     */
    public static String changeNumber(String s) {
        if (s == null) {
            return "";
        }
        String tel;
        // Strings shorter than 3 characters are returned unmasked. Otherwise only the first and
        // last characters stay visible, for example "13812345678" becomes "1*********8".
        if (s.length() < 3) {
            return s;
        } else {
            int sLength = s.length() - 2;
            StringBuffer sb = new StringBuffer();
            sb.append(s.substring(0, 1));
            for (int i = 0; i < sLength; i++) {
                sb.append("*");
            }
            sb.append(s.substring(s.length() - 1));
            tel = sb.toString();
            return tel;
        }
    }

    public static void closeKeyboard(Activity mActivity) {
        // 隐藏键盘
        View view = mActivity.getWindow().peekDecorView();
        // peekDecorView returns null while the window has no decor view yet, and in that case
        // there is no window token to hide the keyboard from.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void fitsSystemWindows(boolean hasHeight, View v) {
        if (hasHeight) {
            // The height is written into the view's existing layout params object. If the status
            // bar lookup failed, the height becomes -1.
            ViewGroup.LayoutParams params = v.getLayoutParams();
            int statusBarHeight = calcStatusBarHeight(v.getContext());
            params.height = statusBarHeight;
        }
    }

    public static Float getAverage(float[] x) {
        // Sorts the caller's array in place, then sums indices 2 up to length-4, which drops the
        // two smallest and the three largest values, and divides by length-5. For 10 values,
        // indices 2 to 6 are summed and divided by 5.
        Arrays.sort(x);
        Float sum = (float) 0.0;
        int start = 2;
        int end = x.length - 3;
        for (int i = start; i < end; i++) {
            sum = sum + x[i];
        }
        Float ave = sum / (x.length - 5);
        return ave;
    }

    /**
     * Method：在线视频获取帧图
     *
     * @param videoUrl
     * @return
     */
    public static Bitmap getBitmapFormUrl(String videoUrl) {

        MediaMetadataRetriever media = null;
        try {
            media = new MediaMetadataRetriever();
            // On API 14 and above, the overload taking a header map is used, which accepts network
            // URLs. getFrameAtTime with no argument returns a representative frame of the video.
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                media.setDataSource(videoUrl, new HashMap<String, String>());
            } else {
                media.setDataSource(videoUrl);
            }
            Bitmap bitmap = media.getFrameAtTime();
            return bitmap;
        } catch (Exception e) {
        } finally {
            try {
                media.release();
            } catch (IllegalArgumentException | java.io.IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when setting the source or grabbing the frame threw, because the exception
        // is swallowed. The retriever has already been released in the finally block.
        return null;
    }

    public static String getCurrentZoneTime(String time) {
        try {
            // The input is parsed as Asia/Shanghai time, then formatted again with a new formatter
            // that uses the device's default zone, so the result is that instant in local time.
            // For example, 12:00 Shanghai time comes back as 04:00 on a device set to UTC.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));//设置成中国时区，时间马上转为中国的了。
            Date date = format.parse(time);
            format = new SimpleDateFormat("yyyyMMddHHmmss");
            return format.format(date);
        } catch (Exception e) {
            MyApplication.logError(e);
            return "";
        }
    }

    /**
     * 获取选择的文件原文件地址
     *
     * @param media
     * @return
     */
    public static String getFilePath(LocalMedia media) {
        String filePath;
        // From Android Q on, the media's androidQToPath is preferred. The plain path is used when
        // that is empty or on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            filePath = media.getAndroidQToPath();
        } else {
            filePath = media.getPath();
        }
        if (StringUtil.isEmpty(filePath)) {
            filePath = media.getPath();
        }
        // Content-scheme URIs are resolved to a file-system path through FileUtil, using the
        // application context.
        if (PictureMimeType.isContent(filePath)) {
            filePath = FileUtil.getRealPathFromUri(MyApplication.getContext(), Uri.parse(filePath));
        }
        return filePath;
    }

    public static String getMediaTime(int time) {
        String timez = "";
        // time is in milliseconds and is split into hours, minutes and seconds, each padded to two
        // digits. For example, 3723000 gives "01:02:03". Hours of 100 or more print in full.
        int houre = time / (1000 * 60 * 60);
        int minute = (time - (1000 * 60 * 60) * houre) / (1000 * 60);
        int second = (time - (1000 * 60 * 60) * houre - (1000 * 60) * minute) / (1000);
        if (houre < 10) {
            timez += "0" + String.valueOf(houre);
        } else {
            timez += String.valueOf(houre);
        }
        timez += ":";
        if (minute < 10) {
            timez += "0" + String.valueOf(minute);
        } else {
            timez += String.valueOf(minute);
        }
        timez += ":";
        if (second < 10) {
            timez += "0" + String.valueOf(second);
        } else {
            timez += String.valueOf(second);
        }
        return timez;
    }

    /**
     * @param context 用来获取versionName和nackageName
     * @return @pkg.versionName
     */
    public static String getVersionName(Context context) {
//获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
//getPackageName()是当前应用的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks the package manager for the basic package info only, which already
            // includes versionName.
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }


    /**
     * 回到手机主屏幕
     *
     * @param context
     */
    public static void goToDesktop(Context context) {
        // Starting the home activity sends this app to the background without finishing any
        // activity.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }

    /**
     * 隐藏键盘优化
     *
     * @param activitys
     * @param ev
     * @param name
     */
    public static final void hideInputWhenTouchOtherView(Activity activitys, MotionEvent ev, List<View> name) {
        // Only the initial press of a gesture is examined. Moves and lifts never hide the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Views in the list are exempt: a touch inside any of them leaves the keyboard open,
            // for example a send button next to the input.
            if (name != null && !name.isEmpty()) {
                for (int i = 0; i < name.size(); i++) {
                    View view = name.get(i);
                    if (isTouchView(view, ev)) {
                        return;
                    }
                }
            }
            View v = activitys.getCurrentFocus();
            // The keyboard is hidden only when the focused view is an EditText and the touch fell
            // outside it.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) activitys.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * 判断是否是英文字母
     *
     * @param number
     * @return
     */
    public static boolean isEnglish(String number) {
        // String.matches must cover the whole input, so only ASCII letters are accepted. An empty
        // string also matches because of the star.
        String str = "^[a-zA-Z]*";
        return number.matches(str);
    }

    /**
     * Method：判断是否是图片
     *
     * @param fileName
     * @return 是图片返回true，否则返回false
     */
    public static boolean isImage(String fileName) {
        // Only the text after the last dot is compared. A name with no dot is compared whole.
        if (fileName.contains(".")) {
            fileName = fileName.substring(fileName.lastIndexOf(".") + 1);
        }
        StringBuffer strBul = new StringBuffer();
        char[] ch = fileName.toCharArray();
        for (int i = 0; i < fileName.length(); i++) {
            // Characters at or above 'a' are upper-cased one by one, so "photo.Png" yields "PNG"
            // and matches.
            if (ch[i] >= 'a') {
                strBul.append((ch[i] + "").toUpperCase());
            } else {
                strBul.append(ch[i] + "");
            }
        }
        if ("PNG".contentEquals(strBul) || "JPG".contentEquals(strBul) || "JPEG".contentEquals(strBul) || "GIF".contentEquals(strBul) || "BMP".contentEquals(strBul) || "WBMP".contentEquals(strBul)) {
            return true;
        }
        return false;
    }

    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isPhoneNumber(String str) {
        if (str == null) {
            return false;
        }
        // The match covers the whole string, so it accepts exactly 11 digits starting with 1, such
        // as "13812345678". The 15 and 18 alternatives are already covered by the first group.
        Pattern p = Pattern.compile("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}");
        return Pattern.matches("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}", str);
    }

    /**
     * 是否需要隐藏键盘
     *
     * @param v
     * @param event
     * @return
     */
    public static final boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when v is an EditText and the touch lies outside it. A null view or
        // any other view type yields false.
        if (v != null && (v instanceof EditText)) {
            if (isTouchView(v, event)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断触摸焦点
     *
     * @param view
     * @param event
     * @return
     */
    public static final boolean isTouchView(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        // The view's window position plus its size forms its bounds, and the event's raw
        // coordinates are compared against them.
        int[] leftTop = {0, 0};
        //获取输入框当前的location位置
        view.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        // The comparisons are strict, so a touch exactly on an edge counts as outside.
        if (event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom) {
            // 点击位置如果是EditText的区域，忽略它，不收起键盘。
            return true;
        }
        return false;
    }

    /**
     * 检查wifi是否开启
     *
     * @param context
     * @return
     */
    public static boolean isWiFiActive(Context context) {
        // Uses the application context for the Wi-Fi service. isWifiEnabled reports whether the
        // radio is on, not whether a network is connected.
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return mWifiManager.isWifiEnabled();
    }


    public static String isNotEmptyString(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

    public static String numberChange(int count) {
        // Counts from 10000 up are shown in units of 万 with one decimal, rounded down. For
        // example, 12345 gives "1.2万" and 19999 gives "1.9万". Smaller counts are printed as they
        // are.
        if (count > 9999) {
            double z = count / 10000.0;
            DecimalFormat df = new DecimalFormat("######0.0");
            df.setRoundingMode(RoundingMode.FLOOR);
            return isNotEmptyString(df.format(z)) + "万";
        } else {
            return isNotEmptyString(String.valueOf(count));
        }
    }

    public static void onBind(int position, String url, String title, final SampleCoverVideo player, final Context context) {
        //设置播放url
        player.setUp(url, true, null);
        //设置封面
        player.loadCoverImage(title, 0);
        //隐藏标题和返回按键
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within NoDoubleClickUtils' double-click window are ignored, so one tap
                // cannot open fullscreen twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                player.startWindowFullscreen(context, true, true);
            }
        });
    }


    /**
     * 限制只能输入数字的范围
     *
     * @param context
     * @param et
     * @param maximum 最大值
     * @param toast   提示公共
     */
    public static void setEditLimit(final Context context, EditText et, double maximum, String toast) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String toStr = s.toString();
                // Cleared input is treated as 0, which never exceeds a non-negative maximum.
                if ("".equals(toStr)) {
                    toStr = "0";
                }
                Double yourStr;
                try {
                    yourStr = Double.valueOf(toStr);
                } catch (NumberFormatException e) {
                    // Input that is not a number, such as a lone "-" or ".", is left alone without
                    // a warning.
                    return;
                }
                if (maximum < yourStr) {
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                    // On overflow, the text is cut to the characters before the edit position,
                    // dropping the new input and anything after it. With maximum 100, typing "5"
                    // after "12" gives "125"; start is 2, so the field is reset to "12" and the
                    // cursor moves to the end.
                    String str = toStr.substring(0, start);
                    et.setText(str);
                    et.setSelection(et.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static void qualityCompressBitmap(Bitmap bm, File file, int sizeLimit) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bm == null) {
            return;
        }
        // sizeLimit is passed as the JPEG quality, 0 to 100, not as a byte size. The whole image
        // is compressed into memory before the file is written.
        bm.compress(Bitmap.CompressFormat.JPEG, sizeLimit, baos);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean requestPosition(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int checkCallPhonePermission1 = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            // Permission is requested only when neither the coarse nor the fine location
            // permission is granted, and false means a request is now pending. Holding either
            // permission, or running below Android M, returns true.
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED && checkCallPhonePermission1 != PackageManager.PERMISSION_GRANTED) {
                //申请权限

                activity.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_ASK_PERMISSIONS);

                return false;
            }
        }
        return true;
    }

    /**
     * 将bitmap旋转角度
     *
     * @param bm
     * @param degree
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap bm, float degree) {
        if (bm == null) {
            return null;
        }
        int w = bm.getWidth();
        int h = bm.getHeight();
        Matrix mtx = new Matrix();
        mtx.setRotate(degree);
        Bitmap newBitmap = Bitmap.createBitmap(bm, 0, 0, w, h, mtx, false);
        // createBitmap can hand back the source itself when no new bitmap is needed, for example
        // at 0 degrees. The source is recycled only when a separate bitmap was made, so the
        // returned bitmap is never recycled.
        if (newBitmap.equals(bm)) {
            return newBitmap;
        }
        bm.recycle();
        return newBitmap;
    }

    /**
     * 处理web加载的富文本
     *
     * @param webView
     * @param text
     */
    public static void setWebviewLoadRichText(WebView webView, String text) {
        if (text == null) {
            return;
        }
        // Cache and history are cleared before loading, so the previous page is not kept in the
        // view. The HTML goes through StringUtil.changeImageWidth and is loaded with a null base
        // URL.
        webView.clearCache(true);
        webView.clearHistory();
        final WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);// 设置支持JavaScript
        webView.loadDataWithBaseURL(null, StringUtil.changeImageWidth(text), "text/html", "utf-8", null);
    }

    /**
     * 设置播放按钮大小
     *
     * @param iconWidth
     * @param iconHeight
     * @param context
     * @param player
     */
    public static void setmStartButton(int iconWidth, int iconHeight, Context context, SampleCoverVideo player) {
        // iconWidth and iconHeight are in AutoSize mm units and are converted to pixels for the
        // current screen.
        player.setStartButtonSize(AutoSizeUtils.mm2px(context, iconWidth), AutoSizeUtils.mm2px(context, iconHeight));
    }

    public static String settingphone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 8) {
            return phone;
        }
        // The first run of 3+4+4 digits has its middle four replaced, so "13812345678" becomes
        // "138****5678". Strings shorter than 8 characters are returned unchanged.
        String s = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return s;
    }

    // 过滤特殊字符
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Removes everything except ASCII letters, digits and CJK ideographs from U+4E00 to
        // U+9FA5, then trims. For example, "a-b 中!" gives "ab中".
        String regEx = "[^A-Za-z0-9\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 需要转成PDF的文件
     *
     * @param url
     * @return
     */
    public static String subStringNotPdf(String url) {
        if (url == null) {
            return "";
        }
        // The text after the last dot is replaced by ".pdf", so "docs/report.docx" gives
        // "docs/report.pdf". Input with no dot gives an empty string.
        if (url.contains(".")) {
            int i = url.lastIndexOf(".");
            //根据.得index截取.前面的字符串
            String string = url.substring(0, i);
            string = string + ".pdf";
            return string;
        }
        return "";
    }

    /**
     * 时间戳转时间
     *
     * @param timestamp
     * @param simpleDateFormat  日期转换格式
     * @return
     */
    public static String timestamp2Date(String timestamp, SimpleDateFormat simpleDateFormat) {
        String date;
        // A 13-character value is read as milliseconds. Anything else is parsed as an int number
        // of seconds and multiplied by 1000L, so the multiplication itself cannot overflow.
        if (timestamp.length() == 13) {
            date = simpleDateFormat.format(new Date(Long.parseLong(timestamp)));
        } else {
            date = simpleDateFormat.format(new Timestamp(Integer.parseInt(timestamp) * 1000L));
        }
        return date;
    }


    public static String uniDecode(String str) {
        String outStr = "";
        if (str == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        int i = -1;
        int length = str.length();
        for (i = 0; i < length; i++) {
            if (str.charAt(i) == '\\' && i < length - 5
                    && (str.charAt(i + 1) == 'u' || str.charAt(i + 1) == 'U')) {
                try {
                    sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                    i += 5;
                } catch (NumberFormatException localNumberFormatException) {
                    sb.append(str.charAt(i));
                }
            } else {
                sb.append(str.charAt(i));
            }
        }
        outStr = sb.toString();
        return outStr;
    }
}
