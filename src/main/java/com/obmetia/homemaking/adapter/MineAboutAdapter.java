/*
 * Binds a list of icon-and-title rows, where each icon comes either from a local drawable or from
 * a network address. A resource id of -1 means "use the address". Every row but the last shows a
 * divider, and every row takes one grid column.
 */
package com.obmetia.homemaking.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.MineAboutBean;
import com.bumptech.glide.Glide;

import base.recycler.adapter.holder.BaseViewHolder;

/**
 * MineAboutAdapter
 * Description 图标加标题的条目列表，图标为本地资源或网络地址
 */

public class MineAboutAdapter extends BaseQuickAdapter<MineAboutBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    public MineAboutAdapter(int layoutResId) {
        super(layoutResId);
        this.setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, MineAboutBean item, int position) {
        // A resource id of -1 makes Glide load the bean's URL; any other value loads that drawable
        // id. Both branches are cast to Object so either value fits the same load call.
        Glide.with(mContext).load(item.getResouceId() == -1 ? (Object) item.getUrl() : (Object) item.getResouceId()).into((ImageView) helper.getView(R.id.logo_iv));
        TextView textView = helper.getView(R.id.title_tv);
        textView.setText(item.getTitle());
        // Only the final row hides its divider; the others show it so recycled rows are reset.
        if (position == getData().size() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Each row takes one grid column.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
