/*
 * Builds the activity tab when the view is created: it reads the logged-in user's activity list
 * and appends one clickable, full-width image for each entry whose isShow() is true. Glide loads
 * each picture with a banner placeholder. A click either passes an in-app scheme URL to
 * ViewUtil.openScheme or opens the URL in BannerWebActivity.
 */
package com.mironor.app.ui.fragment.tab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.model.User;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.fragment.BaseFragment;
import com.mironor.app.util.ViewUtil;
import com.mironor.app.widget.AdjustableImageView;

public class MyActivityFragment extends BaseFragment {

    /**
     * Snapshot of the account's user, read once in onViewCreated and never refreshed here, so
     * later account changes appear only when the view is created again.
     */
    private User user;

    public static MyActivityFragment newInstance() {
        return new MyActivityFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_mine_activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetTopBar()
                .hide();
        user = App.getInstance().getAccount().getUser();
        // A null user, a null list or an empty list adds nothing, so the tab shows only what the
        // layout file defines.
        if (user != null && user.getActivityVos() != null && user.getActivityVos().size() > 0) {
            // The root of fragment_tab_mine_activity must be a LinearLayout or this cast throws;
            // images are appended after any existing children, in list order.
            LinearLayout container = (LinearLayout) getView();
            for (final SpecialSaleResp.ActivityVo activityVo : user.getActivityVos()) {
                if (activityVo.isShow()) {
                    // Entries with isShow() false get no view at all, so hidden activities leave
                    // no gap.
                    AdjustableImageView iv = new AdjustableImageView(context);
                    // With adjustViewBounds and the WRAP_CONTENT height from buildLayoutParams,
                    // each image's height follows the picture's aspect ratio across the full
                    // width.
                    iv.setAdjustViewBounds(true);
                    iv.setLayoutParams(buildLayoutParams());
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // in-app scheme links are routed internally, everything else opens in the web view
                            if (activityVo.getActivityUrl().startsWith("wklc://")) {
                                ViewUtil.openScheme(context,activityVo.getActivityUrl());
                            } else {
                                BannerWebActivity.start(context, activityVo.getActivityUrl(), false,false);
                            }
                        }
                    });
                    // The placeholder shows until the picture loads, so each row keeps a visible
                    // size while the request is pending.
                    Glide.with(context)
                            .load(activityVo.getPicName())
                            .placeholder(R.drawable.bg_banner)
                            .into(iv);
                    container.addView(iv);
                }
            }
        }
    }

    private ViewGroup.LayoutParams buildLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
