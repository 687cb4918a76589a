package com.mironor.app.invest;

import com.mironor.app.StandInCase;
import com.mironor.app.pay.MobileSecurePayer;
import com.mironor.stub.ApiServer;

import org.junit.After;

import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.app.FragmentActivity;

/** Base of the buying tests: a logged-in user who may buy (real name, card, pay password). */
public abstract class InvestCase extends StandInCase {

    protected ApiServer.User buyer() throws Exception {
        ApiServer.User u = loggedIn("13800000001", "abc12345");
        u.realName = "张三";
        u.idCardNo = "110101199001011234";
        u.cardNo = "6222020000000000001";
        u.bankName = "工商银行";
        u.payPassword = "123456";
        return u;
    }

    /** The dialog BaseDialog.show added to the screen (it adds each under the tag "dialog"). */
    protected static <T extends Fragment> T dialog(FragmentActivity a, Class<T> type) throws Exception {
        waitFor(() -> type.isInstance(a.getSupportFragmentManager().findFragmentByTag("dialog")));
        return type.cast(a.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** The text of a view of a screen (an Activity) or of a view tree. */
    protected static String text(Object root, int id) {
        View v = root instanceof android.app.Activity ? ((android.app.Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((android.widget.TextView) v).getText().toString();
    }

    /** A tap; the looper runs after it, as ButterKnife's listeners ignore a second tap until then. */
    protected static void click(View v) {
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @After
    public void unpaid() {
        MobileSecurePayer.setPaidForTest(false);
    }
}
