/*
 * Privacy-policy dialog whose four text buttons all report to one click listener supplied by the
 * caller, which receives the tapped view.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obmetia.homemaking.R;

/**
 * 隐私政策弹窗
 */
public class PersonalInfoDialog extends Dialog {

    public Context context;
    public View.OnClickListener clickListener;


    public PersonalInfoDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_personal_info);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.text_userProtocol).setOnClickListener(clickListener);
        findViewById(R.id.text_privacyPolicy).setOnClickListener(clickListener);
        findViewById(R.id.text_cancel).setOnClickListener(clickListener);
        findViewById(R.id.text_sure).setOnClickListener(clickListener);
    }

    /**
     * Must be called before the dialog is first shown, because onCreate attaches the stored
     * listener only then. A null argument is ignored, and the dialog itself is returned for
     * chaining.
     */
    public PersonalInfoDialog setOnClickListener(View.OnClickListener clickListener) {
        if (clickListener != null) {
            this.clickListener = clickListener;
        }
        return this;
    }
}
