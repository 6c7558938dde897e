/*
 * Binds the main screen's container, a plain view and the radio group with its four tab buttons
 * into a MainActivity, and clears them again on unbind. Every lookup is required, so a missing id
 * or a view of the wrong type stops binding with an error that names the field.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.homemaking.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mReplaceFl = Utils.findRequiredViewAsType(source, R.id.replace_fl, "field 'mReplaceFl'", FrameLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mHomeRb = Utils.findRequiredViewAsType(source, R.id.home_rb, "field 'mHomeRb'", RadioButton.class);
        target.mMeRb = Utils.findRequiredViewAsType(source, R.id.me_rb, "field 'mMeRb'", RadioButton.class);
        target.mSwitchRg = Utils.findRequiredViewAsType(source, R.id.switch_rg, "field 'mSwitchRg'", RadioGroup.class);
        target.mBabySitterRb = Utils.findRequiredViewAsType(source, R.id.babySitter_rb, "field 'mBabySitterRb'", RadioButton.class);
        target.mJobRb = Utils.findRequiredViewAsType(source, R.id.job_rb, "field 'mJobRb'", RadioButton.class);
    }

    /**
     * A second call throws because target is already null; otherwise the seven fields are set to
     * null. No listeners are removed, since this binding sets none.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mReplaceFl = null;
        target.mView = null;
        target.mHomeRb = null;
        target.mMeRb = null;
        target.mSwitchRg = null;
        target.mBabySitterRb = null;
        target.mJobRb = null;
    }
}
