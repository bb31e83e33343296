package com.melnenia.box.ui.activity.game;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.click;
import static com.melnenia.box.TestSupport.find;
import static com.melnenia.box.TestSupport.next;
import static com.melnenia.box.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.melnenia.box.MainActivity;
import com.melnenia.box.R;
import com.melnenia.box.api.MiscApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.game.BoxListBean;
import com.melnenia.box.bean.game.GameDetailBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.activity.game.child.GameDetailActivity;
import com.melnenia.box.ui.activity.personal.child.LoginActivity;
import com.melnenia.box.ui.activity.search.SearchActivity;
import com.melnenia.box.ui.adapter.GameAdapter;
import com.melnenia.box.ui.view.ExpandTextView;
import com.melnenia.box.ui.webview.WebActivity;
import com.melnenia.box.ui.webview.WebViewGameActivity;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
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

    private final BackendServer server = new BackendServer();
    private Application app;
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
        play(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> find(main.getWindow().getDecorView(), "热门推荐", TextView.class) != null && find(main.getWindow().getDecorView(), "新游上线", TextView.class) != null);
        ViewPager slides = (ViewPager) ((XBanner) main.findViewById(R.id.xbanner)).getChildAt(0);
        assertEquals(2, slides.getAdapter().getCount());
        View history = await(() -> main.findViewById(R.id.rv_history));
        await(() -> find(history, "消消乐园", TextView.class) != null);
        assertNotNull(find(main.getWindow().getDecorView(), "星辰传说", TextView.class));

        Object before = server.lastRequest("home/index");
        // Pulled down to its end: the layout refreshes as a finished pull does, once its frames
        // are drawn.
        QMUIPullRefreshLayout refresh = main.findViewById(R.id.swipe_game);
        refresh.setToRefreshDirectly();
        Canvas frame = new Canvas(Bitmap.createBitmap(360, 1600, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(frame);
        }
        await(() -> server.lastRequest("home/index") != before && !refresh.isRefreshing());

        View signIn = ((ViewGroup) main.findViewById(R.id.toolbar)).getChildAt(1);
        signIn.performClick();
        await(() -> "签到成功，积分+10".equals(toast()));
        assertEquals(510, user.user_point);
        signIn.performClick();
        await(() -> "今日已签到".equals(toast()));

        click(main.getWindow().getDecorView(), "星辰传说");
        assertEquals(1, next(GameDetailActivity.class).getIntExtra("gameId", -1));
        click(main.getWindow().getDecorView(), app.getString(R.string.game_fragment_search_title));
        assertNotNull(next(SearchActivity.class));
        slides.getChildAt(0).performClick();
        assertEquals(1, next(WebViewGameActivity.class).getIntExtra("gameId", -1));
    }

    @Test
    public void loggedOutHomeHasNoHistoryAndSignInAsksToLogIn() throws Exception {
        SharedPreUtil.saveString("0x18", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> find(main.getWindow().getDecorView(), "热门推荐", TextView.class) != null);
        assertNull(main.findViewById(R.id.rv_history));
        ((ViewGroup) main.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(next(LoginActivity.class));
        assertNull(server.lastRequest("account/user_signin"));
    }

    @Test
    public void gameDetailShowsItsFourTabsAndClaimsAGift() throws Exception {
        GameDetailActivity detail = openDetail(1);
        assertNotNull(find(detail.getWindow().getDecorView(), "1 | 运营中 ", TextView.class));
        TabLayout tabs = detail.findViewById(R.id.tab_game_detail);
        assertEquals(4, tabs.getTabCount());
        assertEquals("礼包", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());

        // 详情: screenshots (tap one for the viewer), the description and the related games.
        RecyclerView shots = await(() -> detail.findViewById(R.id.recycler_image));
        assertEquals(3, shots.getAdapter().getItemCount());
        assertNotNull(find(detail.getWindow().getDecorView(), "在星辰大陆上组建你的队伍，挑战上古神兽，收集上百名伙伴。", TextView.class));
        assertNotNull(find(detail.findViewById(R.id.recomend_list), "三国霸业", TextView.class));
        shots.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1/3", TextView.class));
        ShadowDialog.getLatestDialog().dismiss();

        // 礼包: claiming shows the code; the code is copied; a second claim gets the server's refusal.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        click(detail.getWindow().getDecorView(), "领取");
        View card = await(() -> cardDialog("XC-0001"));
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
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享到QQ");
        await(() -> app.getString(R.string.share_result_success).equals(toast()));
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastShare.getPlatform());
        assertEquals(server.url() + "share/1.html", ShareAction.lastShare.getMedia().toUrl());
        assertEquals("一起来玩", ShareAction.lastShare.getMedia().getTitle());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aBoxOfMoreThanFourGamesListsTheRestWithAPlayButton() throws Exception {
        StringBuilder games = new StringBuilder();
        for (int id = 1; id <= 6; id++) {
            games.append(id > 1 ? "," : "").append("{\"game_id\":").append(id).append(",\"game_name\":\"游戏")
                    .append(id).append("\",\"category\":{\"category_name\":\"休闲\"},\"resources\":{}}");
        }
        BoxListBean box = new Gson().fromJson("{\"title\":\"全部\",\"ad\":{\"show\":false,\"content\":[]},\"list\":["
                + games + "]}", BoxListBean.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        host.setContentView(list, new FrameLayout.LayoutParams(480, 2000));
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new GameAdapter(new ArrayList<>(Collections.singletonList(box))));
        ShadowLooper.idleMainLooper();

        assertEquals(4, ((RecyclerView) host.findViewById(R.id.rv_box_list)).getAdapter().getItemCount());
        RecyclerView rest = host.findViewById(R.id.gamelist_head);
        assertEquals(View.VISIBLE, rest.getVisibility());
        assertEquals(2, rest.getAdapter().getItemCount());
        click(rest, "游戏5");
        assertEquals(5, next(GameDetailActivity.class).getIntExtra("gameId", -1));
        rest.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.new_item).performClick();
        assertEquals(6, next(WebViewGameActivity.class).getIntExtra("gameId", -1));
    }

    @Test
    public void aLongDescriptionFoldsAndUnfoldsAShortOneDoesNot() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandTextView text = new ExpandTextView(host);
        host.setContentView(text);
        StringBuilder heard = new StringBuilder();
        text.setOnFoldingListener(new ExpandTextView.OnFoldingListener() {
            public void onFold() { heard.append("fold "); }
            public void onUnfold() { heard.append("unfold "); }
            public void onNoFolding() { heard.append("none "); }
        });
        text.setFoldedText("1\n2\n3\n4\n5");
        ShadowLooper.idleMainLooper();
        assertEquals(3, text.getMaxLines());
        text.toggle();
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        text.setFoldedText("1\n2");
        ShadowLooper.idleMainLooper();
        text.toggle();
        assertEquals("fold unfold none ", heard.toString());
    }

    @Test
    public void aGameDetailKeepsItsDataThroughAParcel() {
        GameDetailBean bean = new Gson().fromJson("{\"code\":1,\"data\":{\"game_info\":{\"game_name\":\"星辰传说\"},"
                + "\"ready_servers_list\":[{\"server_name\":\"星辰三服\"}]}}", GameDetailBean.class);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GameDetailBean back = GameDetailBean.CREATOR.createFromParcel(parcel);
        assertEquals(1, back.code);
        assertEquals("星辰传说", back.getData().getGame_info().getGame_name());
        assertEquals("星辰三服", back.getData().getReady_servers_list().get(0).getServer_name());
    }

    // ------------------------------------------------------------------ helpers

    /** Plays the game as the user (game/play), which puts it in the user's history. */
    private void play(int gameId) throws Exception {
        BaseRespBean[] answer = new BaseRespBean[1];
        MiscApi.getGameDetail(gameId, new ApiObserver(new ApiCallback() {
            public void onSuccess(BaseRespBean bean) { answer[0] = bean; }
            public void onError(int errorCode, Throwable throwable) { }
        }));
        await(() -> answer[0]);
    }

    private GameDetailActivity openDetail(int gameId) throws Exception {
        Intent intent = new Intent(app, GameDetailActivity.class).putExtra("gameId", gameId);
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        await(() -> detail.findViewById(R.id.recycler_image) != null);
        return detail;
    }

    /** The gift code dialog's view when it shows this code, else null. */
    private static View cardDialog(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
        return root != null && find(root, code, TextView.class) != null ? root : null;
    }
}
