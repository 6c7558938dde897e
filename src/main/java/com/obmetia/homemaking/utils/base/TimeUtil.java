/*
 * Formats timestamps for display, mostly by how far back they lie from now in the device's time
 * zone. dateFormat and getTime apply a SimpleDateFormat pattern to a millisecond value.
 * getTimeString, getTimeStr and getChatTimeStr take seconds, multiply by 1000 and choose a pattern
 * by comparing with today. The last two move one Calendar backwards through the boundaries start
 * of today, start of yesterday and January 1 (getTimeStr first checks 23:59 today), so the order
 * of their checks decides which label wins. Their words for year, month, day and yesterday come
 * from string resources.
 */
package com.obmetia.homemaking.utils.base;

import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @description: 时间格式化类
 */
public class TimeUtil {
    public static final String yearTimeFormat = "yyyy年M月d日 HH:mm";
    public static final String monthTimeFormat = "M月d日 HH:mm";
    public static final String hourTimeFormat = "HH:mm";

    // yyyy-MM-dd HH:mm:ss
    public static String dateFormat(Date date, String pattern) {
        // A new formatter per call with the default locale and time zone, so output follows device
        // settings.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }




    public static String getTime(long timeStr, String type) {
        return dateFormat(new Date(timeStr), type);
    }

    /**
     * Description: 时间格式化
     *
     * @param date 单位：秒
     * @return
     */
    public static String getTimeString(Long date) {
        String returnStr = "";
        try {
            // Seconds become milliseconds; a null argument fails here and the catch returns "".
            date = date * 1000;
            Calendar todayCalendar = Calendar.getInstance();
            Calendar htmlCalendar = Calendar.getInstance();
            htmlCalendar.setTimeInMillis(date);
            // 比较年份
            if (todayCalendar.get(Calendar.YEAR) == htmlCalendar.get(Calendar.YEAR)) {
                if (todayCalendar.get(Calendar.MONTH) == htmlCalendar.get(Calendar.MONTH)) {
                    // 比较天
                    int Day = todayCalendar.get(Calendar.DAY_OF_MONTH) - htmlCalendar.get(Calendar.DAY_OF_MONTH);
                    switch (Day) {
                        case 0://今天
                            returnStr = getTime(date, "HH:mm");
                            break;
                        case 1://昨天
                            returnStr = "昨天" + " " + getTime(date, "HH:mm");
                            break;
                        case 2://前天
                        case 3:
                        case 4:
                        case 5:
                            returnStr = getTime(date, "M月d日 HH:mm");
                            break;
                        // Later days in this month give a negative difference and also land here.
                        default:
                            returnStr = getTime(date, "M月d日 HH:mm");
                            break;
                    }
                } else {
                    returnStr = getTime(date, "M月d日 HH:mm");
                }
            } else {
                returnStr = getTime(date, "yyyy年M月d日 HH:mm");
            }
        } catch (Exception e) {

        }
        return returnStr;
    }


    public static String getTimeStr(long sec) {
        // Zero means no time and gives "".
        if (sec == 0) {
            return "";
        }
        Calendar messageCal = Calendar.getInstance();
        messageCal.setTimeInMillis(sec * 1000L);
        Date date = messageCal.getTime();
        Calendar nowCal = Calendar.getInstance();
        // The boundary is 23:59 today with the current seconds kept, so only times after it get
        // the full date.
        nowCal.set(Calendar.HOUR_OF_DAY, 23);
        nowCal.set(Calendar.MINUTE, 59);
        if (nowCal.before(messageCal)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy" + MyApplication.getContext().getResources().getString(R.string.time_year)
                    + "MM" + MyApplication.getContext().getResources().getString(R.string.time_month) + "dd" + MyApplication.getContext().getResources().getString(R.string.time_day));
            return format.format(date);
        }

        // Each step moves nowCal earlier, so the checks run from the latest boundary to the
        // earliest; in another order an earlier boundary would catch recent times.
        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);
        if (nowCal.before(messageCal)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(date);
        }
        // Start of yesterday; times from then until midnight show only the yesterday word, with no
        // clock time.
        nowCal.add(Calendar.DAY_OF_MONTH, -1);
        if (nowCal.before(messageCal)) {
            return MyApplication.getContext().getResources().getString(R.string.time_yesterday);
        }
        // The day is set before the month, starting from yesterday's date; if today is January 1,
        // the boundary becomes January 1 of the previous year.
        nowCal.set(Calendar.DAY_OF_MONTH, 1);
        nowCal.set(Calendar.MONTH, 0);
        // Times from the start of the year up to before yesterday show month and day only.
        if (nowCal.before(messageCal)) {
            SimpleDateFormat format = new SimpleDateFormat(
                    "M" + MyApplication.getContext().getResources().getString(R.string.time_month) + "d" + MyApplication.getContext().getResources().getString(R.string.time_day));
            return format.format(date);
        }
        // Anything before that January 1 shows year, month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy" + MyApplication.getContext().getResources().getString(R.string.time_year)
                + "MM" + MyApplication.getContext().getResources().getString(R.string.time_month) + "dd" + MyApplication.getContext().getResources().getString(R.string.time_day));
        return format.format(date);
    }

    public static String getChatTimeStr(long sec) {
        if (sec == 0) {
            return "";
        }
        Calendar messageCal = Calendar.getInstance();
        messageCal.setTimeInMillis(sec * 1000L);
        Date date = messageCal.getTime();
        Calendar nowCal = Calendar.getInstance();
        // 不早于当前时间
        if (!nowCal.after(messageCal)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy" + MyApplication.getContext().getResources().getString(R.string.time_year)
                    + "MM" + MyApplication.getContext().getResources().getString(R.string.time_month) + "dd" + MyApplication.getContext().getResources().getString(R.string.time_day));
            return format.format(date);
        }

        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);
        if (nowCal.before(messageCal)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(date);
        }
        nowCal.add(Calendar.DAY_OF_MONTH, -1);
        // Unlike getTimeStr, the yesterday and earlier-this-year labels here also carry HH:mm.
        if (nowCal.before(messageCal)) {

            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return MyApplication.getContext().getResources().getString(R.string.time_yesterday) + " " + format.format(date);
        }
        nowCal.set(Calendar.DAY_OF_MONTH, 1);
        nowCal.set(Calendar.MONTH, 0);
        if (nowCal.before(messageCal)) {
            SimpleDateFormat format = new SimpleDateFormat("M" + MyApplication.getContext().getResources().getString(R.string.time_month)
                    + "d" + MyApplication.getContext().getResources().getString(R.string.time_day) + " HH:mm");
            return format.format(date);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy" + MyApplication.getContext().getResources().getString(R.string.time_year)
                + "MM" + MyApplication.getContext().getResources().getString(R.string.time_month) + "dd" + MyApplication.getContext().getResources().getString(R.string.time_day) + " HH:mm");
        return format.format(date);
    }
}
