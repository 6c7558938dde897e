/*
 * Extends the GSY standard player with a Glide-loaded cover in the inherited thumbnail view, plus
 * setters that resize the whole player or its start button through their layout params.
 */
package com.obmetia.baseliabrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面图的视频播放器：封面用 Glide 加载，可设置播放器和播放按钮的大小
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载封面；res 为加载中和加载失败时显示的图片或颜色资源，0 表示不显示
     */
    public void loadCoverImage(String url, int res) {
        Glide.with(getContext())
                .load(url)
                .placeholder(res)
                .error(res)
                .centerCrop()
                .into(mThumbImageView);
    }

    /**
     * 播放器的宽高（像素）
     */
    public void setSize(int width, int height) {
        // getLayoutParams is null until the view has a parent, so call this only once it is in a
        // layout; setLayoutParams then requests a new layout.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    /**
     * 播放按钮的宽高（像素）
     */
    public void setStartButtonSize(int width, int height) {
        // Same approach for the inherited start button.
        ViewGroup.LayoutParams layoutParams = mStartButton.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mStartButton.setLayoutParams(layoutParams);
    }
}
