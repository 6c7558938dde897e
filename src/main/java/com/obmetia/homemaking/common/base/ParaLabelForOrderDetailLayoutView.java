/*
 * A flow layout that places children left to right and wraps to a new line when the next child
 * would pass the inner width. onMeasure runs the wrapping rule to size the view. onLayout runs it
 * again, stores the lines and their heights in mLines and mLineHeights, then places each child row
 * by row. addCertificateTags fills the view with CheckBox tags, one per certificate. Tapping a tag
 * reports the certificate id and a caller-given position to the listener, then checks only the
 * tags whose text matches the tapped tag.
 */
package com.obmetia.homemaking.common.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.OrderDetailBean;
import com.obmetia.homemaking.utils.base.MyUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ParaLabelForOrderDetailLayoutView extends android.view.ViewGroup {
    /**
     * Both lists are rebuilt from scratch on each onLayout, and index i of one matches index i of
     * the other.
     */
    public ArrayList<ArrayList<View>> mLines = new ArrayList<ArrayList<View>>();//所有的行
    public ArrayList<Integer> mLineHeights = new ArrayList<Integer>();//存放所有行的高
    public LayoutInflater mInflater;
    public boolean colorful;
    public OnTagClickListener mListener;
    public Context mContext;


    public ParaLabelForOrderDetailLayoutView(Context context) {
        this(context, null);
    }

    public ParaLabelForOrderDetailLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParaLabelForOrderDetailLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Measuring and layout cast every child's params to MarginLayoutParams, so children
        // inflated from XML get margin-aware params here.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clearing first keeps lines from earlier layout passes from piling up.
        mLines.clear();
        mLineHeights.clear();
        // 得到当前ViewGroup的宽度
        int width = getWidth();
        // 记录当前行的宽度
        int lineWidth = 0;
        // 记录当前行的高度
        int lineHeight = 0;

        // 记录当前所有View
        ArrayList<View> mViews = new ArrayList<>();
        int cCount = getChildCount();
        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // Example: with an inner width of 300, a line already at 200 and a child of 80 plus 12
            // margin, the total 292 fits. A second such child would reach 384 and start a new
            // line.
            if (cWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft()
                    - getPaddingRight()) {
                // The finished line is stored before this child starts the next one. If the very
                // first child is already too wide, an empty line of height 0 is stored ahead of
                // it.
                mLines.add(mViews);
                // 记录行高
                mLineHeights.add(lineHeight);

                // 记录行高
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                // 记录当前行的宽度
                lineWidth = cWidth + lp.leftMargin + lp.rightMargin;

                mViews = new ArrayList<>();
            } else {
                lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
                lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            }
            // 添加到当前行中
            mViews.add(child);

        }
        // The last line is only added here, after the loop. With no children this stores one empty
        // line of height 0.
        mLineHeights.add(lineHeight);
        mLines.add(mViews);


        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNums = mLines.size();

        for (int i = 0; i < lineNums; i++) {
            // 每一行所创建的View
            mViews = mLines.get(i);
            lineHeight = mLineHeights.get(i);


            for (int j = 0; j < mViews.size(); j++) {
                View child = mViews.get(j);
                // GONE children still counted toward line breaks above, but they are not placed
                // and do not advance left.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // 计算childView的left,top,right,bottom
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                // Each child sits at its measured size, offset by its left and top margins from
                // the running cursor.
                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }

            // After a row, the cursor returns to the left padding and moves down by that row's
            // tallest child plus its margins.
            left = getPaddingLeft();
            top += lineHeight;
        }

    }


    @SuppressWarnings("unused")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 父容器设置进来的宽度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        // 父容器设置进来的高度
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 如果当前ViewGroup的宽高为wrap_content的情况
        int width = 0;
        int height = 0;
        // 记录每一行的宽度，width不断取最大宽度
        int lineWidth = 0;
        // 每一行的高度，累加值height
        int lineHeight = 0;

        int cCount = getChildCount();

        // 遍历所有子视图
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // Each child is measured before its size is read, so onLayout later sees measured
            // values from this pass.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // 子元素占的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // 子元素占的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Uses the same wrapping rule as onLayout, but tests against the size given by the
            // parent spec.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // 获取最大宽度
                width = Math.max(width, lineWidth);
                // 重置lineWidth
                lineWidth = childWidth;
                // 记录行高
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                // 取最大高度
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 如果是最后一个
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // An EXACTLY spec keeps the parent's size; any other mode uses the content size plus
        // padding. For example, two rows 48 high with 10 padding top and bottom give a height of
        // 116.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft()
                + getPaddingRight(), modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height
                + getPaddingTop() + getPaddingBottom());
    }

    /**
     * 设置是否为彩色标签
     *
     * @param colorful 是否彩色
     */
    public void setColorful(boolean colorful) {
        this.colorful = colorful;
    }


    public void addCertificateTags(List<OrderDetailBean.NannyListBean.CertificateBean> certificates, final int position) {
        // One params object is shared by every tag: 36 mm high, with 12 mm top and right margins,
        // converted to pixels.
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, AutoSizeUtils.mm2px(mContext, 36));
        lp.setMargins(0, AutoSizeUtils.mm2px(mContext, 12), AutoSizeUtils.mm2px(mContext, 12), 0);
        for (int j = 0; j < certificates.size(); j++) {
            final OrderDetailBean.NannyListBean.CertificateBean certificate = certificates.get(j);
            CheckBox tv = new CheckBox(mContext);
            // An empty ColorDrawable hides the check mark, so each CheckBox shows only its text
            // over the tag background.
            tv.setButtonDrawable(new ColorDrawable());
            tv.setBackground(mContext.getDrawable(R.drawable.tag_shape_4));
            tv.setGravity(Gravity.CENTER);
            tv.setMinWidth(AutoSizeUtils.mm2px(mContext, 64));
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // The certificate id stored here is sent to the listener as a string.
            tv.setTag(certificate.getId());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_MM, 20);
            tv.setText(MyUtil.isNotEmptyString(certificate.getTitle()));

            tv.setPadding(AutoSizeUtils.mm2px(mContext, 12), 0, AutoSizeUtils.mm2px(mContext, 12), 0);

            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.brand_text);
            if (colorStateList != null)
                tv.setTextColor(colorStateList);
            tv.setChecked(false);

            this.addView(tv, lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is told before the checked states change.
                    if (mListener != null) {
                        mListener.TagClick(String.valueOf(view.getTag()), position);
                    }
                    CheckBox checkBox = (CheckBox) view;
                    // Every child is cast to CheckBox, and tags are matched by text. Two
                    // certificates with the same title therefore both become checked.
                    for (int i = 0; i < ParaLabelForOrderDetailLayoutView.this.getChildCount(); i++) {
                        CheckBox box = (CheckBox) ParaLabelForOrderDetailLayoutView.this.getChildAt(i);
                        if (checkBox.getText().toString().equals(box.getText().toString())) {
                            box.setChecked(true);
                        } else {
                            box.setChecked(false);
                        }
                    }

                }
            });

        }
    }

    /**
     * 清除所有标签
     */
    public void clearLabels() {
        // Removes every tag; the listener and the colorful flag stay set.
        this.removeAllViews();
    }

    public interface OnTagClickListener {
        /**
         * t is the tapped tag's certificate id as a string, and position is the value given to
         * addCertificateTags.
         */
        void TagClick(String t, int position);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    public int toPixels(int value) {
        Resources r = getResources();
        // Converts dp to pixels and truncates the result; 10 dp at density 2.0 gives 20.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, r.getDisplayMetrics());
        return px;
    }

}
