/*
 * Keeps one model object per fragment class as Gson JSON in the "model_cache" shared preferences,
 * keyed by the subclass's canonical name. onCreateView reads the entry back and passes it to
 * onCacheLoaded, and onDestroyView calls saveCacheOnDestroy. A subclass opts in by returning a
 * class from getModelClass and overriding both hooks.
 */
package com.mironor.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mironor.app.util.GsonUtil;

public class BaseCacheFragment<T> extends BaseFragment {
    protected void saveCacheOnDestroy() {
    }

    protected void onCacheLoaded(T modelData) {
    }

    protected Class<?> getModelClass() {
        return null;
    }

    protected void saveCache(T model) {
        if (model != null) {
            String json = GsonUtil.gson.toJson(model);
            // apply writes asynchronously and overwrites any earlier entry for the same class.
            getActivity().getSharedPreferences("model_cache", Context.MODE_PRIVATE).edit().putString(getClass().getCanonicalName(), json).apply();
        }
    }

    protected void clearCache() {
        getActivity().getSharedPreferences("model_cache", Context.MODE_PRIVATE).edit().remove(getClass().getCanonicalName()).apply();
    }

    /**
     * Returns null when getModelClass returns null, when nothing is stored, or when parsing fails;
     * the cast to T is unchecked.
     */
    protected T loadCache() {
        Class<?> clazz = getModelClass();
        Object model = null;
        if (clazz != null) {
            String json = getActivity().getSharedPreferences("model_cache", Context.MODE_PRIVATE).getString(getClass().getCanonicalName(), null);
            if (json != null) {
                try {
                    model = GsonUtil.gson.fromJson(json, clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return (T) model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =super.onCreateView(inflater, container, savedInstanceState);
        // Failures while loading or in the hook are printed and do not stop the view from being
        // created.
        try {
            T model = loadCache();
            onCacheLoaded(model);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown; getActivity must still return the activity here for
        // saveCache to work.
        saveCacheOnDestroy();
    }
}
