/*
 * One province of the city picker, filled from JSON into public fields. getPickerViewText gives
 * the name the picker lists, and cities and their area names are nested lists below it.
 */
package com.obmetia.baseliabrary.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份数据（assets/province.json 的一项）：
 * {"name": "广东省", "city": [{"name": "广州市", "area": ["越秀区", ...]}, ...]}
 */
public class JsonBean implements IPickerViewData {

    public String name;
    public List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city of a province with its list of area names. A JSON item without "area" leaves the
     * list null.
     */
    public static class CityBean {

        public String name;
        public List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
