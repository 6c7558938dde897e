/*
 * Binds each customer-published order to a row. convert first sets the row's margins, then fills
 * the name, address, people count, area, service time and rest fields, and registers four child
 * views for clicks. Last, it switches the action buttons and the status label according to the
 * item's status code. The margin helper compares the position with the adapter's data size, so
 * only the final row gets a bottom margin. The two label helpers build views at runtime inside a
 * LinearLayout, and the tag-click and destroy callbacks have empty bodies.
 */
package com.obmetia.homemaking.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.CertificateBean;
import com.obmetia.homemaking.bean.CustomerPublishBean;
import com.obmetia.homemaking.common.base.ParaLabelLayoutView;
import com.obmetia.homemaking.utils.base.MyUtil;

import base.quick.adapter.holder.QuickViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Adapter for rows in a RecyclerView list; getSpanSize gives every position one span, and the
 * class receives tag clicks from any ParaLabelLayoutView it creates.
 */
public class OrderPublishForCustomerRvAdapter extends BaseQuickAdapter<CustomerPublishBean.ListBean, QuickViewHolder> implements BaseQuickAdapter.SpanSizeLookup
        , LifecycleObserver
        , ParaLabelLayoutView.OnTagClickListener
{

  public OrderPublishForCustomerRvAdapter(int layoutId) {
    super(layoutId);
  }

  /**
   * 最后一项额外加底部边距
   */
  private void setItemMargins(QuickViewHolder holder, int position) {
    LinearLayout total_ll = holder.getView(R.id.total_ll);
    ViewGroup.MarginLayoutParams layoutParams;
    ViewGroup.LayoutParams root = total_ll.getLayoutParams();
    // Reuses the existing params when they already carry margins; otherwise it wraps them in new
    // MarginLayoutParams that copy the width and height, so setMargins has an object to write
    // into.
    if (root instanceof ViewGroup.MarginLayoutParams) {
      layoutParams = (ViewGroup.MarginLayoutParams) root;
    } else {
      layoutParams = new ViewGroup.MarginLayoutParams(root);
    }
    // Example with 5 items: position 4 gets 20 (converted by mm2px) on all four sides, while
    // positions 0 to 3 get a bottom margin of 0, so the gap between rows comes only from each
    // row's top margin.
    if (position == getData().size() - 1) {
      layoutParams.setMargins(AutoSizeUtils.mm2px(mContext,20),AutoSizeUtils.mm2px(mContext,20),AutoSizeUtils.mm2px(mContext,20),AutoSizeUtils.mm2px(mContext,20));
    } else {
      layoutParams.setMargins(AutoSizeUtils.mm2px(mContext,20),AutoSizeUtils.mm2px(mContext,20),AutoSizeUtils.mm2px(mContext,20),0);
    }
    // The params are set back on the view so the new margins take effect in the next layout pass.
    total_ll.setLayoutParams(layoutParams);
  }

  @Override public void convert(QuickViewHolder holder, CustomerPublishBean.ListBean item, int position) {
    // Runs on every bind because holders are recycled: a holder that was last keeps its bottom
    // margin until it is bound again at another position.
    setItemMargins(holder, position);

    holder.setText(R.id.name_tv, MyUtil.isNotEmptyString(item.getName()));
    holder.setText(R.id.address_tv, MyUtil.isNotEmptyString(item.getAddress()));
    holder.setText(R.id.number_tv, MyUtil.isNotEmptyString(item.getPeople_num()));
    holder.setText(R.id.area_tv, MyUtil.isNotEmptyString(item.getArea()));
    TextView serveTime_tv = holder.getView(R.id.serveTime_tv);
    // An is_home value of 1 shows the fixed home_in text instead of the service time; any other
    // value shows service_at.
    if (item.getIs_home() == 1) {
      serveTime_tv.setText(mContext.getString(R.string.home_in));
    }else {
      serveTime_tv.setText(MyUtil.isNotEmptyString(item.getService_at()));
    }
    holder.setText(R.id.restTime_tv, MyUtil.isNotEmptyString(item.getRest()));

    // Registers these views for child clicks, so taps on the edit, over, offline and detail
    // controls go to the adapter's child-click handling instead of the row click.
    holder.addOnClickListener(R.id.edit_tv);
    holder.addOnClickListener(R.id.over_tv);
    holder.addOnClickListener(R.id.offLine_tv);
    holder.addOnClickListener(R.id.orderDetail_tv);


    TextView status_tv = holder.getView(R.id.status_tv);


    // Statuses 1 and 4 hide the status label and show all three action buttons, and they differ
    // only in the offLine_tv text (line_type2 or line_type1). Statuses 3 and 2 show the label with
    // over or finish and hide the buttons. Any other status changes none of these views, so a
    // recycled row keeps the state from its previous binding.
    int status = item.getStatus();
    if (status == 1) {
      holder.setText(R.id.offLine_tv, mContext.getString(R.string.line_type2));
      status_tv.setVisibility(View.GONE);
      holder.setVisible(R.id.edit_tv,true);
      holder.setVisible(R.id.over_tv,true);
      holder.setVisible(R.id.offLine_tv,true);
    }else if (status == 4) {
      holder.setText(R.id.offLine_tv, mContext.getString(R.string.line_type1));
      status_tv.setVisibility(View.GONE);
      holder.setVisible(R.id.edit_tv,true);
      holder.setVisible(R.id.over_tv,true);
      holder.setVisible(R.id.offLine_tv,true);
    }else if (status == 3) {
      status_tv.setText(mContext.getString(R.string.over));
      status_tv.setVisibility(View.VISIBLE);
      holder.setVisible(R.id.edit_tv,false);
      holder.setVisible(R.id.over_tv,false);
      holder.setVisible(R.id.offLine_tv,false);
    } else if (status == 2) {
      status_tv.setText(mContext.getString(R.string.finish));
      status_tv.setVisibility(View.VISIBLE);
      holder.setVisible(R.id.edit_tv,false);
      holder.setVisible(R.id.over_tv,false);
      holder.setVisible(R.id.offLine_tv,false);
    }
  }

  /**
   * Every position takes exactly one span of the grid.
   */
  @Override public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
    return 1;
  }

  /**
   * Called on the owner's ON_DESTROY only if this adapter has been added as an observer of that
   * lifecycle; the body does nothing.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(LifecycleOwner owner) {

  }


  /**
   * 添加标签
   */
  private void addCertificateLabels(List<CertificateBean> certificateBeans, String tag, int fatherPos, LinearLayout two_ll) {
    // Clears the container first, so each call leaves at most one label view in it; a null list
    // leaves the container empty. The whole list is passed with fatherPos, and this adapter
    // becomes the tag-click listener.
    two_ll.removeAllViews();
    if (certificateBeans == null) {
      return;
    }
    ParaLabelLayoutView paraTagLayoutView = new ParaLabelLayoutView(mContext);
    paraTagLayoutView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    paraTagLayoutView.addCertificateTags(certificateBeans, fatherPos);
    paraTagLayoutView.setOnTagClickListener(this);
    two_ll.addView(paraTagLayoutView);
  }


  /**
   * Appends, without clearing, a single-line title whose end is ellipsized. Its size is 22 in
   * COMPLEX_UNIT_MM, with a top margin of 12 converted by mm2px and the brand_text color.
   */
  private void addTitleText(String keyword, LinearLayout two_ll) {
    TextView textView = new TextView(mContext);
    textView.setSingleLine();
    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 22.0f);
    textView.setText(MyUtil.isNotEmptyString(keyword));
    textView.setPadding(0, 0, 0, 0);
    final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    p.setMargins(0, AutoSizeUtils.mm2px(mContext, 12), 0, 0);
    textView.setLayoutParams(p);
    textView.setTextColor(mContext.getResources().getColor(R.color.brand_text));
    two_ll.addView(textView);
  }


  /**
   * Tag-click callback from ParaLabelLayoutView; the body does nothing.
   */
  @Override public void TagClick(String text, int ParentPopsition) {

  }

}
