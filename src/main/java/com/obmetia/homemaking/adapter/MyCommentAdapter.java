/*
 * Binds the user's own comment list, with avatar, name, time, content and a reply button whose
 * text and look follow the comment status. Clicks on the reply button reach the adapter's child
 * click listener. Each card has 20 mm margins on its left, top and right, and only the last card
 * also gets a bottom margin.
 */
package com.obmetia.homemaking.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * MyCommentAdapter
 * Description 我的评论列表
 */

public class MyCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LifecycleObserver {
    public MyCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, CommentBean item, int positon) {
        // Avatar and name are bound only inside the null check; the fields after it are read from
        // the item directly.
        if (item != null) {
            Glide.with(mContext).load(item.getAvatar()).into((ImageView) holder.getView(R.id.evaluate_icon_iv));
            TextView nameTv = holder.getView(R.id.evaluate_name_tv);
            nameTv.setText(item.getName());
        }
        TextView timeTv = holder.getView(R.id.evaluate_time_tv);
        timeTv.setText(item.getCreated_at());

        TextView contentTv = holder.getView(R.id.evaluate_content_tv);
        contentTv.setText(item.getContent());
        TextView applyTv = holder.getView(R.id.apply_tv);
        // Status 1 shows the comment_apply text in black on a gray outline; any other status shows
        // comment_applyed in light gray on a gray background.
        if (item.getStatus() == 1) {
            applyTv.setText(mContext.getString(R.string.comment_apply));
            applyTv.setTextColor(mContext.getResources().getColor(R.color.base_black));
            applyTv.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null_32));
        } else {
            applyTv.setText(mContext.getString(R.string.comment_applyed));
            applyTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            applyTv.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_32));
        }
        // apply_tv is registered for child clicks on every row, whatever the status, so the click
        // handler decides what to do.
        holder.addOnClickListener(R.id.apply_tv);
        RelativeLayout relativeLayout = holder.getView(R.id.total_rl);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // Margins are changed only when the parent gave the card margin-capable layout params;
        // otherwise the card keeps its layout as is.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
            // The 20 mm margins are turned into pixels for the device by AutoSizeUtils; the last
            // row adds the same 20 mm at the bottom, and every other row sets a bottom margin of
            // 0, so space between cards comes from the next card's top margin.
            if (positon == getData().size() - 1) {
                margin.setMargins(AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20));
            } else {
                margin.setMargins(AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), 0);
            }

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
