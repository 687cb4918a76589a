/*
 * Binds lv_list to ProvinceDialog.mListView and installs an item click listener that reports to
 * VdsAgent and then calls onItemSelected. The same view serves both the field and the listener, so
 * it is fetched once and kept in listView for unbind. unbind clears the field, removes the item
 * listener and nulls target; a second call throws.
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

public class ProvinceDialog_ViewBinding<T extends ProvinceDialog> implements Unbinder {
  protected T target;

  private View listView;

  @UiThread
  public ProvinceDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_list, "field 'mListView' and method 'onItemSelected'");
    // castView throws if the view found under lv_list is not a ListView.
    target.mListView = Utils.castView(view, R.id.lv_list, "field 'mListView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      @Instrumented
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Here, this is the anonymous listener, not the dialog.
        VdsAgent.onItemClick( this, parent, itemView, position, id);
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

     ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    this.target = null;
  }
}
