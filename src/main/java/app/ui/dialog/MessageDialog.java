/*
 * Dialog with a title, content text and cancel and ok buttons, all looked up from R.layout.dialog
 * in onCreate, which Android runs on the first show(). The view fields stay null until then, so
 * the text and style setters return early if called sooner; applyStyle instead expects them to be
 * set. The cancel button dismisses the dialog, and both the dismiss and the cancel listeners call
 * updateStyle, restoring the button colours and title typeface after each close.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.obmetia.homemaking.R;
import com.obmetia.homemaking.utils.base.MyUtil;

public class MessageDialog extends Dialog {
    /**
     * Kept to resolve the colour resource ids passed to styleTexts and used in applyStyle.
     */
    public Context context;

    public MessageDialog(Context context) {
        super(context);
        this.context = context;
    }


    public MessageDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * These four are filled together in onCreate, so they are null before the first show() and the
     * getters below return null then too.
     */
    public TextView titleView;
    public TextView contentView;
    public TextView cancelButton;
    public TextView okButton;

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getOkButton() {
        return okButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        titleView = (TextView) findViewById(R.id.title_tv);
        contentView = (TextView) findViewById(R.id.content_tv);
        cancelButton = (TextView) findViewById(R.id.dialog_button_cancel);
        okButton = (TextView) findViewById(R.id.dialog_button_ok);
        // Back press and taps outside cancel the dialog; cancel also leads to dismiss, so
        // updateStyle can run twice, and since it only sets fixed values a second run changes
        // nothing.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls dismiss rather than cancel, so only the dismiss listener runs for this
                // button.
                dismiss();
            }
        });
        /** 弹框消失的监听操作 **/
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                /** 资源重置  **/
                updateStyle(MessageDialog.this);
            }
        });

        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                /** 资源重置  **/
                updateStyle(MessageDialog.this);
            }
        });
    }

    /**
     * 标题及内容文本的样式
     *
     * @param titleFontSize    标题字体大小
     * @param titleFontColour  标题字体颜色
     * @param titleVisibility  标题是否显示
     * @param contentFontSize  内容字体大小
     * @param contentFontColor 内容字体颜色
     * @param contentVisiblity 内容是否显示
     */
    public void styleTexts(float titleFontSize, int titleFontColour, int titleVisibility, float contentFontSize,
                           int contentFontColor, int contentVisiblity) {
        // Only titleView is checked because onCreate assigns all four views at once.
        if (titleView == null)
            return;

        if (titleVisibility == View.VISIBLE) {
            // COMPLEX_UNIT_MM makes the size millimetres, so passing 4f sets a 4 mm text size.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_MM, titleFontSize);
            // The colour argument is a resource id that is resolved here, not a packed ARGB value.
            titleView.setTextColor(context.getResources().getColor(titleFontColour));
        }
        // Visibility is applied in every case; when the title is hidden its previous size and
        // colour are left untouched.
        titleView.setVisibility(titleVisibility);

        if (contentVisiblity == View.VISIBLE) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_MM, contentFontSize);
            contentView.setTextColor(context.getResources().getColor(contentFontColor));
        }
        contentView.setVisibility(contentVisiblity);
    }

    public void setTitleText(String titleStr) {

        if (titleView == null) {
            return;
        }

        titleView.setText(MyUtil.isNotEmptyString(titleStr));
    }

    /**
     * A String argument binds to the String overload below, so this one handles other
     * CharSequences, such as Spanned text, and sets them as they are.
     */
    public void setContentText(CharSequence contentStr) {
        if (contentView == null) {
            return;
        }

        contentView.setText(contentStr);

    }

    public void setContentText(String contentStr) {
        if (contentView == null)
            return;

        contentView.setText(MyUtil.isNotEmptyString(contentStr));
    }

    /**
     * Resets the cancel button to the gray colour, the ok button to the base colour and the title
     * to a normal typeface; it uses the views without null checks, so onCreate must have run
     * first.
     */
    private void applyStyle() {
        cancelButton.setTextColor(context.getResources().getColor(R.color.home_gray));
        okButton.setTextColor(context.getResources().getColor(R.color.baseColor));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Static entry point the dismiss and cancel listeners use to apply the default look to the
     * given dialog.
     */
    public static void updateStyle(final MessageDialog cd) {
        cd.applyStyle();
    }


}
