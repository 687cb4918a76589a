/*
 * Wires the views of a DueProcessActivity layout into the activity's fields and click handlers,
 * and later undoes that wiring. The constructor looks up each view by resource id in the given
 * source view, casts it to the field's type and assigns it to the target. Clickable views also get
 * a listener that forwards to a target method, and those views are kept in private fields of this
 * object. unbind() may run only once after construction: it nulls the target's view fields,
 * detaches each stored listener and clears target, so a second call throws. The ten item rows and
 * layout_dqtc share one handler, onCheckClick.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.CheckBox;

/**
 * Generic over T so that a subclass of DueProcessActivity can be bound by the same code. Because
 * this class assigns target.mLayoutDue and the rest directly, every one of those fields must be
 * accessible from this package.
 */
public class DueProcessActivity_ViewBinding<T extends DueProcessActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind() and is null afterwards. unbind() checks it to reject a
   * second call, and it is protected so that subclasses of this binding can reach it.
   */
  protected T target;

  /**
   * Each view* field keeps a reference to a view that received a click listener. unbind() uses it
   * to remove that listener even after the matching target field has been set to null.
   */
  private View viewLayoutBxxt;

  private View viewLayoutBjxt;

  private View viewItemBxxt8;

  private View viewItemBxxt10;

  private View viewItemBxxt11;

  private View viewItemBxxt12;

  private View viewItemBxxt24;

  private View viewItemBjxt8;

  private View viewItemBjxt10;

  private View viewItemBjxt11;

  private View viewItemBjxt12;

  private View viewItemBjxt24;

  private View viewLayoutDqtc;

  private View viewBtOk;

  /**
   * ll_expire has no field on the target, so this is the only reference through which its listener
   * can later be detached.
   */
  private View viewLlExpire;

  @UiThread
  public DueProcessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLayoutDue = Utils.findRequiredViewAsType(source, R.id.layout_due, "field 'mLayoutDue'", LinearLayout.class);
    target.tvDueBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_due_buy_date, "field 'tvDueBuyDate'", TextView.class);
    target.tvDueDay = Utils.findRequiredViewAsType(source, R.id.tv_due_day, "field 'tvDueDay'", TextView.class);
    target.tvDueMoney = Utils.findRequiredViewAsType(source, R.id.tv_due_money, "field 'tvDueMoney'", TextView.class);
    target.tvDueEarnings = Utils.findRequiredViewAsType(source, R.id.tv_due_earnings, "field 'tvDueEarnings'", TextView.class);
    target.tvDueBefore5Day = Utils.findRequiredViewAsType(source, R.id.tv_due_before5_day, "field 'tvDueBefore5Day'", TextView.class);
    target.tvDueRateRemind = Utils.findRequiredViewAsType(source, R.id.tv_due_rate_remind, "field 'tvDueRateRemind'", TextView.class);
    target.layoutBxxtArrow = Utils.findRequiredViewAsType(source, R.id.layout_bxxt_arrow, "field 'layoutBxxtArrow'", TextView.class);
    // Each clickable view is found once into the local view, then cast for the target field,
    // stored for unbind() and given a listener. The same local is reused for every later clickable
    // view, so it must be stored in viewLayoutBxxt before it is reassigned.
    View view = Utils.findRequiredView(source, R.id.layout_bxxt, "field 'layoutBxxt' and method 'onBxxtClick'");
    target.layoutBxxt = Utils.castView(view, R.id.layout_bxxt, "field 'layoutBxxt'", RelativeLayout.class);
    viewLayoutBxxt = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onBxxtClick once. The anonymous class captures target,
    // which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBxxtClick(v);
      }
    });
    target.layoutBxxtLine = Utils.findRequiredViewAsType(source, R.id.layout_bxxt_line, "field 'layoutBxxtLine'", TextView.class);
    // Each row's CheckBox is bound on its own, but only the enclosing row carries the click
    // listener, so taps anywhere on the row reach the handler.
    target.itemBxxt8Select = Utils.findRequiredViewAsType(source, R.id.item_bxxt_8_select, "field 'itemBxxt8Select'", CheckBox.class);
    // The ten item rows and layout_dqtc all forward to onCheckClick with the clicked view.
    // onCheckClick can therefore tell item_bxxt_8 apart from, say, item_bjxt_24 only through v.
    view = Utils.findRequiredView(source, R.id.item_bxxt_8, "field 'itemBxxt8' and method 'onCheckClick'");
    target.itemBxxt8 = Utils.castView(view, R.id.item_bxxt_8, "field 'itemBxxt8'", RelativeLayout.class);
    viewItemBxxt8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    target.itemBxxt10Select = Utils.findRequiredViewAsType(source, R.id.item_bxxt_10_select, "field 'itemBxxt10Select'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_bxxt_10, "field 'itemBxxt10' and method 'onCheckClick'");
    target.itemBxxt10 = Utils.castView(view, R.id.item_bxxt_10, "field 'itemBxxt10'", RelativeLayout.class);
    viewItemBxxt10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    target.itemBxxt11Select = Utils.findRequiredViewAsType(source, R.id.item_bxxt_11_select, "field 'itemBxxt11Select'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_bxxt_11, "field 'itemBxxt11' and method 'onCheckClick'");
    target.itemBxxt11 = Utils.castView(view, R.id.item_bxxt_11, "field 'itemBxxt11'", RelativeLayout.class);
    viewItemBxxt11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    target.itemBxxt12Select = Utils.findRequiredViewAsType(source, R.id.item_bxxt_12_select, "field 'itemBxxt12Select'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_bxxt_12, "field 'itemBxxt12' and method 'onCheckClick'");
    target.itemBxxt12 = Utils.castView(view, R.id.item_bxxt_12, "field 'itemBxxt12'", RelativeLayout.class);
    viewItemBxxt12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    target.itemBxxt24Select = Utils.findRequiredViewAsType(source, R.id.item_bxxt_24_select, "field 'itemBxxt24Select'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_bxxt_24, "field 'itemBxxt24' and method 'onCheckClick'");
    target.itemBxxt24 = Utils.castView(view, R.id.item_bxxt_24, "field 'itemBxxt24'", RelativeLayout.class);
    viewItemBxxt24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    // The fully qualified app widget LinearLayout is used because android.widget.LinearLayout is
    // already imported under the same simple name. The view in the layout must be of the app
    // class, or the typed lookup fails.
    target.layoutBxxtSelect = Utils.findRequiredViewAsType(source, R.id.layout_bxxt_select, "field 'layoutBxxtSelect'", com.mironor.app.widget.LinearLayout.class);
    target.layoutBjxtArrow = Utils.findRequiredViewAsType(source, R.id.layout_bjxt_arrow, "field 'layoutBjxtArrow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bjxt, "field 'layoutBjxt' and method 'onBjxtClick'");
    target.layoutBjxt = Utils.castView(view, R.id.layout_bjxt, "field 'layoutBjxt'", RelativeLayout.class);
    viewLayoutBjxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBjxtClick(v);
      }
    });
    target.layoutBjxtHint = Utils.findRequiredViewAsType(source, R.id.layout_bjxt_hint, "field 'layoutBjxtHint'", TextView.class);
    target.layoutBjxtLine = Utils.findRequiredViewAsType(source, R.id.layout_bjxt_line, "field 'layoutBjxtLine'", TextView.class);
    target.itemBjxt8Select = Utils.findRequiredViewAsType(source, R.id.item_bjxt_8_select, "field 'itemBjxt8Select'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_bjxt_8, "field 'itemBjxt8' and method 'onCheckClick'");
    target.itemBjxt8 = Utils.castView(view, R.id.item_bjxt_8, "field 'itemBjxt8'", RelativeLayout.class);
    viewItemBjxt8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    target.itemBjxt10Select = Utils.findRequiredViewAsType(source, R.id.item_bjxt_10_select, "field 'itemBjxt10Select'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_bjxt_10, "field 'itemBjxt10' and method 'onCheckClick'");
    target.itemBjxt10 = Utils.castView(view, R.id.item_bjxt_10, "field 'itemBjxt10'", RelativeLayout.class);
    viewItemBjxt10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    target.itemBjxt11Select = Utils.findRequiredViewAsType(source, R.id.item_bjxt_11_select, "field 'itemBjxt11Select'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_bjxt_11, "field 'itemBjxt11' and method 'onCheckClick'");
    target.itemBjxt11 = Utils.castView(view, R.id.item_bjxt_11, "field 'itemBjxt11'", RelativeLayout.class);
    viewItemBjxt11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    target.itemBjxt12Select = Utils.findRequiredViewAsType(source, R.id.item_bjxt_12_select, "field 'itemBjxt12Select'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_bjxt_12, "field 'itemBjxt12' and method 'onCheckClick'");
    target.itemBjxt12 = Utils.castView(view, R.id.item_bjxt_12, "field 'itemBjxt12'", RelativeLayout.class);
    viewItemBjxt12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    target.itemBjxt24Select = Utils.findRequiredViewAsType(source, R.id.item_bjxt_24_select, "field 'itemBjxt24Select'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_bjxt_24, "field 'itemBjxt24' and method 'onCheckClick'");
    target.itemBjxt24 = Utils.castView(view, R.id.item_bjxt_24, "field 'itemBjxt24'", RelativeLayout.class);
    viewItemBjxt24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    target.layoutBjxtSelect = Utils.findRequiredViewAsType(source, R.id.layout_bjxt_select, "field 'layoutBjxtSelect'", com.mironor.app.widget.LinearLayout.class);
    // layout_dqtc follows the same pattern as the item rows: its CheckBox is bound as a field, and
    // the enclosing layout_dqtc row gets the onCheckClick listener.
    target.layoutDqtcCheck = Utils.findRequiredViewAsType(source, R.id.layout_dqtc_check, "field 'layoutDqtcCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_dqtc, "field 'layoutDqtc' and method 'onCheckClick'");
    target.layoutDqtc = Utils.castView(view, R.id.layout_dqtc, "field 'layoutDqtc'", RelativeLayout.class);
    viewLayoutDqtc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    // The rate labels have no listeners, so in unbind() they appear only where the target fields
    // are nulled.
    target.itemBxxt8Rate = Utils.findRequiredViewAsType(source, R.id.item_bxxt_8_rate, "field 'itemBxxt8Rate'", TextView.class);
    target.itemBxxt10Rate = Utils.findRequiredViewAsType(source, R.id.item_bxxt_10_rate, "field 'itemBxxt10Rate'", TextView.class);
    target.itemBxxt11Rate = Utils.findRequiredViewAsType(source, R.id.item_bxxt_11_rate, "field 'itemBxxt11Rate'", TextView.class);
    target.itemBxxt12Rate = Utils.findRequiredViewAsType(source, R.id.item_bxxt_12_rate, "field 'itemBxxt12Rate'", TextView.class);
    target.itemBxxt24Rate = Utils.findRequiredViewAsType(source, R.id.item_bxxt_24_rate, "field 'itemBxxt24Rate'", TextView.class);
    target.itemBjxt8Rate = Utils.findRequiredViewAsType(source, R.id.item_bjxt_8_rate, "field 'itemBjxt8Rate'", TextView.class);
    target.itemBjxt10Rate = Utils.findRequiredViewAsType(source, R.id.item_bjxt_10_rate, "field 'itemBjxt10Rate'", TextView.class);
    target.itemBjxt11Rate = Utils.findRequiredViewAsType(source, R.id.item_bjxt_11_rate, "field 'itemBjxt11Rate'", TextView.class);
    target.itemBjxt12Rate = Utils.findRequiredViewAsType(source, R.id.item_bjxt_12_rate, "field 'itemBjxt12Rate'", TextView.class);
    target.itemBjxt24Rate = Utils.findRequiredViewAsType(source, R.id.item_bjxt_24_rate, "field 'itemBjxt24Rate'", TextView.class);
    // bt_due_ok serves as both the mBtOk Button field and the source of onOKBtClick.
    view = Utils.findRequiredView(source, R.id.bt_due_ok, "field 'mBtOk' and method 'onOKBtClick'");
    target.mBtOk = Utils.castView(view, R.id.bt_due_ok, "field 'mBtOk'", Button.class);
    viewBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOKBtClick(v);
      }
    });
    target.mTvExpireTitle = Utils.findRequiredViewAsType(source, R.id.tv_expire_title, "field 'mTvExpireTitle'", TextView.class);
    target.mTvExpireDesc = Utils.findRequiredViewAsType(source, R.id.tv_expire_desc, "field 'mTvExpireDesc'", TextView.class);
    // ll_expire is bound only for its click: the description names a method and no field. Its
    // handler onClick takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.ll_expire, "method 'onClick'");
    viewLlExpire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the activity drop its references to the view
    // hierarchy. Any activity code that reads these fields after unbind() will see null.
    target.mLayoutDue = null;
    target.tvDueBuyDate = null;
    target.tvDueDay = null;
    target.tvDueMoney = null;
    target.tvDueEarnings = null;
    target.tvDueBefore5Day = null;
    target.tvDueRateRemind = null;
    target.layoutBxxtArrow = null;
    target.layoutBxxt = null;
    target.layoutBxxtLine = null;
    target.itemBxxt8Select = null;
    target.itemBxxt8 = null;
    target.itemBxxt10Select = null;
    target.itemBxxt10 = null;
    target.itemBxxt11Select = null;
    target.itemBxxt11 = null;
    target.itemBxxt12Select = null;
    target.itemBxxt12 = null;
    target.itemBxxt24Select = null;
    target.itemBxxt24 = null;
    target.layoutBxxtSelect = null;
    target.layoutBjxtArrow = null;
    target.layoutBjxt = null;
    target.layoutBjxtHint = null;
    target.layoutBjxtLine = null;
    target.itemBjxt8Select = null;
    target.itemBjxt8 = null;
    target.itemBjxt10Select = null;
    target.itemBjxt10 = null;
    target.itemBjxt11Select = null;
    target.itemBjxt11 = null;
    target.itemBjxt12Select = null;
    target.itemBjxt12 = null;
    target.itemBjxt24Select = null;
    target.itemBjxt24 = null;
    target.layoutBjxtSelect = null;
    target.layoutDqtcCheck = null;
    target.layoutDqtc = null;
    target.itemBxxt8Rate = null;
    target.itemBxxt10Rate = null;
    target.itemBxxt11Rate = null;
    target.itemBxxt12Rate = null;
    target.itemBxxt24Rate = null;
    target.itemBjxt8Rate = null;
    target.itemBjxt10Rate = null;
    target.itemBjxt11Rate = null;
    target.itemBjxt12Rate = null;
    target.itemBjxt24Rate = null;
    target.mBtOk = null;
    target.mTvExpireTitle = null;
    target.mTvExpireDesc = null;

    // Listener removal uses the views stored in this object, not the target fields just nulled.
    // Each listener holds target through its captured variable, so a listener left attached would
    // keep the activity reachable from its view.
    viewLayoutBxxt.setOnClickListener(null);
    viewLayoutBxxt = null;
    viewItemBxxt8.setOnClickListener(null);
    viewItemBxxt8 = null;
    viewItemBxxt10.setOnClickListener(null);
    viewItemBxxt10 = null;
    viewItemBxxt11.setOnClickListener(null);
    viewItemBxxt11 = null;
    viewItemBxxt12.setOnClickListener(null);
    viewItemBxxt12 = null;
    viewItemBxxt24.setOnClickListener(null);
    viewItemBxxt24 = null;
    viewLayoutBjxt.setOnClickListener(null);
    viewLayoutBjxt = null;
    viewItemBjxt8.setOnClickListener(null);
    viewItemBjxt8 = null;
    viewItemBjxt10.setOnClickListener(null);
    viewItemBjxt10 = null;
    viewItemBjxt11.setOnClickListener(null);
    viewItemBjxt11 = null;
    viewItemBjxt12.setOnClickListener(null);
    viewItemBjxt12 = null;
    viewItemBjxt24.setOnClickListener(null);
    viewItemBjxt24 = null;
    viewLayoutDqtc.setOnClickListener(null);
    viewLayoutDqtc = null;
    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
    viewLlExpire.setOnClickListener(null);
    viewLlExpire = null;

    // Cleared last so that the null check at the top of unbind() rejects any later call.
    this.target = null;
  }
}
