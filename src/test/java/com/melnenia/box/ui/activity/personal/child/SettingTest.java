/*
 * Walks the settings screen through clearing the cache, an ordinary update check, a forced update
 * check, the about link and logout, against a local BackendServer. A token for
 * BackendServer.USER_ID is stored before the test runs. Buttons and texts are found by their shown
 * labels through TestSupport helpers, and screens that settings starts are read back with next.
 */
package com.melnenia.box.ui.activity.personal.child;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.click;
import static com.melnenia.box.TestSupport.find;
import static com.melnenia.box.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.ui.UIActivity;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.util.SharedPreUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J23: settings: clear the cache, check for an update, open about (its pages: J8), log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private final BackendServer server = new BackendServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // This is the token that logout must empty at the end of the test.
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void settingsClearCheckUpdateAboutAndLogout() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // A 2048-byte file in the cache directory, so clearing has something to delete.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.getWindow().getDecorView(), "清除缓存");
        // Advances the main looper's clock by 2000 ms and runs every task that falls due, so
        // delayed work from the clear button has run before the toast is read.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        // Version 99, not forced. The update screen is a separate activity, built here from the
        // intent that settings started.
        server.setLatestVersion("99", "修复了一些问题", false);
        click(settings.getWindow().getDecorView(), "检查更新");
        Intent update = await(() -> next(UIActivity.class));
        Robolectric.buildActivity(UIActivity.class, update).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shown over the update screen carries the server's message.
        assertNotNull(find(dialog.getWindow().getDecorView(), "修复了一些问题", TextView.class));

        // A forced update refused with 取消: the alert asking to install shows over the update screen.
        server.setLatestVersion("99", "必须更新", true);
        click(settings.getWindow().getDecorView(), "检查更新");
        UIActivity forcedUpdate = Robolectric.buildActivity(UIActivity.class, await(() -> next(UIActivity.class))).setup().get();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        Dialog forced = ShadowDialog.getLatestDialog();
        // The new dialog is showing and the update screen stays open, so refusing a forced update
        // closes neither.
        assertTrue(forced.isShowing() && !forcedUpdate.isFinishing());
        assertNotNull(find(forced.getWindow().getDecorView(), "当前版本已停用，请安装新版本后继续使用", TextView.class));

        click(settings.getWindow().getDecorView(), "关于我们");
        assertNotNull(next(AboutActivity.class));

        click(settings.getWindow().getDecorView(), "退出登录");
        await(settings::isFinishing);
        assertNotNull(server.lastRequest("login/login_out"));
        // Logout both sends login/login_out to the server and empties the stored token.
        assertEquals("", SharedPreUtil.getString("0x18"));
    }
}
