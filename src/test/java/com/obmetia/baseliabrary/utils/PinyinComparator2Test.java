package com.obmetia.baseliabrary.utils;

import static org.junit.Assert.assertEquals;

import com.obmetia.baseliabrary.bean.ProvinceSortModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The city list's order: by the first letter of the pinyin A to Z, "#" (no letter) last, and by
 * the whole pinyin within a letter.
 */
public class PinyinComparator2Test {

    /**
     * The same section rule as the city screen: the upper-cased first pinyin letter, else "#".
     */
    private static ProvinceSortModel model(String name) {
        ProvinceSortModel model = new ProvinceSortModel();
        model.setName(name);
        String first = PinyinUtils.getPingYin(name).substring(0, 1).toUpperCase();
        model.setSortLetters(first.matches("[A-Z]") ? first : "#");
        return model;
    }

    @Test
    public void sortsAtoZWithHashLast() {
        List<ProvinceSortModel> cities = new ArrayList<>();
        for (String name : Arrays.asList("深圳", "1号城", "北京", "上海", "重庆", "广州", "阿坝", "保定", "厦门")) {
            cities.add(model(name));
        }
        Collections.sort(cities, new PinyinComparator2());
        List<String> names = new ArrayList<>();
        for (ProvinceSortModel city : cities) {
            names.add(city.getSortLetters() + city.getName());
        }
        assertEquals(Arrays.asList("A阿坝", "B保定", "B北京", "C重庆", "G广州", "S上海", "S深圳", "X厦门", "#1号城"), names);
    }
}
