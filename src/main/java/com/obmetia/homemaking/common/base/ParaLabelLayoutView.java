/*
 * Callers fill the view through addCertificateTags, which creates one CheckBox per certificate
 * with the certificate id as its view tag. onMeasure groups the tag widths into lines to size the
 * view, and onLayout applies the same wrap rule to place them. The click handlers read mListener
 * when a tap happens, so the listener can be set before or after the tags are added.
 */
package com.obmetia.homemaking.common.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.CertificateBean;
import com.obmetia.homemaking.bean.OrderApplyCustomerBean;
import com.obmetia.homemaking.utils.base.MyUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The certificate tags on nanny and job cards: a flow layout that puts its tags left to right and
 * starts a new line when the next tag plus its margins would pass the width inside the padding.
 * Tapping a tag tells the listener and checks every tag with the same text.
 */
public class ParaLabelLayoutView extends ViewGroup {
    /**
     * May be null; clicks then only update the checked states.
     */
    public OnTagClickListener mListener;
    /**
     * The context given at construction, used for every mm-to-px conversion and resource lookup
     * while tags are built.
     */
    public Context mContext;

    /**
     * Only a Context constructor is declared, so the view is created in code.
     */
    public ParaLabelLayoutView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * One tag per certificate; position is handed back unchanged to the listener.
     */
    public void addCertificateTags(List<? extends CertificateBean> certificates, int position) {
        // Tags are appended after any existing children; to replace the tags, remove the old views
        // first.
        for (CertificateBean certificate : certificates) {
            addTag(certificate.getId(), certificate.getTitle(), position);
        }
    }

    /**
     * The same for the certificates of an employer's interview request.
     */
    public void addOrderCertificateTags(List<OrderApplyCustomerBean.ListBean.CertificateBean> certificates, int position) {
        // The wildcard bound accepts this list because the nested CertificateBean extends the
        // shared one.
        addCertificateTags(certificates, position);
    }

    /**
     * Builds one CheckBox styled as a pill. The check mark is replaced by an empty ColorDrawable,
     * so only the background and the text color remain visible.
     */
    private void addTag(int id, String title, final int position) {
        // 36 mm high, 12 mm apart.
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, AutoSizeUtils.mm2px(mContext, 36));
        // Margins are set on the top and right only, so the first tag on a line sits flush left.
        // onMeasure and onLayout add these margins into each tag's width and height.
        lp.setMargins(0, AutoSizeUtils.mm2px(mContext, 12), AutoSizeUtils.mm2px(mContext, 12), 0);
        CheckBox tv = new CheckBox(mContext);
        tv.setButtonDrawable(new ColorDrawable());
        tv.setBackground(mContext.getDrawable(R.drawable.tag_shape_4));
        tv.setGravity(Gravity.CENTER);
        tv.setMinWidth(AutoSizeUtils.mm2px(mContext, 64));
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // Stored boxed as an Integer; the click handler turns it into a string for the listener,
        // e.g. id 7 becomes "7".
        tv.setTag(id);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_MM, 20);
        tv.setText(MyUtil.isNotEmptyString(title));
        tv.setPadding(AutoSizeUtils.mm2px(mContext, 12), 0, AutoSizeUtils.mm2px(mContext, 12), 0);
        ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.brand_text);
        if (colorStateList != null)
            tv.setTextColor(colorStateList);
        tv.setChecked(false);
        this.addView(tv, lp);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The listener is called before the check states change.
                    mListener.TagClick(String.valueOf(view.getTag()), position);
                }
                // A tap first toggles the CheckBox itself, and this loop then overrides that. The
                // tapped tag therefore ends checked even if it was checked before, and every tag
                // with a different title ends unchecked.
                String text = ((CheckBox) view).getText().toString();
                for (int i = 0; i < getChildCount(); i++) {
                    // The cast holds only while addTag is the sole source of child views.
                    CheckBox box = (CheckBox) getChildAt(i);
                    box.setChecked(text.equals(box.getText().toString()));
                }
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // With a width spec of size 0 (e.g. UNSPECIFIED), room is 0, so every tag after the first
        // starts a new line.
        int room = sizeWidth - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild accounts for this view's padding but not for the child's margins, so
            // the margins are added by hand below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a tag wider than room on a line of its own instead of
            // leaving an empty line above it. Example: with room 300 and tags 120 wide including
            // margins, two tags fit (240) and a third would make 360, so it wraps.
            if (lineWidth > 0 && lineWidth + childWidth > room) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes out the last line, which the loop never adds.
        width = Math.max(width, lineWidth);
        height += lineHeight;

        // An EXACTLY spec is used as given; otherwise the content size plus padding is reported.
        // For example, one line of tags is 36 mm plus the 12 mm top margin, so 48 mm in px, plus
        // the vertical padding.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width from getWidth() rather than the measure spec, so wrapping follows
        // the size the view actually got.
        int room = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure, so the tags land on the lines that were measured.
            if (lineWidth > 0 && lineWidth + childWidth > room) {
                top += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            // GONE tags are not placed but still count toward the line width, as they do in
            // onMeasure, so both passes break lines at the same tags.
            if (child.getVisibility() != View.GONE) {
                // Left edge is the line start plus the margin-inclusive widths of earlier tags on
                // this line, plus this tag's left margin, which is 0. The top adds the 12 mm top
                // margin.
                int lc = left + lineWidth + lp.leftMargin;
                int tc = top + lp.topMargin;
                child.layout(lc, tc, lc + child.getMeasuredWidth(), tc + child.getMeasuredHeight());
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * t is the tapped tag's certificate id; position is the value given to addCertificateTags.
     */
    public interface OnTagClickListener {
        void TagClick(String t, int position);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }
}
