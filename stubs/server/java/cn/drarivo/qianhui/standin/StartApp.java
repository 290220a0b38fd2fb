package cn.drarivo.qianhui.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): Robolectric is the app's host here. It starts the stand-in server
 * and points the app at it (JVM proxy settings, the build's trust store), starts the app as Android
 * does (the manifest's application class, then its launcher activity), accepts the consent, and
 * prints what the main screen shows on each tab, saving a screenshot per tab in target/screens.
 * Run with: mvn -B test -Dtest=StartApp (not part of the test run: its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final String[] TABS = {"lin_view_recommend", "lin_view_pic", "linViewVideo", "lin_view_music", "lin_view_me"};

    @Test
    public void start() throws Exception {
        StandIn.get();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        idle(500);
        System.out.println("[start] " + splash.getClass().getSimpleName() + ": " + texts(splash.getWindow().getDecorView()));
        View agree = find(splash, "btnYes");
        if (agree.isShown()) {
            agree.performClick();
            System.out.println("[start] consent accepted");
        }
        idle(500);
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < TABS.length; i++) {
            find(main, TABS[i]).performClick();
            idle(3000);
            Intent opened = shadowOf(app).getNextStartedActivity();
            View root = main.getWindow().getDecorView();
            System.out.println("[start] tab " + i + ": " + texts(root)
                    + (opened == null ? "" : " -> opens " + opened.getComponent().getShortClassName()));
            screenshot(root, new File(dir, "tab" + i + ".png"));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    /** Runs the main looper and lets the stand-in's answers arrive. */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The texts a person sees: every shown TextView's text, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static void screenshot(View root, File file) {
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2160);
            Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] screenshot " + file);
        } catch (Throwable t) {
            System.out.println("[start] no screenshot (" + t + ")");
        }
    }
}
