/*
 * Binds a vertical list of comments, each with avatar, name, time and content, with a divider
 * under every row except the last. The avatar is loaded from its address through Glide into the
 * row's image view. The divider check reads the adapter's current data size at bind time.
 */
package com.obmetia.homemaking.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.CommentBean;
import com.bumptech.glide.Glide;

import base.recycler.adapter.holder.BaseViewHolder;

/**
 * CommentAdapter
 * Description 评论列表
 */

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LifecycleObserver {
    public CommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, CommentBean item, int positon) {
        // Avatar, name, time and content are only bound when the item is non-null.
        if (item != null) {
            // Glide loads the avatar from the bean's address asynchronously and ties the request
            // to the adapter's context.
            Glide.with(mContext).load(item.getAvatar()).into((ImageView) holder.getView(R.id.evaluate_icon_iv));
            TextView nameTv = holder.getView(R.id.evaluate_name_tv);
            nameTv.setText(item.getName());
            TextView timeTv = holder.getView(R.id.evaluate_time_tv);
            timeTv.setText(item.getCreated_at());

            TextView contentTv = holder.getView(R.id.evaluate_content_tv);
            contentTv.setText(item.getContent());
        }

        // The divider is hidden only on the final row; with three comments, positions 0 and 1 show
        // line_v and position 2 hides it, and both branches run so recycled rows are reset.
        if (positon == getData().size() - 1) {
            holder.setVisible(R.id.line_v, false);
        } else {
            holder.setVisible(R.id.line_v, true);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
