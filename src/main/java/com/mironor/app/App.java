/*
 * Application object for the process. It keeps a static self-reference set at construction, one
 * lazily created Account, and a list of live activities that screens register so groups of them
 * can be finished together.
 */
package com.mironor.app;

import android.app.Activity;
import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.mironor.app.model.Account;
import com.mironor.app.util.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    private static App instance;

    private Account account;

    private final List<Activity> activities = new ArrayList<>();

    public App() {
        // Set here, before any client or engine field reads it.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigUtil.init(this);
        FileDownloader.setup(this);
    }

    /** The one account (login state, token, user) of the app. */
    public synchronized Account getAccount() {
        if (account == null) {
            account = new Account();
        }
        return account;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<? extends Activity> cls) {
        // Loops over a copy so that removeActivity calls made while finishing cannot break the
        // iteration. Matching uses ==, so subclasses of cls are not finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The list is cleared here as well, so it ends empty even if the finished activities never
        // call removeActivity.
        activities.clear();
    }

    public void exit() {
        finishAllActivities();
    }

    public void clearLoginState() {
        getAccount().setLogin(false);
    }
}
