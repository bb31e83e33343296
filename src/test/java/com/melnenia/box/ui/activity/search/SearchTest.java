package com.melnenia.box.ui.activity.search;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.click;
import static com.melnenia.box.TestSupport.find;
import static com.melnenia.box.TestSupport.next;
import static com.melnenia.box.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.melnenia.box.R;
import com.melnenia.box.bean.game.GameIconBean;
import com.melnenia.box.config.Constant;
import com.melnenia.box.database.SearchHistoryDbHelper;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.webview.WebViewGameActivity;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;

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

/** Search (J6): hot words, history, the games / gifts / news tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server. It is
     * started in setUp and shut down in tearDown.
     */
    private final BackendServer server = new BackendServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Utils.init(RuntimeEnvironment.getApplication());
        // The token is saved before any screen is built, so every screen in the test starts with
        // it.
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void searchShowsHotWordsKeepsHistoryAndEachSearchShowsItsOwnResults() throws Exception {
        SearchActivity search = open();
        View screen = search.getWindow().getDecorView();
        // Searching with the field empty must not reach the server.
        click(screen, "搜索");
        assertNull(server.lastRequest("search/game"));

        // A word that matches: games, gifts and news in their tabs.
        EditText input = search.findViewById(R.id.keywordInput);
        submit(input, "星辰");
        await(() -> find(screen, "角色扮演 / 3200人在玩", TextView.class));
        await(() -> find(screen, "《星辰传说》星辰新手礼包", TextView.class));
        await(() -> find(screen, "星辰传说新版本更新公告", TextView.class));
        TabLayout tabs = search.findViewById(R.id.tab_layout);
        assertEquals(Arrays.asList("游戏", "礼包", "资讯"), texts(tabs));
        // Switches tab by clicking the tab's view, as a user does, rather than selecting it in
        // code.
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, tabs.getSelectedTabPosition());
        click(screen, "领取");
        // Claiming a gift opens its detail as a fragment tagged popupDetail.
        assertTrue(search.getSupportFragmentManager().findFragmentByTag("popupDetail") != null);

        // A second search (here by a hot word) shows its own results; a word that matches
        // nothing shows the empty view in each tab.
        input.setText("");
        // Runs the work the text change posted, so the hot-word grid shows before it is clicked.
        ShadowLooper.idleMainLooper();
        // Clicking a hot word both fills the field and searches with it.
        click(search.findViewById(R.id.gift_grid), "三国霸业");
        assertEquals("三国霸业", input.getText().toString());
        await(() -> find(screen, "策略 / 950人在玩", TextView.class));
        await(() -> find(screen, "《三国霸业》三国名将礼包", TextView.class));
        // The first search's results are replaced, not added to.
        assertNull(find(screen, "《星辰传说》星辰新手礼包", TextView.class));
        click(screen, "开始游戏");
        // The default of -1 makes a missing extra fail the check.
        assertEquals(3, next(WebViewGameActivity.class).getIntExtra("gameId", -1));
        submit(input, "无此游戏");
        // One empty view for each of the three tabs.
        await(() -> Collections.frequency(texts(screen), "暂无数据") == 3);

        // Emptying the field shows the history, newest first; a new visit still has it.
        input.setText("");
        ShadowLooper.idleMainLooper();
        // Newest first. The hot-word search counts as a search too.
        assertEquals(Arrays.asList("无此游戏", "三国霸业", "星辰"), texts(search.findViewById(R.id.search_history_recycler)));
        // A fresh screen reads the history again, so it must be stored, not only held by the first
        // screen.
        SearchActivity again = open();
        click(again.findViewById(R.id.search_history_recycler), "星辰");
        assertEquals("星辰", ((EditText) again.findViewById(R.id.keywordInput)).getText().toString());
        await(() -> find(again.getWindow().getDecorView(), "角色扮演 / 3200人在玩", TextView.class));

        // Clearing empties it.
        click(screen, "清空");
        // Clearing removes the list from the screen and empties the database.
        assertNull(search.findViewById(R.id.search_history_recycler));
        assertTrue(new SearchHistoryDbHelper(RuntimeEnvironment.getApplication()).getHistory().isEmpty());
    }

    @Test
    public void historyKeepsAWordOnceAtItsLatestSearchAndShowsEightAtMost() throws Exception {
        // Built without open(): the hot words have no bearing on history.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.keywordInput);
        // Ten searches, with 三 twice. The second 三 moves it to the front, and of the nine distinct
        // words only eight stay, so the oldest, 一, drops out.
        for (String word : "一 二 三 四 五 六 七 八 九 三".split(" ")) {
            submit(input, word);
        }
        input.setText("");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("三", "九", "八", "七", "六", "五", "四", "二"), texts(search.findViewById(R.id.search_history_recycler)));
    }

    /**
     * Opens search and waits, as a user does, for the hot words that its own request brings: until
     * they come, they may show from an earlier visit, and their answer takes the list's first place.
     */
    private static SearchActivity open() throws Exception {
        // Compared by reference, so any list this visit's request sets counts, even one equal to
        // the old.
        List<GameIconBean> shown = Constant.gameIcons;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> Constant.gameIcons != shown
                && find(search.findViewById(R.id.gift_grid), "三国霸业", TextView.class) != null);
        return search;
    }

    /** Types the word and presses the keyboard's search key. */
    private static void submit(EditText input, String word) {
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the work the search posted, so the request is made before the caller waits.
        ShadowLooper.idleMainLooper();
    }
}
