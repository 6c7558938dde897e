package com.obmetia.homemaking.utils;

import com.obmetia.homemaking.utils.base.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:通用工具类
 */
public class CommonUtils {

    /**
     * True for null or "".
     */
    public static boolean isNull(String str) {
        return StringUtil.strIsNull(str);
    }

    /**
     * True for null or an empty list.
     */
    public static boolean isNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Every match of regEx in text, in order, e.g. "08:00 - 18:30" with "\\d+:\\d+" gives
     * ["08:00", "18:30"]. A null text gives an empty list.
     */
    public static List<String> getRegEx(String text, String regEx) {
        List<String> matches = new ArrayList<>();
        if (text == null) {
            return matches;
        }
        Matcher matcher = Pattern.compile(regEx).matcher(text);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }
}
