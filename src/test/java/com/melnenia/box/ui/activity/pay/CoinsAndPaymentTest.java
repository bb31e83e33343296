/*
 * Drives payment, vouchers, coin recharge and the coin and points detail lists under Robolectric
 * against a BackendServer started per test, with a token for USER_ID saved first. The payment
 * tests create a real game order through MiscApi.createGameOrder and turn its data into the intent
 * PaymentActivity reads. They then choose a method row, submit, confirm the dialog, and check the
 * server's order and the user's coin balance. The recharge test goes from the coin detail screen
 * to the recharge screen and feeds WeChat results in through WXPayEntryActivity. Helpers lay lists
 * out at 1080x1920 to reach their rows and read bound views by id.
 */
package com.melnenia.box.ui.activity.pay;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnenia.box.R;
import com.melnenia.box.api.MiscApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.payment.GetStartOrderBean;
import com.melnenia.box.databinding.CoinDetailBinding;
import com.melnenia.box.databinding.CoinRechargeBinding;
import com.melnenia.box.databinding.DiscountBinding;
import com.melnenia.box.databinding.PaymentBinding;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.payment.PaymentMethodLoader;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.activity.personal.child.CoinDetailActivity;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;
import com.melnenia.box.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.HashMap;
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

/** Coins and payment (J13-J15): paying a game order, recharging coins, the coin and points detail. */
@RunWith(RobolectricTestRunner.class)
public class CoinsAndPaymentTest {

    /**
     * A new instance per test method, so each test's orders and balances start fresh.
     */
    private final BackendServer server = new BackendServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The blankj utilcode Utils is initialized as well as the app's own Utils.
        com.blankj.utilcode.util.Utils.init(app);
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void paysAGameOrderWithCoinsAndTooFewCoinsGetTheServersMessage() throws Exception {
        ActivityController<PaymentActivity> pay = Robolectric.buildActivity(PaymentActivity.class, payIntent("30")).setup();
        PaymentBinding screen = binding(pay.get());
        // The methods come from the order's payment_list in this order. Index 0 is WeChat, 1 is
        // Alipay and 2 is platform coins.
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("[微信支付, 支付宝支付, 平台币支付]", texts(rows(screen.recyclerView), R.id.tv_payment).toString());
        choose(screen.recyclerView, 2);
        screen.submitButton.performClick();
        // Submitting shows a confirmation dialog, and confirm() presses its positive button.
        confirm();
        await(() -> pay.get().isFinishing());
        assertEquals("支付成功", toast());
        // PaymentActivity.oid is a static field holding the id of the order the screen works on.
        assertTrue(server.order(PaymentActivity.oid).paid);
        // The user starts with 100 coins, so 100 - 30 = 70 are left.
        assertEquals(70, server.user(BackendServer.USER_ID).user_coin);

        // The order now checks as paid: opening it again closes the screen.
        Intent again = new Intent(app, PaymentActivity.class).putExtras(pay.getIntent());
        ActivityController<PaymentActivity> paid = Robolectric.buildActivity(PaymentActivity.class, again).setup();
        await(() -> paid.get().isFinishing());

        // A new order of 98 against the 70 coins left, so the server refuses it. oid now names
        // this order.
        ActivityController<PaymentActivity> big = Robolectric.buildActivity(PaymentActivity.class, payIntent("98")).setup();
        PaymentBinding bigScreen = binding(big.get());
        choose(bigScreen.recyclerView, 2);
        bigScreen.submitButton.performClick();
        confirm();
        await(() -> "平台币余额不足".equals(toast()));
        assertFalse(big.get().isFinishing());
        assertFalse(server.order(PaymentActivity.oid).paid);
        // The refusal leaves the balance at 70 and the screen open.
        assertEquals(70, server.user(BackendServer.USER_ID).user_coin);
    }

