/*
 * Shows four welcome fragments in a ViewPager in a fixed order. initViews builds the fragment list
 * and passes that same list to WelcomeAdapter, which answers the pager's item and count requests
 * directly from it. The pager field must already be bound when initViews runs, since the adapter
 * is set on it there.
 */
package com.mironor.app.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.ui.fragment.WelcomeFragmentFour;
import com.mironor.app.ui.fragment.WelcomeFragmentOne;
import com.mironor.app.ui.fragment.WelcomeFragmentThree;
import com.mironor.app.ui.fragment.WelcomeFragmentTwo;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcome_vp)
    ViewPager viewPager;

    /**
     * The list order is the page order, and the adapter keeps this same list object rather than a
     * copy.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //创建Fragment
        WelcomeFragmentOne welcomeFragmentOne = new WelcomeFragmentOne();
        WelcomeFragmentTwo welcomeFragmentTwo = new WelcomeFragmentTwo();
        WelcomeFragmentThree welcomeFragmentThree = new WelcomeFragmentThree();
        WelcomeFragmentFour welcomeFragmentFour = new WelcomeFragmentFour();
        // The fragments are added One to Four, so position 0 shows WelcomeFragmentOne and position
        // 3 shows WelcomeFragmentFour.
        fragments.add(welcomeFragmentOne);
        fragments.add(welcomeFragmentTwo);
        fragments.add(welcomeFragmentThree);
        fragments.add(welcomeFragmentFour);
        // The support fragment manager is what the adapter uses to attach each page's fragment.
        viewPager.setAdapter(new WelcomeAdapter(getSupportFragmentManager(), fragments));
    }

    public class WelcomeAdapter extends FragmentPagerAdapter {
        //声明一个存储Fragment的ArrayList
        private ArrayList<Fragment> fragments;

        public WelcomeAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, which here are 0 to 3; any other
            // index would throw from the list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
