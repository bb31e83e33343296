package com.melnenia.box.ui.webview;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.click;
import static com.melnenia.box.TestSupport.find;
import static com.melnenia.box.TestSupport.next;
import static com.melnenia.box.TestSupport.texts;
import static com.melnenia.box.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.melnenia.box.R;
import com.melnenia.box.bean.personal.UserInfo;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.activity.pay.PaymentActivity;
import com.melnenia.box.ui.activity.personal.child.BindActivity;
import com.melnenia.box.ui.activity.personal.child.CertificationActivity;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;
import com.melnenia.box.viewmodel.WebViewGameViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Playing a game in the web view (J9): the page, the JS bridge (role report, share, pay), the in-game menu, leaving. */
@RunWith(RobolectricTestRunner.class)
public class WebViewGameTest {

    /**
     * These tips are matched as whole dialog texts, so they must equal the app's wording exactly.
     */
    private static final String REAL_NAME_TIP = "您的账号尚未进行实名注册。按照文化部《网络游戏管理暂行办法》的相关要求，网络游戏用户需使用有效身份证件进行实名注册游戏。";
    private static final String BIND_PHONE_TIP = "您的账户安全系数较低，建议您进行手机绑定，提高账号安全！";
    private static final String ANONYMOUS_TIP = "您当前为匿名账户无法充值，请绑定手机号再进行充值！";

    private final BackendServer server = new BackendServer();
    private BackendServer.User user;
    private ActivityController<WebViewGameActivity> game;

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The blankj library has an init of its own besides the app's Utils.
        com.blankj.utilcode.util.Utils.init(app);
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
        // The server's record of the user. Tests change its flags between payments, and the tips
        // that follow depend on them.
        user = server.user(BackendServer.USER_ID);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ShadowWebView play() throws Exception {
        // Game 1 has a notice but no activity, so its first dialog is the notice.
        return play(1);
    }

