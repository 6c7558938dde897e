/*
 * Binds each nanny in an order's nanny list into a row: name, an age, education and experience
 * line, course, avatar, a certificate label strip, a divider, and left and right action buttons
 * whose texts depend on the status. The base adapter calls convert for each position. convert
 * rebuilds the certificate strip through addCertificateView, which places a
 * ParaLabelForOrderDetailLayoutView in add_goods_para_ll. It then hides the divider under the last
 * row by comparing the position with getData().size(), and passes button clicks on through the
 * holder.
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
import com.obmetia.homemaking.bean.OrderDetailBean;
import com.obmetia.homemaking.common.base.ParaLabelForOrderDetailLayoutView;
import com.obmetia.homemaking.utils.base.MyUtil;

import frame.adapter.base.holder.ItemViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderDetailListRvAdapter extends BaseQuickAdapter<OrderDetailBean.NannyListBean, ItemViewHolder> implements BaseQuickAdapter.SpanSizeLookup
        , LifecycleObserver
        , ParaLabelForOrderDetailLayoutView.OnTagClickListener
{
    public OrderDetailListRvAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(ItemViewHolder helper, OrderDetailBean.NannyListBean item, int position) {
        helper.setText(R.id.title_tv, MyUtil.isNotEmptyString( item.getName() ) );
        // The line is built as age + years text, then education and experience, each joined by
        // doubleSpace, bridge and doubleSpace resources. For example, age 28 gives the age text, a
        // padded separator, the education value, a padded separator and the experience value.
        helper.setText(R.id.content_tv, item.getAge() + mContext.getString(R.string.years)
                +mContext.getString(R.string.doubleSpace)+mContext.getString(R.string.bridge)+mContext.getString(R.string.doubleSpace)
                + item.getEducation()
                +mContext.getString(R.string.doubleSpace)+mContext.getString(R.string.bridge)+mContext.getString(R.string.doubleSpace)
                + item.getExperience());
        helper.setText(R.id.describe_tv, item.getCourse() );
        helper.loadImage(R.id.hot_logo_iv, mContext, item.getAvatar());/*头像*/

        // The cast expects add_goods_para_ll to be a LinearLayout, since the label view is added
        // to it as a child.
        LinearLayout manageLL = (LinearLayout) helper.getView(R.id.add_goods_para_ll);
        List<OrderDetailBean.NannyListBean.CertificateBean> certificateBeanList = item.getCertificate();
        // addCertificateView clears manageLL on each call, so after the loop only the label view
        // for the last index remains. With a null or empty list the loop does not run and manageLL
        // is left empty.
        manageLL.removeAllViews();
        for (int i = 0; certificateBeanList != null && i < certificateBeanList.size(); i++) {
            String s = certificateBeanList.get(i).getTitle();
            addCertificateView(certificateBeanList, s, i, manageLL);
        }
        // The divider is hidden under the last item
        if (getData().size()-1==position) {
            helper.setVisible(R.id.line_v, false);
        } else {
            helper.setVisible(R.id.line_v, true);
        }
        // Both buttons are registered on every bind, whatever the status, so their clicks always
        // reach the base adapter with this position.
        helper.addOnClickListener(R.id.left_tv);
        helper.addOnClickListener(R.id.right_tv);
        int status = item.getStatus();
        // Status 1 shows refuse and confirm. Status 2 hides the left button and shows only the
        // comment action on the right. Status 3 shows the delete and change comment actions. Other
        // values leave the buttons as the recycled holder had them.
        if (status==1) {
            helper.setVisible(R.id.left_tv, true);
            helper.setVisible(R.id.right_tv, true);
            helper.setText(R.id.left_tv, mContext.getString(R.string.refuse_order));
            helper.setText(R.id.right_tv, mContext.getString(R.string.cofirm_order));
        } else if (status==2) {
            helper.setVisible(R.id.left_tv, false);
            helper.setVisible(R.id.right_tv, true);
            helper.setText(R.id.right_tv, mContext.getString(R.string.orderApply_comment));
        } else if (status==3) {
            helper.setVisible(R.id.left_tv, true);
            helper.setVisible(R.id.right_tv, true);
            helper.setText(R.id.left_tv, mContext.getString(R.string.order_deleteComment));
            helper.setText(R.id.right_tv,  mContext.getString(R.string.order_changeComment));
        }
    }

    /**
     * Clears manageLL and, unless data is null, adds one full-width
     * ParaLabelForOrderDetailLayoutView. It is filled by addCertificateTags from the whole list
     * and the index, and its tag clicks are routed to this adapter.
     */
    private void addCertificateView(List<OrderDetailBean.NannyListBean.CertificateBean> data, String listBean, int index, LinearLayout manageLL) {// 添加标签控件
        manageLL.removeAllViews();
        if (data == null) { // 如果数据为空，则说明没有标签
            return;
        } else {// 如果有标签则添加标签View
            ParaLabelForOrderDetailLayoutView paraLabelLayoutView = new ParaLabelForOrderDetailLayoutView(mContext); // 添加标签View 的父类LinearLayout
            LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paraLabelLayoutView.setLayoutParams(paramss);
            paraLabelLayoutView.addCertificateTags(data, index);
            paraLabelLayoutView.setOnTagClickListener(this); // 标签的点击监听事件
            manageLL.addView(paraLabelLayoutView);

        }
    }

    /**
     * Builds a single-line TextView that is ellipsized at the end, with size 22 in
     * COMPLEX_UNIT_MM, a 12-unit top margin and the brand_text color, and appends it to layout.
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
     * Receives tag clicks from the label view added in addCertificateView; with an empty body they
     * have no effect.
     */
    @Override
    public void TagClick(String listBean, int index) {

    }

    /**
     * Every position spans one grid column.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    /**
     * Called on ON_DESTROY only when this adapter observes a lifecycle owner; the body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }
}
