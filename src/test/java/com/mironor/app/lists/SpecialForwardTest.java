/*
 * Checks one-tap forwarding of a matured special (T) holding. AssetActivity with type 50 lists the
 * holding and shows the forward panel, whose amount and button text include the rate of the active
 * profit privilege. bt_forward in the fragment opens SpecialForwardDialog, and that dialog's own
 * bt_forward confirms. The server then moves the holding to Q6, after which the list and the panel
 * are both hidden.
 */
package com.mironor.app.lists;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.AssetActivity;
import com.mironor.app.ui.dialog.SpecialForwardDialog;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SpecialForwardTest extends ListsCase {

    @Test
    public void maturedSpecialHoldingIsForwardedInOneTap() throws Exception {
        ApiServer.User u = loggedIn("13800000002", "abc12345");
        ApiServer.Holding h = hold(u, "T-1", "T", 1000, false);
        // Zero rest days marks the holding as matured, which is what opens the forward panel.
        h.restDays = 0;
        u.privilegeProfits.add(privilege("profit", "0.5", "1"));
        AssetActivity a = Robolectric.buildActivity(AssetActivity.class,
                new Intent().putExtra("type", 50)).setup().get();
        final Fragment f = shown(a);
        final View panel = f.getView().findViewById(R.id.layout_forward);
        // Rows and panel visibility are waited for together, because the panel depends on the
        // loaded holding.
        waitFor(() -> rows(f) == 1 && panel.getVisibility() == View.VISIBLE);
        assertEquals("1010.00", ((TextView) f.getView().findViewById(R.id.tv_forward_amount)).getText().toString());
        assertEquals("一键转投，加息0.5%", ((TextView) f.getView().findViewById(R.id.bt_forward)).getText().toString());

        f.getView().findViewById(R.id.bt_forward).performClick();
        // Runs the dialog's show transaction, so it is among the activity's fragments before the
        // search.
        ShadowLooper.idleMainLooper();
        DialogFragment d = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) {
            if (x instanceof SpecialForwardDialog) {
                d = (DialogFragment) x;
            }
        }
        d.getDialog().findViewById(R.id.bt_forward).performClick();
        // Waits on the server-side holding object itself, which the forward request changes to Q6.
        waitFor(() -> "Q6".equals(h.productType));
        // nothing special is held any more: the empty view replaces the list
        waitFor(() -> panel.getVisibility() == View.GONE && list(f).getVisibility() == View.GONE);
    }
}
