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

            public String getCitysName() {
                return citysName;
            }
        }
    }
}
