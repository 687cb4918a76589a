/*
 * Scrolls a sequence of strings right to left across the view like a ticker, draws up to two
 * entries at once and reports taps as list indexes. setItems or setupItems loads the first entry
 * and works out the scroll width. start sets scrolling, so onDraw draws a frame, moves each entry
 * 5 pixels left and calls invalidate to ask for the next frame, until stop breaks that loop. The
 * two TextViewItem slots take turns: once the leading entry's right edge passes the middle of the
 * view, the other slot gets the next list entry, and a slot is cleared once it has left the left
 * edge. With no list, the view's own text repeats.
 */
package com.mironor.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;

public class AutoScrollTextView2 extends TextView implements View.OnTouchListener{
	
	public static final String TAG = AutoScrollTextView2.class.getSimpleName();	
		
	/**
	 * Raw list; each entry is shown through its toString().
	 */
	private ArrayList items;
	/**
	 * Index of the entry most recently loaded into a slot; it wraps to 0 after the last entry.
	 */
	private int currentIndex;
	private TextViewItem firstItem, secondItem; // Item data
	private OnItemClick itemClickListener;
	
	
	public boolean scrolling = false;    // 是否处于滚动状态
	
	private int viewWidth = 0;           // 文字滚动区域宽度
	private int baselineY = 0;           // 竖直坐标
	/**
	 * Names the leading slot; each switch check in onDraw fires only for the slot named here, so
	 * the hand-off happens once per pass.
	 */
	private boolean showingFirst = true; // 标记是否正在显示firstItem
		
	public AutoScrollTextView2(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init();
	}
	
	public AutoScrollTextView2(Context context) {
		super(context);
		init();
	}
	
	public AutoScrollTextView2(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		init();
	}
	
	private void init() {
		setOnTouchListener(this);
	}
    
    /**
     * activity must be non-null, because its window manager supplies the fallback width.
     */
    public void setItems(ArrayList items, Activity activity) {
    	this.items = items;
    	setupItems(activity.getWindowManager());
    }
    
    public void setupItems(WindowManager manager) {
    	// Only the first slot gets text here; the second keeps width 0, so onDraw skips it until
    	// the first switch.
    	this.showingFirst = true;
    	
    	this.firstItem = new TextViewItem();
    	this.secondItem = new TextViewItem();
    	this.firstItem.paint = getPaint();
    	this.firstItem.paint.setColor(Color.WHITE);
    	this.secondItem.paint = getPaint();
    	this.secondItem.paint.setColor(Color.WHITE);
    	
    	if(this.items != null && this.items.size() > 0) {
    		this.currentIndex = 0;
    		this.firstItem.text = this.items.get(this.currentIndex).toString();
    	} else {
    		// With no list and empty text there is nothing to scroll, so the view is hidden and
    		// the first slot keeps width 0, which also makes onDraw return early.
    		if(TextUtils.isEmpty(getText().toString())) {
        		setVisibility(View.GONE);
        		return;
        	}
    		this.firstItem.text = getText().toString(); // Setup first item
    	}
    	this.firstItem.textWidth = (int) this.firstItem.paint.measureText(this.firstItem.text);
    	
    	computeViewWidth(manager);
    	// Text is drawn at x = startX - offset, so an offset equal to textWidth puts its left edge
    	// at viewWidth, the right border. With viewWidth 1000 and textWidth 200: startX 1200, endX
    	// 1400, switchX 900; the next entry starts once offset passes 900 (right end of the text
    	// left of 500) and the slot resets past 1400 (text wholly left of 0).
    	this.firstItem.offset = this.firstItem.textWidth;
    	this.firstItem.startX = this.viewWidth + this.firstItem.textWidth;                // 滚动起始点
    	this.firstItem.endX = this.viewWidth + this.firstItem.textWidth*2;                // 滚动结束点
    	this.firstItem.switchX = this.viewWidth/2 + this.firstItem.textWidth*2; // switch点坐标
    	
    	// The baseline sits one text size below the top padding.
    	this.baselineY = (int) (getTextSize() + getPaddingTop());
    }

