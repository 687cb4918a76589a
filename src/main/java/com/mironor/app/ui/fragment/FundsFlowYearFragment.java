/*
 * Year fund-flow list: the base fragment requests and selects rows with period code 30.
 */
package com.mironor.app.ui.fragment;

public class FundsFlowYearFragment extends FundsFlowBaseFragment {


    public static FundsFlowYearFragment newInstance() {
        return new FundsFlowYearFragment();
    }

    @Override
    protected int getPeriodType() {
        return 30;
    }
}
