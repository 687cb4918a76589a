/*
 * Shows the result of a redeem or a cancel, built only from the Intent extras that start writes.
 * The cash_success flag picks the title. It also decides whether the bank line shows a masked card
 * number or just the bank name. The date, last date and amount lines are shared by both cases.
 * Each initViews posts a CashFinishEvent for any listeners.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.event.CashFinishEvent;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.HtmlTextView;

public class SubscribeCashSuccessActivity extends TopBarActivity {

    @BindView(R.id.tv_cash_success_top_hint)
    HtmlTextView tvCashTopHint;
    @BindView(R.id.tv_cash_date)
    TextView tvCashDate;
    @BindView(R.id.tv_cash_last_date)
    TextView tvCashLastDate;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_cash_bank)
    TextView tvCashBank;

    /**
     * m is the amount. When success is false the cancel layout is shown, which is what the record
     * list passes.
     */
    public static void start(Context context, String date, String lastDate, double m, String bankName, String bankNo, boolean success) {
        Intent intent = new Intent(context, SubscribeCashSuccessActivity.class);
        intent.putExtra("cash_date", date);
        intent.putExtra("cash_lastdate", lastDate);
        intent.putExtra("cash_money", m);
        intent.putExtra("cash_bankname", bankName);
        intent.putExtra("cash_bankcard", bankNo);
        intent.putExtra("cash_success", success);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();

        initBackButton();

        Intent intent = getIntent();

        if (intent.getBooleanExtra("cash_success", false)) {
            setTopBarTitle("转让退出成功");
            String cardno = intent.getStringExtra("cash_bankcard");
            // Keeps the last four characters: "12345678" gives "5678", shown as "***5678" after
            // the bank name. cash_bankcard must be present with at least four characters.
            String back = cardno.substring(cardno.length() - 4);
            tvCashBank.setText(intent.getStringExtra("cash_bankname") + "  ***" + back);
        } else {
            setTopBarTitle("取消成功");
            tvCashTopHint.setText("您已&lt;font color='#FF7C8A'&gt;取消到账日期&lt;/font&gt; ：");
            tvCashBank.setText(intent.getStringExtra("cash_bankname"));
        }

        tvCashDate.setText(intent.getStringExtra("cash_date") + "  18点前");
        tvCashLastDate.setText(intent.getStringExtra("cash_lastdate"));
        double money = intent.getDoubleExtra("cash_money", 0);
        // The amount is rounded by FormatUtil, then formatted with the pattern "0.00". A missing
        // extra shows as zero.
        tvCashMoney.setText(FormatUtil.formatDecimal(FormatUtil.roundAmount(money), "0.00"));

        postEvent(new CashFinishEvent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_cash_success;
    }

    @OnClick(R.id.bt_ok)
    public void okClick(View v) {
        activity.finish();
    }
}
