package com.mironor.app.ui.fragment;

/**
 * Use the {@link FundsFlowSpecialFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FundsFlowSpecialFragment extends FundsFlowBaseFragment {


    public static FundsFlowSpecialFragment newInstance() {
        return new FundsFlowSpecialFragment();
    }

    @Override
    protected int getPeriodType() {
        // Period code 50, which is not among the types FundsFlowFragment switches on.
        return 50;
    }
}
