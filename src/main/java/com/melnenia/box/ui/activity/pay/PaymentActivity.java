/*
 * Order payment screen reached after an in-game order. It shows the account, amount and coin
 * balance, lists the payment methods passed in the intent, and lets the user open DiscountActivity
 * to choose a voucher. The order id, amount and chosen method live in static fields set in
 * initData. On every resume the order is checked again: a paid order closes the screen, otherwise
 * the discounted amount and coupon value are shown. Alipay payments run on a worker thread and
 * report to the view model's handler, while coin payments need a confirmation dialog first.
 */
package com.melnenia.box.ui.activity.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.R;
import com.melnenia.box.bean.payment.CheckOrderBean;
import com.melnenia.box.bean.payment.PaymentListBean;
import com.melnenia.box.databinding.PaymentBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.ui.adapter.PaymentListAdapter;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.viewmodel.pay.PaymentViewModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * 支付订单：游戏内下单后选择支付方式（微信 / 支付宝 / 平台币）和优惠券
 */
public class PaymentActivity extends BaseActivity<PaymentBinding, PaymentViewModel> {

    // 订单号
    public static String oid;
    // 当前选中的支付方式（wechat / alipay / coin）
    public static String mCurrentPaymentTitle;
    // 订单金额
    public static String money;

    /**
     * Request code for DiscountActivity, matched in onActivityResult.
     */
    private static final int REQUEST_VOUCHER = 1;

    private PaymentListAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_payment;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this, R.string.payment_title);
        Bundle extras = getIntent().getExtras();
        // Overwrites the static values left by any earlier order.
        oid = extras.getString("orderId");
        money = extras.getString("money");
        // An empty list leaves the chosen method as an empty string.
        ArrayList<PaymentListBean> paymentList = extras.getParcelableArrayList("paymentList");
        // 默认选中第一种支付方式（列表第一行高亮）
        mCurrentPaymentTitle = paymentList.isEmpty() ? "" : paymentList.get(0).getPayment();

        binding.titleText.setText(extras.getString("userAccount"));
        binding.amountText.setText(money);
        // Coin balance read from preferences, or 0 when nothing is stored.
        binding.countText.setText(String.valueOf(SharedPreUtil.getInt("remainCoins", 0)));

        adapter = new PaymentListAdapter(paymentList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the method container change the selection.
                if (view.getId() == R.id.cl_payment_method) {
                    mCurrentPaymentTitle = ((PaymentListBean) adapter.getItem(position)).getPayment();
                    // Repaints every row: the tapped one gets red_6 and the rest get the default
                    // background. getViewByPosition gives null for rows not on screen, and those
                    // rows are skipped.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        View row = adapter.getViewByPosition(binding.recyclerView, i, R.id.cl_payment_method);
                        if (row != null) {
                            row.setBackgroundResource(i == position ? R.drawable.red_6 : R.drawable.bg_payment_method);
                        }
                    }
                }
            }
        });

        // 选择优惠券
        binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same order id, so the voucher list is for this order.
                Intent intent = new Intent(PaymentActivity.this, DiscountActivity.class);
                intent.putExtra("orderId", oid);
                startActivityForResult(intent, REQUEST_VOUCHER);
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.loadingEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                toggleLoading(b);
            }
        });
        viewModel.uiEvents.errorCodeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                handleLoginExpired(code);
            }
        });
        // 支付宝：拿到订单串后调起支付，结果交给 payHandler
        viewModel.uiEvents.payUrlEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String orderInfo) {
                // payV2 blocks until the Alipay flow ends, so it runs off the main thread; the
                // result is handed to payHandler as a message.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PayTask payTask = new PayTask(PaymentActivity.this);
                        Map<String, String> result = payTask.payV2(orderInfo, true);
                        Message msg = new Message();
                        // Tags the message as this screen's pay result; CoinRechargeActivity uses
                        // 0x21 for its own.
                        msg.what = 16;
                        msg.obj = result;
                        viewModel.payHandler.sendMessage(msg);
                    }
                }).start();
            }
        });
        // 平台币：确认后支付
        viewModel.uiEvents.coinPayEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // The dialog shows the order amount from money; cancel only closes it, and confirm
                // pays this order with coins.
                new AlertDialog.Builder(PaymentActivity.this)
                        .setTitle(R.string.payment_confirm_dialog_title)
                        .setMessage(getString(R.string.payment_confirm_dialog_content, money))
                        .setNegativeButton(R.string.payment_cancel, null)
                        .setPositiveButton(R.string.payment_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                viewModel.payWithCoin(oid);
                            }
                        })
                        .create().show();
            }
        });
        // 查单：已支付则结束，否则显示优惠后的金额
        viewModel.uiEvents.checkOrderEvent.observe(this, new Observer<CheckOrderBean>() {
            @Override
            public void onChanged(CheckOrderBean bean) {
                // A paid order closes the screen, for example when the user returns here after
                // paying.
                if (bean.getData().isPay_state()) {
                    finish();
                    return;
                }
                // Otherwise the server's figures replace the amount taken from the intent, so a
                // chosen voucher shows up in the price.
                binding.amountText.setText(bean.getData().getRecharge_amount());
                binding.subtitleText.setText(bean.getData().getCoupon_amount());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back from DiscountActivity, this runs after onActivityResult, so the
        // check already carries the new voucher. After a payment it shows whether the order is
        // paid.
        viewModel.checkOrder(oid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier voucher choice in place.
        if (requestCode == REQUEST_VOUCHER && resultCode == RESULT_OK) {
            // 选中的优惠券随支付和查单请求一起发出（voucher_id）
            viewModel.payType = data.getIntExtra("voucher_id", 0);
        }
    }
}
