/*
 * Hosts the asset screen. After the base view setup, it titles the top bar, registers itself as
 * the segment's listener and selects a starting account type from the "type" argument. Each type
 * change reported by the segment swaps the child container to the month (10), quarter (20) or year
 * (30) asset list.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.widget.AccountSegment;

public class AssetFragment extends BaseContentFragment implements
        AccountSegment.OnAccountTypeChangeListener {

    @BindView(R.id.ll_top)
    AccountSegment mSegment;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_asset;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getTopBar().setTitle(R.string.my_asset);

        // getArguments() must be non-null here. A missing "type" key reads as 0, which falls back
        // to type 10 below.
        int type = getArguments().getInt("type");

        mSegment.setOnAccountTypeChangedListener(this);
        if (type == 0) {
            mSegment.selectByType(10);
        } else mSegment.selectByType(type);
    }

    @Override
    public void onAccountTypeChanged(int AccountType) {
        // Any type other than 10, 20 or 30 leaves the current child fragment in place.
        if (AccountType == 10) {
            replaceChildFragment(R.id.container, AssetMonthFragment.newInstance());
        } else if (AccountType == 30) {
            replaceChildFragment(R.id.container, AssetYearFragment.newInstance());
        } else if (AccountType == 20) {
            replaceChildFragment(R.id.container, AssetQuarterFragment.newInstance());
        }

    }
}
