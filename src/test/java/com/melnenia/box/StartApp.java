/*
 * Drives the app under Robolectric from launch to the main screen against a local BackendServer,
 * printing each screen's visible texts and saving a PNG of it. The splash runs for one virtual
 * second, and the MainActivity intent it started is replayed to build the main screen. After the
 * poster fragment appears, each of the five bottom tabs is selected and captured in turn.
 */
package com.melnenia.box;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.next;
import static com.melnenia.box.TestSupport.texts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): starts the backend stand-in, launches the app as its users do,
 * follows the splash to the main screen, prints what each tab shows and saves screenshots under
 * target/. Not a test of its own: run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        System.out.println("backend stand-in: " + server.start());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash.getWindow().getDecorView());
        // One second of main-looper time lets the splash's delayed start of MainActivity run;
        // Robolectric only records that start, so next fetches the intent to build the screen by
        // hand.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("hint"));
        System.out.println("poster shown");
        BottomNavigationBar bar = main.findViewById(R.id.nav_bottom);
        // Each tab gets 1.5 s of looper time for its queued work, then a real half-second sleep
        // for work outside the looper, then a final idle to run anything that work posted.
        for (int tab = 0; tab < 5; tab++) {
            bar.selectTab(tab);
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            show("main-tab-" + tab, main.findViewById(android.R.id.content));
        }
        server.shutdown();
    }

    private static void show(String name, View view) throws Exception {
        System.out.println("== " + name + ": " + String.join(" | ", texts(view)));
        // Views not yet laid out report zero size, and Bitmap.createBitmap rejects a zero side, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", "start-" + name + ".png");
        // Creates target/ when it is absent; for PNG the quality argument 100 has no effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
