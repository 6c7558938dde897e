package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * The city list read from assets/citys.json: provinces, each with its cities.
 */
public class CitysBean {

    public List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean {

        public List<Citys> citys;

        public List<Citys> getCitys() {
            return citys;
        }

        /**
         * citysName is the full name, e.g. "杭州市".
         */
        public static class Citys {

            public String citysName;
            /**
             * The index letter, given only where the name's pinyin starts with another one
             * (pinyin4j reads 长 in 长沙 as "zhang").
             */
            public String letter;

            public String getCitysName() {
                return citysName;
            }

            public String getLetter() {
                return letter;
            }
        }
    }
}
