/*
 * Checks that changing or turning off the gesture first requires the login password in
 * ConfirmPasswordDialog. The screen starts with a stored gesture and a UserSetting passed as an
 * extra. A wrong password keeps the dialog open with a prompt, and a right one carries out the
 * chosen action.
 */
package com.mironor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.model.UserSetting;
import com.mironor.app.ui.activity.PasswordManageActivity;
import com.mironor.app.ui.activity.SetGestureLockActivity;
import com.mironor.app.ui.dialog.ConfirmPasswordDialog;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordManageTest extends AccountCase {

    /**
     * Expects ConfirmPasswordDialog to be shown; with none shown, d is null and the next line
     * throws.
     */
    private void confirm(PasswordManageActivity manage, String password) {
        ConfirmPasswordDialog d = shown(manage, ConfirmPasswordDialog.class);
        ((TextView) d.getDialog().findViewById(R.id.et_password)).setText(password);
        clickIn(d, R.id.bt_ok);
    }

    @Test
    public void turningTheGestureOffOrChangingItAsksTheLoginPassword() throws Exception {
        loggedIn("13800000051", "abc12345");
        ConfigUtil.putObject("gesture_lock", new int[]{0, 1, 2, 5});
        // Built from JSON, so the screen gets the fields in the form the server sends them.
        UserSetting setting = GsonUtil.gson.fromJson("{\"idCardNo\":\"110101199001011234\",\"isExistPayPwd\":\"F\"}", UserSetting.class);
        PasswordManageActivity manage = open(PasswordManageActivity.class,
                new Intent(App.getInstance(), PasswordManageActivity.class).putExtra("user_setting", setting));
        assertEquals(View.VISIBLE, manage.findViewById(R.id.cv_change_gesture).getVisibility());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.cv_set_pay).getVisibility());

        click(manage, R.id.cv_change_gesture);
        confirm(manage, "abc99999");
        // After the wrong password the same dialog stays up, with its prompt now visible.
        assertEquals(View.VISIBLE, shown(manage, ConfirmPasswordDialog.class).getDialog().findViewById(R.id.tv_prompt).getVisibility());
        confirm(manage, "abc12345");
        assertNull(shown(manage, ConfirmPasswordDialog.class));
        assertEquals(SetGestureLockActivity.class.getName(), next(manage).getComponent().getClassName());

        // Turning the gesture off with the right password clears the stored gesture and hides the
        // change option.
        click(manage, R.id.cv_gesture);
        confirm(manage, "abc12345");
        assertEquals("", ConfigUtil.getString("gesture_lock"));
        assertEquals(View.GONE, manage.findViewById(R.id.cv_change_gesture).getVisibility());
        // performClick still reaches the now GONE view, and the screen answers with a message
        // instead of starting anything.
        click(manage, R.id.cv_change_gesture);
        assertEquals("请先开启手势密码", dialogText(manage));
        assertNull(next(manage));
    }
}
