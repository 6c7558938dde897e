/*
 * Static string helpers with no shared state. They cover salted password hashing, HTML rewriting
 * for image display, flattening a JSONObject into a form-style string, URL encoding, city and
 * province suffix handling, MIME lookup by file ending, and small emptiness and URL checks. The
 * methods are independent except that isEmpty calls isNotEmpty, and the city and media helpers use
 * isEmpty for blank input.
 */
package com.obmetia.homemaking.utils.base;

import android.text.TextUtils;
import android.util.Base64;

import com.obmetia.homemaking.MyApplication;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Description:字符串工具类
 */
public class StringUtil {

    /**
     * The form a password is kept in on the device: a random salt and the SHA-256 hash of salt and
     * password, both Base64, joined by ":". The password itself is never stored.
     */
    public static String hashPassword(String password) {
        try {
            // A new 16-byte salt on each call means two hashes of the same password differ;
            // checking a password means decoding the salt before the colon and hashing again with
            // the candidate.
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The salt goes into the digest before the password bytes, so a check must feed them
            // in the same order.
            digest.update(salt);
            byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Reached only if the platform lacks SHA-256; it is wrapped unchecked so callers need
            // no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String changeImageWidth(String content) {
        // Jsoup always builds a head element when parsing, so head.get(0) below finds one even for
        // a bare fragment.
        Document doc = Jsoup.parse(content);
        Elements head = doc.getElementsByTag("head");
        // 设置图片css
        head.get(0).html("<style>*,body,html,div{style=\"color = white\"},p,img{border:0;margin:0;padding:0;} </style>");
        // 设置图片的宽度
        Elements img = doc.getElementsByTag("img");
        // Each img gets width 100% and height auto, so images fit the view width and keep their
        // ratio; the return is the full html document, not the original fragment.
        for (Element e : img) {
            e.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Description:把json转成string用于POST向服务器提交参数
     *
     * @param json
     * @return
     */
    public static String changeJsonToPostStr1(JSONObject json) {
        // Pairs come in the order json.keys() yields and are not URL-encoded; for {"a":"1","b":2}
        // the result is a=1&b=2. Any exception leaves the result "".
        String resultStr = "";

        StringBuffer sb = new StringBuffer();

        try {

            String key = "";

            HashMap<String, String> maps;

            Iterator<String> it;

            Object value = null;

            // A null json skips the loop and yields "".
            if (null != json) {

                // 1.获取到键的迭代器

                it = json.keys();

                maps = new HashMap<String, String>();

                // 2.遍历键的迭代器，获取到对应的值
                while (it.hasNext()) {

                    key = it.next();

                    value = json.get(key);

                    sb.append(key);

                    sb.append("=");

                    sb.append(value);

                    sb.append("&");

                }

            }

            // 去掉最后一个&号
            String keyV = sb.toString();

            if (keyV.isEmpty()) {

                resultStr = "";

            } else {

                // Drops the trailing "&". With no keys appended, the branch above has already
                // left the result "".
                resultStr = keyV.substring(0, sb.length() - 1);

            }

            // 再去掉JSON自身包含的但后台不需要多余符号
            // eg: userName="11"&userPwd="11"&userType="1"

        } catch (Exception e) {

        }

        // Every double quote is removed, including those inside nested values, so a value printed
        // as ["x"] becomes [x].
        if (!"".equals(resultStr))

            return resultStr.replace("\"", "");

        else

            return resultStr;

    }


    /**
     * Description:把中文字符串变为Url加码字符串
     *
     * @param s
     * @return
     */
    public static String chineseEncoder(String s) {
        // URLEncoder gives form encoding, so spaces become "+" rather than %20; on failure the
        // error is logged and "" is returned.
        String result = "";
        try {
            result = URLEncoder.encode(s, "utf-8");
        } catch (Exception e) {
            MyApplication.logError(e);
        }
        return result;
    }

    /**
     * Description: 获取城市加“市”字
     *
     * @param city
     * @return
     */
    public static String getCityAdd(String city) {

        // Blank input, including whitespace only, gives ""; "北京" becomes "北京市" and "北京市" stays
        // unchanged.
        if (isEmpty(city))
            return "";
        if (!city.endsWith("市"))
            return city + "市";
        else
            return city;

    }

    /**
     * Description: 城市截取 （去除“市”字）
     *
     * @param cityName
     * @return
     */
    public static String getCitySub(String cityName) {
        if (isEmpty(cityName))
            return "";
        // Only one trailing 市 is removed, so "北京市" becomes "北京".
        if (cityName.endsWith("市"))
            return cityName.substring(0, cityName.length() - 1);
        else
            return cityName;
    }

    /**
     * Description:省份截取
     *
     * @param s
     * @return
     */
    public static String getProvinceSub(String s) {

        // Strips one trailing 省, so "广东省" gives "广东" and other strings come back as they are.
        if (s.endsWith("省")) {
            return s.substring(0, s.length() - 1);
        } else {
            return s;
        }
    }

    /**
     * Description:根据文件后缀获取MIME类型
     *
     * @param path
     */
    public static String getFileTypeValue(String path) {
        String type = "text/plain";
        // Only the part after the last "/" is tested, lowercased and trimmed, so "/x/Report.DOCX "
        // maps to the docx type.
        String end = path.substring(path.lastIndexOf("/") + 1)
                .toLowerCase().trim();

        // Endings are matched without a dot, and "docx" never ends with "doc", so testing "doc"
        // first is harmless; an unmatched ending keeps text/plain.
        if (end.endsWith("doc")) {
            type = "application/msword";
        } else if (end.endsWith("docx")) {
            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if (end.endsWith("xls")) {
            type = "application/vnd.ms-excel";
        } else if (end.endsWith("xlsx")) {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        } else if (end.endsWith("ppt")) {
            type = "application/vnd.ms-powerpoint";
        } else if (end.endsWith("pptx")) {
            type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        } else if (end.endsWith("pdf")) {
            type = "application/pdf";
        } else if (end.endsWith("xml")) {
            type = "text/xml";
        } else if (end.endsWith("txt")) {
            type = "text/plain";
        } else if (end.endsWith("html") || end.endsWith("htm")) {
            type = "text/html";
        }
        return type;
    }

    /**
     * 是否为null或空字符串
     *
     * @param str
     * @return
     */
    public static boolean strIsNull(String str) {
        // Unlike isEmpty, a string of only spaces counts as present here.
        return str == null || "".equals(str);
    }

    /**
     * 拼接所有非空的字符串
     *
     * @param args
     * @return
     */
    public static String joinString(String... args) {
        StringBuffer sf = new StringBuffer();
        for (String arg : args) {
            // Null and "" are skipped, but whitespace-only strings are kept.
            if (!TextUtils.isEmpty(arg)) {
                sf.append(arg);
            }
        }
        return sf.toString();
    }

    /**
     * Description:    获取图片的 url
     *
     * @param url 以逗号分隔的url
     */
    public static String[] getWebUrls(String url) {
        // A single URL with no comma returns null, not a one-element array; split drops trailing
        // empty parts, so "a,b," gives [a, b].
        if (url == null || "".equals(url) || !url.contains(",")) {
            return null;
        }
        String[] urls = url.split(",");
        return urls;
    }


    /**
     * 判断是否是视频或者图片
     *
     * @param url
     * @return 0-图片 1-视频
     */
    public static int judgeImageOrVideo(String url) {
        if (isEmpty(url)) return 0;
        String isVideo = "mp4";
        // Only the text after the last dot is compared, ignoring case, so "clip.MP4" gives 1 and a
        // name without a dot gives 0.
        String[] isVideos = url.split("\\.");
        if (isVideos.length > 1) {
            String isExx = isVideos[isVideos.length - 1];
            if (isVideo.equalsIgnoreCase(isExx) || "avi".equalsIgnoreCase(isExx)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * 判断是字符串是否为空
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        return !isNotEmpty(str);
    }

    /**
     * 判断是字符串是否非空
     *
     * @param str
     * @return
     */
    public static boolean isNotEmpty(String str) {
        // Trimming makes whitespace-only strings count as empty.
        return (str != null && str.trim().length() > 0);
    }

}
