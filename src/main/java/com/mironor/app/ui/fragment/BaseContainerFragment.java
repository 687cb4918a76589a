/*
 * Supplies activity_container as the layout that BaseFragment inflates under its top bar.
 */
package com.mironor.app.ui.fragment;

import com.mironor.app.R;

/**
 *页面容器
 */

public class BaseContainerFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_container;
    }
}
