/*
 * Payment dialog that lets the user choose between two payment methods and confirms with a button
 * showing the amount. Selecting a row stores that method's localized name in payType and checks
 * only that row's box. Commit passes payType to the listener, or passes a hint to onPayWayMissing
 * when none is stored. The amount may be set before or after onCreate; if set before, it is only
 * stored and applied once the views exist.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obmetia.homemaking.R;
import com.obmetia.homemaking.utils.base.MoneyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import android.app.Dialog;

public class PayDialog extends Dialog implements View.OnClickListener {

    public TextView commitView;
    /**
     * 选择的支付类型
     */
    public String payType;
    public Context context;
    public PayClickListener payClickListener;

    public CheckBox wechatCheck, aliPayCheck;
    public String price;


    public PayDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
    }

    /**
     * 1 selects the first method and 2 the second. Any other value changes nothing, leaving
     * payType and both boxes as they were.
     */
    private void selectPayType(int payType) {
        if (payType == 1) {
            this.payType = context.getString(R.string.pay_type_wechat);
            wechatCheck.setChecked(true);
            aliPayCheck.setChecked(false);
        } else if (payType == 2) {
            this.payType = context.getString(R.string.pay_type_zfb);
            wechatCheck.setChecked(false);
            aliPayCheck.setChecked(true);
        }
    }

    public void setAmount(String price) {
        this.price = price;
        // Before onCreate the button does not exist yet, so only price is kept and onCreate
        // reapplies it. The label is built from the pay prefix, a space resource, the formatted
        // amount and a currency suffix.
        if (commitView != null)
            commitView.setText(context.getString(R.string.vip_pay) + context.getString(R.string.space)
                    + MoneyUtil.formatMoney(price) + context.getString(R.string.rmb_chinese));
    }

    public PayDialog.PayClickListener getPayDialogClick() {
        return payClickListener;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechatPay_ll:
                selectPayType(1);
                break;
            case R.id.aliPay_ll:
                selectPayType(2);
                break;
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.commit_tv:
                if (payType==null){
                    if (payClickListener!=null){
                        payClickListener.onPayWayMissing(context.getString(R.string.vip_payway_hint));
                    }
                    break;
                }
                // The dialog stays open after commit; dismissing it is up to the listener or the
                // close button.
                if (payClickListener != null) {
                    payClickListener.onPayClickListener(payType);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        wechatCheck = findViewById(R.id.wechatPay_cb);
        aliPayCheck = findViewById(R.id.aliPay_cb);
        commitView = findViewById(R.id.commit_tv);
        findViewById(R.id.wechatPay_ll).setOnClickListener(this);
        findViewById(R.id.aliPay_ll).setOnClickListener(this);
        findViewById(R.id.close_iv).setOnClickListener(this);
        commitView.setOnClickListener(this);
        // Preselects the first method so a commit with no tap still carries a payment type.
        selectPayType(1);
        if (StringUtil.isNotEmpty(price)){
            setAmount(price);
        }
    }

    public void setPayDialogClick(PayDialog.PayClickListener payClick) {
        this.payClickListener = payClick;
    }

    public interface PayClickListener {
        void onPayClickListener(String payType);

        void onPayWayMissing(String msg);
    }
}
