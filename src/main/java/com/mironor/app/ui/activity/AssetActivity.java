/*
 * Shows one of four asset fragments in a single container, chosen by a product type code: 10 for
 * month, 20 for quarter, 30 for year and 50 for special. The first type comes from the launch
 * intent and is handed to the popup, whose change listener calls showFragment. The user opens the
 * popup by tapping the top bar title, and later picks go through the same listener. While the
 * popup is open, a touch only closes it. An IntoSuccessEvent rebuilds the fragment for the type
 * stored at launch.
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
import com.mironor.app.event.IntoSuccessEvent;
import com.mironor.app.ui.fragment.AssetMonthFragment;
import com.mironor.app.ui.fragment.AssetQuarterFragment;
import com.mironor.app.ui.fragment.AssetSpecialFragment;
import com.mironor.app.ui.fragment.AssetYearFragment;
import com.mironor.app.util.DimenUtil;
import com.mironor.app.util.ViewUtil;
import com.mironor.app.widget.ProductTypePopupWindow;
import com.mironor.app.widget.TopBar;

public class AssetActivity extends TopBarActivity {

    private ProductTypePopupWindow typePopup;

    /**
     * Holds the type read from the launch intent. Popup picks call showFragment directly and leave
     * this value unchanged, so onEventMainThread goes back to the launch type.
     */
    private int productType;

    /**
     * Callers should pass one of the codes that showFragment handles, because it ignores any other
     * value.
     */
    public static void start(Context context, int productType){
        Intent starter = new Intent(context, AssetActivity.class);
        starter.putExtra("type", productType);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initViews() {
        super.initViews();

        getTopBar().setTitle(R.string.my_asset_detail);

        typePopup = new ProductTypePopupWindow(activity);
        typePopup.setListener(new ProductTypePopupWindow.OnProductTypeChangeListener() {
            @Override
            public void onTypeChanged(int type) {
                showFragment(type);
            }
        });

        getTopBar().getTitleTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping the title toggles the popup, which drops down anchored under the top
                // bar.
                if(typePopup.isShowing()){
                    typePopup.dismiss();
                } else {
                    TopBar topBar = getTopBar();
                    // A PopupWindow is shown through VdsAgent so the GrowingIO agent records it;
                    // any other type is shown directly.
                    if (!(typePopup instanceof PopupWindow)) {
                        typePopup.showAsDropDown(topBar);
                    } else {
                        VdsAgent.showAsDropDown((PopupWindow) typePopup, topBar);
                    }
                }
            }
        });

        // Puts a 5 dp gap between the title text and the down arrow that marks the title as
        // tappable.
        getTopBar().getTitleTextView().setCompoundDrawablePadding(DimenUtil.dp2px(activity, 5));
        ViewUtil.setDrawableRight(getTopBar().getTitleTextView(), R.drawable.ic_produc_type_down_arrow);

        initBackButton();


        // A missing "type" extra gives 0, which the popup selects as month (10). Selecting notifies
        // the listener, which shows the fragment: showing it here too built a second fragment whose
        // page 1 and Bank9F rows raced the first one's in the same table.
        productType = getIntent().getIntExtra("type", 0);

        typePopup.selectByType(productType);
    }

    /**
     * Exceptions from replacing the fragment are printed and swallowed, so this event handler
     * never throws.
     */
    public void onEventMainThread(IntoSuccessEvent event){
        try{
            showFragment(productType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true consumes the touch, so a tap meant to close the popup never reaches the views
     * below it. The null check covers touches that arrive before typePopup is assigned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(typePopup != null && typePopup.isShowing()){
            typePopup.dismiss();
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each known code sets the title and replaces the container's fragment with a new instance, so
     * a repeat call rebuilds the fragment rather than reusing it. Any other code changes nothing.
     */
    public void showFragment(int type) {
        if(type == 10){
            setTopBarTitle("月账户");
            replaceFragment(R.id.container, AssetMonthFragment.newInstance());
        } else if (type == 30) {
            setTopBarTitle("年账户");
            replaceFragment(R.id.container, AssetYearFragment.newInstance());
        } else if (type == 20) {
            setTopBarTitle("季账户");
            replaceFragment(R.id.container, AssetQuarterFragment.newInstance());
        } else if (type == 50) {
            setTopBarTitle("特供");
            replaceFragment(R.id.container, AssetSpecialFragment.newInstance());

        }
    }

    /**
     * Closes the popup when the activity leaves the foreground so it is not left showing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(typePopup.isShowing()){
            typePopup.dismiss();
        }
    }

}
