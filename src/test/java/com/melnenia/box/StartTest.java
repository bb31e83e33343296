/*
 * Two Robolectric start-up tests against a BackendServer that is started before each test and shut
 * down after it. The first follows the splash to MainActivity, checks the five tab labels and the
 * poster fragment tagged "hint", then checks that back must be pressed twice to leave. The second
 * turns the poster off on the server and checks that no such fragment appears.
 */
package com.melnenia.box;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.next;
import static com.melnenia.box.TestSupport.texts;
import static com.melnenia.box.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

/** J1: the splash leads to the main screen, its five tabs, the server's poster, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server; setUp starts it
     * and tearDown stops it.
     */
    private final BackendServer server = new BackendServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void splashOpensTheMainScreenWithItsTabsAndThePoster() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the splash start MainActivity and finish itself; the
        // recorded intent then builds the main screen as the system would.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent main = next(MainActivity.class);
        assertNotNull(main);
        assertTrue(splash.isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(texts(activity.findViewById(R.id.nav_bottom))
                .containsAll(Arrays.asList("游戏", "礼包", "积分商城", "资讯", "我的")));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("hint"));

        // The first back only shows the exit toast and keeps the screen open; the second, straight
        // after, finishes it.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPosterWhenTheServerHasNone() throws Exception {
        server.setPosterShown(false);
        // Built without the splash's intent. The about/poster request is awaited first, and the
        // looper is idled once more so its reply has been handled before the fragment check.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> server.lastRequest("about/poster"));
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("hint"));
    }
}
