/*
 * A labeled row with a left TextView and a value shown either in a read-only TextView or an
 * EditText, picked by a styled attribute. applyAttributes inflates the row layout, binds the three
 * child views and, when XML attributes exist, points valueView at one of them. The value
 * accessors, setEditable and setInputType all work through valueView. Views built without
 * attributes never assign valueView.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mironor.app.R;
import com.mironor.app.util.ViewUtil;

/**
 * 自定义CellView
 *
 */
public class CellView extends LinearLayout {

	@BindView(R.id.tv_cell_left)
	TextView mLeftTv;
	@BindView(R.id.tv_cell_right)
	TextView mRightTv;
	@BindView(R.id.et_cell_right)
	EditText mRightEt;

	/**
	 * mRightEt when the editable attribute is true, otherwise mRightTv; the other view is hidden.
	 */
	TextView valueView;

	public CellView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(attrs);
	}

	public CellView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs);
	}

	public CellView(Context context) {
		super(context);
		applyAttributes(null);
	}

	private void applyAttributes(AttributeSet attrs) {
		ButterKnife.bind(this, inflate(getContext(), R.layout.view_cell, this));

		if (attrs != null) {
			// Attributes are read by index into R.styleable.CellView; maxLength defaults to 100.
			TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CellView);
			mLeftTv.setText(ta.getString(0));
			String hint = ta.getString(1);
			int maxLength = ta.getInteger(9, 100);
			if (ta.getBoolean(3, false)) {
				mRightTv.setVisibility(View.GONE);
				valueView = mRightEt;
				valueView.setHint(hint);
				setInputType(ta.getInt(10, 0));
			} else {
				mRightEt.setVisibility(View.GONE);
				valueView = mRightTv;
				// In read-only mode the hint attribute becomes the shown text rather than a hint.
				valueView.setText(hint);
			}

			int leftIcon = ta.getResourceId(4, 0);
			if (leftIcon > 0) {
				ViewUtil.setDrawableLeft(mLeftTv, leftIcon);
			}

			int rightIcon = ta.getResourceId(5, 0);
			if (rightIcon > 0) {
				// The right icon always goes on mRightTv, even in edit mode where that view is
				// hidden.
				ViewUtil.setDrawableRight(mRightTv, rightIcon);
			}

			float textSize = ta.getDimension(2, 0);
			if (textSize > 0) {
				mLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}

			// Defaults to true; false clears any right icon.
			if (!ta.getBoolean(6, true)) {
				ViewUtil.setDrawableRight(mRightTv, null);
			}

			mLeftTv.setTextColor(ta.getColor(7, getResources().getColor(R.color.gray)));
			valueView.setTextColor(ta.getColor(8, getResources().getColor(R.color.gray_dark_2)));

			// The length limit is set on the EditText in both modes.
			mRightEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
			// Recycled only in the branch that obtained it.
			ta.recycle();
		}
	}

	public String getRightText() {
		return valueView.getText().toString();
	}

	public void setRightText(String text) {
		valueView.setText(text);
	}

	public void setRightHint(String hint) {
		valueView.setHint(hint);
	}

	public void setLeftText(String text) {
		mLeftTv.setText(text);
	}

	public void setLeftIcon(int res) {
		ViewUtil.setDrawableLeft(mLeftTv, res);
	}

	public void setLeftIcon(Drawable drawable) {
		ViewUtil.setDrawableLeft(mLeftTv, drawable);
	}

	public void setRightIcon(int res) {
		ViewUtil.setDrawableRight(mRightTv, res);
	}

	/**
	 * Codes 0 to 4 match the integer from attribute 10; any other value leaves the input type as
	 * it is. Cases 3 and 4 use setRawInputType, which changes the keyboard without changing how
	 * text is shown; case 4 also limits keys to digits and a dot.
	 */
	public void setInputType(int inputType) {
		switch (inputType) {
		case 0:
			valueView.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		case 1: // 数字
			valueView.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case 2:
			valueView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			break;
		case 3:
			valueView.setRawInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
			break;
		case 4: // 金额
			valueView.setRawInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
			valueView.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
			// The money watcher is added only when the value view is an EditText.
			if (valueView instanceof EditText) {
				valueView.addTextChangedListener(new MoneyEditText.MoneyTextWatcher((EditText) valueView));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Only the value view is enabled or disabled; the label stays as it is.
	 */
	public void setEditable(boolean editable) {
		valueView.setEnabled(editable);
	}

	/**
	 * Moves the cursor to the length of tempStr; a position past the text throws, which is caught
	 * and printed, and an empty or null string does nothing.
	 */
	public void setSelection(String tempStr) {
		if (!TextUtils.isEmpty(tempStr)) {
			try {
				mRightEt.setSelection(tempStr.length());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public EditText getRightEt() {
		return mRightEt;
	}
}
