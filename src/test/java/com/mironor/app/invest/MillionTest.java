/*
 * Opens the one-to-million promotion page through its own start helper. It checks that the title
 * and texts follow the type and the day count passed in, and that the next button passes the type
 * on to the amount page.
 */
package com.mironor.app.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mironor.app.R;
import com.mironor.app.ui.activity.IntoActivity;
import com.mironor.app.ui.activity.IntoOneToMillionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MillionTest extends InvestCase {

    /** The page as AccountMiriade opens it: IntoOneToMillionActivity.start(context, user.switchMiriadeType(), user.getRegisterDays()). */
    private IntoOneToMillionActivity open(int type, String days) {
        // A plain host activity runs the start helper, and the intent it started is captured. The
        // page is then built from exactly the extras its callers would pass.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        IntoOneToMillionActivity.start(host, type, days);
        Intent i = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(IntoOneToMillionActivity.class, i).setup().get();
    }

    @Test
    public void promoPageShowsItsOfferAndGoesThroughTheCheckToTheAmountPage() throws Exception {
        buyer();
        // Type 40 with five register days: the day text must carry the count given here.
        IntoOneToMillionActivity a = open(40, "5");
        assertEquals("投资1元拿10000元", a.getTopBar().getTitleTextView().getText().toString());
        assertTrue(text(a, R.id.tv_into_million_day).contains("5"));
        click(a.findViewById(R.id.bt_next));
        Intent into = started(a, IntoActivity.class);
        // The amount page receives the same type the promotion page was opened with.
        assertEquals(40, into.getIntExtra("type", 0));

        // A null day count still builds the page, and type 44 switches the invite text to its own
        // wording.
        IntoOneToMillionActivity year = open(44, null);
        assertTrue(text(year, R.id.tv_invite_content2).contains("年账户未成交用户"));
    }
}
