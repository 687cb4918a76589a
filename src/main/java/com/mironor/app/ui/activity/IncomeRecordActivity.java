/*
 * Income record screen that shows one of four earning fragments chosen by product type. A
 * ProductTypePopupWindow under the top bar title reports a type to showFragmentForType, which sets
 * the title and swaps the matching fragment into R.id.container. The first type comes from the
 * "type" extra through selectByType, so startup and later choices share one path. A touch while
 * the popup is open only closes it, and pausing closes it too.
 */
package com.mironor.app.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.ui.fragment.EarningMonthFragment;
import com.mironor.app.ui.fragment.EarningQuarterFragment;
import com.mironor.app.ui.fragment.EarningSpecialFragment;
import com.mironor.app.ui.fragment.EarningYearFragment;
import com.mironor.app.util.DimenUtil;
import com.mironor.app.util.ViewUtil;
import com.mironor.app.widget.ProductTypePopupWindow;
import com.mironor.app.widget.TopBar;

/**
 *  收益记录
 */
public class IncomeRecordActivity extends TopBarActivity {

    /**
     * Null until initViews creates it, which is why dispatchTouchEvent checks for null.
     */
    private ProductTypePopupWindow productTypePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initViews() {
        // No fixed title is set before selection; the only title comes from showFragmentForType.
        super.initViews();

        productTypePopup = new ProductTypePopupWindow(activity);
        productTypePopup.setListener(new ProductTypePopupWindow.OnProductTypeChangeListener() {
            @Override
            public void onTypeChanged(int type) {
                showFragmentForType(type);
            }
        });
        // Tapping the title opens the popup below the top bar, or closes it if it is already
        // showing.
        getTopBar().getTitleTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (productTypePopup.isShowing()) {
                    productTypePopup.dismiss();
                } else {
                    ProductTypePopupWindow window = productTypePopup;
                    TopBar bar = getTopBar();
                    // The branch uses VdsAgent's tracked showAsDropDown when the window is a
                    // PopupWindow and the plain call otherwise.
                    if (!(window instanceof PopupWindow)) {
                        window.showAsDropDown(bar);
                    } else {
                        VdsAgent.showAsDropDown((PopupWindow) window, bar);
                    }
                }
            }
        });

        // A 5 dp gap between the title text and the down arrow placed at its right.
        getTopBar().getTitleTextView().setCompoundDrawablePadding(DimenUtil.dp2px(activity, 5));
        ViewUtil.setDrawableRight(getTopBar().getTitleTextView(), R.drawable.ic_produc_type_down_arrow);

        initBackButton();

        // A missing extra gives 0, which the popup selects as month (10).
        int defaultType = getIntent().getIntExtra("type", 0);
        // Selecting notifies the listener, which shows the fragment (showing it here too built a
        // second one, whose answers raced the first one's in the same table).
        productTypePopup.selectByType(defaultType);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumes the touch so that closing the popup does not also trigger whatever lies under
        // the finger.
        if (productTypePopup != null && productTypePopup.isShowing()) {
            productTypePopup.dismiss();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Types 10, 20, 30 and 50 pick the month, year, quarter and special fragments; each call
     * builds a fresh one, and other values change nothing.
     */
    public void showFragmentForType(int type) {
        if (type == 10) {
            setTopBarTitle("月账户");
            replaceFragment(R.id.container, EarningMonthFragment.newInstance());
        } else if (type == 30) {
            setTopBarTitle("年账户");
            replaceFragment(R.id.container, EarningYearFragment.newInstance());
        } else if (type == 20) {
            setTopBarTitle("季账户");
            replaceFragment(R.id.container, EarningQuarterFragment.newInstance());
        } else if (type == 50) {
            setTopBarTitle("特供");
            replaceFragment(R.id.container, EarningSpecialFragment.newInstance());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The popup is closed whenever the screen pauses, so it is not left open.
        if (productTypePopup.isShowing()) {
            productTypePopup.dismiss();
        }
    }

}
