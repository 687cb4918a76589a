/*
 * Event that can carry an array of BaseActivity subclasses; with the no-argument constructor the
 * array stays null.
 */
package com.mironor.app.event;

import com.mironor.app.ui.activity.BaseActivity;

public class FinishEvent extends BaseEvent {
    private Class<? extends BaseActivity>[] activities;

    public FinishEvent() {
    }

    public FinishEvent(Class<? extends BaseActivity>[] activities) {
        this.activities = activities;
    }

    public Class<? extends BaseActivity>[] getActivities() {
        return activities;
    }
}
