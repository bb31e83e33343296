/*
 * Drives the points mall under Robolectric against a local BackendServer. Each test starts the
 * server and saves a token issued for USER_ID under a preference key. The first test goes from
 * MainActivity's third bottom tab through the goods lists and a good's detail form to the
 * exchange. It then checks the points record, and checks it again after a sign-in on the fifth
 * tab. The second test opens the detail screen directly with a hand-built good and walks the
 * form's checks in their order. Helpers read the detail screen's data binding, fill its fields,
 * turn the region dialog's wheels and collect texts by walking the view tree.
 */
package com.melnenia.box.ui.activity.integral;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melnenia.box.MainActivity;
import com.melnenia.box.R;
import com.melnenia.box.bean.integral.GoodsListBean;
import com.melnenia.box.databinding.ActivityDetailsGoodsBinding;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.activity.integral.child.GoodsDetailsActivity;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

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
import org.robolectric.shadows.ShadowLooper;

/** The points mall tab (J16): its sub-tabs, a good's detail and the exchange, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IntegralMallTest {

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own server and
     * none sees another's exchanges or balances.
     */
    private final BackendServer server = new BackendServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // With this token saved, the screens start out logged in as USER_ID. PersonalCenterTest
        // saves an empty string under the same key for its logged-out case.
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after every test, so the next test's server starts from its initial data.
        server.shutdown();
    }

    @Test
    public void mallTabListsGoodsAndRecordsAndExchangesAPhysicalGood() throws Exception {
        // setup() takes the activity through create, start and resume. selectTab is zero-based, so
        // 2 is the third tab. Idling the looper lets the posted fragment work run before any
        // fragment is looked up.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationBar) main.get().findViewById(R.id.nav_bottom)).selectTab(2);
        ShadowLooper.idleMainLooper();
        // child returns the first fragment of the given class and throws an AssertionError when
        // none is attached.
        IntegralFragment mall = (IntegralFragment) child(main.get().getSupportFragmentManager().getFragments(), IntegralFragment.class);
        QMUITabSegment tabs = mall.getView().findViewById(R.id.tag_integral);
        assertEquals(4, tabs.getTabCount());
        assertEquals("积分规则", tabs.getTab(3).getText().toString());
        // The pages are taken by position: 0 is goods, 1 is virtual goods and 2 is the points
        // record, each with an rv_goods list. Page 3, the rules tab, is checked for an image.
        List<Fragment> pages = mall.getChildFragmentManager().getFragments();
        RecyclerView goods = pages.get(0).getView().findViewById(R.id.rv_goods);
        RecyclerView virtual = pages.get(1).getView().findViewById(R.id.rv_goods);
        RecyclerView points = pages.get(2).getView().findViewById(R.id.rv_goods);
        // Waits until both lists hold at least two items, so the second good used below exists
        // before it is clicked.
        await(() -> ((BaseQuickAdapter) goods.getAdapter()).getItem(1) != null
                && ((BaseQuickAdapter) virtual.getAdapter()).getItem(1) != null);
        // Without a measure and layout the RecyclerView binds no rows, and texts() would find
        // none. measure(0, 0) passes unspecified specs of size 0, and layout then gives it a
        // 1080x1920 area.
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 1920);
        assertTrue(texts(goods).contains("¥300积分"));
        // Virtual goods: the one the user claimed offers 查看, one with codes left its price, a claimed-out one 抢光了.
        assertTrue(texts(virtual).containsAll(Arrays.asList("《星辰传说》星辰积分礼包", "查看", "200积分", "抢光了")));
        // The rules page's root has an ImageView as its first child, and that view must have an
        // image set.
        assertTrue(((ImageView) ((ViewGroup) pages.get(3).getView()).getChildAt(0)).getDrawable() != null);

        // The second good (定制T恤, 300 points) opens its detail; an empty form is refused.
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric only records the started intent, so the detail screen is built by hand from
        // it.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<GoodsDetailsActivity> detail = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
        ActivityDetailsGoodsBinding form = binding(detail.get());
        assertEquals("定制T恤", form.goodsName.getText().toString());
        // With everything empty, the phone message comes first. The second test shows the phone
        // check comes before the name, region and address checks.
        click(form.submitButton);
        assertEquals(app.getString(R.string.please_input_phone), toast());

        fill(form, "张三", "13900001111", "体育西路1号");
        // Wheel indexes 2, 0, 1 select 广东省, 广州市 and 天河区. The row shows them joined with "-", while
        // the request's area (checked below) has them run together.
        pick(form, 2, 0, 1);
        assertEquals("广东省-广州市-天河区", form.regionText.getText().toString());
        click(form.submitButton);
        // The exchange reaches the server in the background, so this polls for it instead of
        // asserting at once.
        await(() -> server.exchanges().size() == 1);
        assertEquals("体育西路1号", server.exchanges().get(0).get("address").getAsString());
        assertEquals("广东省广州市天河区", server.exchanges().get(0).get("area").getAsString());
        // The user starts with 500 points, and the T-shirt costs 300, so 500 - 300 = 200 are left.
        assertEquals(200, server.user(BackendServer.USER_ID).user_point);
        await(() -> detail.get().isFinishing());
        assertEquals("兑换成功", toast());

        // Back on the mall, the points record shows the exchange.
        main.pause().resume();
        // Pausing and resuming MainActivity is what makes the points page load its record again
        // here, and this waits for the first entry.
        await(() -> ((BaseQuickAdapter) points.getAdapter()).getItem(0) != null);
        points.measure(0, 0);
        points.layout(0, 0, 1080, 1920);
        assertTrue(texts(points).contains("兑换定制T恤"));
        // The record shows the exchange as its own title and a negative amount, -300.
        assertTrue(texts(points).contains("-300"));

        // A sign-in on 我的, then the mall tab again: its record shows the sign-in.
        ((BottomNavigationBar) main.get().findViewById(R.id.nav_bottom)).selectTab(4);
        // Lets the tab switch to 我的 finish before its sign-in button is looked up by its label.
        ShadowLooper.idleMainLooper();
        com.melnenia.box.TestSupport.click(main.get().getWindow().getDecorView(), app.getString(R.string.personal_center_fragment_sign_in));
        // A sign-in adds 10 points and is confirmed by this toast text.
        await(() -> "签到成功，积分+10".equals(toast()));
        ((BottomNavigationBar) main.get().findViewById(R.id.nav_bottom)).selectTab(2);
        // The record reloads in the background after the switch back, so each poll lays the list
        // out again before reading its rows.
        await(() -> {
            points.measure(0, 0);
            points.layout(0, 0, 1080, 1920);
            return texts(points).contains("每日签到");
        });
    }

    @Test
    public void exchangeFormChecksEachFieldAndTheServerRefusesShortPoints() throws Exception {
        // 100 points against a price of 800, so the server must refuse the exchange.
        server.user(BackendServer.USER_ID).user_point = 100;
        // Only id, name and price are set; goods_price is a string in the JSON, as the bean reads
        // it.
        GoodsListBean.DataBean.GoodsList good = new Gson().fromJson(
                "{\"goods_id\":1,\"goods_name\":\"游戏鼠标\",\"goods_price\":\"800\"}", GoodsListBean.DataBean.GoodsList.class);
        Intent intent = new Intent(app, GoodsDetailsActivity.class).putExtra("goods", good);
        ActivityController<GoodsDetailsActivity> detail = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
        ActivityDetailsGoodsBinding form = binding(detail.get());

        fill(form, "", "13900001111", "");
        click(form.submitButton);
        // The phone is filled in, so the next check, the recipient name, is the one that fails.
        assertEquals(app.getString(R.string.please_input_recipient_name), toast());
        fill(form, "李四", "13900001111", "");
        click(form.submitButton);
        assertEquals(app.getString(R.string.please_select_region), toast());
        // Here the row shows two parts, "北京市-朝阳区", not three.
        pick(form, 0, 0, 2);
        assertEquals("北京市-朝阳区", form.regionText.getText().toString());
        click(form.submitButton);
        assertEquals(app.getString(R.string.please_input_detail_address), toast());

        // A full form; now only the server's points check can stop it.
        fill(form, "李四", "13900001111", "建国路2号");
        click(form.submitButton);
        await(() -> "积分不足".equals(toast()));
        // The request still went out with the region parts joined. The body is read from a clone,
        // so the recorded buffer itself is not consumed.
        assertEquals("北京市朝阳区", JSON.parseObject(server.lastRequest("shop/pay_good").getBody().clone().readUtf8()).getString("area"));
        assertTrue(server.exchanges().isEmpty());
        assertEquals(100, server.user(BackendServer.USER_ID).user_point);
        // On refusal the screen stays open, and neither the exchanges nor the balance change.
        assertFalse(detail.get().isFinishing());
    }

    /**
     * The first child of android.R.id.content is the inflated root, and DataBindingUtil.getBinding
     * returns the binding attached to it.
     */
    private static ActivityDetailsGoodsBinding binding(GoodsDetailsActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    private static void fill(ActivityDetailsGoodsBinding form, String name, String phone, String address) {
        form.nameInput.setText(name);
        form.phoneInput.setText(phone);
        form.addressInput.setText(address);
    }

    /** Opens the region picker from its row, turns the three wheels and confirms. */
    private static void pick(ActivityDetailsGoodsBinding form, int province, int city, int area) {
        click(form.regionText);
        // The dialog opened by the click on the region row is the latest dialog shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = all(picker.getWindow().getDecorView());
        // The wheels are collected in tree order and taken as province, city and area. The values
        // passed are indexes into each wheel's entries.
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            }
        }
        wheels.get(0).setValue(province);
        wheels.get(1).setValue(city);
        wheels.get(2).setValue(area);
        // Every visible or hidden TextView reading 确定 is clicked, and the looper is then idled so
        // the dialog's result reaches the form.
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles after the click, so toasts and dialogs posted by the handler exist when the test
     * asserts on them.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Fragment child(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Collects a pre-order walk: the root first, then each child's subtree in child order, at any
     * visibility.
     */
    private static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    /** Every text under root, hidden views too (TestSupport.texts leaves those out). */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : all(root)) {
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }
}
