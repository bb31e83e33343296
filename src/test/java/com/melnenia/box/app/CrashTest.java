/*
 * Checks the app's crash path under Robolectric: once the main screen is set up, an exception
 * handed to the default uncaught-exception handler must start DefaultErrorActivity and drop the
 * cached "games" entry, and that screen's "重新启动" button must start MainActivity again.
 */
package com.melnenia.box.app;

import static com.melnenia.box.TestSupport.click;
import static com.melnenia.box.TestSupport.next;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.melnenia.box.MainActivity;
import com.melnenia.box.util.CacheUtils;

import me.goldze.mvvmhabit.crash.DefaultErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2: a crash shows the error screen, clears the cache, and the screen's restart opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    @Test
    public void aCrashShowsTheErrorScreenThatRestartsTheMainScreen() {
        // The activity is set up before the handler is read, so the handler called below is the
        // one in place while the app runs.
        Robolectric.buildActivity(MainActivity.class).setup();
        CacheUtils.putCacheString("games", "cached");
        // The handler is called directly rather than by throwing, so the test thread lives on to
        // check what followed.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
        Intent error = next(DefaultErrorActivity.class);
        assertNotNull(error);
        assertNull(CacheUtils.getCacheString("games"));

        DefaultErrorActivity screen = Robolectric.buildActivity(DefaultErrorActivity.class, error).setup().get();
        click(screen.getWindow().getDecorView(), "重新启动");
        assertNotNull(next(MainActivity.class));
    }
}
