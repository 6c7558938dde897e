/*
 * Converts Chinese text to toneless lowercase pinyin with pinyin4j.
 */
package com.obmetia.baseliabrary.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j）
 */
public class PinyinUtils {

    /**
     * 整个字符串的拼音，小写、不带声调、ü 写作 v，非汉字原样保留。例如 "北京" 为 "beijing"
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            // Syllables are joined with no separator, and a character with several readings
            // contributes just one, so 长沙 can come out as zhangsha.
            return PinyinHelper.toHanYuPinyinString(inputString, format, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Falls back to the untouched input, so callers such as the comparator still get a
            // string to compare.
            return inputString;
        }
    }
}