    private void computeViewWidth(WindowManager manager) {
    	// getWidth is 0 before layout, so in that case the display width is used instead.
    	this.viewWidth = getWidth();      // 宽度为textview区域宽度
    	if (this.viewWidth == 0 && manager != null) { // 如果宽度为0，就要计算了
    		this.viewWidth = manager.getDefaultDisplay().getWidth();
    	}
    }
    
    
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (this.itemClickListener != null) {
				int index = getItemIndexAt(event.getX());
				this.itemClickListener.onItemClick(index);
			}
			break;
		}
		return true;
	}
	
	/**
	 * Points outside the scroll area give -1 without testing either slot; the leading slot is
	 * tested first.
	 */
	private int getItemIndexAt(float x) {
		if (x <= 0 || x >= this.viewWidth) {
			return -1;
		}
		
		if (this.firstItem != null && isPointInItem(this.firstItem, (int)x)) {
			return this.firstItem.index;
		}
		
		if (this.secondItem != null && isPointInItem(this.secondItem, (int)x)) {
			return this.secondItem.index;
		}
		
		return -1;
	}
	
	/**
	 * Uses the same x = startX - offset as onDraw; both bounds are exclusive, and a reset slot
	 * with width 0 can never match.
	 */
	private boolean isPointInItem(TextViewItem item, int x) {
		int startX = item.startX - item.offset;  //Item 滚动起始点
		int endX = startX + item.textWidth;      // Item 滚动结束点
		
		return (x > startX) && (x < endX);
	}
	
	public void setOnItemClick(OnItemClick listener) {
		this.itemClickListener = listener;
	}
	
	public interface OnItemClick {
		public void onItemClick(int index);
	}
    
    /**
     * 启动滚动
     */
    public void start() {
    	this.scrolling = true;
    	this.invalidate();
    }
    
    /**
     * 停止滚动
     */
    public void stop() {
    	this.scrolling = false;
    	this.invalidate();
    }
	
	@Override
	public void onDraw(Canvas canvas) {
		// Returning without invalidate is what ends the redraw loop after stop, or when both slots
		// are empty.
		if (!scrolling || (firstItem.textWidth == 0 && secondItem.textWidth == 0)) {
			return;
		}
		
		if (firstItem.textWidth != 0) {
			canvas.drawText(firstItem.text, firstItem.startX - firstItem.offset, baselineY, firstItem.paint);
			firstItem.offset += 5;
		}
		
		if (secondItem.textWidth != 0) {
			canvas.drawText(secondItem.text, secondItem.startX - secondItem.offset, baselineY, secondItem.paint);
			secondItem.offset += 5;
		}
		
		// Resets run before the switch checks; a reset slot has offset 0 and switchX 0, and 0 > 0
		// is false, so it cannot trigger a switch.
		if (firstItem.offset > firstItem.endX) {  // 确定第一个滚动结束
			firstItem.reset();
		}
		
		if (secondItem.offset > secondItem.endX) {   // 确定第二个滚动结束
			secondItem.reset();
		}
		
		// Loads the next entry into the other slot at the right border; flipping the flag makes
		// the next switch come from that slot.
		if (firstItem.offset > firstItem.switchX && showingFirst) {
			advanceIndex();
			secondItem.setContent(textAt(currentIndex), currentIndex);
			showingFirst = false;
		}
		
		if (secondItem.offset > secondItem.switchX && !showingFirst) {
			advanceIndex();
			firstItem.setContent(textAt(currentIndex), currentIndex);
			showingFirst = true;
		}
		
		// Schedules the next frame; speed is therefore 5 pixels per frame.
		invalidate();
		}

	/**
	 * Without a list the index is ignored and the view's text is reused.
	 */
	private String textAt(int index) {
		if (this.items == null || this.items.isEmpty()) {
			return getText().toString();
		}
		return this.items.get(index).toString();
	}

	private void advanceIndex() {
		this.currentIndex++;
		// A null list keeps the index at 0, which textAt then ignores.
		if (this.items == null || this.currentIndex >= this.items.size()) {
			this.currentIndex = 0; // cycling 
		}
	}
	
	class TextViewItem {
		public int textWidth = 0;   // 该item的字符长度
		public int offset = 0;      // 滚动位移, 也就是从屏幕右端到显示字符串的距离
		public int startX = 0;      // 滚动起始点
		public int endX = 0;        // 滚动结束点
		public int switchX = 0;     // switch点坐标: 即当offset值大于该坐标值时候，才进行item switch
		public Paint paint = null;  // 画笔
		public String text = "";    // 显示字符串
		public int index;     // item在列表中的Index
		
		/**
		 * Zeroing textWidth is what marks the slot empty for onDraw and hit tests; paint is kept
		 * so setContent can measure again.
		 */
		public void reset() {
			this.text = "";
			this.textWidth = 0;
			this.offset = 0;
			this.startX = 0;
			this.endX = 0;
			this.switchX = 0;
			this.index = 0;
		}
		
		/**
		 * Same geometry as setupItems uses; paint must already be set.
		 */
		private void setContent(String content, int index) {
			this.text = content;
			this.textWidth = (int) this.paint.measureText(text);
	    	this.offset = this.textWidth;
	    	this.startX = AutoScrollTextView2.this.viewWidth + this.textWidth;                // 滚动起始点
	    	this.endX = AutoScrollTextView2.this.viewWidth + this.textWidth*2;                // 滚动结束点
	    	this.switchX = AutoScrollTextView2.this.viewWidth/2 + this.textWidth*2; // switch点坐标
	    	this.index = index;
		}
	}
}
