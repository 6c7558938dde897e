// Stand-in for GenaralRoundLayout (com.github.minminaya) GeneralRoundFrameLayout: a FrameLayout that clips its children to the outline of its background, so a rounded shape background gives round corners.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GeneralRoundFrameLayout extends FrameLayout {

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
