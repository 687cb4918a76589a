/*
 * Listener that CalQuarterTimeSelect and CalYearTimeSelect both call with a tag.
 */
package com.mironor.app.ui.callback;

public interface QuarterTimeCallback {
    void onQuarterTimeSelected(String time);
}
