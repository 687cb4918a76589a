/*
 * Base screen that wires each activity into the shared EventBus, ButterKnife view binding and the
 * App's activity list, and adds helpers for navigation, toasts, dialogs, fragments and main-thread
 * posting. onCreate registers on the bus, inflates the layout returned by getLayoutId, binds views
 * and then calls initViews, so subclasses override those two hooks instead of calling
 * setContentView. onDestroy undoes the registration and the binding. A posted FinishEvent reaches
 * every registered instance, which lets several screens close at once. Loading and message dialogs
 * go through the support fragment manager.
 */
package com.mironor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mironor.app.App;
import com.mironor.app.event.BaseEvent;
import com.mironor.app.event.FinishEvent;
import com.mironor.app.model.CheckUserInfoLogicResp;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.ui.dialog.ProgressDialog;
import com.mironor.app.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class BaseActivity extends BaseLockActivity {

	/**
	 * Points at this after onCreate and serves as the Context for the Intents built below and in
	 * subclasses.
	 */
	protected BaseActivity activity;
	/**
	 * Reused across shows and cleared only by a successful dismissLoadingDialog, so a dismiss that
	 * throws keeps the old instance.
	 */
	private ProgressDialog progressDialog;
	private Unbinder unbinder;
	protected EventBus eventBus;
	/**
	 * Built while the activity is constructed on the main thread, so posted Runnables run on the
	 * UI thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		eventBus = EventBus.getDefault();
		eventBus.register(this);
		// A layout id of 0, the default, skips inflation, binding and initViews, and leaves the
		// subclass to set its own content.
		final int layoutId = getLayoutId();
		if (layoutId > 0) {
			setContentView(layoutId);
			unbinder = ButterKnife.bind(this);
			initViews();
		}
		// Registers this screen in the App's list of live activities; onDestroy removes it again.
		App.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.getInstance().removeActivity(this);
		eventBus.unregister(this);
		// Null when getLayoutId returned 0, because binding never ran.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	/**
	 * 通过eventBus发布事件
	 * @param event
     */
	public void postEvent(BaseEvent event) {
		eventBus.post(event);
	}

	/**
	 * Finishes this activity unless its class is excluded by the event.
	 * @param event
     */
	public void onEvent(FinishEvent event) {
		if (event.getActivities() != null) {
			// The match is exact class equality, so a subclass of a listed class still finishes.
			// Example: an event listing only class A returns early in A and finishes every other
			// registered screen. A null list finishes all of them.
			for (Class clazz : event.getActivities()) {
				if (this.getClass().equals(clazz)) {
					return;
				}
			}
		}
		finish();
	}

	protected int getLayoutId() {
		return 0;
	}

	protected void initViews() {
	}

	public void openActivity(Class<? extends Activity> cls) {
		Intent intent = new Intent(activity, cls);
		startActivity(intent);
	}

	public void openActivityForResult(Class<? extends Activity> cls,
			int requestCode) {
		Intent intent = new Intent(activity, cls);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * The receiving screen must read the extra under the same "checkuserinfologicresp" key.
	 */
	public void openActivityWithModel(Class<? extends Activity> cls,
			CheckUserInfoLogicResp model, int requestCode) {
		Intent intent = new Intent(activity, cls);
		intent.putExtra("checkuserinfologicresp", model);
		startActivityForResult(intent, requestCode);
	}

	public void showToast(String str) {
		ToastUtil.showShortToast(this, str);
	}

	public void showLongToast(String str) {
		ToastUtil.showLongToast(this, str);
	}

	public void showLoadingDialog(boolean cancelable) {
		if (progressDialog == null) {
			progressDialog = ProgressDialog.newInstance();
		}
		// isAdded stops the same fragment from being shown twice when calls overlap. The
		// cancelable flag only takes effect on the show that actually happens.
		if (!progressDialog.isAdded()) {
			progressDialog.setCancelable(cancelable);
			progressDialog.show(getSupportFragmentManager());
		}
	}

	public void showLoading() {
		showLoadingDialog(false);
	}

	public void showMessageDialog(String msg, DefaultDialog.DefaultDialogListener listener) {
		if (!isFinishing()) {
			try {
				// Skipped while finishing. If creating or showing the dialog throws, the message
				// still appears as a toast.
				DefaultDialog.newInstance(msg).setDialogListener(listener).show(getSupportFragmentManager());
			} catch (Exception e) {
				showToast(msg);
				e.printStackTrace();
			}
		}
	}

	public void showMessage(String msg) {
		showMessageDialog(msg, null);
	}

	public void showMessageRes(int resId) {
		showMessage(getString(resId));
	}

	public void showSuccessMessage(String msg) {
		ToastUtil.showCustomToast(this, msg);
	}

	/**
	 * Registered since onCreate; only a change of state registers or unregisters.
	 */
	public void setEventBusEnabled(boolean enabled) {
		if (enabled && !eventBus.isRegistered(this)) {
			eventBus.register(this);
		} else if (!enabled && eventBus.isRegistered(this)) {
			eventBus.unregister(this);
		}
	}

	public void dismissLoadingDialog() {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
				// Nulling forces a fresh instance on the next showLoadingDialog.
				progressDialog = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void postToUi(Runnable runnable) {
		handler.post(runnable);
	}

	public void postToUiDelayed(Runnable runnable, long delayMillis) {
		handler.postDelayed(runnable, delayMillis);
	}

	public void removeFromUi(Runnable runnable) {
		handler.removeCallbacks(runnable);
	}

	protected void addFragment(int contentId, Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.add(contentId, fragment);
		// commitAllowingStateLoss does not throw after state was saved, but the change may then be
		// lost when the activity is restored. replaceFragment works the same way.
		ft.commitAllowingStateLoss();
	}

	protected void replaceFragment(int contentId, Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.replace(contentId, fragment);
		ft.commitAllowingStateLoss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
