/*
 * Shows a grid of comment media addresses, images and videos mixed, and opens a viewer when one is
 * tapped. A video opens VideoShowActivity with its address, while an image opens
 * ImageListShowActivity with every non-empty image address and the tapped image's index in that
 * image-only list. The shared imageList field is cleared and rebuilt on each image tap. setShowAll
 * sets the editable flag, which decides whether a null item shows the empty placeholder.
 */
package com.obmetia.homemaking.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.VideoShowActivity;
import com.obmetia.homemaking.common.base.ImageListShowActivity;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.bumptech.glide.Glide;

import base.recycler.adapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * EvaluateImageAdapter
 * Description 评论图片、视频展示列表
 */
public class EvaluateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    /**
     * Read in convert: when false, a null item shows the nothing_ll placeholder instead of an
     * image.
     */
    public boolean editable;
    /**
     * Reused buffer filled on each image tap and handed to the image viewer; it holds only image
     * addresses, never videos.
     */
    public ArrayList<String> imageList;

    public EvaluateImageAdapter(int layoutResId) {
        super(layoutResId);
        this.setSpanSizeLookup(this);
        imageList = new ArrayList<>();
    }

    public void setShowAll(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void convert(BaseViewHolder holder, String item, int position) {
        // A null item with editable off shows the placeholder and stops; every other item hides
        // the placeholder first, so a recycled cell does not keep it.
        if (item == null && !editable) {
            holder.setVisible(R.id.nothing_ll, true);
            return;
        } else {
            holder.setVisible(R.id.nothing_ll, false);
        }
        ImageView imageView = holder.getView(R.id.image_iv);
        Glide.with(mContext).load(item).into(imageView);
        // StringUtil.judgeImageOrVideo returning 1 marks a video, which gets the play overlay and
        // opens the video player instead of the image gallery.
        if (StringUtil.judgeImageOrVideo(item) == 1) { //视频
            ((ImageView) holder.getView(R.id.image_video_iv)).setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NoDoubleClickUtils.isDoubleClick drops a tap that follows another too
                    // closely, so one gesture cannot start the viewer twice.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    mContext.startActivity(new Intent(mContext, VideoShowActivity.class).putExtra("url", item));
                }
            });
        } else {
            ((ImageView) holder.getView(R.id.image_video_iv)).setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    List<String> data = getData();
                    imageList.clear();
                    // The tapped position counts videos too, but the viewer gets images only, so
                    // every video at or before the tapped position moves the index back by one.
                    int index = position;
                    // For data [imageA, video, imageB] and a tap on position 2, the video at index
                    // 1 lowers index from 2 to 1, imageList becomes [imageA, imageB], and index 1
                    // points at imageB.
                    for (int i = 0; i < data.size(); i++) {
                        String url = data.get(i);
                        if (StringUtil.judgeImageOrVideo(url) == 1) { //视频
                            if (position >= i) {
                                index--;
                            }
                            continue;
                        } else {
                            // Empty addresses are left out of the list the viewer receives.
                            if (!StringUtil.isEmpty(url)) {
                                imageList.add(url);
                            }
                        }
                    }
                    Intent intent = new Intent(mContext, ImageListShowActivity.class);
                    // The viewer reads the start page under "currentItem" and the addresses under
                    // "imageList".
                    intent.putExtra("currentItem", index);
                    intent.putStringArrayListExtra("imageList", imageList);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Each media cell takes one grid column.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
