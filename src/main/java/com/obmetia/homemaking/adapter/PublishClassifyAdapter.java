/*
 * Shows category choices in a grid, each cell taking one span through the adapter's own span
 * lookup, which the constructor registers. Each item wraps either a ClassifyBean.ListBean, which
 * shows its title, or a plain String, and it carries a selection flag. A selected cell shows the
 * select_iv mark and baseColor text; other cells hide the mark and use color_222222.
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

import base.quick.adapter.holder.QuickViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PublishClassifyAdapter extends BaseQuickAdapter<CategoriesSelectBean, QuickViewHolder> implements BaseQuickAdapter.SpanSizeLookup
        , LifecycleObserver {

  public PublishClassifyAdapter(int layoutId) {
    super(layoutId);
    // Registers this adapter as its own span lookup, so getSpanSize below decides the width of
    // each cell.
    setSpanSizeLookup(this);
  }

  @Override public void convert(QuickViewHolder helper, CategoriesSelectBean item, int position) {

    TextView classify_tv = helper.getView(R.id.classify_tv);
    Object bean = item.getBean();
    // A bean of any other type, or a null bean, leaves the text unchanged, so a recycled cell
    // keeps its previous label.
    if (bean instanceof ClassifyBean.ListBean)
      classify_tv.setText(MyUtil.isNotEmptyString(((ClassifyBean.ListBean) bean).getTitle()));
    else if (bean instanceof String)
      classify_tv.setText(MyUtil.isNotEmptyString((String) bean));

    if (item.isSelect()) {
      helper.getView(R.id.select_iv).setVisibility(View.VISIBLE);
      classify_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
      // Both branches set the same text size on the paint, so only the color and the mark tell a
      // selected cell apart.
      classify_tv.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 28));
    } else {
      // INVISIBLE, not GONE, keeps the mark's space reserved, so the text does not shift when the
      // selection changes.
      helper.getView(R.id.select_iv).setVisibility(View.INVISIBLE);
      classify_tv.setTextColor(mContext.getResources().getColor(R.color.color_222222));
      classify_tv.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 28));
    }

  }

  /**
   * Every cell is one span wide.
   */
  @Override public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
    return 1;
  }

  /**
   * Runs on ON_DESTROY only when the adapter is registered as an observer; the body is empty.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(LifecycleOwner owner) {

  }

}
