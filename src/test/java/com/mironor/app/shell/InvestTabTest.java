package com.mironor.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.ProductDetailActivityNew;
import com.mironor.app.ui.fragment.HomeMonthFragment;
import com.mironor.app.ui.fragment.HomeQuarter3Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InvestTabTest extends StandInCase {

    /**
     * Both the child fragments and their own children are checked, each needing isVisible, so a
     * page that is merely attached does not count; the tab container must already hold a fragment,
     * or findFragmentById returns null.
     */
    private static boolean shows(MainActivity main, Class<? extends Fragment> page) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.real_tab_content).getChildFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (page.isInstance(child) && child.isVisible()) {
                    return true;
                }
            }
            if (page.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void segmentsAndPagesFollowTheRequestedProductWithTheStandInRates() throws Exception {
        server.product("Q3").baseYields = "7.2";
        Intent quarter3 = new Intent().putExtra("tab_index", 1).putExtra("product_type", 20).putExtra("product_code", 22);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, quarter3).setup();
        MainActivity main = c.get();
        waitFor(() -> shows(main, HomeQuarter3Fragment.class));
        assertTrue(main.findViewById(R.id.fl_quarter_3).isSelected());
        waitFor(() -> "7.2".equals(((TextView) main.findViewById(R.id.tv_rate)).getText().toString()));

        // the circle opens the page's product (from productData), buy when logged out asks for the phone
        waitFor(() -> {
            main.findViewById(R.id.iv_circle).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && "Q3001".equals(next.getStringExtra("pCode"))
                    && ProductDetailActivityNew.class.getName().equals(next.getComponent().getClassName());
        });
        main.findViewById(R.id.ll_at_once_into).performClick();
        assertEquals(InputPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // an unknown quarter code falls back to the 6-month page; type 10 selects the month segment
        c.newIntent(new Intent().putExtra("tab_index", 1).putExtra("product_type", 20).putExtra("product_code", 99));
        waitFor(() -> main.findViewById(R.id.fl_quarter_6).isSelected());
        c.newIntent(new Intent().putExtra("tab_index", 1).putExtra("product_type", 10));
        waitFor(() -> shows(main, HomeMonthFragment.class));
    }
}
