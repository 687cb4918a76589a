/*
 * Shows an activity's name and profit in two child text views, with setModel copying both from an
 * ActivityModel.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mironor.app.model.ActivityModel;

public class PrivilegeTextView extends android.widget.LinearLayout {

    private TextView titleView;

    public void setTitleText(String titleText){
        titleView.setText(titleText);
    }

    private TextView profitView;

    public void setProfitText(String text){
        profitView.setText(text);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by position, so the layout must declare the title TextView first and
        // the profit TextView second. The setters work only after this runs.
        titleView = (TextView) getChildAt(0);
        profitView = (TextView) getChildAt(1);
    }

    public void setModel(ActivityModel model) {
        if(model == null){
            return;
        }
        setTitleText(model.getActivity_name());
        // An empty profit leaves the previous profit text in place, while a profit of "8" shows as
        // "+8%".
        if(!TextUtils.isEmpty(model.getActivity_profit())){
            setProfitText("+"+model.getActivity_profit()+"%");
        }
    }

    protected PrivilegeTextView() {
        super(null);
    }

    public PrivilegeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
