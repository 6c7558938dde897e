/*
 * A blank view whose measured height is always the status bar height from StatusBarUtil, while its
 * width follows the parent's measure spec as usual.
 */
package com.obmetia.baseliabrary.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obmetia.baseliabrary.utils.StatusBarUtil;

/**
 * 沉浸式状态栏下放在页面顶部的占位 View，高度总是状态栏的高度
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so layout_height in XML has no effect; without the system
        // dimen the height is 0.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                StatusBarUtil.getStatusBarHeight(getContext()));
    }
}
