/*
 * Models a response envelope: an int code, a message and a data object that nests an order id and
 * two payment-related objects. The fields are public and have getters and setters that do no
 * checks, so any of them may be null.
 */
package com.obmetia.homemaking.bean;

public class test {

    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        public String order_id;
        /**
         * WxPayBean declares no members, so this field holds either null or an empty object.
         */
        public WxPayBean wxPay;
        public AliPayBean aliPay;

        public AliPayBean getAliPay() {
            return aliPay;
        }

        public String getOrder_id() {
            return order_id;
        }

        public WxPayBean getWxPay() {
            return wxPay;
        }

        public void setAliPay(AliPayBean aliPay) {
            this.aliPay = aliPay;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setWxPay(WxPayBean wxPay) {
            this.wxPay = wxPay;
        }

        public static class WxPayBean {
        }

        public static class AliPayBean {

            /**
             * This inner string has the same name as the outer field, so getting to it takes
             * data.getAliPay().getAliPay().
             */
            public String aliPay;

            public String getAliPay() {
                return aliPay;
            }

            public void setAliPay(String aliPay) {
                this.aliPay = aliPay;
            }
        }
    }
}
