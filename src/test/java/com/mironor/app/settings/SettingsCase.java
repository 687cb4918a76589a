/*
 * Base class for the settings tests. JUnit runs clicksWork before each test and firstTabAgain
 * after each one, so the static state from the class comment is reset on both sides of every test.
 */
package com.mironor.app.settings;

import com.mironor.app.StandInCase;
import com.mironor.app.ui.activity.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

/**
 * ButterKnife's click debounce is one static flag that a posted runnable turns back on; a test
 * that ends right after a click leaves it off, and every click of the next test would be dropped.
 * MainActivity keeps its tab in a static too: a test that picks a tab puts it back.
 */
public abstract class SettingsCase extends StandInCase {

    @Before
    public void clicksWork() throws Exception {
        // The field is private and static, so it is opened by reflection and set with a null
        // target. If it were renamed, getDeclaredField would throw and every subclass test would
        // fail in setup.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void firstTabAgain() {
        MainActivity.currentTabIndex = 0;
    }
}
