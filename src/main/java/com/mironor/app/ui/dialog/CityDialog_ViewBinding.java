/*
 * Binds CityDialog's ListView field and routes item taps to onItemSelected, reporting each tap to
 * VdsAgent first. Unlike the button bindings, this uses a plain OnItemClickListener with no
 * debouncing. unbind clears the field and the item listener, then target, and throws on a second
 * call.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;

public class CityDialog_ViewBinding<T extends CityDialog> implements Unbinder {
  protected T target;

  private View viewList;

  @UiThread
  public CityDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_list, "field 'mListView' and method 'onItemSelected'");
    target.mListView = Utils.castView(view, R.id.lv_list, "field 'mListView'", ListView.class);
    viewList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      @Instrumented
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        VdsAgent.onItemClick(this, parent, itemView, position, id);
        target.onItemSelected(parent, itemView, position, id);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    ((AdapterView<?>) viewList).setOnItemClickListener(null);
    viewList = null;

    this.target = null;
  }
}
