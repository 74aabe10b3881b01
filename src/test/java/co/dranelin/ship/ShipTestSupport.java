package co.dranelin.ship;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Looper;

import co.dranelin.ship.image.storage.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import co.dranelin.ship.server.ShipServer;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the job tests share: the replacement server, waiting for its replies, and the screen an action opened. */
public final class ShipTestSupport {
    private static ShipServer server;

    private ShipTestSupport() {
    }

    /** The replacement server from stubs/, started once; the app reaches it through the ship.server setting. */
    public static synchronized ShipServer server() throws IOException {
        if (server == null) {
            server = ShipServer.start(0);
            System.setProperty("ship.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds: HTTP replies reach it from worker threads. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the screen that {@code from} started last, which must be of the given class. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that {@code from} started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /**
     * Stores what a successful login stores (UserId, NickName and the login key as cookie) for the server's user with
     * this phone, with a fresh key the server knows; returns the key.
     */
    public static String loggedInAs(String phone) throws IOException {
        ShipServer s = server();
        JSONObject user = null;
        String key = UUID.randomUUID().toString().replace("-", "");
        synchronized (s) {
            for (Object o : s.store().getJSONArray("users")) {
                if (phone.equals(((JSONObject) o).getString("MobilePhone"))) {
                    user = (JSONObject) o;
                }
            }
            assertNotNull("no user with phone " + phone, user);
            s.store().getJSONObject("LoginKeys").put(key, user.getIntValue("UserId"));
        }
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.write(context, "config", "UserId", user.getIntValue("UserId"));
        PrefsHelper.write(context, "config", "NickName", user.getString("NickName"));
        PrefsHelper.write(context, "config", "cookie", key);
        return key;
    }

    /** A copy of the server's data, to put back with {@link #restore} after a test that changes it. */
    public static JSONObject snapshot() throws IOException {
        synchronized (server()) {
            return JSON.parseObject(server().store().toJSONString());
        }
    }

    /** Puts back the server's data as {@link #snapshot} copied it, so the seed stays as other tests know it. */
    public static void restore(JSONObject saved) throws IOException {
        synchronized (server()) {
            server().store().clear();
            server().store().putAll(saved);
        }
    }
}
