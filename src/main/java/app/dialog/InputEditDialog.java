/*
 * Dialog holding a single text field for entering a comment and passing it to a listener. The
 * layout and listeners are set up in the constructor, so the views exist as soon as the dialog is
 * created. When it is shown, a delayed message through the handler focuses the field and opens the
 * soft keyboard. The send button rejects blank input with a tip and otherwise hands the trimmed
 * text to the listener. The dialog stays open until the caller invokes onCommentSuccess.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;

import app.core.util.handler.MessageHandler;

public class InputEditDialog extends Dialog implements View.OnClickListener {
    public String text;
    public Context context;
    public OnEditClickListener editClickListener;
    public EditText commentEdit;
    public boolean flag;
    /**
     * Message 1 is the only code acted on; it is posted from the show listener.
     */
    public MessageHandler handler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 1:
                        showKeyboard();
                        break;
                }
            } catch (Exception e) {
                MyApplication.logError(e);
            }
            return false;
        }
    });

    public InputEditDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
        setContentView(R.layout.dialog_input_edit);
        // Pins the window to the bottom edge at full width, with its height fitted to the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        commentEdit = (EditText) findViewById(R.id.comment_et);

        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.title_right_tv).setOnClickListener(this);

        /*对EditText监听inputEdittext*/
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Keeps a copy of the text with every space removed. Submission does not read
                    // this copy; it trims the field's current text instead.
                    text = s.toString().replace(" ", "");
                } catch (Exception e) {
                    MyApplication.logError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    Log.e("inputlog", "onEditorAction: " + actionId);
                } catch (Exception e) {
                    MyApplication.logError(e);
                }
                return false;
            }
        });

        // Focus the editor and show the keyboard shortly after the dialog appears
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The 50 ms delay gives the window time to appear before focus is requested and
                // the keyboard is opened.
                handler.sendEmptyMessageDelayed(1, 50);
            }
        });
    }

    private void showKeyboard() {
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        commentEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) commentEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEdit, 0);
    }

    public OnEditClickListener getOnEditClickListener() {
        return editClickListener;
    }

    public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as a repeat are dropped, so a quick double tap on
        // send does not submit twice.
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.title_right_tv:
                // Input made only of whitespace counts as empty here, because the text is trimmed
                // first.
                if (TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
                    MyApplication.showTipInTopActivity(context.getString(R.string.search_nothing), 0, 0);
                } else {
                    submitComment();
                }
                break;
        }
    }

    public void setOnEditClickListener(OnEditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    private void submitComment() {
        // Requires setOnEditClickListener to have been called first. This dialog is passed along
        // with the text so the listener can call onCommentSuccess when it is done.
        editClickListener.onEditClick(InputEditDialog.this, commentEdit.getText().toString().trim());
    }

    /**
     * Called by the listener's owner after a successful submit. It replaces the field text with a
     * string resource and cancels, which also runs any cancel listener.
     */
    public void onCommentSuccess() {
        Log.e("inputlog", "setCommentSuccess: ");
        commentEdit.setText(context.getString(R.string.nothing));
        cancel();
    }

    public interface OnEditClickListener {

        void onEditClick(InputEditDialog mDailog, String text);
    }
}
