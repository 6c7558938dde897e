/*
 * Orders ProvinceSortModel items: the "#" group last, other groups by sort letter, ties by the
 * pinyin of the name.
 */
package com.obmetia.baseliabrary.utils;

import com.obmetia.baseliabrary.bean.ProvinceSortModel;

import java.util.Comparator;

/**
 * 城市列表排序：按首字母 A-Z，"#" 排在最后；首字母相同按名字的拼音排
 */
public class PinyinComparator2 implements Comparator<ProvinceSortModel> {

    @Override
    public int compare(ProvinceSortModel o1, ProvinceSortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 != other2) {
            // Only one side is "#": it sorts after the other; two "#" items fall through to the
            // name comparison.
            return other1 ? 1 : -1;
        }
        int result = o1.getSortLetters().compareTo(o2.getSortLetters());
        if (result != 0) {
            return result;
        }
        return PinyinUtils.getPingYin(o1.getName()).compareTo(PinyinUtils.getPingYin(o2.getName()));
    }
}
