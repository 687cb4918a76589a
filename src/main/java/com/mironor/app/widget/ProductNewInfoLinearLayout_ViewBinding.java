/*
 * ButterKnife binding for ProductNewInfoLinearLayout. The constructor assigns the two text fields,
 * and the question icon is looked up once to serve both as a field and as a click source whose
 * listener calls target.onQuestionClick. The icon view is kept so that unbind can detach that
 * listener after nulling the fields.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ProductNewInfoLinearLayout_ViewBinding<T extends ProductNewInfoLinearLayout> implements Unbinder {
    protected T target;
    private View questionView;

    @UiThread
    public ProductNewInfoLinearLayout_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvInfoTitle'", TextView.class);
        target.mTvInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_info_content, "field 'mTvInfoContent'", TextView.class);
        // The description names both the field and the method, so a missing id reports both uses.
        View questionIcon = Utils.findRequiredView(source, R.id.iv_question, "field 'mIvQuestion' and method 'onQuestionClick'");
        target.mIvQuestion = Utils.castView(questionIcon, R.id.iv_question, "field 'mIvQuestion'", ImageView.class);
        // Remembered here because unbind must remove the listener even after target.mIvQuestion
        // has been nulled.
        questionView = questionIcon;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // rapid double tap runs onQuestionClick once.
        questionIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuestionClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvInfoTitle = null;
        target.mTvInfoContent = null;
        target.mIvQuestion = null;

        // Removing the listener drops the anonymous class's reference to the target view.
        questionView.setOnClickListener(null);
        questionView = null;

        this.target = null;
    }
}
