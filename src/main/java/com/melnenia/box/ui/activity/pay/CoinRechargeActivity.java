/*
 * Platform coin recharge screen: a grid of preset amounts, a custom amount field with its own
 * keypad, and a choice between two pay channels. The preset amounts go to the view model, whose
 * list result fills the grid and selects the first tier. Picking a tier or typing an amount sets
 * the static mAmount and refreshes the pay, arrival and gift texts. For the Alipay channel the
 * view model emits an order string, which is paid on a worker thread; the result goes back to the
 * view model's handler.
 */
package com.melnenia.box.ui.activity.pay;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.R;
import com.melnenia.box.bean.payment.CoinSaleBean;
import com.melnenia.box.databinding.CoinRechargeBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.ui.adapter.CreditAdapter;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.pay.CoinRechargeViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 平台币充值：选择档位或输入金额，微信 / 支付宝下单支付
 */
public class CoinRechargeActivity extends BaseActivity<CoinRechargeBinding, CoinRechargeViewModel> {

    // 充值金额
    public static String mAmount;

    // 充值档位（元），每档的到账平台币由 coin/coin_sale 给出
    private static final List<String> AMOUNTS = Arrays.asList("6", "30", "98", "198", "328", "648");

    /**
     * Holds one CoinSaleBean per tier, in the order the view model returns them; its positions are
     * the indexes selectItem uses.
     */
    private CreditAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_coin_recharge;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this, R.string.recharge_coin);
        // Static, so it is cleared here to drop an amount left over from an earlier visit to this
        // screen.
        mAmount = null;
        // Default channel until the user touches the radio group; only the Alipay button gives
        // 264, and every other button gives 132.
        viewModel.payChannel = 132;
        RadioGroup payGroup = findViewById(R.id.rg_pay_channel);
        payGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                viewModel.payChannel = checkedId == R.id.rb_alipay ? 264 : 132;
            }
        });

        adapter = new CreditAdapter(null);
        binding.rechargeList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rechargeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem(position);
                // Clearing the field fires afterTextChanged with empty text, which returns early,
                // so the tier amount set by selectItem is kept.
                binding.amountInput.setText(null);
            }
        });

        // 自定义金额用自带的数字键盘输入
        binding.amountInput.setShowSoftInputOnFocus(false);
        binding.amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The number keypad is visible only while the amount field has focus.
                binding.keyboardLayout.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, from a tier tap or from deleting all digits, changes nothing.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                mAmount = s.toString();
                // -1 deselects every tier row, so the typed amount alone sets mAmount, and the
                // quote comes from loadCoinSale.
                selectItem(-1);
                viewModel.loadCoinSale(mAmount);
            }
        });

        viewModel.loadCoinSales(AMOUNTS);
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.coinSaleList.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                adapter.setNewData(list);
                // An empty result leaves nothing selected and the texts unchanged.
                if (!list.isEmpty()) {
                    selectItem(0);
                }
            }
        });
        viewModel.uiEvents.coinSale.observe(this, new Observer<CoinSaleBean>() {
            @Override
            public void onChanged(CoinSaleBean bean) {
                showSale(bean);
            }
        });
        viewModel.uiEvents.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                toggleLoading(b);
            }
        });
        viewModel.uiEvents.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                handleLoginExpired(code);
            }
        });
        // 支付宝：拿到订单串后调起支付，结果交给 messageHandler
        viewModel.uiEvents.payInfo.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String orderInfo) {
                // payV2 blocks until the payment flow finishes, so it runs off the main thread;
                // the result map reaches the UI through the handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PayTask payTask = new PayTask(CoinRechargeActivity.this);
                        Map<String, String> result = payTask.payV2(orderInfo, true);
                        Message msg = new Message();
                        // Tags the message as this screen's pay result; PaymentActivity uses 16
                        // for its own handler.
                        msg.what = 0x21;
                        msg.obj = result;
                        viewModel.messageHandler.sendMessage(msg);
                    }
                }).start();
            }
        });
    }

    /**
     * 选中一个档位（-1 为不选档位，用自定义金额）
     */
    private void selectItem(int position) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // findViewByPosition returns null for rows that are not currently laid out, so those
            // rows keep their old selected state.
            View row = binding.rechargeList.getLayoutManager().findViewByPosition(i);
            if (row != null) {
                row.setSelected(i == position);
            }
        }
        if (position >= 0) {
            CoinSaleBean bean = adapter.getItem(position);
            // The cast drops any fraction; for example, an amount of 98.0 gives "98".
            mAmount = String.valueOf((int) bean.getData().getAmount());
            showSale(bean);
        }
    }

    private void showSale(CoinSaleBean bean) {
        // Each text is a format string filled with one field: the amount to pay, the coins that
        // arrive and the gift coins.
        binding.payText.setText(getString(R.string.recharge_pay_amount, bean.getData().getAmount_yf()));
        binding.balanceText.setText(getString(R.string.recharge_coin_arrive, bean.getData().getCoin_dz()));
        binding.tipText.setText(getString(R.string.recharge_coin_gift, bean.getData().getCoin_zs()));
    }
}
