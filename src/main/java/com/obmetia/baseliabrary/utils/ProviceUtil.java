/*
 * Builds the three index-aligned lists a province-city-district picker needs: GetJsonDataUtil
 * reads the asset text, Gson parses it into JsonBean provinces, and each province's cities and
 * each city's areas are copied into nested lists at matching indices.
 */
package com.obmetia.baseliabrary.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmetia.baseliabrary.bean.JsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区数据，来自 assets/province.json
 */
public class ProviceUtil {

    public static final String PROVINCE_FILE = "province.json";

    /**
     * 填充三级选择器的数据：provinceList 为省，cityList.get(i) 为第 i 个省的市，
     * districtList.get(i).get(j) 为第 i 个省第 j 个市的区。原有内容先清空。
     */
    public static void initJsonData(Context context, List<JsonBean> provinceList,
                                    ArrayList<ArrayList<String>> cityList,
                                    ArrayList<ArrayList<ArrayList<String>>> districtList) {
        String json = new GetJsonDataUtil().getJson(context, PROVINCE_FILE);
        List<JsonBean> provinces = new Gson().fromJson(json, new TypeToken<List<JsonBean>>() {
        }.getType());
        // A failed read gives "", which Gson parses to null; that becomes an empty list, so the
        // caller's three lists are simply cleared.
        if (provinces == null) {
            provinces = new ArrayList<>();
        }
        // Built in locals first, so the caller's lists stay untouched if Gson throws on malformed
        // JSON.
        ArrayList<ArrayList<String>> allCities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> allDistricts = new ArrayList<>();
        for (JsonBean province : provinces) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> districts = new ArrayList<>();
            // A province without cities still adds empty lists, keeping indices aligned: province
            // 2 with no cities gives an empty cityList.get(2).
            if (province.getCityList() != null) {
                for (JsonBean.CityBean city : province.getCityList()) {
                    cities.add(city.getName());
                    ArrayList<String> areas = new ArrayList<>();
                    if (city.getArea() != null) {
                        areas.addAll(city.getArea());
                    }
                    districts.add(areas);
                }
            }
            allCities.add(cities);
            allDistricts.add(districts);
        }
        // 省份最后填入：调用方以省份列表不为空判断数据已就绪
        districtList.clear();
        districtList.addAll(allDistricts);
        cityList.clear();
        cityList.addAll(allCities);
        provinceList.clear();
        provinceList.addAll(provinces);
    }
}
