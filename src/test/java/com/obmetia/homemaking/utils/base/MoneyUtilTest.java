package com.obmetia.homemaking.utils.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyUtilTest {

    @Test
    public void showsPricesWithTwoDecimals() {
        assertEquals("99.00", MoneyUtil.formatMoney("99"));
        assertEquals("9.90", MoneyUtil.formatMoney("9.9"));
        assertEquals("0.13", MoneyUtil.formatMoney("0.125"));
        assertEquals("1200.00", MoneyUtil.formatMoney(" 1200 "));
    }

    @Test
    public void missingPriceIsZeroAndTextStaysAsSent() {
        assertEquals("0.00", MoneyUtil.formatMoney(null));
        assertEquals("0.00", MoneyUtil.formatMoney(""));
        assertEquals("面议", MoneyUtil.formatMoney("面议"));
    }
}
