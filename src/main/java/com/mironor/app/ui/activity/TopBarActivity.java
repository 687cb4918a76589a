/*
 * Wraps any layout given to setContentView in a vertical container with a TopBar above it, and
 * adds helpers for the bar's title, back button and right-side visibility. topBar is created only
 * inside setContentView, and every helper dereferences it, so they must not be called before the
 * content is set.
 */
package com.mironor.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.widget.LinearLayout;
import com.mironor.app.widget.TopBar;

public class TopBarActivity extends BaseActivity {

    private TopBar topBar;

    @Override
    public void setContentView(int layoutResID) {
        // The content is inflated without a parent, so its layout params are set explicitly to
        // fill the space below the bar.
        View contentView = View.inflate(activity, layoutResID, null);
        topBar = new TopBar(activity);

        LinearLayout layout = new LinearLayout(activity);
        contentView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        layout.addView(topBar);
        layout.addView(contentView);

        // The base class receives the composed container, not the caller's layout.
        super.setContentView(layout);
    }

    public void initBackButton() {
        topBar.setLeftButton(R.drawable.slt_ic_nav_back, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    public void setTopBarTitle(String title) {
        topBar.setTitle(title);
    }

    /**
     * The resource title goes to the top bar rather than to the window title.
     */
    @Override
    public void setTitle(int titleId) {
        topBar.setTitle(titleId);
    }

    public void setMenuVisible(boolean visible) {
        topBar.setRightVisible(visible);
    }

    public TopBar getTopBar() {
        return topBar;
    }

}
