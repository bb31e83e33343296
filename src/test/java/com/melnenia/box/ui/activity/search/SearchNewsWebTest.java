/*
 * Opens MainActivity's news tab over a local BackendServer filled with news items. The tests check
 * the first load, paging to the end, a retry after a failed page, pull to refresh and the reload
 * when the tab is shown again. They then check the web screen for a news URL and for the agreement
 * and privacy links on the about screen. Tab index 3 is the news tab, rows and footers are found
 * by their texts, and the server's request sequence numbers show when a new list request was made.
 */
package com.melnenia.box.ui.activity.search;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.click;
import static com.melnenia.box.TestSupport.find;
import static com.melnenia.box.TestSupport.next;
import static com.melnenia.box.TestSupport.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.melnenia.box.MainActivity;
import com.melnenia.box.R;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.activity.information.InformationFragment;
import com.melnenia.box.ui.activity.personal.child.AboutActivity;
import com.melnenia.box.ui.webview.WebActivity;
import com.melnenia.box.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The 资讯 tab (J7) and the web page (J8), against the backend stand-in. */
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
    public void newsTabListsRefreshesLoadsTheNextPageAndOpensARow() throws Exception {
        server.addNews(7);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bottom)).selectTab(3);
        ShadowLooper.idleMainLooper();
        // The fragment is found by its type among the manager's fragments, and its view is
        // searched from there.
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InformationFragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // Waits for the first page to show the row 资讯7.
        await(() -> find(list, "资讯7", TextView.class));

        // Scrolled to its end, the list asks for the next pages until there are no more.
        await(() -> {
            // Each poll scrolls to the last item, so the list keeps asking for the next page until
            // the footer reads 没有更多数据.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(list, "没有更多数据", TextView.class);
        });
        assertTrue(find(list, "星辰传说新版本更新公告", TextView.class) != null);

        // Pulled down, it starts again from page 1.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // The sequence number of the last list request before the pull; a larger number later
        // proves the pull made a new request.
        long before = server.lastRequest("news/news_list").getSequenceNumber();
        pull(tab.findViewById(R.id.fl_activity_ui));
        await(() -> server.lastRequest("news/news_list").getSequenceNumber() > before);
        // After the refresh the list holds page 1 again: 10 rows plus the footer makes 11 items.
        await(() -> list.getAdapter().getItemCount() == 11);

        click(list, "资讯7");
        Intent page = next(WebActivity.class);
        // The row's intent carries the server's page URL for that item and sets
        // InformationDetails.
        assertEquals(server.url() + "page/news_12.html", page.getStringExtra("urlAddress"));
        assertTrue(page.getBooleanExtra("InformationDetails", false));
    }

    @Test
    public void newsTabShownAgainAfterPageTwoStartsAgainFromPageOne() throws Exception {
        server.addNews(12);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar nav = main.findViewById(R.id.nav_bottom);
        nav.selectTab(3);
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InformationFragment).findFirst().get().getView().findViewById(R.id.recycler_view);
        // 17 news: page 2 fails at first; the footer tapped, it is asked for again and shows below page 1.
        await(() -> list.getAdapter().getItemCount() == 11);
        // Refusing list requests with 500 makes the next page request fail, which turns the footer
        // into the retry text.
        server.refuse("news/news_list", 500);
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(list, "加载失败，请点我重试", TextView.class);
        });
        // Set back to 0 before the footer is tapped, so the retried request is answered.
        server.refuse("news/news_list", 0);
        click(list, "加载失败，请点我重试");
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(list, "没有更多数据", TextView.class);
        });
        // 17 news items plus the footer give 18 items, so the retried page was added exactly once.
        assertEquals(18, list.getAdapter().getItemCount());

        // Off to 游戏 and back: the tab shows page 1 again (10 rows and the footer), no row twice.
        long before = server.lastRequest("news/news_list").getSequenceNumber();
        nav.selectTab(0);
        ShadowLooper.idleMainLooper();
        nav.selectTab(3);
        // Showing the tab again makes a new list request, newer than the one recorded above.
        await(() -> server.lastRequest("news/news_list").getSequenceNumber() > before);
        await(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void webPageShowsANewsUrlAndTheAgreementAndPrivacyPagesFromAbout() throws Exception {
        String url = server.url() + "page/news_1.html";
        Intent news = new Intent(app, WebActivity.class).putExtra("urlAddress", url).putExtra("InformationDetails", true);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, news).setup().get();
        // The web view's last loaded URL is the one passed in the intent.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("资讯详情", ((TextView) page.findViewById(R.id.title)).getText().toString());
        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());
        // Back finishes the screen with result code 1.
        assertEquals(1, shadowOf(page).getResultCode());

        View about = Robolectric.buildActivity(AboutActivity.class).setup().get().getWindow().getDecorView();
        click(about, "用户协议");
        assertLoads(next(WebActivity.class), server.url() + "page/user_agreement.html", "用户协议");
        click(about, "隐私政策");
        assertLoads(next(WebActivity.class), server.url() + "page/privacy.html", "隐私政策");
    }

    private void assertLoads(Intent intent, String url, String title) throws Exception {
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The URL is awaited rather than read at once, since here it may be loaded after setup has
        // returned.
        await(() -> url.equals(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl()));
        assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
    }
}
