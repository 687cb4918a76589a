/*
 * Shows a title and a list of text rows in a dialog. setContent has to be called before the dialog
 * is built, because setupDialog reads the stored title and texts when BaseDialog creates the
 * dialog. The OK button closes it through BaseDialog.dismissCurrent.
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

import java.util.List;

public class AnnounceDialog extends BaseDialog {

    /**
     * Title and texts live only in fields, not in fragment arguments, so they are lost if the
     * fragment is recreated.
     */
    private List<String> texts;

    private String title;

    @BindView(R.id.ll_announce)
    LinearLayout mLlAnnounce;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_announce_title)
    TextView mTvAnnounceTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_announce;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // Unless there is at least one text and a non-empty title, nothing is filled in, not even
        // the title.
        if (texts != null && texts.size() > 0
                && !TextUtils.isEmpty(title)) {
            mTvAnnounceTitle.setText(title);
            for (String text : this.texts) {
                if (!TextUtils.isEmpty(text)) {
                    // Texts ["a", "", "b"] give two rows; the tv_content view from each inflated
                    // item is what gets added to ll_announce.
                    View view = View.inflate(context,
                            R.layout.item_announce_text, null);
                    TextView textView = (TextView) view
                            .findViewById(R.id.tv_content);
                    textView.setText(text);
                    mLlAnnounce.addView(textView);
                }
            }
        }
    }

    @OnClick(R.id.tv_ok)
    public void onOKClick() {
        // Closes whichever dialog show() recorded last, which is not necessarily this instance.
        dismissCurrent();
    }

    public void setContent(String title, List<String> texts) {
        this.title = title;
        this.texts = texts;
    }
}
