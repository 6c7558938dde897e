/*
 * Binds a selectable category list in which each row shows a text label, a check icon and an
 * outlined background. convert reads a CategoriesSelectBean whose payload is either a
 * ClassifyBean.ListBean or a plain String and takes the label from it. The bean's isSelect flag
 * then picks the colour, icon and background.
 */
package com.obmetia.homemaking.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.utils.base.MyUtil;

import frame.adapter.base.holder.ItemViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SexClassifyAdapter extends BaseQuickAdapter<CategoriesSelectBean, ItemViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    /**
     * Registers this adapter as its own span lookup, so getSpanSize below decides column widths.
     */
    public SexClassifyAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Each item fills one grid column whatever the span count, so with a span count of 3 every
        // row holds three items.
        return 1;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void convert(ItemViewHolder helper, CategoriesSelectBean item, int pos) {
        TextView textView=(TextView) helper.getView(R.id.classify_tv);
        // The payload is untyped, so it is checked with instanceof; a null payload or one of any
        // other type sets no text.
        if (item.getBean() instanceof ClassifyBean.ListBean) {
            ClassifyBean.ListBean bean = (ClassifyBean.ListBean) item.getBean();
            textView.setText(MyUtil.isNotEmptyString(bean.getTitle()));
        } else if (item.getBean() instanceof String) {
            String data = (String) item.getBean();
            textView.setText(MyUtil.isNotEmptyString(data));
        }

        // INVISIBLE rather than GONE keeps the icon's space, so a row keeps its size when
        // selection toggles.
        if (item.isSelect()) {
            helper.getView(R.id.select_iv).setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            // The size is set in pixels on the paint through mm2px and is the same 28 mm in both
            // branches, so selection never changes the text size.
            textView.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext,28));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_basecolor_null_6));
        } else {
            helper.getView(R.id.select_iv).setVisibility(View.INVISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            textView.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext,28));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null_6));
        }

    }
}
