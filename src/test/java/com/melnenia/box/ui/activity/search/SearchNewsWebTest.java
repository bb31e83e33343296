package com.melnenia.box.ui.activity.search;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.click;
import static com.melnenia.box.TestSupport.find;
import static com.melnenia.box.TestSupport.next;
import static com.melnenia.box.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;
import com.melnenia.box.MainActivity;
import com.melnenia.box.R;
import com.melnenia.box.bean.SearchHistoryBean;
import com.melnenia.box.database.SearchHistoryDbHelper;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.activity.information.InformationFragment;
import com.melnenia.box.ui.activity.personal.child.AboutActivity;
import com.melnenia.box.ui.webview.WebActivity;
import com.melnenia.box.util.Utils;
import com.melnenia.box.viewmodel.game.SearchViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Search (J6), the 资讯 tab (J7) and the web page (J8), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchNewsWebTest {

    private final BackendServer server = new BackendServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void searchShowsHotWordsKeepsHistoryAndEachSearchShowsItsOwnResults() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> find(search.findViewById(R.id.gift_grid), "三国霸业", TextView.class));
        click(search, "搜索");
        assertNull(server.lastRequest("search/game"));

        // A word that matches: games, gifts and news in their tabs.
        EditText input = search.findViewById(R.id.keywordInput);
        submit(input, "星辰");
        await(() -> find(search, "角色扮演 / 3200人在玩", TextView.class));
        await(() -> find(search, "星辰新手礼包", TextView.class));
        await(() -> find(search, "星辰传说新版本更新公告", TextView.class));
        TabLayout tabs = search.findViewById(R.id.tab_layout);
        assertEquals("礼包", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(2).view.performClick();
        assertEquals(2, tabs.getSelectedTabPosition());

        // A second search shows its own results, a word that matches nothing the empty view.
        submit(input, "三国");
        await(() -> find(search, "策略 / 950人在玩", TextView.class));
        await(() -> find(search, "三国名将礼包", TextView.class));
        assertNull(find(search, "星辰新手礼包", TextView.class));
        submit(input, "无此游戏");
        await(() -> Collections.frequency(texts(search.getWindow().getDecorView()), "暂无数据") == 3);

        // Emptying the field shows the history, newest first; a new visit still has it.
        input.setText("");
        ShadowLooper.idleMainLooper();
        View historyList = search.findViewById(R.id.search_history_recycler);
        assertEquals(Arrays.asList("无此游戏", "三国", "星辰"), texts(historyList));
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(again.findViewById(R.id.search_history_recycler), "三国");
        assertEquals("三国", ((EditText) again.findViewById(R.id.keywordInput)).getText().toString());
        await(() -> find(again, "策略 / 950人在玩", TextView.class));

        // Clearing empties it.
        input.setText("");
        ShadowLooper.idleMainLooper();
        click(search, "清空");
        assertNull(search.findViewById(R.id.search_history_recycler));
        assertTrue(new SearchHistoryDbHelper(app).getHistory().isEmpty());
    }

    @Test
    public void newsTabListsRefreshesLoadsTheNextPageAndOpensARow() throws Exception {
        server.addNews(7);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bottom)).selectTab(3);
        ShadowLooper.idleMainLooper();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InformationFragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        await(() -> find(list, "资讯7", TextView.class));

        // Scrolled to its end, the list asks for page 2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> find(list, "星辰传说新版本更新公告", TextView.class));
        await(() -> find(list, "没有更多数据", TextView.class));

        // Pulled down, it starts again from page 1.
        list.scrollToPosition(0);
        pull(tab.findViewById(R.id.fl_activity_ui));
        await(() -> find(list, "星辰传说新版本更新公告", TextView.class) == null && find(list, "资讯7", TextView.class) != null);

        click(list, "资讯7");
        Intent page = next(WebActivity.class);
        assertEquals(server.url() + "page/news_12.html", page.getStringExtra("urlAddress"));
        assertTrue(page.getBooleanExtra("InformationDetails", false));
    }

    @Test
    public void webPageShowsANewsUrlAndTheAgreementAndPrivacyPagesFromAbout() throws Exception {
        String url = server.url() + "page/news_1.html";
        Intent news = new Intent(app, WebActivity.class).putExtra("urlAddress", url).putExtra("InformationDetails", true);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, news).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("资讯详情", ((TextView) page.findViewById(R.id.title)).getText().toString());
        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());
        assertEquals(1, shadowOf(page).getResultCode());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about, "用户协议");
        assertLoads(next(WebActivity.class), server.url() + "page/user_agreement.html", "用户协议");
        click(about, "隐私政策");
        assertLoads(next(WebActivity.class), server.url() + "page/privacy.html", "隐私政策");
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndTheListShowsEightAtMost() throws Exception {
        SearchHistoryDbHelper store = new SearchHistoryDbHelper(app);
        for (String word : "a b c d e f g h i".split(" ")) {
            store.addHistory(word);
        }
        store.addHistory("c");
        store.addHistory("");
        store.addHistory(null);
        assertEquals(Arrays.asList("c", "i", "h", "g", "f", "e", "d", "b", "a"), store.getHistory());

        List<?> rows = new SearchViewModel(app).uiEvents.searchList.getValue();
        assertEquals(Arrays.asList("c", "i", "h", "g", "f", "e", "d", "b"), ((SearchHistoryBean) rows.get(1)).getList());
        store.clearHistory();
        assertEquals(1, new SearchViewModel(app).uiEvents.searchList.getValue().size());
    }

    /** Types the word and presses the keyboard's search key. */
    private static void submit(EditText input, String word) {
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    private void assertLoads(Intent intent, String url, String title) throws Exception {
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        await(() -> url.equals(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl()));
        assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    /** Drags the layout down as a finger would and lets it settle. */
    private static void pull(SwipeRefreshLayout layout) {
        long t = System.currentTimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
