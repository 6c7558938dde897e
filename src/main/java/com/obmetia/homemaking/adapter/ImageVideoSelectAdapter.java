/*
 * Binds the grid of picked images and videos for upload, where the final cell always acts as the
 * upload button. For the other cells it picks a display path from the LocalMedia, turns content
 * URIs into file paths and bare paths into file URLs, and loads them with Glide. A play overlay
 * marks videos, and taps on the delete icon go to the adapter's child click listener.
 */
package com.obmetia.homemaking.adapter;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.utils.base.FileUtil;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.minminaya.widget.GeneralRoundFrameLayout;

import base.recycler.adapter.holder.BaseViewHolder;

import java.io.File;

/**
 * ImageVideoSelectAdapter
 * Description 上传视频，图片界面
 */

public class ImageVideoSelectAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    public ImageVideoSelectAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(final BaseViewHolder helper, LocalMedia item, final int position) {
        ImageView imageIv = helper.getView(R.id.image_iv);
        ImageView deleteIv = helper.getView(R.id.delete_iv);
        ImageView videoIv = helper.getView(R.id.image_video_iv);
        TextView timeTv = helper.getView(R.id.tv_duration);
        GeneralRoundFrameLayout totalGf = helper.getView(R.id.total_gf);
        // The last position is the upload cell whatever item sits there: its delete and video
        // icons are hidden and the upload drawable replaces any media.
        if (position == getData().size() - 1) { //表示上传的图标加号
            deleteIv.setVisibility(View.GONE);
            videoIv.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.icon_upload).into((ImageView) helper.getView(R.id.image_iv));
        } else {
            deleteIv.setVisibility(View.VISIBLE);
            String path;
            // On Android Q and newer the Q-specific path is tried first; when it is empty the
            // plain path from getPath is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = item.getAndroidQToPath();
            } else {
                path = item.getPath();
            }
            if (StringUtil.isEmpty(path)) {
                path = item.getPath();
            }
            // A content URI is resolved to a real path by FileUtil.getRealPathFromUri and loaded
            // as a file URI.
            if (PictureMimeType.isContent(path)) {
                String realPath = FileUtil.getRealPathFromUri(mContext, Uri.parse(path));
                Glide.with(mContext).load(Uri.fromFile(new File(realPath))).into((ImageView) helper.getView(R.id.image_iv));
            } else {
                if (StringUtil.isNotEmpty(path) && path.length() > 6) {
                    String pre = path.substring(0, 5);
                    if (!pre.contains("http")) { //不是网络地址转换成本地路径
                        path = "file://" + path;
                    }
                }
                Glide.with(mContext).load(path).into((ImageView) helper.getView(R.id.image_iv));
            }
            //判断是否是视频
            String pictureType = item.getMimeType();
            // PictureMimeType maps the mime type string to a media type number, and 2 is treated
            // as video to show the play overlay.
            int mediaType = PictureMimeType.getMimeType(pictureType);
            if (2 == mediaType) { //视频类型
                videoIv.setVisibility(View.VISIBLE);
            } else {
                videoIv.setVisibility(View.GONE);
            }
        }
        // Registers delete_iv for child clicks on every cell, so the owner decides what to remove
        // by the clicked position.
        helper.addOnClickListener(R.id.delete_iv);
    }

    @Override
    public int getSpanSize(GridLayoutManager last, int index) {
        // Each picked media cell and the upload cell take one grid column.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
