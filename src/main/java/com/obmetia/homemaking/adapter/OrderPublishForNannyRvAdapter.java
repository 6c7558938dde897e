/*
 * Binds each nanny-published profile to a row. convert loads the avatar, sets the name, builds a
 * summary line from age, education and experience joined by separator strings, and shows the
 * course. It then fills the certificate tag area, registers three operation views for clicks, and
 * finally sets the margins. The margin helper makes only the last row carry a bottom margin. The
 * tag-click and destroy callbacks have empty bodies.
 */
package com.obmetia.homemaking.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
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
import com.obmetia.homemaking.bean.CertificateBean;
import com.obmetia.homemaking.bean.NannyPublishBean;
import com.obmetia.homemaking.common.base.ParaLabelLayoutView;
import com.obmetia.homemaking.utils.base.MyUtil;

import base.quick.adapter.holder.QuickViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderPublishForNannyRvAdapter extends BaseQuickAdapter<NannyPublishBean.ListBean, QuickViewHolder> implements BaseQuickAdapter.SpanSizeLookup
        , LifecycleObserver
        , ParaLabelLayoutView.OnTagClickListener
{

  public OrderPublishForNannyRvAdapter(int layoutId) {
    super(layoutId);
  }

  /**
   * 最后一项额外加底部边距
   */
  private void setItemMargins(QuickViewHolder holder, int position) {
    // Same margin rule as the customer list, applied to total_rl: 20 (converted by mm2px) on the
    // left, top and right, plus a bottom margin only when position is the last index of getData().
    RelativeLayout total_rl = holder.getView(R.id.total_rl);
    ViewGroup.MarginLayoutParams layoutParams;
    ViewGroup.LayoutParams root = total_rl.getLayoutParams();
    if (root instanceof ViewGroup.MarginLayoutParams) {
      layoutParams = (ViewGroup.MarginLayoutParams) root;
    } else {
      layoutParams = new ViewGroup.MarginLayoutParams(root);
    }
    if (position == getData().size() - 1) {
      layoutParams.setMargins(AutoSizeUtils.mm2px(mContext,20),AutoSizeUtils.mm2px(mContext,20),AutoSizeUtils.mm2px(mContext,20),AutoSizeUtils.mm2px(mContext,20));
    } else {
      layoutParams.setMargins(AutoSizeUtils.mm2px(mContext,20),AutoSizeUtils.mm2px(mContext,20),AutoSizeUtils.mm2px(mContext,20),0);
    }
    total_rl.setLayoutParams(layoutParams);
  }

  @Override public void convert(QuickViewHolder holder, NannyPublishBean.ListBean item, int position) {
    holder.loadImage(R.id.hot_logo_iv, mContext, item.getAvatar());
    holder.setText(R.id.title_tv, MyUtil.isNotEmptyString(item.getName()));
    // The summary is built in a fixed order: age, years, double space, bridge, double space,
    // education, double space, bridge, double space, experience. Age and experience are
    // concatenated directly, not passed through MyUtil.
    holder.setText(R.id.content_tv, item.getAge() + mContext.getString(R.string.years) + mContext.getString(R.string.doubleSpace) +
            mContext.getString(R.string.bridge) + mContext.getString(R.string.doubleSpace) +item.getEducation() +
            mContext.getString(R.string.doubleSpace) + mContext.getString(R.string.bridge) +
            mContext.getString(R.string.doubleSpace) + item.getExperience());
    holder.setText(R.id.describe_tv, item.getCourse());
    LinearLayout two_ll = holder.getView(R.id.add_goods_para_ll);
    List<CertificateBean> certificate=item.getCertificate();
    // The container is cleared before the loop so that an item with no certificates, or with a
    // null list, shows no tags left over from a recycled row.
    two_ll.removeAllViews();
    // Each pass calls addCertificateLabels, which clears the container and adds one view built
    // from the whole list. Example with 3 certificates: three views are built in turn, the first
    // two are removed, and what remains is the view built with fatherPos 2.
    for (int j = 0; certificate != null && j < certificate. size(); j++) {
      addCertificateLabels(certificate, certificate.get(j).getTitle(), j, two_ll);
    }
    // Registers the three operation views for child clicks, so taps on them go to the adapter's
    // child-click handling.
    holder.addOnClickListener(R.id.oprate0_tv);
    holder.addOnClickListener(R.id.oprate1_tv);
    holder.addOnClickListener(R.id.oprate2_tv);
    // Runs last, but it only touches total_rl, so its place in convert does not affect the fields
    // set above.
    setItemMargins(holder, position);
  }

  /**
   * Every position takes exactly one span.
   */
  @Override public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
    return 1;
  }

  /**
   * Runs on ON_DESTROY only if the adapter has been registered as an observer; the body is empty.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(LifecycleOwner owner) {

  }


  /**
   * 添加标签
   */
  private void addCertificateLabels(List<CertificateBean> certificateBeans, String tag, int fatherPos, LinearLayout two_ll) {
    // Clearing here means only the view from the latest call survives. A null list returns after
    // the clear and leaves the container empty.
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
   * Appends a single-line, end-ellipsized title with a 12 (mm2px) top margin; the container is not
   * cleared first.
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
   * Receives tag clicks from the label views created above; the body does nothing.
   */
  @Override public void TagClick(String text, int ParentPopsition) {

  }

}
