/*
 * Overlays a gesture lock on the activity when the app returns after its foreground activity was
 * stopped. The static foregroundActivity and restoring fields are shared by every instance.
 * onStart marks the started activity as foreground, and onStop of that same activity sets
 * restoring, so the next onStart of any instance shows the lock. Moving between the app's own
 * screens does not set it, because the new screen's onStart runs before the old one's onStop and
 * replaces foregroundActivity first. The flag survives recreation through the saved-state bundle,
 * and on rooted devices also through the persisted "is_miao_haha" config value. A matching gesture
 * slides the overlay away, and five misses log the user out.
 */
package com.mironor.app.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.UserEngine;
import com.mironor.app.event.DissmissEvent;
import com.mironor.app.model.Account;
import com.mironor.app.ui.dialog.BaseDialog;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.DimenUtil;
import com.mironor.app.util.RootUtil;
import com.mironor.app.util.ToastUtil;
import com.mironor.app.util.ViewUtil;
import com.mironor.app.widget.GestureLock;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

public class BaseLockActivity extends BaseCacheActivity {

    /**
     * The instance that last ran onStart and has not yet stopped; onStop of any other instance
     * leaves it alone.
     */
    private static Activity foregroundActivity = null;
    private static boolean restoring = false;
    private static final String KEY_RESTORE = "restore_start";
    UserEngine userEngine = AppModule.getUserEngine();
    /**
     * Read once when the activity is constructed; supplies the phone text shown on the lock view.
     */
    protected Account account = App.getInstance().getAccount();
    private View lockView;
    private GestureLock gestureLock;
    /**
     * Reset to 5 each time the lock is shown and decremented on each failed gesture.
     */
    private int remainingTries;
    /**
     * Only one of gesture and gestureString is loaded, chosen by the "is_new_user" config flag.
     */
    private int[] gesture;
    private String gestureString;
    private TextView titleView;
    private boolean gestureEnabled = true;

    /**
     * Bottom padding added on API 21 and later when a navigation bar exists; also added to the
     * slide-out distance.
     */
    private int navBarHeight = 0;
    /**
     * Bundle from the latest onSaveInstanceState, kept so onStop can still mark it; cleared at the
     * end of each onStop.
     */
    private Bundle outState;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Kept so that a stop after state is saved can still add KEY_RESTORE to this bundle.
        this.outState = outState;
        if (isRestoring()) {
            outState.putBoolean(KEY_RESTORE, true);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the shared flag and adds the one from saved state, so a lock that was pending
        // when state was saved still shows after recreation.
        if (savedInstanceState != null) {
            restoring = isRestoring() || savedInstanceState.getBoolean(KEY_RESTORE);
            Timber.d("resotre start = " + restoring);
        }
    }

    protected void setRestoring(boolean restoring) {
        BaseLockActivity.restoring = restoring;
    }

    protected boolean isRestoring() {
        return restoring;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (RootUtil.isRooted()){
            // On rooted devices the persisted flag also triggers the lock, so it appears after a
            // process restart even without saved state.
            if(isRestoring() || ConfigUtil.getStringOrDefault("is_miao_haha","F").equals("T")) {
                showGestureLock();
                // Cleared as soon as the lock is requested, so the next screen to start does not
                // lock as well.
                setRestoring(false);
            }
        } else if (isRestoring()) {
            showGestureLock();
            setRestoring(false);
        }
        postDismissEvent();
        // Assigned after the lock check, which makes this screen the one whose onStop sets
        // restoring.
        foregroundActivity = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Example: when A starts B, B.onStart sets foregroundActivity to B before A.onStop runs,
        // so A stops without setting restoring. Pressing Home stops B while it is still
        // foreground, so restoring becomes true.
        if (this == foregroundActivity) {
            setRestoring(true);
            if(RootUtil.isRooted()) {
                ConfigUtil.putString("is_miao_haha","T");
            }
            if (outState != null) {
                outState.putBoolean(KEY_RESTORE, true);
            }
            foregroundActivity = null;
        }
        outState = null;
    }

    protected ViewGroup getRootView() {
        return (ViewGroup) getWindow().getDecorView();
    }

