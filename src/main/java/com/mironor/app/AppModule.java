/*
 * Lazily creates and caches one instance of each network client and engine. Every getter is
 * synchronized on the class, so concurrent first calls still build only one instance. Engines are
 * built with App.getInstance(), so they must not be requested before App is constructed. inject
 * fills @Inject fields on any object by reflection, reusing the same cached client and the App's
 * Account.
 */
package com.mironor.app;

import com.mironor.app.engine.BankEngine;
import com.mironor.app.engine.PayEngine;
import com.mironor.app.engine.ShareEngine;
import com.mironor.app.engine.UserEngine;
import com.mironor.app.engine.impl.BankEngineImpl;
import com.mironor.app.engine.impl.PayEngineImpl;
import com.mironor.app.engine.impl.ShareEngineImpl;
import com.mironor.app.engine.impl.UserEngineImpl;
import com.mironor.app.model.Account;
import com.mironor.app.net.Bank9FClient;
import com.mironor.app.net.WukongClient;

import java.lang.reflect.Field;

import javax.inject.Inject;

/**
 * App-wide single instances, created on first use.
 */
public class AppModule {

    /**
     * Each static field stays null until its getter is first called, then holds that single
     * instance for the life of the process.
     */
    private static WukongClient wukongClient;
    private static Bank9FClient bank9FClient;
    private static UserEngine userEngine;
    private static BankEngine bankEngine;
    private static PayEngine payEngine;
    private static ShareEngine shareEngine;

    public static synchronized WukongClient getWukongClient() {
        if (wukongClient == null) {
            wukongClient = new WukongClient();
        }
        return wukongClient;
    }

    public static synchronized Bank9FClient getBank9FClient() {
        if (bank9FClient == null) {
            bank9FClient = new Bank9FClient();
        }
        return bank9FClient;
    }

    public static synchronized UserEngine getUserEngine() {
        if (userEngine == null) {
            userEngine = new UserEngineImpl(App.getInstance());
        }
        return userEngine;
    }

    public static synchronized BankEngine getBankEngine() {
        if (bankEngine == null) {
            bankEngine = new BankEngineImpl(App.getInstance());
        }
        return bankEngine;
    }

    public static synchronized PayEngine getPayEngine() {
        if (payEngine == null) {
            payEngine = new PayEngineImpl(App.getInstance());
        }
        return payEngine;
    }

    public static synchronized ShareEngine getShareEngine() {
        if (shareEngine == null) {
            shareEngine = new ShareEngineImpl(App.getInstance());
        }
        return shareEngine;
    }

    /**
     * App.getAccount is synchronized and always returns the one shared Account.
     */
    public static Account getAccount() {
        return App.getInstance().getAccount();
    }

    /** Fills the target's @Inject WukongClient and Account fields. */
    public static void inject(Object target) {
        // Walks from the runtime class up through every superclass, stopping before Object, so
        // @Inject fields declared in base classes are filled too.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class)) {
                    continue;
                }
                Class<?> type = field.getType();
                // Only WukongClient and Account fields are supported, matched by exact declared
                // type. Any other @Inject field, including one typed as a supertype or interface,
                // gets null here and is left untouched.
                Object value = type == WukongClient.class ? getWukongClient()
                        : type == Account.class ? getAccount() : null;
                if (value == null) {
                    continue;
                }
                try {
                    // setAccessible lets private fields be written. An IllegalAccessException is
                    // rethrown unchecked, so a failed injection stops the caller instead of
                    // leaving the field null.
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
