/*
 * Hands span count, orientation and reverse flag straight to GridLayoutManager and adds nothing
 * else; a span count of 1 gives a plain list.
 */
package com.obmetia.baseliabrary.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 列表用的 GridLayoutManager（spanCount 为 1 时即普通列表）
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
