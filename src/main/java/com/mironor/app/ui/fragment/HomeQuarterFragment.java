/*
 * Quarter page that hosts three child pages, for the 3-, 6- and 9-month products, behind a tab
 * strip. onViewCreated builds the children, links each one back to this page, and opens the tab
 * that matches the "code" argument. onTabClick swaps the child being shown and records its period
 * code. getPeriodType reports that code alongside the fixed request type 20.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.widget.IndicatorView;

import de.greenrobot.event.EventBus;

/**
 * 季定期
 */
public class HomeQuarterFragment extends HomeCommonFragment {

    /**
     * Order matters: indexes 0, 1 and 2 line up with tabCodes and with the fragments array.
     */
    @BindViews({R.id.fl_quarter_3, R.id.fl_quarter_6, R.id.fl_quarter_9})
    View[] mTabViews;

    @BindView(R.id.inv_tab)
    IndicatorView mTabIndicator;

    // Period codes of the 3-, 6- and 9-month tabs
    private int[] tabCodes = {22, 24, 26};

    /**
     * Period code of the tab on screen; it is 24 (six months) until onViewCreated or a tab click
     * changes it.
     */
    private int currentCode = 24;

    public static HomeQuarterFragment newInstance(int type) {
        HomeQuarterFragment fragment = new HomeQuarterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("code", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_quarter;
    }

    HomeBaseFragment[] fragments;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().hide();
        // Requires arguments to be set, as newInstance does; if there is no "code" entry, it falls
        // back to 24.
        currentCode = getArguments().getInt("code", 24);
        fragments = new HomeBaseFragment[]{HomeQuarter3Fragment.newInstance(), HomeQuarter6Fragment
                .newInstance(), HomeQuarter9Fragment.newInstance()};
        for(HomeBaseFragment fragment: fragments){
            fragment.setCommonFragment(this);
        }
        // 22 opens the first tab and 26 the third; any other value, such as 24 or an unknown 20,
        // opens the middle one.
        switch (currentCode) {
            case 22:
                onTabClick(mTabViews[0]);
                break;
            case 26:
                onTabClick(mTabViews[2]);
                break;
            default:
                onTabClick(mTabViews[1]);
                break;
        }

    }

    /**
     * Matches the clicked view by identity. For the fl_quarter_9 tab, i is 2, so that tab is
     * selected, currentCode becomes 26 and fragments[2] replaces the container content, while the
     * other two tabs are deselected.
     */
    @OnClick({R.id.fl_quarter_3, R.id.fl_quarter_6, R.id.fl_quarter_9})
    public void onTabClick(View view) {
        for (int i = 0; i < mTabViews.length; i++) {
            View viewItem = mTabViews[i];
            if (viewItem == view) {
                viewItem.setSelected(true);
                mTabIndicator.setPosition(i);
                currentCode = tabCodes[i];
                replaceChildFragment(R.id.fl_container, fragments[i]);
            } else {
                viewItem.setSelected(false);
            }
        }
    }

    @Override
    protected int getRequestType() {
        return 20;
    }

    @Override
    protected int getPeriodType() {
        return currentCode;
    }
}
