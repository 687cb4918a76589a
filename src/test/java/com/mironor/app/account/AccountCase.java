/*
 * Static helpers that act on activities built by Robolectric. After each action they run the main
 * looper so the app's posted work is done before a test asserts. Screen, dialog and intent lookups
 * return null rather than throwing when nothing is there. draw turns gesture-grid indexes into one
 * touch stroke on a GestureLock.
 */
package com.mironor.app.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.widget.GestureLock;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** StandInCase plus what the account tests do on screens: type, click, draw a gesture, read a dialog. */
public abstract class AccountCase extends StandInCase {

    /**
     * setup runs the activity through creation, start and resume until it is visible, using the
     * given intent and its extras.
     */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly, with no key events. The view must be a TextView such as an EditText,
     * or the cast throws.
     */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Idles after the click too: ButterKnife's listeners stay off until a posted task runs. */
    protected static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next activity the screen started, or null. */
    protected static Intent next(Activity a) {
        // Each call consumes one intent, so successive calls return the started activities in
        // order and then null.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits for the screen to start an activity of the given class and returns its intent. */
    protected static Intent waitForStart(Activity a, Class<?> type) throws Exception {
        // Intents for other classes are consumed while waiting and are lost to later next calls.
        final Intent[] found = {null};
        waitFor(() -> {
            Intent i = next(a);
            if (i != null && type.getName().equals(i.getComponent().getClassName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The dialog of that type shown on the screen, or null. */
    protected static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        // Idles first so a dialog whose commit was posted is attached. Returns the first added
        // fragment of the type.
        ShadowLooper.idleMainLooper();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    protected static DefaultDialog dialog(FragmentActivity a) {
        return shown(a, DefaultDialog.class);
    }

    /** Clicks a view of the dialog shown on the screen. */
    protected static void clickIn(android.support.v4.app.DialogFragment d, int id) {
        click(d.getDialog().findViewById(id));
    }

    protected static String dialogText(FragmentActivity a) {
        DefaultDialog d = dialog(a);
        // Returns null when no DefaultDialog is shown. Otherwise it returns the text of its
        // tv_content view.
        return d == null ? null : ((TextView) d.getDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Draws the points (0..8, row by row) on the pad with one touch stroke. */
    protected static void draw(GestureLock lock, int... points) {
        // The cell is a third of the smaller padded side, so the 3x3 grid is a square centred in
        // the padded area. For example, with a 600 by 900 view and no padding: cell 200, left 0,
        // top 150. Point 5 (column 2, row 1) is then touched at x 500, y 450.
        float cell = Math.min(lock.getWidth() - lock.getPaddingLeft() - lock.getPaddingRight(),
                lock.getHeight() - lock.getPaddingTop() - lock.getPaddingBottom()) / 3f;
        float left = lock.getPaddingLeft() + (lock.getWidth() - lock.getPaddingLeft() - lock.getPaddingRight() - cell * 3) / 2;
        float top = lock.getPaddingTop() + (lock.getHeight() - lock.getPaddingTop() - lock.getPaddingBottom() - cell * 3) / 2;
        // Sends points.length + 1 events, for example {0,1,2} gives DOWN at 0, MOVE at 1, MOVE at
        // 2, UP at 2. An empty array would index points[-1] and throw.
        for (int i = 0; i <= points.length; i++) {
            int p = points[Math.min(i, points.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, left + cell * (p % 3) + cell / 2, top + cell * (p / 3) + cell / 2, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    protected static GestureLock lockOf(View root) {
        return (GestureLock) root.findViewById(R.id.gestureLock);
    }
}
