/*
 * ViewPager subclass whose touch handling is passed straight to ViewPager, so it pages just as its
 * superclass does.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CardViewPage extends ViewPager {
	
	public CardViewPage(Context context) {
		super(context);
	}
	
	public CardViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		return super.onTouchEvent(motionEvent);
	}
}
