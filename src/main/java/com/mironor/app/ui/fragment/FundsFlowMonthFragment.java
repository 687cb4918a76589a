/*
 * Month fund-flow list: the base fragment's requests and cached rows use period code 10.
 */
package com.mironor.app.ui.fragment;

public class FundsFlowMonthFragment extends FundsFlowBaseFragment {


    public static FundsFlowMonthFragment newInstance() {
        return new FundsFlowMonthFragment();
    }

    @Override
    protected int getPeriodType() {
        return 10;
    }
}
