/*
 * Lists province entries sorted by letter, and shows a letter header only on the first row of each
 * letter group. A row is a group start when its position equals
 * getPositionForSection(getSectionForPosition(position)). Both methods use the first character's
 * code as the section index. The row at selectedPosition is drawn in baseColor and all other rows
 * in black. setSelectedPosition rebinds every row so the old highlight is cleared.
 */
package com.obmetia.homemaking.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.baseliabrary.bean.ProvinceSortModel;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;

import base.quick.adapter.holder.QuickViewHolder;

/**
 * SectionIndexer实现快速查询
 */
public class PositionAdapter extends BaseQuickAdapter<ProvinceSortModel, QuickViewHolder> implements LifecycleObserver, SectionIndexer {

  /**
   * -1 means no row is highlighted, since no adapter position equals it.
   */
  public int selectedPosition = -1;// 选中的

  public PositionAdapter(int layoutId) {
    super(layoutId);
  }

  @Override
  public void convert(QuickViewHolder helper, ProvinceSortModel item, int position) {
    TextView textView = helper.getView(R.id.tv_user_item_name);
    TextView catalog = helper.getView(R.id.catalog);
    View line_v = helper.getView(R.id.line_v);
    LinearLayout title_ll = helper.getView(R.id.title_ll);
    RelativeLayout top_rl = helper.getView(R.id.top_rl);
    if(selectedPosition == position) {
      textView.setTextColor(mContext.getResources().getColor(R.color.baseColor));
    }else{
      textView.setTextColor(mContext.getResources().getColor(R.color.black));
    }
    // Example with sort letters A, A, B: position 0 maps to section 65, whose first row is 0, so
    // the header shows. Position 1 also maps to 65 but that section's first row is 0, so it shows
    // a divider line instead. Position 2 maps to 66, whose first row is 2, so the header shows.
    // Headers appear only for uppercase letters, because the lookup compares uppercased
    // characters.
    if (position == getPositionForSection(getSectionForPosition(position))) {
      line_v.setVisibility(View.GONE);
      title_ll.setVisibility(View.VISIBLE);
      catalog.setText(item.getSortLetters());
    } else {
      line_v.setVisibility(View.VISIBLE);
      title_ll.setVisibility(View.GONE);
    }
    // Set in both branches, so a hidden header still holds this row's letter.
    catalog.setText(item.getSortLetters());
    textView.setText(item.getName());
  }

  /**
   * 获取首字母position
   */
  @Override
  public int getPositionForSection(int sectionIndex) {
    // Scans the list from the start on every call, and convert calls it on every bind. An empty
    // sort-letter string on any row scanned makes charAt(0) throw.
    for (int position = 0; position < getDataSize(); position++) {
      String firstLetter = getData().get(position).getSortLetters().toUpperCase();
      char firstChar = firstLetter.toUpperCase().charAt(0);
      // The char is compared as its numeric code with sectionIndex, which getSectionForPosition
      // supplies as a char code, for example 'B' as 66. If no row matches, -1 is returned.
      if (firstChar == sectionIndex) {
        return position;
      }
    }
    return -1;
  }

  /**
   * 获取首字母char
   */
  @Override
  public int getSectionForPosition(int position) {
    // Returns the raw first character, not uppercased, as an int code; the sort letters must be
    // non-empty.
    return getData().get(position).getSortLetters().charAt(0);
  }

  @Override
  public Object[] getSections() {
    // No section array is exposed, so callers must pass char codes as section indexes.
    return null;
  }


  public String getSortLetter(String sortStr) {
    // Trims the text, takes its first character and uppercases it. Example: " beijing" gives "B"
    // and "1st" gives "#". An empty or all-space string makes substring(0, 1) throw.
    String sortString = sortStr.trim().substring(0, 1).toUpperCase();
    // 正则表达式，判断首字母是否是英文字母
    if (sortString.matches("[A-Z]")) {
      return sortString;
    } else {
      return "#";
    }
  }

  public void setSelectedPosition(int selectedPosition) {
    // Rebinding the whole list is needed so the previously highlighted row is redrawn in black.
    this.selectedPosition = selectedPosition;
    notifyDataSetChanged();
  }

  public int getDataSize(){
    return getData().size();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(LifecycleOwner owner) {
  }
}
