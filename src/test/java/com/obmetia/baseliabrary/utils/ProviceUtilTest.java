package com.obmetia.baseliabrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmetia.baseliabrary.bean.JsonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The province/city/district lists read from the assets line up index by index, as the pickers
 * read them; a second load replaces the first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProviceUtilTest {

    @Test
    public void listsLineUp() {
        List<JsonBean> provinces = new ArrayList<>();
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
        ProviceUtil.initJsonData(RuntimeEnvironment.getApplication(), provinces, cities, districts);
        ProviceUtil.initJsonData(RuntimeEnvironment.getApplication(), provinces, cities, districts);

        assertTrue(provinces.size() > 0);
        assertEquals(provinces.size(), cities.size());
        assertEquals(provinces.size(), districts.size());
        List<String> names = new ArrayList<>();
        for (JsonBean province : provinces) {
            names.add(province.getPickerViewText());
        }
        assertEquals(provinces.size(), new java.util.HashSet<>(names).size());
        int guangdong = names.indexOf("广东省");
        assertTrue(cities.get(guangdong).contains("广州市"));
        assertTrue(cities.get(guangdong).contains("深圳市"));
        assertEquals(cities.get(guangdong).size(), districts.get(guangdong).size());
        assertTrue(cities.get(names.indexOf("北京市")).contains("北京市"));
    }
}
