package com.mironor.app;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's legacy ShadowTabHost, which adds the tab indicators to the TabHost itself
 * instead of its TabWidget, so that TabHost runs its own Android code (tab bar laid out as on a device).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The same for its TabSpec, whose indicator Robolectric's shadow keeps to itself. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
