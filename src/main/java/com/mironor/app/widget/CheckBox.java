/*
 * Text view that works as a toggle through the view's selected state, with compound drawable
 * padding from dp_3. It starts selected and flips on each click.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;

public class CheckBox extends TextView implements View.OnClickListener {

	public CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	public CheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public CheckBox(Context context) {
		super(context);
		init(null);
	}

	private void init(AttributeSet attrs) { // 初始化设置
		setGravity(Gravity.CENTER_VERTICAL);
		setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_3));
		// The listener is added only if the view is clickable at construction, for example from
		// XML; calling setClickable later does not add it.
		if (isClickable()) {
			setOnClickListener(this);
		}
		setSelected(true); // 默认被选中
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// The click goes to VdsAgent before the state flips.
		VdsAgent.onClick(this, v);
		setSelected(!isSelected());
	}
}
