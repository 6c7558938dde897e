/*
 * A BaseViewHolder with nothing added. BaseQuickAdapter calls its public (View) constructor by
 * reflection.
 */
package base.quick.adapter.holder;

import android.view.View;

import base.recycler.adapter.holder.BaseViewHolder;

/**
 * 条目 ViewHolder，成员见 BaseViewHolder
 */
public class QuickViewHolder extends BaseViewHolder {

    public QuickViewHolder(View view) {
        super(view);
    }
}
