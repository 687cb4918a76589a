/*
 * Confirms a payment order, building its message from the account type, product code and price
 * that newInstance stores in the arguments. setupDialog maps the type and product code to a label
 * and, for some types, switches to a fixed text kept in string. onOkClick then calls the host
 * activity's PayOrderDialogCallback.onConfirm and closes the dialog. The host activity must
 * implement PayOrderDialogCallback, and onAttach must have run before OK is pressed.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.ui.callback.PayOrderDialogCallback;
import com.mironor.app.widget.HtmlTextView;

public class PayOrderDialog extends BaseDialog {

    private PayOrderDialogCallback callback;

    @BindView(R.id.tv_price)
    HtmlTextView mPriceTv;

    @BindView(R.id.tv_year_hint)
    TextView mYearHintTv;

    /**
     * Set to true only by types 40, 42 and 44 in setupDialog; it selects the message built from
     * string instead of accountType and price.
     */
    private boolean bankCardMode = false;

    /**
     * The month parameter is stored under the key "product_code" and read back with that key;
     * setupDialog compares it with the inner case values.
     */
    public static PayOrderDialog newInstance(int type, int month, String price) {
        Bundle bundle = new Bundle();
        bundle.putString("price", price);
        bundle.putInt("account_type", type);
        bundle.putInt("product_code",month);
        PayOrderDialog dialog = new PayOrderDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_order;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);

        Bundle bundle = getArguments();
        String price = bundle.getString("price");
        int type = bundle.getInt("account_type");
        int month=bundle.getInt("product_code");
        // This default label stays for any type or product code not matched below; for example,
        // type 20 with product code 28 keeps it, because that inner switch has no case 28.
        String accountType = "月账户";
        String string = "";
        switch (type) {
            case 10:
                accountType = "月账户";
                break;
            case 20:
               // The inner switch is keyed on the product code; for type 20, only 22, 24 and 26
               // change the label.
               switch (month)
               {
                   case 22:
                       accountType = "季账户3个月";
                       break;
                   case 24:
                       accountType = "季账户6个月";
                       break;
                   case 26:
                       accountType = "季账户9个月";
                       break;
               }
                break;
            case 30:
                // For type 30, product codes 28, 30, 32 and 34 pick the four labels; any other
                // code keeps the default.
                switch (month)
                {
                    case 28:
                        accountType = "年账户-12个月";
                        break;
                    case 30:
                        accountType = "年账户-24个月";
                        break;
                    case 32:
                        accountType = "年账户-36个月";
                        break;
                    case 34:
                        accountType = "年账户-48个月";
                        break;

                }
                break;
            // Types 40, 42 and 44 switch to bank card mode, where the message shows string and
            // ignores price.
            case 40:
                bankCardMode = true;
                accountType = "月账户";
                string = "1元拿10000元虚拟本金";
                break;
            case 42://月账户首单特权
                bankCardMode = true;
                accountType = "月账户";
                string = "月账户首单特权";
                break;
            case 44://年账户首单特权
                bankCardMode = true;
                accountType = "月账户";
                string = "年账户首单特权";
                break;
            case 50:
                accountType = "特供";
                break;

        }

        // Worked case: type 30, code 30 and price "500" give the second text with the label
        // "年账户-24个月" followed by 500; type 42 gives the first text around "月账户首单特权" and leaves out
        // the price.
        if (bankCardMode) {
            mPriceTv.setText("您正在发起“&lt;font color='#FF7C8A'&gt;"+string+"&lt;/font&gt;”操作将跳转至第三方支付进行&lt;font color='#FF7C8A'&gt;银行卡扣款&lt;/font&gt;验证");
        } else {
            mPriceTv.setText("您正在发起&lt;font color='#FF7C8A'&gt;投资&lt;/font&gt;&lt;font color='#1ACBBB'&gt;" + accountType+ "&lt;/font&gt;" + price  + "元操作将跳转至第三方支付进行&lt;font color='#FF7C8A'&gt;银行卡扣款&lt;/font&gt;验证");
        }
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {
        // The callback runs before dismiss; the callback field is set only in onAttach.
        callback.onConfirm();
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    public void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // PayOrderDialogCallback.
        callback = (PayOrderDialogCallback) activity;
    }
}
