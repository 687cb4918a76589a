/*
 * Quarter fund-flow list, supplying period code 20 for the base fragment's requests and cached-row
 * selection.
 */
package com.mironor.app.ui.fragment;

public class FundsFlowQuarterFragment extends FundsFlowBaseFragment {


    public static FundsFlowQuarterFragment newInstance() {
        return new FundsFlowQuarterFragment();
    }

    @Override
    protected int getPeriodType() {
        return 20;
    }
}
