/*
 * Settings screen for the gesture lock and the payment and login passwords. showGestureState reads
 * the stored gesture lock from config into gestureEnabled2 and redraws the gesture rows.
 * showPayPasswordRows picks which payment rows to show from the UserSetting extra. Both gesture
 * rows open ConfirmPasswordDialog, which calls back onConfirm; gestureChanging, set by the row
 * that was clicked, decides whether onConfirm clears the lock or opens the gesture setup screen.
 * Every child-screen result refreshes the gesture state, and a successful pay-password setup also
 * updates the rows.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.event.SetPayPwdEvent;
import com.mironor.app.model.UserSetting;
import com.mironor.app.ui.callback.ConfirmPasswordCallback;
import com.mironor.app.ui.dialog.ConfirmPasswordDialog;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.widget.CellView;

/**
 * Description: 密码管理
 */
public class PasswordManageActivity extends TopBarActivity implements ConfirmPasswordCallback {

    @BindView(R.id.cv_gesture) CellView mGestureCv;
    @BindView(R.id.cv_change_gesture) CellView mChangeGestureTv;
    @BindView(R.id.cv_find_pay) CellView mFindPayCv;
    @BindView(R.id.cv_change_pay) CellView mChangePayCv;
    @BindView(R.id.cv_change_login) CellView mChangeLoginCv;
    @BindView(R.id.cv_set_pay) CellView mSetPayCv;

    /**
     * Taken from the "user_setting" extra and may be null; it is changed in place after a pay
     * password is set.
     */
    private UserSetting userSetting;
    /**
     * True when a gesture lock is stored. Refreshed by showGestureState after every change.
     */
    private boolean gestureEnabled2;
    /**
     * True only when the "change gesture" row started the confirmation; onConfirm reads it.
     */
    private boolean gestureChanging;

    public static void start(Context context, UserSetting userSetting) {
        final Intent intent = new Intent(context, PasswordManageActivity.class);
        intent.putExtra("user_setting", userSetting);
        context.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_password_manage;
    }

    @Override protected void initViews() {
        super.initViews();
        setTitle(R.string.password_manage);
        initBackButton();
        // Called before userSetting is read, since it depends only on config.
        showGestureState();
        Intent intent = getIntent();
        userSetting = intent.getParcelableExtra("user_setting");
        showPayPasswordRows();
    }
    /**
     * Three cases: an empty ID card number hides all three payment rows and leaves the login icon
     * unchanged; an existing pay password shows find and change; anything else, including a null
     * userSetting, shows only the "set" row.
     */
    private void showPayPasswordRows(){
        if (userSetting!=null&&TextUtils.isEmpty(userSetting.getIdCardNo())){
            mFindPayCv.setVisibility(View.GONE);
            mChangePayCv.setVisibility(View.GONE);
            mSetPayCv.setVisibility(View.GONE);
        }else if (userSetting!=null&&userSetting.isExistPayPwd()){
            mFindPayCv.setVisibility(View.VISIBLE);
            mChangePayCv.setVisibility(View.VISIBLE);
            mSetPayCv.setVisibility(View.GONE);
            mChangeLoginCv.setLeftIcon(R.drawable.ic_pwd_change_login);
        }else {
            mFindPayCv.setVisibility(View.GONE);
            mChangePayCv.setVisibility(View.GONE);
            mSetPayCv.setVisibility(View.VISIBLE);
            mChangeLoginCv.setLeftIcon(R.drawable.ic_settings_password);
        }
    }

    /**
     * Storage format depends on is_new_user: new users keep the lock as an encrypted String,
     * others as an int array; a null read means no lock is set.
     */
    private void showGestureState() {
         // 是否开启手势锁
        if (ConfigUtil.getBoolean("is_new_user")) gestureEnabled2 = ConfigUtil.getEncryptedObject("gesture_lock", String.class) != null;
        else gestureEnabled2 = ConfigUtil.getObject("gesture_lock", int[].class) != null;
        mGestureCv.setRightIcon(gestureEnabled2 ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        mChangeGestureTv.setVisibility(gestureEnabled2 ? View.VISIBLE : View.GONE);   // 是否可以编辑手势锁偏好设置
        // The switch row's background changes together with the visibility of the change row below
        // it.
        mGestureCv.setBackgroundResource(gestureEnabled2 ? R.drawable.slt_bg_more_item_top : R.drawable.slt_bg_bt_white);
    }

    @OnClick(R.id.cv_gesture) public void onGestureSwtichClick(View view) {
        // Cleared so that onConfirm treats this confirmation as a toggle, not a change.
        gestureChanging = false;
        // if is turning off the lock or changing it
        // ensure the gesture pwd is correct
        ConfirmPasswordDialog.newInstance().show(getSupportFragmentManager());
    }

    @OnClick(R.id.cv_change_gesture) public void onGestureChangeClick(View view) {
        // Uses the same format rule as showGestureState, read directly from config rather than
        // from the cached flag.
        boolean closed = ConfigUtil.getBoolean("is_new_user") ? ConfigUtil.getEncryptedObject("gesture_lock", String.class) == null : ConfigUtil.getObject("gesture_lock", int[].class) == null;
        if (closed) {
            showMessage("请先开启手势密码");
            return;
        }
        gestureChanging = true;
        ConfirmPasswordDialog.newInstance().show(getSupportFragmentManager());
    }

    @OnClick(R.id.cv_set_pay)   // 设置交易密码
    public void onSetPayClick(View view) {
        // Request code 11 is the one onActivityResult checks to refresh the payment rows.
        openActivityForResult(SetPayPasswordActivity.class,11);
    }
    @OnClick(R.id.cv_find_pay) public void onFindPayClick(View view) {// 找回交易密码
        FindPayPwd1Activity.start(activity);
    }

    @OnClick(R.id.cv_change_pay)   // 更改交易密码
    public void onPayChangeClick(View view) {
        ChangePasswordActivity.startTradePassword(activity);
    }

    @OnClick(R.id.cv_change_login) public void onLoginChangeClick(View view) {   // 更改登录密码
        ChangePasswordActivity.startLoginPassword(activity);
    }

    @Override public void onConfirm() {
        // With a lock set and not changing, writes null to gesture_lock to turn it off. With a
        // lock set and changing, or with no lock at all, opens SetGestureLockActivity to create a
        // new one.
        if (gestureEnabled2 && !gestureChanging){
            // 关闭手势密码
            ConfigUtil.putObject("gesture_lock",null);
            showGestureState();
        }else openActivityForResult(SetGestureLockActivity.class, 0);
    }

    @Override protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including request 0 from the gesture screen, so the switch
        // reflects whatever that screen stored.
        showGestureState();
        if (requestCode==11&&resultCode==RESULT_OK){
            // 设置交易密码
            if (userSetting!=null) userSetting.setIsExistPayPwd("T");
            showPayPasswordRows();
            postEvent(new SetPayPwdEvent());
        }
    }
}
