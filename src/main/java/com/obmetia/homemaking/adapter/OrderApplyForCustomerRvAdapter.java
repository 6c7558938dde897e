/*
 * Binds each applicant of an order into a row that the customer sees: avatar, name, an age,
 * education and experience line, a course line, a certificate label strip, a status label and up
 * to two action buttons. The base adapter calls convert for each position it shows. convert fills
 * the views from the item, rebuilds the certificate strip through addCertificateView, and picks
 * the status label and buttons from the status. It then sets the card margins through
 * updateTotalMargin, which compares the position with getData().size() to find the last row.
 * Clicks on the two action buttons go out through helper.addOnClickListener and are not handled in
 * this class.
 */
package com.obmetia.homemaking.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.OrderApplyCustomerBean;
import com.obmetia.homemaking.common.base.ParaLabelLayoutView;
import com.obmetia.homemaking.utils.base.MyUtil;

import frame.adapter.base.holder.ItemViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderApplyForCustomerRvAdapter extends BaseQuickAdapter<OrderApplyCustomerBean.ListBean, ItemViewHolder> implements BaseQuickAdapter.SpanSizeLookup
        , LifecycleObserver
        , ParaLabelLayoutView.OnTagClickListener
{
    public OrderApplyForCustomerRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    // The last item also gets a bottom margin
    private void updateTotalMargin(ItemViewHolder helper, int position) {
        // The cast expects total_rl in the row layout to be a RelativeLayout; any other view type
        // throws ClassCastException here.
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.total_rl);
        ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = null;
        // Layout params that already carry margins are edited in place. Otherwise a
        // MarginLayoutParams is built from the existing width and height so that margins can be
        // set, and it is applied at the end.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        // Every row gets 20 units, converted to pixels by AutoSizeUtils, on the left, top and
        // right. Only the last position also gets 20 at the bottom: with 5 items, position 4 gets
        // it and positions 0 to 3 get 0. The explicit 0 matters because a recycled holder may have
        // been bound as the last row before.
        if (position == getData().size() - 1) {
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20),
                    AutoSizeUtils.mm2px(mContext, 20));
        } else {
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20),
                    0);
        }
        // Setting the params again is needed even when the same object was edited, because
        // setLayoutParams is what requests a new layout with the changed margins.
        relativeLayout.setLayoutParams(marginParams);
    }

    @Override
    public void convert(ItemViewHolder helper, OrderApplyCustomerBean.ListBean item, int position) {
        helper.loadImage(R.id.hot_logo_iv, mContext, item.getAvatar());/*头像*/
        helper.setText(R.id.title_tv, MyUtil.isNotEmptyString(item.getName()));/*姓名*/
        // The line is built as age + years text, then education, then experience, with each join
        // being doubleSpace, bridge, doubleSpace. For example, age 30 gives the age text, the
        // separator, the education value, the separator and the experience value, all in one
        // string.
        helper.setText(R.id.content_tv, item.getAge() + mContext.getString(R.string.years)
                +mContext.getString(R.string.doubleSpace)+mContext.getString(R.string.bridge)+mContext.getString(R.string.doubleSpace)
               +item.getEducation()
                +mContext.getString(R.string.doubleSpace)+mContext.getString(R.string.bridge)+mContext.getString(R.string.doubleSpace)
                + item.getExperience());/*年龄*/
        helper.setText(R.id.describe_tv, item.getCourse());
        LinearLayout manageLL = (LinearLayout) helper.getView(R.id.add_goods_para_ll);
        List<OrderApplyCustomerBean.ListBean.CertificateBean> certificateBeanList = item.getCertificate();
        // addCertificateView clears manageLL on each call, so after the loop only the label view
        // for the last index remains. With an empty or null list the loop does not run and manageLL
        // stays empty.
        manageLL.removeAllViews();
        for (int i = 0; certificateBeanList != null && i < certificateBeanList.size(); i++) {
            String s = certificateBeanList.get(i).getTitle();
            addCertificateView(certificateBeanList, s, i, manageLL);
        }
        // The status chooses the label text, its color and which buttons show. Statuses 1 and 4
        // hide both buttons, 2 shows only the second button with the comment text, and 3 shows
        // both with the delete and change texts. Any other value sets none of these views.
        int status = item.getStatus();
        TextView statusTV = helper.getView(R.id.status_tv);
        TextView oprateOneTV = helper.getView(R.id.oprate1_tv);
        TextView oprateTwoTV = helper.getView(R.id.oprate2_tv);
        // Both buttons are registered on every bind, even when the status then hides them, so the
        // click wiring does not depend on the status.
        helper.addOnClickListener(R.id.oprate1_tv);
        helper.addOnClickListener(R.id.oprate2_tv);
        if (status == 1) {
            statusTV.setText(mContext.getString(R.string.wait_operate));
            statusTV.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            oprateOneTV.setVisibility(View.GONE);
            oprateTwoTV.setVisibility(View.GONE);
        } else if (status == 2) {
            statusTV.setText(mContext.getString(R.string.cofirm_order));
            statusTV.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            oprateTwoTV.setText(mContext.getString(R.string.orderApply_comment));
            oprateOneTV.setVisibility(View.GONE);
            oprateTwoTV.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            statusTV.setText(mContext.getString(R.string.finish));
            statusTV.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            oprateOneTV.setText(mContext.getString(R.string.order_deleteComment));
            oprateTwoTV.setText(mContext.getString(R.string.order_changeComment));
            oprateOneTV.setVisibility(View.VISIBLE);
            oprateTwoTV.setVisibility(View.VISIBLE);
        } else if (status == 4) {
            statusTV.setText(mContext.getString(R.string.refuse_order));
            statusTV.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            oprateOneTV.setVisibility(View.GONE);
            oprateTwoTV.setVisibility(View.GONE);
        }
        // Margins are applied last, and they depend only on the position and the current data
        // size, not on the item.
        updateTotalMargin(helper, position);
    }

    /**
     * Clears manageLL and, unless data is null, adds one ParaLabelLayoutView that fills the width.
     * That view builds its tags from the whole list and the given index and reports tag clicks
     * back to this adapter's TagClick.
     */
    private void addCertificateView(List<OrderApplyCustomerBean.ListBean.CertificateBean> data, String listBean, int index, LinearLayout manageLL) {// 添加标签控件
        manageLL.removeAllViews();
        if (data == null) { // 如果数据为空，则说明没有标签
            return;
        } else {// 如果有标签则添加标签View
            ParaLabelLayoutView paraLabelLayoutView = new ParaLabelLayoutView(mContext); // 添加标签View 的父类LinearLayout
            LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paraLabelLayoutView.setLayoutParams(paramss);
            paraLabelLayoutView.addOrderCertificateTags(data, index);
            paraLabelLayoutView.setOnTagClickListener(this); // 标签的点击监听事件
            manageLL.addView(paraLabelLayoutView);

        }
    }

    /**
     * Creates a single-line TextView that ends with an ellipsis when too long, uses text size 22
     * in TypedValue.COMPLEX_UNIT_MM, a 12-unit top margin and the brand_text color, and appends it
     * to layout.
     */
    private void addTextView(String listBean, LinearLayout layout) {
        TextView textView = new TextView(mContext);
        textView.setSingleLine();/**单行显示*/
        textView.setEllipsize(TextUtils.TruncateAt.END);/**过长时以...展示*/
        textView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 22);
        textView.setText(MyUtil.isNotEmptyString(listBean)); /**设置标题*/
        textView.setPadding(0,0,0,0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, AutoSizeUtils.mm2px(mContext, 12), 0, 0);
        textView.setLayoutParams(params);
        textView.setTextColor(mContext.getResources().getColor(R.color.brand_text));
        layout.addView(textView);
    }

    /**
     * Receives tag clicks from the label views added in addCertificateView; the body is empty, so
     * those clicks change nothing in this adapter.
     */
    @Override
    public void TagClick(String listBean, int index) {

    }

    /**
     * Every position takes exactly one span, whatever the grid's span count.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    /**
     * Runs on ON_DESTROY only if this adapter has been added as an observer of a lifecycle owner;
     * the body does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }
}
