package com.ixbeto.ynfl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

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
        call("user-service/validationCode/send", null, "{\"mobile\":\"" + phone + "\"}");
        JSONObject login = new JSONObject(call("user-service/login/appLogin", null, "{\"loginType\":0,\"mobile\":\""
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

    /** Posts JSON to the backend stand-in (as the user with the token, when one is given); returns the answer. */
    protected static String call(String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(System.getProperty(Backend.PROPERTY) + path)
                .post(RequestBody.create(MediaType.get("application/json"), json));
        if (token != null) {
            request.header("FToken", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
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

    /** The name of the screen the activity started last, or null. */
    protected static String startedName(Activity activity) {
        Intent next = started(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The intent, among those the activity started, that opens the given screen. */
    protected static Intent startedAfter(Activity activity, Class<?> screen) {
        StringBuilder seen = new StringBuilder();
        for (Intent next = started(activity); next != null; next = started(activity)) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            seen.append(' ').append(next);
        }
        throw new AssertionError("not started: " + screen.getName() + "; started:" + seen);
    }

    /** Lays a screen out at phone size, so that lists bind their rows. */
    protected static void layout(Activity activity) {
        layoutView(activity.getWindow().getDecorView());
    }

    protected static void layoutView(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        settle();
    }

    /** The row a list shows at the position, bound. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first text view under v whose text is the given one, shown or not. */
    protected static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown text view under v whose text is the given one. */
    protected static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the screen out and checks that each word stands, as a text or a hint, on a shown control of some size. */
    protected static void showsWords(Activity activity, String... words) {
        showsWords(activity.getWindow().getDecorView(), words);
    }

    protected static void showsWords(View root, String... words) {
        layoutView(root);
        for (String word : words) {
            View view = worded(root, word);
            org.junit.Assert.assertTrue(word, view != null && view.getWidth() > 0 && view.getHeight() > 0);
        }
    }

    private static View worded(View v, String word) {
        if (v instanceof TextView && v.isShown() && (word.contentEquals(((TextView) v).getText())
                || ((TextView) v).getHint() != null && word.contentEquals(((TextView) v).getHint()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = worded(((ViewGroup) v).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown text view under v whose text holds the given part. */
    protected static View containing(View v, String part) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return v;
        }
        if (v.isShown() && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = containing(((ViewGroup) v).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text under v, shown or not, one per line. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Every text the showing dialogs hold. */
    protected static String dialogText() {
        StringBuilder sb = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                sb.append(texts(dialog.getWindow().getDecorView()));
            }
        }
        return sb.toString();
    }

    /** The first web view under v. */
    protected static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts a text on the clipboard, as copied from another app. */
    protected static void clip(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("t", text));
    }
}
