/*
 * Shows the user's invite code, read from ConfigUtil under "inviteCode", inside an HTML message
 * with a single OK button that closes the dialog.
 */
package com.mironor.app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.widget.HtmlTextView;

public class InviteCodeDialog extends BaseDialog {

    public static InviteCodeDialog newInstance() {
        return new InviteCodeDialog();
    }

    @BindView(R.id.tv_content)
    HtmlTextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invitecode;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // The code is inserted between the font tags as read; if ConfigUtil.getString returns
        // null, string concatenation renders the text "null".
        tvContent.setText("您的邀请码为："+ "&lt;font color='#FF7C8A'&gt;"+ ConfigUtil.getString("inviteCode") + "&lt;/font&gt;"+"，发给好友，注册时填写即可成功发特权啦~");

    }



    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {
        dismiss();
    }
}