    /** Opens the game as the game rows do, and waits for its page and the user's info. */
    private ShadowWebView play(int gameId) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("gameId", gameId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewGameActivity.class).putExtras(bundle);
        game = Robolectric.buildActivity(WebViewGameActivity.class, intent).setup();
        // X5 runs on the system web view here; its page and JS objects are recorded by Robolectric.
        ShadowWebView page = shadowOf(find(game.get().findViewById(R.id.webView), null, WebView.class));
        // A test may act on the bridge right away, so both the page and the view model's user info
        // must be there first.
        await(() -> page.getLastLoadedUrl() != null && new ViewModelProvider(game.get()).get(WebViewGameViewModel.class).userInfo != null);
        return page;
    }

    /** The window of the dialog shown last, or null when it is not showing. */
    private static View shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, hence the isShowing check.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** The texts of the dialog shown last (none when it is not showing). */
    private static List<String> dialogTexts() {
        View dialog = shownDialog();
        return dialog == null ? new ArrayList<>() : texts(dialog);
    }

    private static GameJsBridge bridge(ShadowWebView page) {
        // Null when nothing is registered under that name.
        return (GameJsBridge) page.getJavascriptInterface("melnenia");
    }

    @Test
    public void playsTheGameReportsTheRoleSharesAndPays() throws Exception {
        ShadowWebView page = play();
        assertEquals(server.url() + "play/1.html", page.getLastLoadedUrl());
        // The game's notice shows once the page is loaded (there is no activity to offer first).
        assertTrue(dialogTexts().contains("星辰三服即将开启，敬请期待。"));
        // The notice is closed first, so the dialogs checked later are the ones the bridge opens.
        click(shownDialog(), "知道了");

        // The role JSON is passed on unchanged; the server must hold the same string.
        bridge(page).reportRoleStatus("{\"role\":\"剑客\",\"server\":\"星辰一服\"}");
        await(() -> server.roleReports().contains("{\"role\":\"剑客\",\"server\":\"星辰一服\"}"));

        // Share: the sheet, then the Umeng stand-in reports success back to the page.
        bridge(page).showShare();
        await(() -> dialogTexts().contains("分享到微信"));
        click(shownDialog(), "分享到微信");
        // Success is told to the page as a javascript: URL, which is then the last one loaded.
        await(() -> "javascript:onShareOKCallback()".equals(page.getLastLoadedUrl()));

        // Pay: the seeded user has a phone but no real name, so the tip offers certification.
        bridge(page).toPay("{\"amount\":6}");
        await(() -> dialogTexts().contains(REAL_NAME_TIP));
        click(shownDialog(), "去认证");
        assertNotNull(next(CertificationActivity.class));
        // Certified but without a phone: the tip offers binding one.
        user.real_certify = true;
        user.phone_verify = false;
        bridge(page).toPay("{\"amount\":6}");
        await(() -> dialogTexts().contains(BIND_PHONE_TIP));
        click(shownDialog(), "去绑定");
        assertNotNull(next(BindActivity.class));
        // Neither tip's button created an order.
        assertTrue(server.orders().isEmpty());
        // Both done: the order is created and the payment screen opens with it.
        user.phone_verify = true;
        bridge(page).toPay("{\"amount\":6}");
        Intent payment = await(() -> next(PaymentActivity.class));
        assertEquals(1, server.orders().size());
        // The payment screen gets the server's order number as orderId.
        assertEquals(server.orders().get(0).order_no, payment.getStringExtra("orderId"));
        // An amount of 6 reaches the payment screen as "6.00", with two decimals.
        assertEquals("6.00", payment.getStringExtra("money"));
    }

    @Test
    public void anonymousAccountsMayNotPayAndLaterOnTheTipsGoesOnOnlyWhereTheCodeSays() throws Exception {
        ShadowWebView page = play();
        click(shownDialog(), "知道了");
        user.is_anonymity = true;
        // Anonymous, and without a phone.
        user.phone_verify = false;
        bridge(page).toPay("{\"amount\":6}");
        await(() -> dialogTexts().contains(ANONYMOUS_TIP));
        click(shownDialog(), "稍后再说");
        assertTrue(server.orders().isEmpty());
        // Without a real name, "later" still creates the order.
        user.is_anonymity = false;
        user.phone_verify = true;
        user.real_certify = false;
        bridge(page).toPay("{\"amount\":6}");
        await(() -> dialogTexts().contains(REAL_NAME_TIP));
        click(shownDialog(), "稍后再说");
        assertNotNull(await(() -> next(PaymentActivity.class)));
        // Only this order; the anonymous attempt made none.
        assertEquals(1, server.orders().size());
    }

    @Test
    public void theInGameMenuListsGiftsClaimsShowsServiceAndExits() throws Exception {
        play();
        click(shownDialog(), "知道了");
        // The floating button over the game opens the menu.
        find(game.get().getWindow().getDecorView(), null, ImageView.class).performClick();
        // The UID line marks the menu, and the await returns the menu's view itself.
        View menu = await(() -> dialogTexts().contains("UID：10001") ? shownDialog() : null);
        assertTrue(texts(menu).containsAll(Arrays.asList("测试玩家", "礼包", "客服", "分享", "刷新", "退出游戏")));

        click(menu, "礼包");
        await(() -> texts(menu).contains("《星辰传说》星辰新手礼包"));
        // Claiming shows the code at once.
        click(menu, "领取");
        await(() -> dialogTexts().contains("XC-0001"));
        // The claim is recorded on the server, not only shown.
        assertEquals("XC-0001", server.claimedCode(101, BackendServer.USER_ID));

        // Back returns from a page to the menu's main list in the same dialog.
        click(menu, "返回");
        click(menu, "客服");
        await(() -> texts(menu).contains("客服QQ（qq800123456）"));
        click(menu, "返回");
        click(menu, "退出游戏");
        assertTrue(game.get().isFinishing());
        // Drives the rest of the lifecycle, so destroy runs after the exit.
        game.pause().stop().destroy();
    }

    @Test
    public void aGameWithAnActivityOffersItFirst() throws Exception {
        play(3);
        // Game 3 has an activity, so its offer, with enter and cancel, is the first dialog.
        await(() -> dialogTexts().containsAll(Arrays.asList("群雄二服开服七日，每日登录领元宝。", "进入活动", "取消")));
        click(shownDialog(), "进入活动");
        // The activity page's address is built from the server's URL.
        assertEquals(server.url() + "page/activity_3.html", next(WebActivity.class).getStringExtra("urlAddress"));
    }

    @Test
    public void theBackKeyLeavesOnlyWhenPressedTwice() throws Exception {
        play();
        // Two presses with no time between them; the first only warns.
        game.get().onBackPressed();
        assertEquals("再按一次退出游戏", toast());
        assertFalse(game.get().isFinishing());
        game.get().onBackPressed();
        assertTrue(game.get().isFinishing());
    }
}
