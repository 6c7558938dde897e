/*
 * Binds the news list, showing each item's thumbnail, title, description and publish time, with a
 * divider below every row but the last. Text fields pass through MyUtil.isNotEmptyString before
 * display, and the thumbnail is loaded by the holder's loadImage helper.
 */
package com.obmetia.homemaking.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.NewsDetailBean;
import com.obmetia.homemaking.utils.base.MyUtil;

import base.recycler.adapter.holder.BaseViewHolder;

/**
 * HomeNewRvAdapter
 * Description 今日热点
 */

public class HomeNewRvAdapter extends BaseQuickAdapter<NewsDetailBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public HomeNewRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, NewsDetailBean item, int position) {
        // The thumbnail address goes to the holder's loadImage helper together with the adapter's
        // context.
        holder.loadImage(R.id.hot_logo_iv, mContext, item.getThumb());
        holder.setText(R.id.title_tv, MyUtil.isNotEmptyString(item.getTitle()));
        holder.setText(R.id.content_tv, MyUtil.isNotEmptyString(item.getDescription()));
        holder.setText(R.id.time_tv, MyUtil.isNotEmptyString(item.getInputtime()));
        // The divider is hidden only on the last row; both branches run so a recycled row always
        // gets the right state.
        if (position == getData().size() - 1) {
            holder.setVisible(R.id.line_v, false);
        } else {
            holder.setVisible(R.id.line_v, true);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Reports one column per item whenever this object is used as a span lookup.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
