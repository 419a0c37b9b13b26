package com.ixbeto.ynfl;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would: the backend stand-in on 127.0.0.1 and the setting that points
 * the app at it, the Application from the manifest, then the MAIN/LAUNCHER activity; follows the
 * activities each screen starts, prints each screen's texts and saves a screenshot under target/.
 * Not part of the default test run (its name doesn't end in Test):
 *   mvn -B test -Dtest=LaunchApp
 *   mvn -B test -Dtest=LaunchApp -Dscreen=com.ixbeto.ynfl.ui.activity.SetActivity -Dextras=key=value,...
 * -Dtap=id,id... taps the views of those ids as a user would, on each screen that shows them
 * (e.g. -Dtap=tv_agree agrees to the privacy terms on the first start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Backend.start();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent;
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("no MAIN/LAUNCHER activity in the manifest", ri);
            intent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen);
            for (String kv : System.getProperty("extras", "").split(",")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
                }
            }
        }
        for (int n = 1; intent != null && n <= 8; n++) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("== screen " + n + ": " + cls.getName());
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            for (String name : System.getProperty("tap", "").split(",")) {
                int id = name.isEmpty() ? 0 : a.getResources().getIdentifier(name, "id", a.getPackageName());
                View v = id == 0 ? null : a.findViewById(id);
                if (v != null && v.isShown()) {
                    System.out.println("  tap #" + name);
                    v.performClick();
                    settle();
                }
            }
            View root = a.getWindow().getDecorView();
            dump(root, "  ");
            File out = new File("target/launch-" + n + "-" + cls.getSimpleName() + ".png").getAbsoluteFile();
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("  screenshot: " + out);
            intent = shadowOf(a).getNextStartedActivity();
        }
    }

    /** Lets the main looper run its delayed messages and the background requests come back. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
