/*
 * Shows an income estimate for an amount and a number of days. The two factories store either a
 * known rate and day count or a product type and code in the arguments, and setupDialog picks the
 * path by whether "rate" is present. On the second path it fetches the product and shows its yield
 * when the reply arrives. showRate stores the rate that onComputeClick uses, and the extra
 * percentage is reread from the arguments on every compute.
 */
package com.mironor.app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.resp.AccountDetailResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.util.FormatUtil;

/**
 * 收益计算器：收益 = 金额 * (年化利率 + 额外收益) * 天数 / 365, as IntoActivity computes it.
 * The rate is given, or looked up for a product type and term code.
 */
public class CalculatorDialog extends BaseDialog {
    @BindView(R.id.tv_number)
    TextView mNumberTv;
    @BindView(R.id.iv_dialog_close)
    ImageView mDialogClose;
    @BindView(R.id.tv_rate)
    TextView mRateTv;
    @BindView(R.id.tv_rate_privilege)
    TextView mRatePrivilegeTv;
    @BindView(R.id.et_money)
    EditText mMoneyEt;
    @BindView(R.id.et_day)
    EditText mDayEt;
    @BindView(R.id.tv_invest_by_this)
    TextView mTvInvestByThis;

    /**
     * Stays 0 on the lookup path until the product reply arrives, so a compute before then uses
     * only the extra rate.
     */
    private double rate;

    public static CalculatorDialog newInstance(int productType, int code, String extraProfit) {
        CalculatorDialog dialog = new CalculatorDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", productType);
        bundle.putInt("code", code);
        bundle.putString("extra", extraProfit);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static CalculatorDialog newInstance(double rate, int timeLong, String extraProfit) {
        CalculatorDialog dialog = new CalculatorDialog();
        Bundle bundle = new Bundle();
        bundle.putDouble("rate", rate);
        bundle.putInt("day", timeLong);
        bundle.putString("extra", extraProfit);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_calculator;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        Bundle args = getArguments();
        String extra = args.getString("extra");
        // With no extra profit the privilege label is hidden; otherwise it reads, for example,
        // "+1.5%".
        if (TextUtils.isEmpty(extra)) {
            mRatePrivilegeTv.setVisibility(View.GONE);
        } else {
            mRatePrivilegeTv.setText("+" + extra + "%");
        }
        // Only the rate factory stores "rate", so its presence tells which factory built the
        // dialog; on the lookup path the day field is not prefilled.
        if (args.containsKey("rate")) {
            showRate(args.getDouble("rate"));
            mDayEt.setText(String.valueOf(args.getInt("day")));
        } else {
            AppModule.getWukongClient().getProductDetail(args.getInt("type"), args.getInt("code"), new ResponseCallback<AccountDetailResp>() {
                @Override
                public void onSuccess(AccountDetailResp resp) {
                    super.onSuccess(resp);
                    // If mRateTv is null the views are not bound, and the update is skipped.
                    if (resp != null && resp.getData() != null && mRateTv != null) {
                        showRate(FormatUtil.parseDouble(resp.getData().getYield()));
                    }
                }
            });
        }
    }

    private void showRate(double rate) {
        this.rate = rate;
        mRateTv.setText(rate + "%");
    }

    @OnClick(R.id.iv_dialog_close)
    public void onIvDialogCloseClick(View view) {
        dismiss();
    }

    @OnClick(R.id.bt_compute)
    public void onComputeClick(View view) {
        double money = FormatUtil.parseDouble(mMoneyEt.getText().toString());
        int days = FormatUtil.toInt(mDayEt.getText().toString());
        double extra = FormatUtil.parseDouble(getArguments().getString("extra"));
        // Both rates are percentages: money 10000, rate 6, extra 1 and 30 days give 30 × (0.07 ×
        // 10000 / 365) ≈ 57.53 before roundAmount.
        double income = days * ((extra + rate) / 100.0 * money / 365.0);
        mNumberTv.setText("" + FormatUtil.roundAmount(income));
    }

    /**
     * Closes the calculator and starts the buy of the screen below.
     */
    @OnClick(R.id.tv_invest_by_this)
    public void onTvInvestByThisClick(View view) {
        dismiss();
        // ll_into is looked up in the host activity, not in the dialog, and is clicked only if
        // that screen has one.
        View buyView = getActivity().findViewById(R.id.ll_into);
        if (buyView != null) {
            buyView.performClick();
        }
    }
}
