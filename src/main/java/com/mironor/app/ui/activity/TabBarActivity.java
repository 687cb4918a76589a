/*
 * Main tab screen. Four parallel arrays give each tab its fragment class, icon and title, and init
 * builds one FragmentTabHost tab per index. The last slot switches to a login fragment when no
 * account is logged in.
 */
package com.mironor.app.ui.activity;

import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.InjectView;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.ui.fragment.tab.TabMineFragment;
import com.mironor.app.ui.fragment.tab.TabMineLoginFragment;
import com.mironor.app.ui.fragment.tab.TabMoneyFragment;
import com.mironor.app.ui.fragment.tab.TabPrivilegeFragment;
import com.mironor.app.ui.fragment.tab.TabRecommendFragment;

public class TabBarActivity extends BaseActivity {
    @InjectView(R.id.tabhost)
    FragmentTabHost mTabHost;

    private LayoutInflater inflater;
    /**
     * Indexed together with tabIcons and tabTitles. The loop count comes from this array, so the
     * other two need at least as many entries.
     */
    private Class[] tabFragments = new Class[]{
            TabRecommendFragment.class,
            TabMoneyFragment.class,
            TabPrivilegeFragment.class,
            TabMineFragment.class
    };
    private int[] tabIcons = new int[]{
            R.drawable.tab_recommend_selector,
            R.drawable.tab_money_selector,
            R.drawable.tab_privilege_selector,
            R.drawable.tab_mine_selector
    };
    private String[] tabTitles = new String[]{
            "推荐",
            "理财",
            "特权",
            "我的"
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_bar;
    }

    @Override
    protected void init() {
        super.init();

        // The array is an instance field, so replacing slot 3 affects only this activity instance.
        if (!App.getInstance().getAccount().isLogin()) {
            tabFragments[3] = TabMineLoginFragment.class;
        }

        inflater = LayoutInflater.from(this);

        // FragmentTabHost must be set up with a fragment manager and a container id before addTab
        // is called.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        final int count = tabFragments.length;
        for (int i = 0; i < count; i++) {
            // Each title also serves as the tab's tag.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTitles[i])
                    .setIndicator(createTabView(i));
            mTabHost.addTab(tabSpec, tabFragments[i], null);
        }
    }

    private View createTabView(int position) {
        // Inflated without a parent. It uses the inflater set in init, so it must run after that
        // assignment.
        View view = inflater.inflate(R.layout.layout_tab_item, null);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(tabIcons[position]);
        ((TextView) view.findViewById(R.id.title)).setText(tabTitles[position]);
        return view;
    }
}
