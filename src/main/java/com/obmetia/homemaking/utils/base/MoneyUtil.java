package com.obmetia.homemaking.utils.base;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Description:金额格式化
 */
public class MoneyUtil {

    /**
     * A price as the server sends it, shown with two decimals: "99" gives "99.00", "9.9" gives
     * "9.90", "0.125" gives "0.13" (half up). Null or blank gives "0.00"; text that is no number is
     * returned as it is.
     */
    public static String formatMoney(String money) {
        if (money == null || money.trim().length() == 0) {
            return "0.00";
        }
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }
}
