/*
 * Checks the purchase success page built from a paid-order intent and from a record. Its continue
 * button opens the asset page with the account type the intent carries, or shows the server's
 * refusal message.
 */
package com.mironor.app.invest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mironor.app.R;
import com.mironor.app.ui.activity.AssetActivity;
import com.mironor.app.ui.activity.IntoSuccessActivity;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuccessTest extends InvestCase {

    @Test
    public void successPageContinuesTheOrderAndOpensTheAssetsOrShowsTheRefusal() throws Exception {
        ApiServer.User u = buyer();
        u.riskDone = true;
        // The intent for the paid order carries account type 20, which the success page passes on.
        Intent i = paid("Q3001", "10000");
        assertEquals(20, i.getIntExtra("account_type", 0));
        IntoSuccessActivity a = Robolectric.buildActivity(IntoSuccessActivity.class, i).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_into_month).getVisibility());

        click(a.findViewById(R.id.tv_into_ok));
        // The asset page is opened with the same type 20 that the intent carried.
        assertEquals(20, started(a, AssetActivity.class).getIntExtra("type", 0));

        // too near maturity the server refuses, and its message shows
        u.holdings.get(0).restDays = 1;
        // A fresh page built from the same intent sends its request again, this time against the
        // holding now one day from maturity.
        IntoSuccessActivity b = Robolectric.buildActivity(IntoSuccessActivity.class, i).setup().get();
        click(b.findViewById(R.id.tv_into_ok));
        assertEquals("距到期不足3天，处理方式不能修改", message(b));
    }

    @Test
    public void successPageFromARecordContinuesItsOrderAndEachPageKeepsItsKind() throws Exception {
        ApiServer.User u = buyer();
        u.riskDone = true;
        Intent i = paid("Q3001", "10000");
        IntoSuccessActivity a = Robolectric.buildActivity(IntoSuccessActivity.class, i).setup().get();
        // Starts a further success page from a with 20, 22 and the holding's invest number. The
        // test then builds that page from the captured intent.
        IntoSuccessActivity.startFromRecord(a, 20, 22, "", u.holdings.get(0).investNo);
        Intent record = shadowOf(a).getNextStartedActivity();
        IntoSuccessActivity r = Robolectric.buildActivity(IntoSuccessActivity.class, record).setup().get();
        click(r.findViewById(R.id.tv_into_ok));
        assertEquals(20, started(r, AssetActivity.class).getIntExtra("type", 0));

        // the pay-order page recreated after a record page was started
        IntoSuccessActivity b = Robolectric.buildActivity(IntoSuccessActivity.class, i).setup().get();
        click(b.findViewById(R.id.tv_into_ok));
        assertEquals(20, started(b, AssetActivity.class).getIntExtra("type", 0));
    }
}
