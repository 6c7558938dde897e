/*
 * Shows the letter index list, highlighting at most one letter by its position.
 * setSelectedPosition stores the position and rebinds all rows, and convert marks a row selected
 * only when its position matches.
 */
package com.obmetia.homemaking.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.utils.base.MyUtil;

import base.recycler.adapter.holder.BaseViewHolder;

/**
 * LetterAdapter
 * Description 右侧字母列表
 */

public class LetterAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LifecycleObserver {
    /**
     * -1 matches no adapter position, so no letter is highlighted until a position is set.
     */
    public int selectedPosition = -1;

    public LetterAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // The whole list is rebound so the previously highlighted row is cleared as well as the
        // new one set.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, String item, int position) {
        TextView textView = helper.getView(R.id.letter_tv);
        textView.setText(MyUtil.isNotEmptyString(item));
        // The selected state is set on every bind, so the row's selected-state background or color
        // (if any) follows the stored position.
        textView.setSelected(position == selectedPosition);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
