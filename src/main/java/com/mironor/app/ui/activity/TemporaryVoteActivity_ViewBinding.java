/*
 * Binds the vote screen's views into a TemporaryVoteActivity and routes their events to the
 * activity's handler methods, then undoes all of it in unbind. The constructor finds each view by
 * id under source, stores typed references in the activity's fields, and attaches listeners that
 * call itemCheck, checkVote, intoClick and ruleClick. The views that carry listeners are also kept
 * here so that unbind can detach them later. unbind may run only once after construction, and a
 * second call throws.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class TemporaryVoteActivity_ViewBinding<T extends TemporaryVoteActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the item listener; the activity's own mLvVote field is
     * cleared separately.
     */
    private View lvVoteView;

    private View cbVoteView;

    private View btVoteIntoView;

    private View tvVoteRuleView;

    @UiThread
    public TemporaryVoteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not under source; the description string names both
        // the field and the method so that failure can say what was needed.
        view = Utils.findRequiredView(source, R.id.lv_vote, "field 'mLvVote' and method 'itemCheck'");
        target.mLvVote = Utils.castView(view, R.id.lv_vote, "field 'mLvVote'", ListView.class);
        lvVoteView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override

            @Instrumented

            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // The analytics agent is told about the item click before the activity's itemCheck
                // handler runs.
                VdsAgent.onItemClick(this, parent, itemView, position, id);

                target.itemCheck(parent, itemView, position, id);

            }

        });
        view = Utils.findRequiredView(source, R.id.cb_vote, "field 'mCbVote' and method 'checkVote'");
        target.mCbVote = Utils.castView(view, R.id.cb_vote, "field 'mCbVote'", CheckBox.class);
        cbVoteView = view;
        // The debouncing listener filters rapid repeat clicks before doClick forwards them to
        // checkVote.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkVote(v);
            }
        });
        // The money hint only gets a field binding with no listener, so no view reference is kept
        // for it and unbind only nulls the field.
        target.mTvVoteMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_vote_money_hint, "field 'mTvVoteMoneyHint'", HtmlTextView.class);
        view = Utils.findRequiredView(source, R.id.bt_vote_into, "field 'mBtVoteInto' and method 'intoClick'");
        target.mBtVoteInto = Utils.castView(view, R.id.bt_vote_into, "field 'mBtVoteInto'", Button.class);
        btVoteIntoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intoClick(v);
            }
        });
        // The rule view gets only a click listener; the activity has no field for it, so it is
        // reachable afterwards only through tvVoteRuleView.
        view = Utils.findRequiredView(source, R.id.tv_vote_rule, "method 'ruleClick'");
        tvVoteRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ruleClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of this method, so any later call fails here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared first, then every listener is detached, because the anonymous
        // listeners capture target and would otherwise keep the activity reachable from its views.
        target.mLvVote = null;
        target.mCbVote = null;
        target.mTvVoteMoneyHint = null;
        target.mBtVoteInto = null;

        ((AdapterView<?>) lvVoteView).setOnItemClickListener(null);
        lvVoteView = null;
        cbVoteView.setOnClickListener(null);
        cbVoteView = null;
        btVoteIntoView.setOnClickListener(null);
        btVoteIntoView = null;
        tvVoteRuleView.setOnClickListener(null);
        tvVoteRuleView = null;

        this.target = null;
    }
}
