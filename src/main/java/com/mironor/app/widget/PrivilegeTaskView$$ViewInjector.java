/*
 * Copies three views from the finder into a PrivilegeTaskView's title, subtitle and button fields,
 * casting each to its field type; reset sets the same three fields back to null.
 */
package com.mironor.app.widget;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.mironor.app.R;

public class PrivilegeTaskView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, PrivilegeTaskView target, Object source) {
        // Only the title call passes a field description to the finder; the subtitle and button
        // calls do not.
        target.mTvTitle = (HtmlTextView) finder.a(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvSubTitle = (TextView) finder.a(source, R.id.tv_subtitle);
        target.mTvButton = (TextView) finder.a(source, R.id.btnChargeNow);
    }

    public static void reset(PrivilegeTaskView target) {
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mTvButton = null;
    }
}
