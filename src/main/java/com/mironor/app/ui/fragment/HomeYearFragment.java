/*
 * Hosts the four annual-account tabs. Index i of mTabViews, tabCodes and fragments all describe
 * the same tab, and onTabClick marks that tab selected, moves the indicator, records its code and
 * swaps its fragment into the container. The starting tab comes from the "code" argument written
 * by newInstance. Every child receives this fragment through setCommonFragment, and getPeriodType
 * reports the code of the tab currently shown.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.widget.IndicatorView;

import de.greenrobot.event.EventBus;

/**
 * @Description 定期
 */
public class HomeYearFragment extends HomeCommonFragment {

  /**
   * Child pages in tab order. A new set is built each time the view is created.
   */
  HomeBaseFragment[] fragments;
  @BindView(R.id.inv_tab) IndicatorView mTabIndicator;
  @BindViews({
      R.id.fl_year_1, R.id.fl_year_2, R.id.fl_year_3, R.id.fl_year_4
  }) View[] mTabViews;


  /**
   * Period code for each tab in mTabViews order. After onViewCreated, selectedCode always holds
   * one of these.
   */
  private int[] tabCodes = {
      28, 30, 32, 34
  };
  private int selectedCode = 28;


  /**
   * For example, newInstance(32) stores 32 and opens the third tab. A code outside the list opens
   * the first tab.
   */
  public static HomeYearFragment newInstance(int code) {
    HomeYearFragment fragment = new HomeYearFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("code", code);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_home_year;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getTopBar().hide();
    // Falls back to 28 when the key is missing. The arguments themselves exist only when the
    // fragment was made by newInstance.
    selectedCode = getArguments().getInt("code", 28);
    // Built before the onTabClick below, because onTabClick indexes into this array.
    fragments = new HomeBaseFragment[] {
        HomeYear1Fragment.newInstance(), HomeYear2Fragment.newInstance(),
        HomeYear3Fragment.newInstance(), HomeYear4Fragment.newInstance()
    };
    for (HomeBaseFragment fragment : fragments) {
      fragment.setCommonFragment(this);
    }
    // Calls onTabClick directly (a performClick may be swallowed by the click debouncer), so
    // selection, indicator, code and child fragment are all set in one place. Unknown codes open
    // the first tab.
    switch (selectedCode) {
      case 28:
        onTabClick(mTabViews[0]);
        break;
      case 30:
        onTabClick(mTabViews[1]);
        break;
      case 32:
        onTabClick(mTabViews[2]);
        break;
      case 34:
        onTabClick(mTabViews[3]);
        break;
      default:
        onTabClick(mTabViews[0]);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @OnClick({
      R.id.fl_year_1, R.id.fl_year_2, R.id.fl_year_3, R.id.fl_year_4
  }) public void onTabClick(View view) {
    // Compares views by identity. A view that is not one of the tabs deselects all four and
    // changes nothing else.
    for (int i = 0; i < mTabViews.length; i++) {
      final View tabView = mTabViews[i];
      if (tabView == view) {
        tabView.setSelected(true);
        mTabIndicator.setPosition(i);
        selectedCode = tabCodes[i];
        replaceChildFragment(R.id.fl_container, fragments[i]);
      } else {
        tabView.setSelected(false);
      }
    }
  }

  @Override protected int getRequestType() {
    // The request type is fixed at 30 whichever tab is selected.
    return 30;
  }

  @Override protected int getPeriodType() {
    return selectedCode;
  }
}
