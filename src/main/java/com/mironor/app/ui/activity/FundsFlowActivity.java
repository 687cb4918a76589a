/*
 * Asset detail screen whose content is one of four fund-flow fragments chosen by product type. A
 * ProductTypePopupWindow, opened and closed by tapping the top bar title, reports the chosen type
 * to showFragmentForType, which sets the title and replaces the fragment in R.id.container. The
 * starting type comes from the "type" extra and is applied by selecting it in the popup, so
 * startup and later choices take the same path. While the popup is open, a touch only closes it,
 * and pausing the screen closes it as well.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.ui.fragment.FundsFlowMonthFragment;
import com.mironor.app.ui.fragment.FundsFlowQuarterFragment;
import com.mironor.app.ui.fragment.FundsFlowSpecialFragment;
import com.mironor.app.ui.fragment.FundsFlowYearFragment;
import com.mironor.app.util.DimenUtil;
import com.mironor.app.util.ViewUtil;
import com.mironor.app.widget.ProductTypePopupWindow;
import com.mironor.app.widget.TopBar;

public class FundsFlowActivity extends TopBarActivity {

    /**
     * Null until initViews creates it, which is why dispatchTouchEvent checks for null.
     */
    private ProductTypePopupWindow productTypePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    /**
     * The type travels as the "type" extra; showFragmentForType acts only on 10, 20, 30 and 50.
     */
    public static void start(Context context, int defaultProductType) {
        Intent intent = new Intent(context, FundsFlowActivity.class);
        intent.putExtra("type", defaultProductType);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Replaced by setTopBarTitle as soon as a type is selected below.
        getTopBar().setTitle(R.string.my_asset_detail);

        productTypePopup = new ProductTypePopupWindow(activity);
        productTypePopup.setListener(new ProductTypePopupWindow.OnProductTypeChangeListener() {
            @Override
            public void onTypeChanged(int type) {
                showFragmentForType(type);
            }
        });
        // Tapping the title toggles the popup, which drops down beneath the top bar.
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

        // A 5 dp gap between the title text and the down arrow drawn at its right.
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
        // Returning true consumes the touch, so the tap that closes the popup does not also reach
        // the views underneath.
        if (productTypePopup != null && productTypePopup.isShowing()) {
            productTypePopup.dismiss();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each match builds a new fragment with newInstance and replaces the current one; any other
     * type leaves both title and fragment unchanged.
     */
    public void showFragmentForType(int type) {
        if (type == 10) {
            setTopBarTitle("月账户");
            replaceFragment(R.id.container, FundsFlowMonthFragment.newInstance());
        } else if (type == 30) {
            setTopBarTitle("年账户");
            replaceFragment(R.id.container, FundsFlowYearFragment.newInstance());
        } else if (type == 20) {
            setTopBarTitle("季账户");
            replaceFragment(R.id.container, FundsFlowQuarterFragment.newInstance());
        } else if (type == 50) {
            setTopBarTitle("特供");
            replaceFragment(R.id.container, FundsFlowSpecialFragment.newInstance());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the popup when the screen loses the foreground, so it is not left open.
        if (productTypePopup.isShowing()) {
            productTypePopup.dismiss();
        }
    }
}
