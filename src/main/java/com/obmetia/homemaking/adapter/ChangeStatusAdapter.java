/*
 * Shows a grid of selectable tags whose beans may be a ChildTagBean, a plain String, or null for a
 * trailing "add certificate" cell. convert picks the label from the bean's runtime type, then
 * styles the cell as selected or unselected from the item's select flag. The trailing null cell is
 * styled once and returns early, so the selection styling never touches it. Each cell takes one
 * column of the grid.
 */
package com.obmetia.homemaking.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.ChildTagBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.utils.base.MyUtil;

import base.recycler.adapter.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * ChangeStatusAdapter
 * Description 可选择的标签列表，最后一项为添加证书
 */

public class ChangeStatusAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public ChangeStatusAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesSelectBean item, int position) {
        // The layout must supply classify_tv for the label and select_iv for the check mark; both
        // are looked up on every bind.
        TextView textView = helper.getView(R.id.classify_tv);
        Object object = item.getBean();
        // The label comes from the bean's runtime type: a ChildTagBean gives its title and a
        // String is shown as is.
        if (object instanceof ChildTagBean) {
            textView.setText(MyUtil.isNotEmptyString(((ChildTagBean) object).getTitle()));
        } else if (object instanceof String) {
            textView.setText(MyUtil.isNotEmptyString(((String) object)));
        } else if (object == null && getData().size() - 1 == position) {
            textView.setText(mContext.getString(R.string.add_certificate));
            helper.getView(R.id.select_iv).setVisibility(View.INVISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null_8));
            // Returning here keeps the add cell's gray outline and hidden check mark from being
            // overwritten by the selection branch.
            return;
        }
        // Both branches set visibility, color, size and background, so a recycled cell keeps
        // nothing from its last item; the text size is 28 in AutoSize mm units, turned into pixels
        // for this device.
        if (item.isSelect()) {
            helper.getView(R.id.select_iv).setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            textView.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 28));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_basecolor_null_8));
        } else {
            helper.getView(R.id.select_iv).setVisibility(View.INVISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            textView.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 28));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null_8));
        }

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Each tag takes one grid column.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
