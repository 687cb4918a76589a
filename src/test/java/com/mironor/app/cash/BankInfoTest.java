/*
 * Follows BankInfoActivtiy from two entry points. From the Mine tab, a user whose bank the asset
 * data flags for completion sees a dialog that opens the screen. Picking province, city and branch
 * and then confirming must finish the screen, post SettingUpdataBank on EventBus, and store the
 * three fields on the test server. Opened directly for a card that needs nothing, the screen shows
 * only a hint and no confirm button. When the card has a province, that province is prefilled.
 */
package com.mironor.app.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TabHost;

import com.mironor.app.R;
import com.mironor.app.event.SettingUpdataBank;
import com.mironor.app.ui.activity.BankInfoActivtiy;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.widget.CellView;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

/** Completing the card's branch (completeBranch), from the Mine tab's dialog or from Settings. */
@RunWith(RobolectricTestRunner.class)
public class BankInfoTest extends CashCase {

    /**
     * EventBus finds onEvent by its name and parameter type. The listener is registered only
     * around the confirming tap and unregistered before the flag is checked.
     */
    public static class Listener {
        boolean updated;

        public void onEvent(SettingUpdataBank e) {
            updated = true;
        }
    }

    @Test
    public void mineTabDialogLeadsToCompletingTheBranch() throws Exception {
        ApiServer.User u = withdrawer(true);
        u.bankName = "中国银行";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(3);
        waitFor(() -> dialog(main) != null && dialog(main).findViewById(R.id.tv_content) != null);
        dialogClick(main, R.id.bt_ok);
        BankInfoActivtiy a = Robolectric.buildActivity(BankInfoActivtiy.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);

        click(a.findViewById(R.id.cv_bank_province));
        pick(a, R.id.lv_list, "浙江");
        click(a.findViewById(R.id.bt_ok));
        // Confirming with only a province picked is refused with a dialog asking for the city.
        // That dialog is dismissed before the city list is opened.
        assertEquals("请选择支行城市", dialogText(a));
        dialogClick(a, R.id.bt_ok);
        click(a.findViewById(R.id.cv_bank_city));
        pick(a, R.id.lv_list, "杭州");
        ((CellView) a.findViewById(R.id.cv_bank_sub_name)).setRightText("杭州分行");
        click(a.findViewById(R.id.bt_ok));
        waitFor(() -> a.isFinishing());
        EventBus.getDefault().unregister(listener);
        assertTrue(listener.updated);
        assertEquals("浙江", u.bankProvince);
        assertEquals("杭州", u.bankCity);
        assertEquals("杭州分行", u.bankBranch);
    }

    @Test
    public void fromSettingsTheBoundCardIsLoaded() throws Exception {
        ApiServer.User u = withdrawer(true);
        BankInfoActivtiy a = Robolectric.buildActivity(BankInfoActivtiy.class).setup().get();
        waitFor(() -> a.findViewById(R.id.tv_bank_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.bt_ok).getVisibility());

        // Changing the bank and province on the server between the two launches is what changes
        // the screen. The second instance reads the updated card, prefills the province and shows
        // bt_ok.
        u.bankName = "交通银行";
        u.bankProvince = "上海";
        BankInfoActivtiy b = Robolectric.buildActivity(BankInfoActivtiy.class).setup().get();
        waitFor(() -> "上海".equals(((CellView) b.findViewById(R.id.cv_bank_province)).getRightText()));
        assertEquals(View.VISIBLE, b.findViewById(R.id.bt_ok).getVisibility());
        click(b.findViewById(R.id.cv_bank_city));
        pick(b, R.id.lv_list, "上海");
        ((CellView) b.findViewById(R.id.cv_bank_sub_name)).setRightText("上海分行");
        click(b.findViewById(R.id.bt_ok));
        waitFor(() -> "上海分行".equals(u.bankBranch));
    }
}
