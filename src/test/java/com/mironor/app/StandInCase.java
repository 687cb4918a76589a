/*
 * Sets up and tears down what each test needs. @Before starts a fresh ApiServer, publishes its
 * address in wukong.server, clears AppModule's cached instances and re-enables ButterKnife's click
 * debouncer. @After stops the server and removes the property. Subclasses use loggedIn to get a
 * logged-in account and waitFor to wait for network answers on the main looper.
 */
package com.mironor.app;

import static org.junit.Assert.fail;

import com.mironor.app.model.resp.LoginResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

/**
 * Base of the tests that run the app against the API stand-in: a fresh server on a loopback port
 * for each test, the "wukong.server" setting pointed at it, and AppModule's single instances
 * dropped so that each test's App builds its own clients.
 * RealTabHost lets TabHost lay out its own tab bar (MainActivity).
 */
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public abstract class StandInCase {

    // Replaced for every test. Tests add users to it and read back what it recorded.
    protected ApiServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new ApiServer();
        System.setProperty("wukong.server", server.start());
        // Every static non-primitive field of AppModule is nulled. Primitive fields are skipped
        // because setting null into them throws. A static final reference field there would also
        // make the set throw and fail every test.
        for (Field f : AppModule.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        // ButterKnife's click debouncer is static; a click in an earlier test may have left it off
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    @After
    public void stopStandIn() {
        server.stop();
        // Removing the property keeps a later test from seeing the address of a stopped server.
        System.clearProperty("wukong.server");
    }

    /**
     * A user of the stand-in, logged in through the app's own login call and saved as
     * LoginPasswordActivity saves it once the gesture is set.
     */
    protected ApiServer.User loggedIn(String mobile, String password) throws Exception {
        ApiServer.User user = server.addUser(mobile, password);
        // The anonymous callback can only capture effectively final locals, so the answer is
        // passed out through an array slot.
        final LoginResp[] answer = {null};
        // Only onSuccess is overridden, so a failed login leaves the slot null and waitFor fails
        // after its timeout.
        AppModule.getWukongClient().login(mobile, password, new ResponseCallback<LoginResp>() {
            @Override
            public void onSuccess(LoginResp resp) {
                answer[0] = resp;
            }
        });
        waitFor(() -> answer[0] != null);
        // Stores the phone, password, and the token and user model that the server's answer
        // carried.
        AppModule.getUserEngine().saveLoginInfo(mobile, password, answer[0].getData().getToken(),
                answer[0].getData().getUserModel());
        return user;
    }

    /** Runs the main looper until the condition holds, as Retrofit answers arrive there. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds of wall time. Each round runs the main looper's pending tasks and sleeps 10
        // ms so answers from other threads can be posted.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One more idle runs whatever the callback that satisfied the condition posted in turn.
        ShadowLooper.idleMainLooper();
    }
}
