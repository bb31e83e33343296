/*
 * Drives the gift tab of MainActivity and MyGiftActivity through Robolectric against a local
 * BackendServer. It covers claiming from the list, from a gift's popup and from a hot game's
 * popup, and copying codes. It also covers paging the claimed list and stopping the
 * pull-to-refresh spinner when the server refuses. setUp starts logged out by storing an empty
 * token under "0x18"; tests log in by storing an issued token, which an already open screen uses
 * on its next request. Dialogs are found through ShadowDialog's latest dialog, and waits poll with
 * TestSupport.await until the server's answer shows.
 */
package com.melnenia.box.ui.activity.gift;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.click;
import static com.melnenia.box.TestSupport.find;
import static com.melnenia.box.TestSupport.next;
import static com.melnenia.box.TestSupport.pull;
import static com.melnenia.box.TestSupport.rebind;
import static com.melnenia.box.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.melnenia.box.MainActivity;
import com.melnenia.box.R;
import com.melnenia.box.api.GiftApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.activity.personal.child.LoginActivity;
import com.melnenia.box.ui.activity.personal.child.MyGiftActivity;
import com.melnenia.box.ui.activity.search.SearchActivity;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The 礼包 tab (J11) and my gifts (J12), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GiftTest {

    private final BackendServer server = new BackendServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SharedPreUtil.saveString("0x18", "");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void giftTabListsGiftsOpensPopupsClaimsAndCopiesTheCode() throws Exception {
        // The tab opens logged out, so the first claim below must not reach the server.
        View main = openGiftTab().getWindow().getDecorView();
        assertNotNull(find(main, "热门推荐", TextView.class));
        assertNotNull(find(main, "《三国霸业》三国名将礼包", TextView.class));

        // Logged out, claiming asks to log in.
        click(main, "领取");
        assertNotNull(next(LoginActivity.class));
        // Null means the server holds no claim of gift 101 for the user.
        assertNull(server.claimedCode(101, BackendServer.USER_ID));

        // A gift's detail: claiming there shows the code, which is copied.
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
        click(main, "《星辰传说》星辰新手礼包");
        View detail = await(() -> dialogShowing("金币x1000，体力x50"));
        click(detail, "领取礼包");
        View card = await(() -> dialogShowing("XC-0001"));
        click(card, app.getString(R.string.copy_pull));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XC-0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The detail popup's view is searched again, because its action text changes only once the
        // claim has gone through.
        await(() -> find(detail, "查看兑换码", TextView.class));

        // A hot game's gifts: claimed from its popup.
        click(main, "消消乐园");
        View game = await(() -> dialogShowing("《消消乐园》消消乐园体力礼包"));
        click(game, "领取");
        await(() -> dialogShowing("XX-0001"));
        assertEquals("XX-0001", server.claimedCode(201, BackendServer.USER_ID));

        click(main, app.getString(R.string.gift_fragment_search_title));
        assertNotNull(next(SearchActivity.class));
        click(main, app.getString(R.string.my_gift_title));
        assertNotNull(next(MyGiftActivity.class));

        // Pulled down while the server fails, the spinner stops.
        server.refuse("gift/index", 500);
        SwipeRefreshLayout refresh = find(main, null, SwipeRefreshLayout.class);
        // Sequence numbers grow with each request the server records, so a larger one proves the
        // pull sent a new request.
        long before = server.lastRequest("gift/index").getSequenceNumber();
        pull(refresh);
        await(() -> server.lastRequest("gift/index").getSequenceNumber() > before && !refresh.isRefreshing());
    }

    @Test
    public void myGiftsPagesToTheLastPageAndARowShowsItsCode() throws Exception {
        server.addClaimedGifts(BackendServer.USER_ID, 12);
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
        MyGiftActivity activity = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_my_gift);
        // Ten a page: scrolled to its end, the list asks for page 2, then stops at the last page.
        await(() -> {
            // Scrolling to the last item on each poll is what makes the list ask for the next
            // page, so it sits inside the waited condition.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(list, "没有更多数据", TextView.class);
        });
        // Thirteen is the twelve gifts plus the row showing 没有更多数据.
        assertEquals(13, list.getAdapter().getItemCount());
        // The body is read from a clone, so the recorded buffer itself stays unread.
        assertTrue(server.lastRequest("account/user_gift").getBody().clone().readUtf8().contains("\"page\":2"));

        list.scrollToPosition(0);
        // Back at the top, the row for gift 12 must be bound before its view-code button is
        // tapped.
        await(() -> find(list, "《星辰传说》礼包12", TextView.class));
        click(list, app.getString(R.string.gift_view_code));
        await(() -> dialogShowing("LB-12"));
    }

    @Test
    public void myGiftsWithAnEndedSessionAsksToLogInAgainAndAPullEnds() throws Exception {
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
        // The token stays stored, but the server no longer accepts it, so each request gets the
        // expired answer.
        server.expireTokens();
        MyGiftActivity activity = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        String prompt = app.getString(R.string.login_overdue);
        await(() -> dialogShowing(prompt));
        // Pulled down after the prompt is closed: asked again, refused again, the spinner stops.
        ShadowDialog.getLatestDialog().dismiss();
        long before = server.lastRequest("account/user_gift").getSequenceNumber();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_my_gift);
        pull(refresh);
        await(() -> server.lastRequest("account/user_gift").getSequenceNumber() > before && dialogShowing(prompt) != null);
        // Read after the wait, once the refused pull has already run its error path.
        assertFalse(refresh.isRefreshing());
        // Refused for another reason, the spinner stops too.
        ShadowDialog.getLatestDialog().dismiss();
        server.refuse("account/user_gift", 200);
        long refused = server.lastRequest("account/user_gift").getSequenceNumber();
        pull(refresh);
        await(() -> server.lastRequest("account/user_gift").getSequenceNumber() > refused && !refresh.isRefreshing());
    }

    @Test
    public void aClaimedGiftShowsTheSameCodeAgainAndAStaleClaimGetsTheRefusal() throws Exception {
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
        View tab = openGiftTab().getWindow().getDecorView();
        click(tab, "领取");
        await(() -> dialogShowing("XC-0001"));
        ShadowDialog.getLatestDialog().dismiss();
        // The list reloads: the gift shows as claimed and shows the same code.
        await(() -> find(tab, "查看", TextView.class));
        click(tab, "查看");
        await(() -> dialogShowing("XC-0001"));
        ShadowDialog.getLatestDialog().dismiss();

        // Claimed elsewhere while the list still offers it: the server's refusal is shown.
        final boolean[] claimed = {false};
        GiftApi.exchangeGift(102, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean resp) {
                claimed[0] = true;
            }

            @Override
            public void onError(int code, Throwable e) {
            }
        }));
        await(() -> claimed[0]);
        // With gift 101 now showing 查看, this 领取 is for the gift just claimed through the API.
        click(tab, "领取");
        await(() -> "您已领取过该礼包".equals(toast()));
        assertNull(dialogShowing("XH-0001"));
    }

    @Test
    public void aSoldOutGiftCannotBeTappedAndItsRowReusedForAnotherGiftCan() throws Exception {
        server.pull(102, BackendServer.USER_ID);
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
        View tab = openGiftTab().getWindow().getDecorView();
        Button soldOut = find(tab, "抢光了", Button.class);
        assertFalse(soldOut.isClickable());
        rebind(soldOut, find(tab, "领取", Button.class));
        assertTrue(soldOut.isClickable());
        // The reused button must take back the bg_btn background rather than keep the sold-out
        // look.
        assertEquals(R.drawable.bg_btn, shadowOf(soldOut.getBackground()).getCreatedFromResId());

        // A hot game's gifts popup, the same.
        click(tab, "星辰传说");
        View game = await(() -> dialogShowing("《星辰传说》星辰豪华礼包"));
        Button inPopup = find(game, "抢光了", Button.class);
        rebind(inPopup, find(game, "领取", Button.class));
        assertEquals(R.drawable.bg_btn, shadowOf(inPopup.getBackground()).getCreatedFromResId());
    }

    private MainActivity openGiftTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bottom)).selectTab(1);
        // Waits for a gift title, so the list has arrived before anything is tapped.
        await(() -> find(main.getWindow().getDecorView(), "《星辰传说》星辰新手礼包", TextView.class));
        return main;
    }

    /** The shown dialog's view when it holds this text, else null. */
    private static View dialogShowing(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dismissed dialogs are skipped, which is why the tests dismiss one before waiting for the
        // next.
        View root = dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
        return root != null && find(root, text, TextView.class) != null ? root : null;
    }
}
