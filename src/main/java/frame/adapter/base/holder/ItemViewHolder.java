package frame.adapter.base.holder;

import android.view.View;

import base.recycler.adapter.holder.BaseViewHolder;

/**
 * 条目 ViewHolder，成员见 BaseViewHolder
 */
public class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }
}
