/*
 * Drives the app the way Android starts it, from the manifest's launcher activity through the
 * consent dialog to MainActivity, and then checks the main screen's tabs, home cards, banner,
 * back-press exit, global events and batch download. Each test runs against the Backend held by
 * StandIn, which records every request so the tests can wait for a path with backend.last. `until`
 * advances the main looper and gives background threads real time, and `next` pops the newest
 * activity the app started. Static state such as Config and the default EventBus outlives a single
 * test, so `setUp` resets it before each one.
 */
package cn.drarivo.qianhui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.api.Config;
import cn.drarivo.qianhui.standin.Backend;
import cn.drarivo.qianhui.standin.StandIn;
import cn.drarivo.qianhui.ui.home.HomeFragmentTabFragment;
import cn.drarivo.qianhui.ui.home.cert.CertActivity;
import cn.drarivo.qianhui.ui.login.LoginActivity;
import cn.drarivo.qianhui.ui.my.pay.member.PayMentActivity;
import cn.drarivo.qianhui.ui.webview.WebActivity;
import cn.drarivo.qianhui.ui.welcome.SplashActivity;

import com.lx.common.ComConfig;
import com.lx.common.module.EventCommon;
import com.lx.common.utils.PerferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The program as Android starts it: the manifest's application and launcher, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    /**
     * Shared Backend; `last(path)` gives the latest request seen on that path, or null before any,
     * which is what the waits below poll on.
     */
    private Backend backend;

    /**
     * Config's sign-in fields and the default EventBus are static and outlive a test, so each test
     * begins signed out.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = StandIn.get().backend;
        Config.isLogin = false;
        Config.token = "";
        // Without this, a sticky event left by an earlier test, such as the 401 or 1026 posted
        // below, would be delivered again to any screen that registers now.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The screens a test opened stay on EventBus (nothing destroys them): a later test's event reaches them too. */
    @After
    public void cleanUp() {
        cn.drarivo.qianhui.ui.my.MeTools.INSTANCE.cleanUp();
    }

    /**
     * Polls `cond` against a real 15 s deadline (15_000_000_000 ns). Each round moves the paused
     * main looper on by 20 ms and sleeps 5 ms, so both main-thread tasks and network threads get
     * to progress.
     */
    static void until(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!cond.getAsBoolean()) {
            // The deadline is only checked while the condition is still false, so a condition
            // already true never fails here.
            assertTrue("timed out waiting for " + what, System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /**
     * Resolves the launcher intent from the manifest and asserts it names SplashActivity, then
     * starts that activity with the same intent; setup() runs it through create, start and resume.
     */
    private Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /**
     * Idling first lets any posted startActivity run; the shadow then hands out started intents
     * one at a time and returns null when none is left.
     */
    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The home tab counts as loaded once the Backend has seen /home/v2/index.
     */
    private MainActivity openMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until("the home tab", () -> backend.last("/home/v2/index") != null);
        return main;
    }

    @Test
    public void startsThroughConsentToTheMainScreen() throws Exception {
        // No @Config here, so the application is the one the manifest names.
        assertTrue(app instanceof cn.drarivo.qianhui.app.MainApplication);
        Activity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_dialog).getVisibility());
        Spanned detail = (Spanned) ((TextView) splash.findViewById(R.id.detail)).getText();
        ClickableSpan[] links = detail.getSpans(0, detail.length(), ClickableSpan.class);
        // The consent text carries exactly two links.
        assertEquals(2, links.length);
        Map<String, String> linked = new HashMap<>();
        for (ClickableSpan link : links) {
            // Span texts go in as map keys, so the comparison below ignores span order.
            linked.put(detail.subSequence(detail.getSpanStart(link), detail.getSpanEnd(link)).toString(), "");
            link.onClick(splash.findViewById(R.id.detail));
            // Each link must start WebActivity; consuming the intent here keeps the next span's
            // check on its own intent.
            Intent web = next();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        }
        assertEquals(new HashMap<>(Map.of("《用户协议》", "", "《隐私政策》", "")), linked);

        splash.findViewById(R.id.btnYes).performClick();
        // Agreeing stores sp_agree = true, starts MainActivity and finishes the splash.
        assertTrue(PerferencesUtil.getinstance(app).getBoolean(Config.sp_agree, false));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // later starts go straight on
        Activity again = launch();
        // The second launch reads the stored agreement, hides the dialog and goes on at once.
        assertEquals(View.GONE, again.findViewById(R.id.layout_dialog).getVisibility());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() {
        Activity splash = launch();
        splash.findViewById(R.id.btnNo).performClick();
        assertTrue(splash.isFinishing());
        // The default of true means false can only come from a stored false, so refusing writes
        // the flag.
        assertFalse(PerferencesUtil.getinstance(app).getBoolean(Config.sp_agree, true));
        // Nothing was started: next() returns null.
        assertEquals(null, next());
    }

    @Test
    public void tabsSwitchAndMeAsksForSignIn() throws Exception {
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        int[] tabs = {R.id.lin_view_recommend, R.id.lin_view_pic, R.id.linViewVideo, R.id.lin_view_music};
        int[] pressed = {R.id.txt_view_recommend_press, R.id.txt_view_pic_press, R.id.txt_view_video_press, R.id.txt_view_music_press};
        // Clicking from the last tab back to the first means every click moves the pager, since it
        // starts at page 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(View.VISIBLE, main.findViewById(pressed[i]).getVisibility());
        }
        main.findViewById(R.id.lin_view_me).performClick();
        // setUp left the user signed out, so the Me tab opens LoginActivity and the pager stays on
        // page 0, where the loop ended.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());

        // The first back press only shows the toast; the second, with no clock moved in between,
        // finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aHomeCardOpensItsTool() throws Exception {
        MainActivity main = openMain();
        // A one-slot array lets the lambda hand back the list it found.
        RecyclerView[] cards = new RecyclerView[1];
        until("the cards", () -> {
            View root = main.getWindow().getDecorView();
            cards[0] = findCards(root);
            // More than one card is needed because position 1 is read below.
            return cards[0] != null && cards[0].getAdapter() != null && cards[0].getAdapter().getItemCount() > 1;
        });
        RecyclerView list = cards[0];
        // An explicit 1080×4000 measure and layout binds the rows, otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // the second card of the first tab is the ID photo (stand-in's /home/v2/index)
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("证件照", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        card.findViewById(R.id.frontView).performClick();
        assertEquals(CertActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void rebuiltHomeTabsKeepTheirOwnPage() throws Exception {
        // The controller is kept so the same screen can be recreated.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        until("the home tab", () -> backend.last("/home/v2/index") != null);
        // At least two tab fragments must exist before recreating, or the loop below would prove
        // little.
        until("the tabs", () -> tabs(screen.get().getSupportFragmentManager()).size() > 1);
        // Destroys and rebuilds the activity; the fragment manager restores the tab fragments from
        // saved state.
        screen.recreate();
        List<HomeFragmentTabFragment> tabs = tabs(screen.get().getSupportFragmentManager());
        assertTrue(tabs.size() > 1);
        for (HomeFragmentTabFragment tab : tabs) {     // paged fragments are tagged "android:switcher:<pager>:<page>"
            // For a tag ending ":2", the text after the last ':' is "2", which must equal the
            // fragment's own getIndex().
            assertEquals(tab.getTag(), tab.getTag().substring(tab.getTag().lastIndexOf(':') + 1), String.valueOf(tab.getIndex()));
        }
    }

    /**
     * Walks depth first through each fragment's child manager as well, since tab fragments can sit
     * inside other fragments.
     */
    private static List<HomeFragmentTabFragment> tabs(FragmentManager manager) {
        List<HomeFragmentTabFragment> found = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            if (f instanceof HomeFragmentTabFragment) found.add((HomeFragmentTabFragment) f);
            found.addAll(tabs(f.getChildFragmentManager()));
        }
        return found;
    }

    @Test
    public void theHomeHeaderShowsItsTitlesAndOpensTheBannerLink() throws Exception {
        MainActivity main = openMain();
        RecyclerView titles = main.findViewById(R.id.rec_icons);
        until("the titles", () -> titles.getChildCount() > 1);
        View last = titles.getChildAt(titles.getChildCount() - 1);
        // The last title's right edge lies within the list's width.
        assertTrue(last.getRight() <= titles.getWidth());             // every title wraps its width: all on screen

        View picture = main.findViewById(R.id.image_create);
        until("the banner", picture::isShown);
        android.graphics.Rect at = new android.graphics.Rect();
        picture.getGlobalVisibleRect(at);
        View window = main.getWindow().getDecorView();
        // Down then up at the banner's centre, sent through the decor view, so the touch goes
        // through normal dispatch to whatever view lies there.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at.centerX(), at.centerY(), 0));
        }
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The expected link is taken from the home data the app cached under "home_v2_info", field
        // bannerClickUrl.
        String link = com.alibaba.fastjson.JSON.parseObject(PerferencesUtil.getinstance(app).getString("home_v2_info", ""))
                .getString("bannerClickUrl");
        assertEquals(link, web.getStringExtra("webview_url"));

        main.findViewById(R.id.image_view_vip).performClick();          // signed out: membership
        assertEquals(PayMentActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Depth-first search for the first R.id.rec_common that isShown(): the view and all its
     * ancestors are visible and attached.
     */
    private static RecyclerView findCards(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.rec_common && view.isShown()) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findCards(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void signInAgainAndNotEnoughPointsComeToTheMainScreen() throws Exception {
        MainActivity main = openMain();
        // The flag is set first, so the false asserted below shows the event cleared it.
        Config.isLogin = true;
        // A sticky post, so a subscriber that registers later still gets it; setUp removes it
        // again.
        EventBus.getDefault().postSticky(new EventCommon(401));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Config.isLogin);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // An event with flag 18 and a message must toast that message and open PayMentActivity,
        // while the main screen stays open.
        EventBus.getDefault().post(new EventCommon(18, "开通会员后可用"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开通会员后可用", ShadowToast.getTextOfLatestToast());
        assertEquals(PayMentActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void batchDownloadSavesEachFile() throws Exception {
        // Routes the app's HTTP through the JVM proxy settings to the Backend, as in the
        // application.
        ComConfig.setProxy(true);
        MainActivity main = openMain();
        // INTERNET is granted at install on a device; Robolectric grants only what a test names
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // a device with its shared storage mounted and room on it
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1 << 20 (1048576) total blocks and 1 << 19 (524288) free and available ones
        // for external storage.
        org.robolectric.shadows.ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        // Each call returns the URL under which the Backend serves the given bytes: 3 bytes here,
        // 4 below.
        String a = backend.putFile("batch/one.png", new byte[] {1, 2, 3}, "image/png");
        String b = backend.putFile("batch/two.png", new byte[] {4, 5, 6, 7}, "image/png");
        // List.toString turns the two URLs into "[a, b]"; the post is sticky so the screen gets it
        // even if it subscribes later.
        EventBus.getDefault().postSticky(new EventCommon(1026, java.util.Arrays.asList(a, b).toString()));
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/QIANHUI");
        // Files are expected under Download/QIANHUI, named by the last path segment, with lengths
        // 3 and 4 matching the bytes put.
        until("both files", () -> new File(dir, "one.png").length() == 3 && new File(dir, "two.png").length() == 4);
        assertNotNull(main);
    }
}