    @Test
    public void wechatAndAlipayHandOffAndComeBackUnpaidAndAVoucherCanBeChosen() throws Exception {
        ActivityController<PaymentActivity> pay = Robolectric.buildActivity(PaymentActivity.class, payIntent("30")).setup();
        PaymentBinding screen = binding(pay.get());
        // WeChat is the first method; there is no WeChat app here.
        screen.submitButton.performClick();
        assertEquals("请先安装微信", toast());
        // Alipay gets its order string and the Alipay stand-in answers unpaid.
        choose(screen.recyclerView, 1);
        screen.submitButton.performClick();
        // The Alipay path asks the server for its order string first, which is why the server has
        // pay_method set to alipay though the order stays unpaid.
        await(() -> "支付失败".equals(toast()));
        assertEquals("alipay", server.order(PaymentActivity.oid).pay_method);
        assertFalse(server.order(PaymentActivity.oid).paid);
        assertFalse(pay.get().isFinishing());

        // The voucher row opens the vouchers of this order; the 5 yuan one (from 30) is taken.
        screen.containerLayout.performClick();
        // The voucher list is started for a result, and Robolectric records the request instead of
        // opening the screen.
        Intent voucherIntent = shadowOf(pay.get()).getNextStartedActivityForResult().intent;
        ActivityController<DiscountActivity> vouchers = Robolectric.buildActivity(DiscountActivity.class, voucherIntent).setup();
        DiscountBinding list = binding(vouchers.get());
        await(() -> list.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("[新人满减券, 通用券]", texts(rows(list.recyclerView), R.id.tv_title).toString());
        // The 使用 button has room for its label (Robolectric's stand-in fonts overstate the line height).
        TextView use = rows(list.recyclerView).get(0).findViewById(R.id.btnUsed);
        // The label needs at least 1.2 times the text size inside the padding.
        assertTrue(use.getHeight() - use.getPaddingTop() - use.getPaddingBottom() >= use.getTextSize() * 1.2f);
        use.performClick();
        assertTrue(vouchers.get().isFinishing());
        // Robolectric does not route results between activities, so the voucher screen's result is
        // delivered to the payment screen by hand.
        shadowOf(pay.get()).receiveResult(voucherIntent, Activity.RESULT_OK, shadowOf(vouchers.get()).getResultIntent());
        // The pause and resume lets the payment screen take in the chosen voucher. The 5.00
        // voucher then brings the amount to 30 - 5 = 25.00.
        pay.pause().resume();
        await(() -> "25.00".contentEquals(screen.amountText.getText()));
        assertEquals("5.00", screen.subtitleText.getText().toString());

        choose(screen.recyclerView, 2);
        screen.submitButton.performClick();
        confirm();
        await(() -> pay.get().isFinishing());
        // The discounted 25 is what is paid in coins: 100 - 25 = 75.
        assertEquals(75, server.user(BackendServer.USER_ID).user_coin);
    }

    @Test
    public void rechargeListsThePricesCreatesAnOrderAndTakesBackTheWechatResult() throws Exception {
        // coin=true opens the coin variant of the detail screen, whose recharge button leads to
        // CoinRechargeActivity.
        Intent detailIntent = new Intent(app, CoinDetailActivity.class).putExtra("coin", true);
        ActivityController<CoinDetailActivity> detail = Robolectric.buildActivity(CoinDetailActivity.class, detailIntent).setup();
        detail.get().findViewById(R.id.btn_recharge).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(detail.get()).getNextStartedActivity();
        ActivityController<CoinRechargeActivity> recharge = Robolectric.buildActivity(CoinRechargeActivity.class, intent).setup();
        CoinRechargeBinding screen = binding(recharge.get());
        await(() -> screen.rechargeList.getAdapter().getItemCount() == 6);
        List<View> prices = rows(screen.rechargeList);
        assertEquals("[6元, 30元, 98元, 198元, 328元, 648元]", texts(prices, R.id.tv_pre_pay).toString());
        // The second price row, 30元, credits 33 coins.
        assertEquals("33平台币", ((TextView) prices.get(1).findViewById(R.id.tv_desc)).getText().toString());

        // An amount of one's own is priced by the server too.
        screen.amountInput.setText("50");
        // Typing an amount starts a pricing request, so the payable text is awaited. Here 50 pays
        // 50.00 and credits 50.
        await(() -> "实付：50.00元".contentEquals(screen.payText.getText()));
        assertEquals("到账：50平台币", screen.balanceText.getText().toString());

        // Picking the 30元 row after typing 50 makes 30 the order amount, as the server's order
        // shows below.
        prices.get(1).performClick();
        recharge.get().findViewById(R.id.rb_alipay).performClick();
        screen.confirmButton.performClick();
        await(() -> "支付失败".equals(toast()));
        BackendServer.Order order = server.orders().get(0);
        assertEquals("coin", order.kind);
        assertEquals(30.0, order.amount, 0);
        assertFalse(order.paid);
        // The Alipay answer is unpaid, so no coins are credited and the balance stays at 100.
        assertEquals(100, server.user(BackendServer.USER_ID).user_coin);

        // WeChat's answer comes back through WXPayEntryActivity; a success closes the recharge screen.
        wechatAnswers(-2);
        assertFalse(recharge.get().isFinishing());
        wechatAnswers(0);
        assertTrue(recharge.get().isFinishing());
    }

    @Test
    public void coinAndPointsDetailListTheirRecordsPageByPage() throws Exception {
        // Adds 12 coin records and 3 point records, numbered upward, and the lists show them
        // newest first.
        server.addRecords(BackendServer.USER_ID, "coin", 12);
        server.addRecords(BackendServer.USER_ID, "point", 3);
        Intent coinIntent = new Intent(app, CoinDetailActivity.class).putExtra("coin", true);
        ActivityController<CoinDetailActivity> coins = Robolectric.buildActivity(CoinDetailActivity.class, coinIntent).setup();
        CoinDetailBinding list = binding(coins.get());
        // The count is one more than the records shown: 10 + 1 on the first page, then 12 + 1 once
        // scrolling to row 10 has loaded the last 2.
        await(() -> list.recyclerView.getAdapter().getItemCount() == 11);
        assertEquals("+12", ((TextView) rows(list.recyclerView).get(0).findViewById(R.id.tv_item_integral_bean)).getText().toString());
        list.recyclerView.scrollToPosition(10);
        await(() -> list.recyclerView.getAdapter().getItemCount() == 13);
        // Row 11 holds the oldest coin record, 记录1.
        assertEquals("记录1", ((TextView) rows(list.recyclerView).get(11).findViewById(R.id.tv_item_integral_type)).getText().toString());

        Intent pointIntent = new Intent(app, CoinDetailActivity.class).putExtra("coin", false);
        ActivityController<CoinDetailActivity> points = Robolectric.buildActivity(CoinDetailActivity.class, pointIntent).setup();
        CoinDetailBinding pointList = binding(points.get());
        // 3 point records fit one page: 3 + 1 = 4.
        await(() -> pointList.recyclerView.getAdapter().getItemCount() == 4);
        assertEquals("[记录3, 记录2, 记录1]", texts(rows(pointList.recyclerView).subList(0, 3), R.id.desc).toString());
        // With coin=false the recharge button is hidden.
        assertEquals(View.GONE, points.get().findViewById(R.id.btn_recharge).getVisibility());
    }

    /**
     * The order the game's pay call creates (game/unifiedorder), as the intent that opens
     * PaymentActivity: the extras PaymentOrderHelper.requestPayOrder puts together.
     */
    private Intent payIntent(String amount) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        // The server reads the amount from a JSON string under the key param.
        params.put("param", "{\"amount\":\"" + amount + "\"}");
        // A one-slot array lets the anonymous callback hand the order back to this method.
        GetStartOrderBean[] order = new GetStartOrderBean[1];
        MiscApi.createGameOrder(params, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                order[0] = (GetStartOrderBean) bean;
            }

            @Override
            public void onError(int code, Throwable throwable) {
            }
        }));
        // The order is created in the background, so this waits for onSuccess. onError leaves the
        // slot empty, and the wait then never succeeds.
        await(() -> order[0] != null);
        GetStartOrderBean.DataBean data = order[0].getData();
        // Builds the extras PaymentActivity reads. The channel list is parsed from the order's
        // payment_list string into parcelable entries.
        return new Intent(app, PaymentActivity.class)
                .putExtra("money", data.getAmount())
                .putExtra("userAccount", data.getUser_id())
                .putExtra("orderId", data.getOrder_no())
                .putExtra("code", order[0].code)
                .putParcelableArrayListExtra("paymentList",
                        new ArrayList<>(PaymentMethodLoader.getInstance().parseChannels(data.getPayment_list().toString())));
    }

    /** WeChat's pay result (errCode) as WeChat delivers it to WXPayEntryActivity. */
    private void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into the extras, beside the keys below that
        // describe the WeChat message.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(app, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        // Building and setting up the activity makes it handle this intent as WeChat's reply.
        // Idling lets the recharge screen react to the result before the test checks it.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
    }

    private static void choose(RecyclerView methods, int position) {
        // The click goes to the row's cl_payment_method view, not to the row itself.
        rows(methods).get(position).findViewById(R.id.cl_payment_method).performClick();
    }

    private static void confirm() {
        // Idles first, so the confirmation dialog opened by the submit exists before its positive
        // button is taken.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The laid-out rows of a list, in order. */
    private static List<View> rows(RecyclerView list) {
        // Exact specs make the RecyclerView bind the rows that fit in 1080x1920. Positions without
        // a holder are skipped, so only those rows are returned, in adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    private static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            // Each row must have a TextView with this id, or the cast result is null and getText
            // throws.
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
