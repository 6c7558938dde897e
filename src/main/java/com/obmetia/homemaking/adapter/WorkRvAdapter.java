/*
 * Binds job listing rows from WorkListBean.ListBean, filling name, address, headcount, area,
 * service time and rest fields. Before binding, convert adjusts the row container's margins by
 * position so that only the last row gets a bottom margin. Two helpers build label views at
 * runtime: one puts a ParaLabelLayoutView of certificate tags into a container, and one adds a
 * single-line text label. The adapter is also the tag click listener that it hands to that label
 * view.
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
import com.obmetia.homemaking.bean.WorkListBean;
import com.obmetia.homemaking.common.base.ParaLabelLayoutView;
import com.obmetia.homemaking.utils.base.MyUtil;

import frame.adapter.base.holder.ItemViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WorkRvAdapter extends BaseQuickAdapter<WorkListBean.ListBean, ItemViewHolder> implements BaseQuickAdapter.SpanSizeLookup,
        LifecycleObserver, ParaLabelLayoutView.OnTagClickListener {

    /**
     * Unlike the other adapters, this constructor does not call setSpanSizeLookup.
     */
    public WorkRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 1;
    }

    @Override
    public void convert(ItemViewHolder helper, WorkListBean.ListBean item, int pos) {
        // Margins are reset on every bind because row views are recycled, and a reused view may
        // still carry the last-row margins.
        applyItemMargins(helper, pos);
        helper.setText(R.id.name_tv, MyUtil.isNotEmptyString(item.getName()));

        helper.setText(R.id.address_tv, MyUtil.isNotEmptyString(item.getAddress()));
        helper.setText(R.id.number_tv, MyUtil.isNotEmptyString(item.getPeople_num()));
        helper.setText(R.id.area_tv, MyUtil.isNotEmptyString(item.getArea()));
        TextView serveTime= (TextView) helper.getView(R.id.serveTime_tv);
        // When is_home is exactly 1, the fixed home_in string replaces the service time; any other
        // value shows service_at.
        if (item.getIs_home()==1){
            serveTime.setText(mContext.getString(R.string.home_in));
        }else {
            serveTime.setText(MyUtil.isNotEmptyString(item.getService_at()));

        }
        helper.setText(R.id.restTime_tv, MyUtil.isNotEmptyString(item.getRest()));


    }

    /**
     * Gives every row 20 mm left, top and right margins converted with mm2px, and gives the last
     * row a 20 mm bottom margin as well.
     */
    private void applyItemMargins(ItemViewHolder helper, int pos) {
        LinearLayout total = (LinearLayout) helper.getView(R.id.total_ll);
        ViewGroup.LayoutParams layoutParams = total.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            // When the existing params lack margin support, they are copied into new
            // MarginLayoutParams so that setMargins has something to act on.
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // With 5 items, only pos 4 matches size - 1, so rows 0 to 3 get a bottom margin of 0 and
        // the space between rows is the next row's 20 mm top margin.
        if (pos == getData().size() - 1) {
            marginLayoutParams.setMargins(AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20),
                    AutoSizeUtils.mm2px(mContext, 20),AutoSizeUtils.mm2px(mContext, 20));
        } else {
            marginLayoutParams.setMargins(AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20),
                    AutoSizeUtils.mm2px(mContext, 20),0);
        }
        // The params must be set back on the view for the new margins to take effect in layout.
        total.setLayoutParams(marginLayoutParams);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

    /**
     * Clears the container first so that rebinding does not stack label views; a null certificate
     * list therefore leaves the container empty.
     */
    private void addCertificateLabels(List<CertificateBean> certificates, String moblie, int position, LinearLayout iconLl) {
        iconLl.removeAllViews();
        if (certificates == null) {
            return;
        }
        ParaLabelLayoutView paraLabelLayout = new ParaLabelLayoutView(mContext);
        paraLabelLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The position is passed along with the certificates, and the label view reports it back
        // through TagClick.
        paraLabelLayout.addCertificateTags(certificates, position);
        // This adapter receives the tag clicks, through TagClick below.
        paraLabelLayout.setOnTagClickListener(this);
        iconLl.addView(paraLabelLayout);
    }

    /**
     * Builds a one-line label that is cut off with an ellipsis at the end, and appends it to the
     * given container after any views already there.
     */
    private void addTextLabel(String mobile, LinearLayout iconLl) {
        TextView mobileTv = new TextView(mContext);
        mobileTv.setSingleLine();
        mobileTv.setEllipsize(TextUtils.TruncateAt.END);
        // The size unit is COMPLEX_UNIT_MM, so 22 is taken as millimetres directly, while the top
        // margin below goes through mm2px.
        mobileTv.setTextSize(TypedValue.COMPLEX_UNIT_MM, 22);
        mobileTv.setText(MyUtil.isNotEmptyString(mobile));
        mobileTv.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, AutoSizeUtils.mm2px(mContext, 12), 0, 0);
        mobileTv.setLayoutParams(layoutParams);
        mobileTv.setTextColor(mContext.getResources().getColor(R.color.brand_text));
        iconLl.addView(mobileTv);
    }

    /**
     * Called by ParaLabelLayoutView with the tapped tag and the position given to
     * addCertificateTags.
     */
    @Override
    public void TagClick(String tag, int position) {

    }
}
