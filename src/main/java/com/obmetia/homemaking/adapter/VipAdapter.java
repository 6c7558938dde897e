/*
 * Binds membership plan rows from CategoriesSelectBean<VipInfoBean.ListBean> items, each showing a
 * title, a price and a check icon. The price is the currency string followed by
 * MoneyUtil.formatMoney of the plan's money value. The item's isSelect flag switches the title
 * colour, the icon's visibility and the outline drawn on the row container.
 */
package com.obmetia.homemaking.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.VipInfoBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.utils.base.MoneyUtil;
import com.obmetia.homemaking.utils.base.MyUtil;

import frame.adapter.base.holder.ItemViewHolder;

public class VipAdapter extends BaseQuickAdapter<CategoriesSelectBean<VipInfoBean.ListBean>, ItemViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public VipAdapter(int layoutResId) {
        super(layoutResId);
        // The adapter serves as its own span lookup, so each plan occupies one grid column.
        setSpanSizeLookup(this);

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 1;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void convert(ItemViewHolder helper, CategoriesSelectBean<VipInfoBean.ListBean> item, int pos) {
        TextView tv=(TextView) helper.getView(R.id.classify_tv);
        RelativeLayout total=(RelativeLayout) helper.getView(R.id.total_rl);
        TextView priceTv=(TextView) helper.getView(R.id.price_tv);

        // The payload is typed, so no cast is needed; it is dereferenced at once, which means a
        // null bean fails here.
        VipInfoBean.ListBean bean= item.getBean();

        tv.setText(MyUtil.isNotEmptyString(bean.getTitle()));
        // The currency prefix comes from resources and the number from MoneyUtil, so the display
        // format changes in those two places.
        priceTv.setText(mContext.getString(R.string.rmb)+MoneyUtil.formatMoney(bean.getMoney()));

        if (item.isSelect()) {
            helper.getView(R.id.select_iv).setVisibility(View.VISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            // The selection outline is set on the whole total_rl container rather than on the
            // title alone, unlike the category adapter.
            total.setBackground(mContext.getResources().getDrawable(R.drawable.circle_basecolor_null_w2_16));
        } else {
            helper.getView(R.id.select_iv).setVisibility(View.INVISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.base_black));
            total.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null_w2_16));
        }

    }
}
