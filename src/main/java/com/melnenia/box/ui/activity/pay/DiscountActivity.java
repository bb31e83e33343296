/*
 * Voucher picker: it loads the vouchers usable for the order id passed in the intent and lists
 * them. Tapping a row's use button, or the option to use none, returns the chosen voucher_id (0
 * for none) as RESULT_OK and closes the screen; PaymentActivity reads it in onActivityResult.
 */
package com.melnenia.box.ui.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenia.box.R;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.payment.VoucherListBean;
import com.melnenia.box.databinding.DiscountBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.ui.adapter.DiscountAdapter;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.pay.DiscountViewModel;

import java.util.List;

/**
 * 优惠券：列出订单可用的优惠券，选中的 voucher_id 交回支付页
 */
public class DiscountActivity extends BaseActivity<DiscountBinding, DiscountViewModel> {

    private DiscountAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_discount;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this, R.string.discount_coupon);
        adapter = new DiscountAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the use button inside a row picks a voucher; other child clicks do nothing.
                if (view.getId() == R.id.btnUsed) {
                    VoucherListBean.DataBean.ListBean voucher = (VoucherListBean.DataBean.ListBean) adapter.getItem(position);
                    chooseVoucher(voucher.getVoucher_id());
                }
            }
        });
        // game/voucher_list 按订单号（order_no）给出该订单可用的优惠券
        viewModel.loadVouchers(getIntent().getStringExtra("orderId"));
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.vouchers.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                // Replaces the rows on every emission, so a reload does not duplicate vouchers.
                adapter.setNewData(list);
            }
        });
        viewModel.uiEvents.error.observe(this, new Observer<BaseRespBean>() {
            @Override
            public void onChanged(BaseRespBean bean) {
                // Only the login-expiry case is acted on; the list is left as it was.
                handleLoginExpired(bean.code);
            }
        });
        // 底部“不使用优惠券”
        viewModel.uiEvents.tabIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                // The index value is not used; any emission means no voucher, sent as id 0.
                chooseVoucher(0);
            }
        });
    }

    /**
     * The only path that sets a result; backing out instead leaves RESULT_CANCELED, which
     * PaymentActivity does not act on.
     */
    private void chooseVoucher(int voucherId) {
        Intent data = new Intent();
        data.putExtra("voucher_id", voucherId);
        setResult(RESULT_OK, data);
        finish();
    }
}
