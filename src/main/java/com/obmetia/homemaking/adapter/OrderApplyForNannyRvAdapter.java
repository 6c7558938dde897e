/*
 * Binds each nanny application entry into a list row: name, address, people count, area, service
 * time, rest time and a status label, plus a detail button. convert runs for each position the
 * base adapter shows. It first calls updateTotalMargin, which compares the position with
 * getData().size() to set the bottom margin of the root card, then fills the text views. Clicks on
 * the detail button go out through the holder and are not handled here. The private helpers build
 * label and title views for a LinearLayout in the same way as the other order adapters.
 */
package com.obmetia.homemaking.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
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
import com.obmetia.homemaking.bean.NannyApplyBean;
import com.obmetia.homemaking.common.base.ParaLabelLayoutView;
import com.obmetia.homemaking.utils.base.MyUtil;

import frame.adapter.base.holder.ItemViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderApplyForNannyRvAdapter extends BaseQuickAdapter<NannyApplyBean.ListBean, ItemViewHolder> implements BaseQuickAdapter.SpanSizeLookup
        , LifecycleObserver
        , ParaLabelLayoutView.OnTagClickListener
{
    public OrderApplyForNannyRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    // The last item also gets a bottom margin
    private void updateTotalMargin(ItemViewHolder helper, int position) {
        // The cast expects total_ll in this row layout to be a LinearLayout; any other type throws
        // ClassCastException.
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.total_ll);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = null;
        // Margins are edited in place when the params support them; otherwise a MarginLayoutParams
        // copy of the width and height is made and set back at the end.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        // Left, top and right are always 20 converted units, and the bottom is 20 only for the
        // last position, for example position 9 of 10 items. Other positions get an explicit 0 so
        // that a recycled former last row loses its bottom gap.
        if (position == getData().size() - 1) {
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20),
                    AutoSizeUtils.mm2px(mContext, 20));
        } else {
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20),
                    0);
        }
        linearLayout.setLayoutParams(marginParams);
    }

    @Override
    public void convert(ItemViewHolder helper, NannyApplyBean.ListBean item, int position) {
        updateTotalMargin(helper, position);
        helper.setText(R.id.name_tv, MyUtil.isNotEmptyString(item.getName()));/*姓名*/
        helper.setText(R.id.address_tv, MyUtil.isNotEmptyString(item.getAddress()));/**地址*/
        helper.setText(R.id.number_tv, MyUtil.isNotEmptyString(item.getPeople_num()));/**服务对象*/
        helper.setText(R.id.area_tv, MyUtil.isNotEmptyString(item.getArea()));/**服务面积*/
        TextView serverTimetv = helper.getView(R.id.serveTime_tv);
        // When is_home equals 1, the fixed home_in string replaces the service_at value; any other
        // value shows service_at.
        if (item.getIs_home() == 1) {
            serverTimetv.setText(mContext.getString(R.string.home_in));/**服务时间*/
        } else {
            serverTimetv.setText( MyUtil.isNotEmptyString(item.getService_at() ));/**服务时间*/
        }
        helper.setText(R.id.restTime_tv, MyUtil.isNotEmptyString(item.getRest()));/**需要休息的时长*/
        // Statuses 1 and 2 color the label baseColor, while 3 and 4 use color_999999, each with
        // its own text. Only these four values set the label; any other leaves the text and color
        // it already had.
        int status = item.getStatus();
        if (status==1) {
            helper.setTextColorRes(R.id.status_tv, R.color.baseColor);
            helper.setText(R.id.status_tv, mContext.getString(R.string.order_apply_type1));
        } else if (status==2) {
            helper.setTextColorRes(R.id.status_tv, R.color.baseColor);
            helper.setText(R.id.status_tv, mContext.getString(R.string.order_type2));
        } else if (status==3) {
            helper.setTextColorRes(R.id.status_tv, R.color.color_999999);
            helper.setText(R.id.status_tv, mContext.getString(R.string.finish));
        } else if (status==4) {
            helper.setTextColorRes(R.id.status_tv, R.color.color_999999);
            helper.setText(R.id.status_tv, mContext.getString(R.string.refuse_order));
        }
        // Registered on every bind so that clicks on orderDetail_tv reach the base adapter's
        // child-click handling for this position.
        helper.addOnClickListener(R.id.orderDetail_tv);/**详情*/
    }

    /**
     * Clears manageLL and, unless data is null, adds one full-width ParaLabelLayoutView. It fills
     * that view through addCertificateTags with the whole list and index, and sends its tag clicks
     * to this adapter.
     */
    private void addCertificateView(List<CertificateBean> data, String listBean, int index, LinearLayout manageLL) {// 添加标签控件
        manageLL.removeAllViews();
        if (data == null) { // 如果数据为空，则说明没有标签
            return;
        } else {// 如果有标签则添加标签View
            ParaLabelLayoutView paraLabelLayoutView = new ParaLabelLayoutView(mContext); // 添加标签View 的父类LinearLayout
            LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paraLabelLayoutView.setLayoutParams(paramss);
            paraLabelLayoutView.addCertificateTags(data, index);
            paraLabelLayoutView.setOnTagClickListener(this); // 标签的点击监听事件
            manageLL.addView(paraLabelLayoutView);

        }
    }

    /**
     * Builds a single-line, end-ellipsized TextView with text size 22 in COMPLEX_UNIT_MM, a
     * 12-unit top margin and the brand_text color, and appends it to layout.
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
     * The tag-click callback for labels made in addCertificateView; the empty body means such
     * clicks do nothing here.
     */
    @Override
    public void TagClick(String listBean, int index) {

    }

    /**
     * Each position uses a single grid span.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    /**
     * Called on ON_DESTROY only if this adapter is registered as an observer; the body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }
}
