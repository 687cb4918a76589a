package com.mironor.app.ui.fragment;

public class FundsFlowYearFragment extends FundsFlowBaseFragment {


    public static FundsFlowYearFragment canLoadMore() {
        return new FundsFlowYearFragment();
    }

    @Override
    protected int hasRefreshFlag() {
        // Period code 30, which is also the segment type FundsFlowFragment maps to this fragment.
        return 30;
    }
}
