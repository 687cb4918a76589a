/*
 * Collects a new gesture pattern by having the user draw it twice, and saves it only when both
 * drawings match. Each finished gesture from the GestureLock widget is mirrored into the
 * LockPreviewView. The first accepted drawing is held in firstGesture, and the second drawing is
 * compared against it. A match stores the pattern under "gesture_lock", returns RESULT_OK and
 * closes the screen. A mismatch clears firstGesture, so the next drawing starts the process again.
 */
package com.mironor.app.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mironor.app.R;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.RootUtil;
import com.mironor.app.util.ToastUtil;
import com.mironor.app.widget.GestureLock;
import com.mironor.app.widget.LockPreviewView;

import java.util.Arrays;

public class SetGestureLockActivity extends TopBarActivity {

    @BindView(R.id.lockPreview)
    LockPreviewView mLockPreview;
    @BindView(R.id.gestureLock)
    GestureLock mGestureLock;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    /**
     * Pattern from the first accepted drawing; while null, the next gesture is treated as a first
     * attempt.
     */
    private int[] firstGesture;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_lock;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.set_gesture_lock));
        initBackButton();

        mGestureLock.setMode(1);
        mGestureLock.setOnGestureEventListener(new GestureLock.OnGestureEventListener() {
            @Override
            public void onGestureStarted() {
            }

            @Override
            public void onPointsChanged(int count) {
            }

            @Override
            public void onGestureEvent(boolean valid) {
                int[] gesture = mGestureLock.getGesture();

                mLockPreview.setGesture(gesture);
                // On a first attempt, a pattern with fewer than 4 points is rejected and nothing
                // is kept. The early return also skips the reset at the end of this method.
                if (firstGesture == null) {
                    if (gesture.length < 4) {
                        showErrorMessage("长度必须大于4");
                        return;
                    } else {
                        showHintMessage("请再次输入密码");
                        firstGesture = gesture;
                    }
                } else {
                    // Arrays.equals compares the length and then each index in order, so the same
                    // points drawn in a different order do not match.
                    if (Arrays.equals(gesture, firstGesture)) {
                        ToastUtil.showCustomToast(activity, "设置成功");
                        // On a rooted device the pattern is written with putEncryptedObject, and
                        // otherwise with putObject. Both use the same "gesture_lock" key.
                        if (RootUtil.isRooted()) {
                            ConfigUtil.putEncryptedObject("gesture_lock", firstGesture);
                        } else {
                            ConfigUtil.putObject("gesture_lock", firstGesture);
                        }
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showErrorMessage("两次密码不匹配，请重新设置");
                        firstGesture = null;
                    }
                }

                // Clears the drawn pattern so the next gesture can be drawn. This is reached after
                // an accepted first drawing and after a mismatch.
                mGestureLock.reset();
            }
        });
    }

    /**
     * Shows the hint in red and shakes the title for 500 ms, so errors stand out from plain hints.
     */
    private void showErrorMessage(String hint) {
        mTitleTv.setTextColor(getResources().getColor(R.color.red));
        mTitleTv.setText(hint);

        YoYo.with(Techniques.Shake).duration(500L).playOn(mTitleTv);
    }

    /**
     * Uses a neutral colour and no animation, for prompts that are not errors.
     */
    private void showHintMessage(String hint) {
        mTitleTv.setTextColor(getResources().getColor(R.color.blue_gray));
        mTitleTv.setText(hint);
    }
}
