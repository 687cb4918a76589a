package com.mironor.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.app.ui.activity.AssetActivity;
import com.mironor.app.ui.activity.BankInfoActivtiy;
import com.mironor.app.ui.activity.DueProcessActivity;
import com.mironor.app.ui.activity.IncomeRecordActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.PrivilegeActivity;
import com.mironor.app.ui.activity.SettingActivity;
import com.mironor.app.ui.dialog.DefaultHtmlDialog;
import com.mironor.app.ui.fragment.tab.TabMineFragment;
import com.mironor.app.util.FormatUtil;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends StandInCase {

    /**
     * Every holding gets earned 10 and yesterday 1, so two holdings add 20 of earnings to the
     * total asset and 2.00 to yesterday's income.
     */
    private static ApiServer.Holding holding(String no, String type, String amount, boolean bank9F, int restDays) {
        ApiServer.Holding h = new ApiServer.Holding();
        h.investNo = no;
        h.productType = type;
        h.amount = new BigDecimal(amount);
        h.earned = new BigDecimal("10");
        h.yesterday = new BigDecimal("1");
        h.bank9F = bank9F;
        h.restDays = restDays;
        return h;
    }

    private DefaultHtmlDialog okDialog(MainActivity main) throws Exception {
        // A one-slot array lets the lambda store what it finds; if several dialogs are present,
        // the last one listed wins.
        final DefaultHtmlDialog[] found = {null};
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof DefaultHtmlDialog) {
                    found[0] = (DefaultHtmlDialog) f;
                }
            }
            return found[0] != null;
        });
        // After the OK tap, an always-true wait lets the click's work settle before the caller
        // reads the started intent.
        found[0].getDialog().findViewById(R.id.bt_ok).performClick();
        waitFor(() -> true);
        return found[0];
    }

    @Test
    public void mineTabShowsAssetsAndAsksForBranchThenMaturingFunds() throws Exception {
        ApiServer.User user = loggedIn("13800000002", "abc12345");
        user.balance = new BigDecimal("1000");
        // Q001, with 3 rest days, is the holding the due dialog later opens; F001 is flagged
        // bank9F.
        user.holdings.add(holding("Q001", "Q3", "5000", false, 3));
        user.holdings.add(holding("F001", "M", "2000", true, 20));
        user.cardNo = "6222000011112222";
        user.bankName = "测试银行";
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab_index", 3)).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.real_tab_content) instanceof TabMineFragment);
        String all = FormatUtil.formatDecimal(new BigDecimal("8020.00")); // 1000 + 5000 + 10 + 9F 2000 + 10
        waitFor(() -> all.equals(((TextView) main.findViewById(R.id.tv_all_asset)).getText().toString()));
        assertEquals(FormatUtil.formatDecimal(new BigDecimal("2.00")), ((TextView) main.findViewById(R.id.tv_income)).getText().toString());

        // a card without its branch: the dialog leads to BankInfoActivtiy
        okDialog(main);
        assertEquals(BankInfoActivtiy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // branch filled in: the one maturing quarter investment opens its processing page
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DefaultHtmlDialog));
        user.bankBranch = "测试支行";
        main.getSupportFragmentManager().findFragmentById(R.id.real_tab_content).onResume();
        Intent due;
        okDialog(main);
        due = shadowOf(main).getNextStartedActivity();
        assertEquals(DueProcessActivity.class.getName(), due.getComponent().getClassName());
        // The extras are matched as text, so Q001 under any key passes.
        assertTrue(due.getExtras().toString().contains("Q001"));

        // its rows open their screens; the gift row without a gift URL opens nothing
        int[] rows = {R.id.ll_all_income, R.id.ll_all_asset, R.id.layout_my, R.id.ll_privilege, R.id.ll_account_gift};
        // A null screen means no start is expected, compared as a null class name against a null
        // intent.
        Class<?>[] screens = {IncomeRecordActivity.class, AssetActivity.class, SettingActivity.class, PrivilegeActivity.class, null};
        for (int i = 0; i < rows.length; i++) {
            waitFor(() -> true);
            main.findViewById(rows[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i] == null ? null : screens[i].getName(), next == null ? null : next.getComponent().getClassName());
        }
    }
}
