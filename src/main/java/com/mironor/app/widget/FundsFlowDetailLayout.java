/*
 * Shows the detail for a FundsFlow inside a vertical layout. setFundsFlow swaps in a spinner and
 * requests the detail through the network client. The response is dropped if another flow was set
 * meanwhile. Otherwise it shows either the server message or a freshly inflated
 * FundsFlowDetailView. The spinner and message views are built once in the constructor and reused
 * across calls.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.FundsFlow;
import com.mironor.app.model.resp.FundsFlowDetailResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.util.DimenUtil;

/**
 * 资金流转的记录列表
 */
public class FundsFlowDetailLayout extends android.widget.LinearLayout {

    /**
     * Client fetched once when the view is constructed.
     */
    WukongClient client = AppModule.getWukongClient();

    private FundsFlow fundsFlow;

    public FundsFlowDetailLayout(Context context) {
        this(context, null);
    }

    public FundsFlowDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initLoadingWheel(context);
        initMessageView(context);
    }

    private TextView messageView;

    private void initMessageView(Context context) {
        messageView = new TextView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.topMargin = lp.bottomMargin = DimenUtil.dp2px(context, 10);
        messageView.setLayoutParams(lp);

        messageView.setTextColor(getResources().getColor(R.color.gray_dark));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
    }

    private ProgressWheel loadingWheel;

    private void initLoadingWheel(Context context) {
        loadingWheel = new ProgressWheel(context);
        loadingWheel.setBarColor(getResources().getColor(R.color.base_green));
        // Spinning starts once here; the same wheel is re-added on each new load.
        loadingWheel.spin();

        int size = DimenUtil.dp2px(context, 25);
        LayoutParams lp = new LayoutParams(size, size);
        lp.gravity = Gravity.CENTER;
        lp.topMargin = lp.bottomMargin = DimenUtil.dp2px(context, 5);
        loadingWheel.setLayoutParams(lp);
    }

    public void setFundsFlow(final FundsFlow fundsFlow) {
        if (null != fundsFlow) {
            // Equality decides whether to reload: setting the same flow again sends no request,
            // and a null argument is ignored, leaving the current content.
            if (!fundsFlow.equals(this.fundsFlow)) {// 本次的fundsFlow与上次不同，则刷新条目
                removeAllViews();
                addView(loadingWheel);
                client.getFundsFlowDetail(fundsFlow.getProductType(), fundsFlow.getFundsId(), new ResponseCallback<FundsFlowDetailResp>() {
                    @Override
                    public void onSuccess(FundsFlowDetailResp resp) {
                        // Stale-response guard: if the user picks flow A and then B before A's
                        // reply arrives, A's reply is discarded.
                        if (!fundsFlow.equals(FundsFlowDetailLayout.this.fundsFlow)) {
                            return;
                        }
                        if (resp.getData() == null) {
                            setText(resp.getMessage());
                            return;
                        }
                        // Inflated without a parent, so it is added with this layout's default
                        // parameters.
                        FundsFlowDetailView detailView = (FundsFlowDetailView) inflate(getContext(), R.layout.view_funds_flow_detail, null);
                        detailView.setFundsFlowDetail(resp.getData());
                        removeAllViews();
                        addView(detailView);
                    }
                });

            }
            // Recorded whether or not a request was sent; the callback compares against this
            // field.
            this.fundsFlow = fundsFlow;
        }
    }

    private void setText(String text) {
        removeAllViews();
        addView(messageView);
        messageView.setText(text);
        // Clearing the current flow lets a later call with the same flow pass the equality check
        // and retry. It also makes any pending reply be discarded.
        fundsFlow = null;
    }
}
