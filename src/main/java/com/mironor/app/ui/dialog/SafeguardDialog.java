/*
 * Lists security items, each with a title and content, as rows in a vertical container. The caller
 * must call setSecurityItems before the dialog is set up, because setupDialog reads the field once
 * and inflates one row per usable item. The list is held only in a field, not in the arguments, so
 * it is not restored if the framework recreates the dialog.
 */
package com.mironor.app.ui.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.model.resp.AccountDetailRespNew;

import java.util.List;

public class SafeguardDialog extends BaseDialog {

    private List<AccountDetailRespNew.Data.SecurityListEntity> securityItems;

    @BindView(R.id.ll_safeguard)
    LinearLayout mLlSafeguard;

    @BindView(R.id.tv_ok)
    TextView mTvOk;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_safeguard;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // A null or empty list leaves the container as the layout defines it.
        if (securityItems != null && securityItems.size() > 0) {
            for (AccountDetailRespNew.Data.SecurityListEntity securityListEntity : securityItems) {
                // Items with an empty title or empty content are skipped; for example, three items
                // where one has an empty title add two rows.
                if (!TextUtils.isEmpty(securityListEntity.getSecurityTitle()) && !TextUtils.isEmpty(securityListEntity.getSecurityContent())) {
                    // Each row is inflated with a null parent and attached afterwards with
                    // addView.
                    View view = View.inflate(context, R.layout.item_safeguard_text, null);
                    TextView vip_title1 = (TextView) view.findViewById(R.id.tv_safeguard_title1);
                    TextView vip_content1 = (TextView) view.findViewById(R.id.tv_safeguard_content1);
                    vip_title1.setText(securityListEntity.getSecurityTitle());
                    vip_content1.setText(securityListEntity.getSecurityContent());
                    mLlSafeguard.addView(view);
                }
            }
        }

    }

    @OnClick(R.id.tv_ok)
    public void onOKClick() {
        dismissCurrent();
    }

    /**
     * The list is stored by reference; changes made after setupDialog has run are not shown.
     */
    public void setSecurityItems(List<AccountDetailRespNew.Data.SecurityListEntity> securityItems) {
        this.securityItems = securityItems;
    }
}
