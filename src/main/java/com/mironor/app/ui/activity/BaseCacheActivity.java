/*
 * Base activity that applies a default resource configuration, reports page visits and pauses to
 * Umeng analytics and JPush, and hands subclasses a model read from a private SharedPreferences
 * cache. In onCreate, loadCachedModel asks getModelClass for a class. When it gets one, it parses
 * the JSON stored under this activity's canonical class name with Gson and passes the result to
 * onModelLoaded. That result is null when there is no class, no entry or a parse error.
 * releaseResources is the hook that runs after onDestroy.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.mironor.app.model.BaseModel;
import com.mironor.app.util.GsonUtil;

public class BaseCacheActivity<T extends BaseModel> extends FragmentActivity {

	@Override
	public Resources getResources() {

		// Each call resets the resources to a default Configuration, for example font scale 1, so
		// text size ignores the system font setting.
		Resources resources = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		resources.updateConfiguration(config, resources.getDisplayMetrics());
		return resources;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onModelLoaded((T) loadCachedModel());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The class-name page visit is reported only when the activity holds no fragments. The
		// same check in onPause keeps start and end paired.
		if (this.getSupportFragmentManager().getFragments() == null
				|| this.getSupportFragmentManager().getFragments().size() < 1) {
			MobclickAgent.onPageStart(this.getClass().getSimpleName()); // To track page visits, using
														// the activity's class name as a tag
		}
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (this.getSupportFragmentManager().getFragments() == null
				|| this.getSupportFragmentManager().getFragments().size() < 1) {
			MobclickAgent.onPageEnd(this.getClass().getSimpleName()); // To track page
														// visits, using the
														// activity's class
														// name as a tag
		}
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}

	/**
	 * 释放资源
	 */
	protected void releaseResources() {
	}

	protected void onModelLoaded(T model) {
	}

	protected Class<?> getModelClass() {
		return null;
	}

	protected T loadCachedModel() {
		T model = null;
		Class<?> cls = getModelClass();
		if (cls == null) {
			return model;
		}

		SharedPreferences pref = getSharedPreferences("model_cache",
				Context.MODE_PRIVATE);
		// The cache key is the subclass's canonical name, so each activity class has its own
		// entry.
		String modelString = pref.getString(getClass().getCanonicalName(), null);
		if (modelString != null) {
			try {
				// A malformed entry is only logged, and the model stays null.
				model = (T) GsonUtil.gson.fromJson(modelString, cls);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return model;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseResources();
	}
}
