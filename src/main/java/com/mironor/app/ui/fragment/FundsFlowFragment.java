/*
 * Hosts the fund-flow screen. An AccountSegment at the top picks the period, and
 * onAccountTypeChanged swaps the matching child fragment into R.id.container. onViewCreated
 * registers the listener before it selects the starting type from the "type" argument, so
 * arguments must be set. A "type" of 0 or a missing one selects 10.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.widget.AccountSegment;

public class FundsFlowFragment extends BaseContentFragment implements AccountSegment.OnAccountTypeChangeListener {

    @BindView(R.id.ll_top)
    AccountSegment mSegment;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_funds_flow;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().setTitle(R.string.money_record);

        Bundle bundle = getArguments();
        int type = bundle.getInt("type");
        mSegment.setOnAccountTypeChangedListener(this);
        if (type == 0) {
            mSegment.selectByType(10);
        } else {
            mSegment.selectByType(type);
        }
    }

    @Override
    public void onAccountTypeChanged(int type) {
        // Maps 10 to month, 30 to year and 20 to quarter. Any other type leaves the current child
        // in place.
        if (type == 10) {
            replaceChildFragment(R.id.container, FundsFlowMonthFragment.newInstance());
        } else if (type==30) {
            replaceChildFragment(R.id.container, FundsFlowYearFragment.newInstance());
        }else  if(type==20){
            replaceChildFragment(R.id.container, FundsFlowQuarterFragment.newInstance());
        }

    }
}
