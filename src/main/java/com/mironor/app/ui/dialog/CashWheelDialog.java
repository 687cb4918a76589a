/*
 * Shows a wheel picker of redeem entries from the arguments, sorted ascending by parsed date, and
 * reports the chosen index to the host activity. newInstance stores the list under "content", and
 * setupDialog reads it back, sorts it in place, then sets up the wheel with DateAdapter, which
 * reads the same list. Item views are tagged with their index so the change listener can turn the
 * old item gray and the new one white. OK passes the wheel's current index to the
 * CashWheelCallBack the host must implement, so that index follows the sorted order.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.model.resp.SubscribeCashResp;
import com.mironor.app.ui.callback.CashWheelCallBack;
import com.mironor.app.util.TimeUtil;
import com.mironor.app.widget.wheel.OnWheelChangedListener;
import com.mironor.app.widget.wheel.WheelView;
import com.mironor.app.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class CashWheelDialog extends BaseDialog {

    /**
     * Set in onAttach from the host activity and used only by the OK handler.
     */
    private CashWheelCallBack callback;

    @BindView(R.id.cash_wheel)
    WheelView cashWheel;

    /**
     * Filled and sorted in setupDialog. DateAdapter reads its size and entries, so it must be set
     * before the adapter is attached.
     */
    private ArrayList<SubscribeCashResp.RedeemModelList> redeemModels;

    public static CashWheelDialog newInstance(ArrayList<SubscribeCashResp.RedeemModelList> redeemModels) {
        CashWheelDialog dialog = new CashWheelDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("content", redeemModels);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cash_date;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // Sorting happens before the adapter is attached, so wheel positions and the index sent on
        // OK both follow the date order.
        redeemModels = getArguments().getParcelableArrayList("content");
        sortRedeemModels(redeemModels);
        cashWheel.setVisibleItems(4);
        cashWheel.setWheelBackground(com.mironor.app.R.drawable.wheel_bg_holo);
        cashWheel.setWheelForeground(com.mironor.app.R.drawable.wheel_val_holo);
        cashWheel.setShadowColor(0,0,0);
        DateAdapter adapter = new DateAdapter(context);
        cashWheel.setViewAdapter(adapter);
        // Preselects the second entry of the sorted list.
        cashWheel.setCurrentItem(1);
        // Posted so it runs after the wheel has laid out its item views; before that,
        // findViewWithTag would find no view to highlight.
        cashWheel.post(new Runnable() {
            @Override
            public void run() {
                TextView tv = (TextView) cashWheel.itemsLayout
                        .findViewWithTag(cashWheel.getCurrentItem());
                tv.setTextColor(Color.WHITE);
            }
        });
        cashWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                LinearLayout appnameLayout = cashWheel.itemsLayout;
                if (appnameLayout != null) {
                    TextView oldView = (TextView) appnameLayout
                            .findViewWithTag(oldValue);
                    TextView newView = (TextView) appnameLayout
                            .findViewWithTag(newValue);
                    if (oldView != null) {
                        oldView.setTextColor(Color.GRAY);
                    }
                    if (newView != null) {
                        newView.setTextColor(Color.WHITE);
                    }
                }
            }
        });
    }

    private class DateAdapter extends AbstractWheelTextAdapter {
        protected DateAdapter(Context context) {
            super(context, com.mironor.app.R.layout.dialog_cash_layout, 0);
            setItemTextResource(com.mironor.app.R.id.cash_date_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            // The Integer tag lets the highlight code find an item view by its position with
            // findViewWithTag.
            view.setTag(index);
            return view;
        }

        @Override
        public int getItemsCount() {
            return redeemModels.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            SubscribeCashResp.RedeemModelList redeemModelList = redeemModels.get(index);
            // Entry text is the date string, three spaces, then the week name, e.g. "A" and "B"
            // give "A   B".
            return redeemModelList.getDateStr()+"   "+redeemModelList.getWeekNameStr();
        }
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        callback = (CashWheelCallBack) act;
    }

    @OnClick(R.id.bt_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick() {
        // Sends the position within the sorted list.
        callback.onWheelResult(cashWheel.getCurrentItem());
        dismiss();
    }

    private void sortRedeemModels(ArrayList<SubscribeCashResp.RedeemModelList> list){
        Collections.sort(list, new Comparator() {
            //升序排列
            @Override
            public int compare(Object o1, Object o2) {
                return compareByDate((SubscribeCashResp.RedeemModelList)o1, (SubscribeCashResp.RedeemModelList)o2);
            }

            public int compareByDate(SubscribeCashResp.RedeemModelList redeemModel1, SubscribeCashResp.RedeemModelList redeemModel2){

                Date date1 = TimeUtil.parseDate(redeemModel1.getDateStr());
                Date date2 = TimeUtil.parseDate(redeemModel2.getDateStr());
                // Returns 1 when either date fails to parse or the first is later, otherwise -1,
                // which gives ascending date order.
                if (date1 == null || date2 == null || date1.after(date2)) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }
}
