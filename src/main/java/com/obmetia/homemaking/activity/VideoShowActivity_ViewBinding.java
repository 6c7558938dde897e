/*
 * Binds VideoShowActivity's single player view by id and clears it on unbind. The one-argument
 * constructor searches the window's decor view. unbind nulls the target first, so a second call
 * throws IllegalStateException.
 */
package com.obmetia.homemaking.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.ui.SampleCoverVideo;
import com.obmetia.homemaking.R;

public class VideoShowActivity_ViewBinding implements Unbinder {
  public VideoShowActivity target;

  @UiThread
  public VideoShowActivity_ViewBinding(VideoShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoShowActivity_ViewBinding(VideoShowActivity target, View source) {
    this.target = target;

    // Fails with the field name in the message if R.id.player is missing or is not a
    // SampleCoverVideo.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", SampleCoverVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayer = null;
  }
}
