/*
 * Drives the home games tab, a game's detail screen and its share sheet through Robolectric
 * against a local BackendServer, and the assertions read back its recorded requests and state.
 * setUp starts the server, initialises Utils and stores a freshly issued token under "0x18", so
 * each test starts logged in unless it overwrites that key with an empty string. Tests build
 * activities, wait with TestSupport.await for server answers to reach the views, and check which
 * activity is started next. The helpers play games to fill the history, force a pull-to-refresh by
 * drawing frames, open a detail screen, and find Glide-loaded images or the gift code dialog.
 */
package com.melnenia.box.ui.activity.game;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.click;
import static com.melnenia.box.TestSupport.find;
import static com.melnenia.box.TestSupport.next;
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.Request;
import com.google.android.material.tabs.TabLayout;
import com.melnenia.box.MainActivity;
import com.melnenia.box.R;
import com.melnenia.box.api.MiscApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.activity.game.child.GameDetailActivity;
import com.melnenia.box.ui.activity.personal.child.LoginActivity;
import com.melnenia.box.ui.activity.search.SearchActivity;
import com.melnenia.box.ui.view.ExpandTextView;
import com.melnenia.box.ui.webview.WebActivity;
import com.melnenia.box.ui.webview.WebViewGameActivity;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The 游戏 tab (J4), a game's detail with its tabs (J5) and sharing it (J10), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GamesTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and no
     * server state carries over.
     */
    private final BackendServer server = new BackendServer();
    private Application app;
    /**
     * The server's own record of the test user, read directly to see the points that signing in
     * adds.
     */
    private BackendServer.User user;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
        user = server.user(BackendServer.USER_ID);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void homeListShowsBannerHistoryAndBoxesRefreshesAndSignsIn() throws Exception {
        // Playing game 2 before the screen opens gives the history row something to show on first
        // load.
        play(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both box headings must be present, so the whole home list has arrived before the banner
        // and history are checked.
        await(() -> find(main.getWindow().getDecorView(), "热门推荐", TextView.class) != null && find(main.getWindow().getDecorView(), "新游上线", TextView.class) != null);
        // The banner's pages live in its first child, a ViewPager, whose adapter count is the
        // number of slides.
        ViewPager slides = (ViewPager) ((XBanner) main.findViewById(R.id.xbanner)).getChildAt(0);
        assertEquals(2, slides.getAdapter().getCount());
        View history = await(() -> main.findViewById(R.id.rv_history));
        await(() -> find(history, "消消乐园", TextView.class) != null);
        assertNotNull(find(main.getWindow().getDecorView(), "星辰传说", TextView.class));
        // The list's images are drawn from the stand-in's files (not the error image).
        await(() -> loadedImage(main.getWindow().getDecorView()));

        refresh(main);

        // The sign-in button is reached as the toolbar's second child.
        View signIn = ((ViewGroup) main.findViewById(R.id.toolbar)).getChildAt(1);
        signIn.performClick();
        await(() -> "签到成功，积分+10".equals(toast()));
        // The first sign-in adds 10, so 510 means the user held 500 points before it.
        assertEquals(510, user.user_point);
        signIn.performClick();
        await(() -> "今日已签到".equals(toast()));

        click(main.getWindow().getDecorView(), "星辰传说");
        // Each link passes the game id in the "gameId" extra; the -1 default only shows up if the
        // extra is missing.
        assertEquals(1, next(GameDetailActivity.class).getIntExtra("gameId", -1));
        click(main.getWindow().getDecorView(), app.getString(R.string.game_fragment_search_title));
        assertNotNull(next(SearchActivity.class));
        // Tapping the first banner slide opens the web game screen, not the detail screen.
        slides.getChildAt(0).performClick();
        assertEquals(1, next(WebViewGameActivity.class).getIntExtra("gameId", -1));
    }

    /**
     * The server delays one endpoint at a time, so the history and list answers race in both
     * orders. Each step first plays a new game, so the refreshed row must show the new one beside
     * an earlier one.
     */
    @Test
    public void historyRowIsTheLatestAfterARefreshWhicheverAnswerComesFirst() throws Exception {
        play(2);
        // The delay stays on home/index for later requests until it is set back to 0, so the first
        // refresh below also has the list answering last.
        server.delay("home/index", 500);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> historyShows(main, "消消乐园"));
        // The history answers first: the list that follows shows it.
        play(1);
        refresh(main);
        await(() -> historyShows(main, "星辰传说") && historyShows(main, "消消乐园"));
        // The list answers first: the history then fills its row.
        server.delay("home/index", 0);
        server.delay("home/history", 500);
        // The check wants both the new game and one played before it, so the row must keep earlier
        // plays rather than be replaced.
        play(3);
        refresh(main);
        await(() -> historyShows(main, "三国霸业") && historyShows(main, "星辰传说"));
    }

    @Test
    public void loggedOutHomeHasNoHistoryAndSignInAsksToLogIn() throws Exception {
        // An empty stored token is the logged-out case: no history row is inflated, and sign-in
        // leads to login instead of the server.
        SharedPreUtil.saveString("0x18", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> find(main.getWindow().getDecorView(), "热门推荐", TextView.class) != null);
        assertNull(main.findViewById(R.id.rv_history));
        ((ViewGroup) main.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        // Runs pending main-looper work so any activity start caused by the click has happened
        // before next() looks for it.
        ShadowLooper.idleMainLooper();
        assertNotNull(next(LoginActivity.class));
        // Null means the sign-in endpoint was never called.
        assertNull(server.lastRequest("account/user_signin"));
    }

    @Test
    public void gameDetailShowsItsFourTabsAndClaimsAGift() throws Exception {
        GameDetailActivity detail = openDetail(1);
        assertNotNull(find(detail.getWindow().getDecorView(), "1 | 运营中 ", TextView.class));
        TabLayout tabs = detail.findViewById(R.id.tab_game_detail);
        // Index 1 is the gift tab, which is selected further down.
        assertEquals(4, tabs.getTabCount());
        assertEquals("礼包", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());

        // 详情: screenshots (tap one for the viewer), the description and the related games.
        RecyclerView shots = await(() -> detail.findViewById(R.id.recycler_image));
        assertEquals(3, shots.getAdapter().getItemCount());
        assertNotNull(find(detail.getWindow().getDecorView(), "在星辰大陆上组建你的队伍，挑战上古神兽，收集上百名伙伴。", TextView.class));
        assertNotNull(find(detail.findViewById(R.id.recomend_list), "三国霸业", TextView.class));
        shots.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The viewer's position label counts from 1 over the three screenshots.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1/3", TextView.class));
        ShadowDialog.getLatestDialog().dismiss();

        // 礼包: claiming shows the code; the code is copied; a second claim gets the server's refusal.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        click(detail.getWindow().getDecorView(), "领取");
        View card = await(() -> cardDialog("XC-0001"));
        // The server records the code each user got for gift 101, so the claim is checked on the
        // server side as well as in the dialog.
        assertEquals("XC-0001", server.claimedCode(101, BackendServer.USER_ID));
        click(card, app.getString(R.string.copy_pull));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XC-0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail.getWindow().getDecorView(), "领取");
        await(() -> "您已领取过该礼包".equals(toast()));

        // 资讯: a row opens its page; 开服: the servers; the start button plays the game.
        click(detail.getWindow().getDecorView(), "星辰传说新版本更新公告");
        Intent page = next(WebActivity.class);
        assertTrue(page.getBooleanExtra("InformationDetails", false));
        assertNotNull(page.getStringExtra("urlAddress"));
        assertNotNull(find(detail.getWindow().getDecorView(), "星辰三服", TextView.class));
        assertNotNull(find(detail.getWindow().getDecorView(), "即将开服", TextView.class));
        click(detail.getWindow().getDecorView(), app.getString(R.string.game_detail_title_start_game));
        assertEquals(1, next(WebViewGameActivity.class).getIntExtra("gameId", -1));

        // Opened again, the gift shows as claimed and shows its code.
        GameDetailActivity again = openDetail(1);
        click(again.getWindow().getDecorView(), "查看");
        await(() -> cardDialog("XC-0001"));
    }

    @Test
    public void shareHandsTheGamesLinkToUmengAndTellsTheSuccess() throws Exception {
        // (Shared from the game's web page, success runs the page's callback: WebViewGameTest.)
        ShareAction.lastShare = null;
        GameDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.shareImage).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A width above zero shows the sheet has been laid out, so the tap that follows lands on a
        // measured view.
        assertTrue(find(sheet, "分享到QQ", TextView.class).getWidth() > 0);
        click(sheet, "分享到QQ");
        await(() -> app.getString(R.string.share_result_success).equals(toast()));
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastShare.getPlatform());
        // The shared link is the server's base URL followed by share/1.html for game 1.
        assertEquals(server.url() + "share/1.html", ShareAction.lastShare.getMedia().toUrl());
        assertEquals("一起来玩", ShareAction.lastShare.getMedia().getTitle());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aBoxOfMoreThanFourGamesListsTheRestWithAPlayButton() throws Exception {
        // 新游上线 holds five games: four in its grid, the fifth in the list under it with a play button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = await(() -> find(main.getWindow().getDecorView(), "街机赛车", TextView.class));
        // Walks up until the parent is gamelist_head, the list under the grid. Two levels above
        // that row is the box that holds both the grid and the list.
        while (((View) row.getParent()).getId() != R.id.gamelist_head) {
            row = (View) row.getParent();
        }
        View box = (View) row.getParent().getParent();
        assertEquals(4, ((RecyclerView) box.findViewById(R.id.rv_box_list)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) box.findViewById(R.id.gamelist_head)).getAdapter().getItemCount());
        // The row's name opens the detail screen for game 5, while its new_item play button opens
        // the web game.
        click(row, "街机赛车");
        assertEquals(5, next(GameDetailActivity.class).getIntExtra("gameId", -1));
        row.findViewById(R.id.new_item).performClick();
        assertEquals(5, next(WebViewGameActivity.class).getIntExtra("gameId", -1));
    }

    @Test
    public void aShortBoxsRowReusedForALongBoxListsTheRestAndHidesTheAd() throws Exception {
        SharedPreUtil.saveString("0x18", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // Waits until both boxes are listed, then takes the 热门推荐 heading, whose parent is that
        // box's row.
        View hot = await(() -> find(screen, "新游上线", TextView.class) != null ? find(screen, "热门推荐", TextView.class) : null);
        View box = (View) hot.getParent();
        assertEquals(View.VISIBLE, box.findViewById(R.id.layout_container).getVisibility());
        // The short box's row is reused for the longer box, so the checks below catch state left
        // from its first binding: the overflow list must show and layout_container must hide.
        rebind(hot, find(screen, "新游上线", TextView.class));
        assertEquals(View.VISIBLE, box.findViewById(R.id.gamelist_head).getVisibility());
        assertEquals(View.GONE, box.findViewById(R.id.layout_container).getVisibility());
    }

    @Test
    public void aSoldOutGiftCannotBeTappedAndItsRowReusedForAnotherGiftCan() throws Exception {
        // Set up on the server before the screen opens, so gift 102's row shows 抢光了.
        server.pull(102, BackendServer.USER_ID);
        GameDetailActivity detail = openDetail(1);
        ((TabLayout) detail.findViewById(R.id.tab_game_detail)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        View screen = detail.getWindow().getDecorView();
        Button soldOut = find(screen, "抢光了", Button.class);
        assertFalse(soldOut.isClickable());
        // Once reused for a claimable gift, the button must be clickable again and take back the
        // bg_btn background.
        rebind(soldOut, find(screen, "领取", Button.class));
        assertTrue(soldOut.isClickable());
        assertEquals(R.drawable.bg_btn, shadowOf(soldOut.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aLongDescriptionFoldsAndUnfoldsFromItsArrow() throws Exception {
        // Game 3's description is long enough to fold, so its arrow turns visible once the text
        // has been measured.
        GameDetailActivity detail = openDetail(3);
        TextView text = find(detail.getWindow().getDecorView(), null, ExpandTextView.class);
        View arrow = await(() -> detail.findViewById(R.id.fold_icon).getVisibility() == View.VISIBLE ? detail.findViewById(R.id.fold_icon) : null);
        assertEquals(3, text.getMaxLines());
        arrow.performClick();
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        arrow.performClick();
        assertEquals(3, text.getMaxLines());
    }

    // ------------------------------------------------------------------ helpers

    /** Plays the game as the user (game/play), which puts it in the user's history. */
    private void play(int gameId) throws Exception {
        // A one-element array lets the anonymous callback hand back its answer; an error leaves it
        // null, so the wait does not end with an answer.
        BaseRespBean[] answer = new BaseRespBean[1];
        MiscApi.playGame(gameId, new ApiObserver(new ApiCallback() {
            public void onSuccess(BaseRespBean bean) { answer[0] = bean; }
            public void onError(int errorCode, Throwable throwable) { }
        }));
        await(() -> answer[0]);
    }

    /**
     * Pulls the home list down to its end and waits until the list has answered: the layout
     * refreshes as a finished pull does, once its frames are drawn.
     */
    private void refresh(MainActivity main) throws Exception {
        // Remembers the last home/index request so the wait below can spot a new one by reference.
        Object before = server.lastRequest("home/index");
        QMUIPullRefreshLayout refresh = main.findViewById(R.id.swipe_game);
        refresh.setToRefreshDirectly();
        // A bitmap the size of the configured 360 by 1600 screen, used only as a surface to draw
        // frames into.
        Canvas frame = new Canvas(Bitmap.createBitmap(360, 1600, Bitmap.Config.ARGB_8888));
        // Ten rounds, each with 50 ms of main-looper time and a draw, give the layout's refresh
        // 500 ms of frames to run through.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(frame);
        }
        // Done once a new list request has been recorded and the spinner has stopped.
        await(() -> server.lastRequest("home/index") != before && !refresh.isRefreshing());
    }

    /** Whether the home's 最近在玩 row shows this game. */
    private static boolean historyShows(MainActivity main, String game) {
        View row = main.findViewById(R.id.rv_history);
        // A missing row, as when logged out, counts as not showing the game.
        return row != null && find(row, game, TextView.class) != null;
    }

    private GameDetailActivity openDetail(int gameId) throws Exception {
        Intent intent = new Intent(app, GameDetailActivity.class).putExtra("gameId", gameId);
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // The screenshot list is taken as the sign that the detail has loaded, so the caller gets
        // a filled screen.
        await(() -> detail.findViewById(R.id.recycler_image) != null);
        return detail;
    }

    /** An image view under view into which Glide has loaded a picture, else null. */
    private static ImageView loadedImage(View view) {
        // The Glide request attached to this view through Glide's target tag, if there is one.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // A view counts only with a completed request and a bitmap drawable in it.
        if (view instanceof ImageView && request instanceof Request && ((Request) request).isComplete()
                && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            return (ImageView) view;
        }
        // Depth-first over the children, returning the first match; for a leaf view the ViewGroup
        // check ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = loadedImage(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The gift code dialog's view when it shows this code, else null. */
    private static View cardDialog(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts, so a dismissed earlier dialog is not taken for the
        // current one.
        View root = dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
        return root != null && find(root, code, TextView.class) != null ? root : null;
    }
}
