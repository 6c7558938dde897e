/*
 * Binds nanny search results to rows. convert loads the avatar and sets the title, masking the
 * name for non-VIP items. It then builds the age, education and experience summary, shows the
 * course, and fills the certificate tag area. Unlike the publish lists, it sets no margins and
 * registers no child clicks. The label helpers create views inside a LinearLayout, and the
 * tag-click and destroy callbacks have empty bodies.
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
import com.obmetia.homemaking.bean.NannyListBean;
import com.obmetia.homemaking.common.base.ParaLabelLayoutView;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import base.quick.adapter.holder.QuickViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SeekListRvAdapter extends BaseQuickAdapter<NannyListBean.ListBean, QuickViewHolder> implements BaseQuickAdapter.SpanSizeLookup
        , LifecycleObserver
        , ParaLabelLayoutView.OnTagClickListener
{

  public SeekListRvAdapter(int layoutId) {
    super(layoutId);
  }

  @Override public void convert(QuickViewHolder holder, NannyListBean.ListBean item, int position) {
    holder.loadImage(R.id.hot_logo_iv, mContext, item.getAvatar());
    String name=MyUtil.isNotEmptyString(item.getName());
    // For non-VIP items with a non-empty name, only the first character is kept and the name_right
    // string is appended. Example: "Wang" shows as "W" followed by name_right. An empty name, or a
    // VIP item, shows the name as it is.
    if (item.isNotVip()) {
      if (StringUtil.isNotEmpty(name)) {
        String name_right = name.substring(0, 1) + mContext.getString(R.string.name_right);
        holder.setText(R.id.title_tv, name_right);
      } else {
        holder.setText(R.id.title_tv, name);
      }
    } else {
      holder.setText(R.id.title_tv, name);
    }
    // The summary uses the same order as the nanny publish list: age and years, then education,
    // then experience, with bridge strings surrounded by double spaces between them.
    holder.setText(R.id.content_tv, item.getAge() + mContext.getString(R.string.years) + mContext.getString(R.string.doubleSpace) +
            mContext.getString(R.string.bridge) + mContext.getString(R.string.doubleSpace) +item.getEducation() +
            mContext.getString(R.string.doubleSpace) + mContext.getString(R.string.bridge) +
            mContext.getString(R.string.doubleSpace) + item.getExperience());
    holder.setText(R.id.describe_tv, item.getCourse());
    LinearLayout two_ll = holder.getView(R.id.add_goods_para_ll);
    List<CertificateBean> certificate=item.getCertificate();
    // Cleared first so an item with no certificates shows no tags from a recycled row.
    two_ll.removeAllViews();
    // Each pass clears the container and adds a view built from the whole list, so only the view
    // from the last index remains. For example, with 2 certificates the surviving view was built
    // with fatherPos 1.
    for (int j = 0; certificate != null && j < certificate.size(); j++) {
      addCertificateLabels(certificate, certificate.get(j).getTitle(), j, two_ll);
    }
  }

  /**
   * Every position takes one span.
   */
  @Override public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
    return 1;
  }

  /**
   * Runs on ON_DESTROY only when registered as an observer; the body is empty.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(LifecycleOwner owner) {

  }


  /**
   * 添加标签
   */
  private void addCertificateLabels(List<CertificateBean> certificateBeans, String tag, int fatherPos, LinearLayout two_ll) {
    // The clear runs before the null check, so a null list still empties the container.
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
   * Appends, without clearing, a single-line, end-ellipsized title of size 22 in mm units with a
   * 12 (mm2px) top margin.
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
   * Receives tag clicks from the label views, since addCertificateLabels sets this adapter as
   * their listener; the body does nothing.
   */
  @Override public void TagClick(String text, int ParentPopsition) {

  }

}
