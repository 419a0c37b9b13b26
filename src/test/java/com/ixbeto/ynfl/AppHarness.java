package com.ixbeto.ynfl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.blankj.utilcode.util.SPUtils;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Base of the tests: the backend stand-in running and the app pointed at it, the privacy terms
 * agreed (as after a first start), and helpers that open screens the way the app does and read
 * what they show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppHarness {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        // utilcode keeps the first test's application (and its activities) unless told of this one
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().put("IsPrivacyPolicy", true);
        // the local store, which BaseApp opens at start once the terms are agreed
        org.litepal.LitePal.initialize(RuntimeEnvironment.getApplication());
        // the app keeps its user in memory from test to test: start each one with none, as a new install
        com.ixbeto.ynfl.entity.UserInfo.get().remove();
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Closes the home screens a test opened, so that their heartbeat timer doesn't run into the next test. */
    @After
    public void closeHomeScreens() {
        for (ActivityController<?> screen : OPENED) {
            try {
                screen.destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen the test destroyed itself
            }
        }
        OPENED.clear();
    }

    /** Opens a screen with the given extras (key, value, key, value, ...) and lets it load. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) v);
            } else if (v instanceof Serializable && !(v instanceof String)) {
                intent.putExtra((String) extras[i], (Serializable) v);
            } else {
                intent.putExtra((String) extras[i], (String) v);
            }
        }
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        T activity = screen.get();
        if (activity instanceof MainActivity) {
            OPENED.add(screen);
        }
        settle();
        return activity;
    }

    /**
     * Signs a user in as the login screens do (SMS code sent, read as the user would, then the
     * login call) and keeps the token where the app keeps it; returns the token.
     */
    protected static String signIn(String phone) throws Exception {
        String base = System.getProperty(Backend.PROPERTY);
        post(base + "user-service/validationCode/send", "{\"mobile\":\"" + phone + "\"}");
        JSONObject login = new JSONObject(post(base + "user-service/login/appLogin", "{\"loginType\":0,\"mobile\":\""
                + phone + "\",\"validationCode\":\"" + Backend.sentCode(phone) + "\",\"systemCode\":\"FYNFK\"}"));
        String token = login.getJSONObject("data").getString("token");
        com.ixbeto.ynfl.utils.SPUtils.putString("Id", token);
        com.ixbeto.ynfl.utils.SPUtils.putString("userPhone", phone);
        com.ixbeto.ynfl.entity.UserInfo user = com.ixbeto.ynfl.entity.UserInfo.get();
        user.mobile = phone;
        user.FToken = token;
        user.save();
        return token;
    }

    private static String post(String url, String json) throws Exception {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Lets the main looper run its delayed messages and the background requests come back. */
    protected static void settle() {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text the screen shows, one per line. */
    protected static String text(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Taps a view and lets the app react. */
    protected static void tap(View v) {
        v.performClick();
        settle();
    }

    /** Opens the screen a started intent names, with that intent's extras, and lets it load. */
    protected static <T extends Activity> T follow(Intent intent, Class<T> cls) {
        org.junit.Assert.assertNotNull("no screen started", intent);
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen the activity started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
