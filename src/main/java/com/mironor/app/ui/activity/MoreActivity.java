/*
 * Shows MoreFragment in the shared container layout, below a top bar with the more title and a
 * back button.
 */
package com.mironor.app.ui.activity;

import com.mironor.app.R;
import com.mironor.app.ui.fragment.MoreFragment;

public class MoreActivity extends TopBarActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_container;
	}

	@Override
	protected void initViews() {
		super.initViews();
		getTopBar().setTitle(R.string.more);
		initBackButton();
		addFragment(R.id.container, MoreFragment.newInstance());
	}

}
