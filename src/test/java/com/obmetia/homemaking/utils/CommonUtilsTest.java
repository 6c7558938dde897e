package com.obmetia.homemaking.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class CommonUtilsTest {

    @Test
    public void findsEveryTimeOfAServiceTimeRange() {
        assertEquals(Arrays.asList("08:00", "18:30"), CommonUtils.getRegEx("08:00 - 18:30", "\\d+:\\d+"));
        assertEquals(Collections.emptyList(), CommonUtils.getRegEx("面议", "\\d+:\\d+"));
        assertEquals(Collections.emptyList(), CommonUtils.getRegEx(null, "\\d+:\\d+"));
    }

    @Test
    public void nullOrEmptyCountsAsNull() {
        assertTrue(CommonUtils.isNull((String) null));
        assertTrue(CommonUtils.isNull(""));
        assertFalse(CommonUtils.isNull("08:00"));
        assertTrue(CommonUtils.isNull(Collections.emptyList()));
        assertFalse(CommonUtils.isNull(Collections.singletonList("08:00")));
    }
}
