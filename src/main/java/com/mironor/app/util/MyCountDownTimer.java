/*
 * Adapts CountDownTimer to an OnTimerCallBack listener: each tick and the finish are passed on
 * only when callBack is non-null.
 */
package com.mironor.app.util;

import android.os.CountDownTimer;

public class MyCountDownTimer extends CountDownTimer{
    private OnTimerCallBack callBack;

    public interface OnTimerCallBack {
        void onTick2(long millisUntilFinished);
        void onFinish2();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (callBack != null) {
            callBack.onTick2(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (callBack != null) {
            callBack.onFinish2();
        }
    }
    protected MyCountDownTimer() {
        // Both millisInFuture and countDownInterval are 0 here.
        super(0, 0);
    }
}