    private void showGestureLock() {
        // Does nothing when a lock is already up, locking is disabled for this screen, or no
        // gesture is stored.
        if (!isGestureShowing() && isGestureEnabled()) {
            if (ConfigUtil.getBoolean("is_new_user")){
                gestureString = ConfigUtil.getEncryptedObject("gesture_lock", String.class);
                if (TextUtils.isEmpty(gestureString)){
                    return;
                }
            }else {
                gesture = ConfigUtil.getObject("gesture_lock", int[].class);
                if (gesture == null) {
                    return;
                }
            }

            View view = getWindow().peekDecorView();
            // Hides any open soft keyboard so it does not sit over the overlay.
            if (view != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
            }

            remainingTries = 5;
            // Fullscreen hides the status bar while locked; hideGestureLock clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            lockView = View.inflate(this, R.layout.view_gesture_lock, null);
            ViewUtil.prepareOverlay(lockView);
            ((TextView) lockView.findViewById(R.id.tv_lock_phone)).setText(account.getEncryptPhoneNumber());

            lockView.findViewById(R.id.tv_lock_login_other).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    goToLogin();
                }
            });
            lockView.findViewById(R.id.tv_lock_find_password).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    goToLogin();
                }
            });

            gestureLock = (GestureLock) lockView.findViewById(R.id.gestureLock);
            titleView = (TextView) lockView.findViewById(R.id.tv_lock_title);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (DimenUtil.getNavigationBarHeight(this)>0){
                    navBarHeight = DimenUtil.getNavigationBarHeight(this);
                    lockView.setPadding(0, 0, 0, navBarHeight);
                }
            }

            // Added to the decor view so it covers the whole window. An open BaseDialog is then
            // dismissed, since its window would draw above the overlay.
            getRootView().addView(lockView);
            BaseDialog.dismissCurrent();
            ViewUtil.adjustOverlay(this, lockView);
            if (ConfigUtil.getBoolean("is_new_user")){
                gestureLock.setCorrectGestureString(gestureString);
            }else {
                gestureLock.setCorrectGesture(gesture);
            }
            gestureLock.setOnGestureEventListener(new GestureLock.OnGestureEventListener() {
                @Override
                public void onPointsChanged(int numOfPoints) {
                }

                @Override
                public void onGestureEvent(boolean matched) {
                    if (matched) {
                        // Removing the listener first stops more gesture events from reaching a
                        // lock that is being hidden.
                        gestureLock.setOnGestureEventListener(null);
                        hideGestureLock();
                        onGestureUnlocked();
                    } else if (--remainingTries > 0) {
                        if (gestureLock != null) {
                            gestureLock.reset();
                        }
                        ViewUtil.setColoredText(titleView, getResources().getColor(R.color.red), String.format("密码错误，还可以输入%d次", remainingTries));
                        YoYo.with(Techniques.Shake).duration(500).playOn(titleView);
                    } else {
                        ToastUtil.showErrorToast(BaseLockActivity.this, "连续错误5次，请重新登录");
                        ToastUtil.showShortToast(BaseLockActivity.this,"连续错误5次，请重新登录");
                        goToLogin();
                    }

                }

                @Override
                public void onGestureStarted() {
                }
            });
        }
    }

    private void postDismissEvent() {
        EventBus.getDefault().post(new DissmissEvent());
    }

    protected void onGestureUnlocked() {
    }

    private void goToLogin() {
        // Logs out before opening the phone-entry screen.
        AppModule.getUserEngine().logout();
        ViewUtil.openActivity(this, InputPhoneActivity.class);
    }

    private void hideGestureLock() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // the field is cleared below, so keep the view for removal after the animation
        final View viewToRemove = lockView;
        ViewPropertyAnimator.animate(lockView)
                .xBy(DimenUtil.getScreenHeight(this)+navBarHeight).setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        getRootView().removeView(viewToRemove);
                    }
                }).start();
        // Nulling gestureLock makes isGestureShowing false at once, before the slide-out finishes.
        lockView = null;
        gestureLock = null;
        setRestoring(false);
        // Resets the rooted-device flag so the next cold start does not lock.
        if (RootUtil.isRooted()) {
            ConfigUtil.putString("is_miao_haha","F");
        }
    }

    private boolean isGestureShowing() {
        return gestureLock != null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isGestureShowing()) {
                // While the lock is shown, Back sends the task to the background instead of
                // closing the screen under the lock.
                this.moveTaskToBack(true);
                return result;
            }
            // shouldBlockBack lets subclasses swallow Back; returning true reports the key as
            // handled.
            if (shouldBlockBack()) {
                return result;
            }
        }

        result = super.onKeyDown(keyCode, event);
        return result;
    }

    protected boolean shouldBlockBack() {
        return false;
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }
}
