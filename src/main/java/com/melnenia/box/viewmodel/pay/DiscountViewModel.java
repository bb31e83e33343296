/*
 * Fetches the vouchers that apply to a payment amount, posts them to the view, and keeps the full
 * response in voucherList. A command lets the view switch tabs by posting index 2 to tabIndex.
 * Code 1 posts the inner voucher list, 1001 posts the whole response to error, and any other code
 * shows the server message. Transport errors post nothing.
 */
package com.melnenia.box.viewmodel.pay;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.api.PayApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.payment.VoucherListBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class DiscountViewModel extends BaseViewModel {

    public DiscountLiveData uiEvents = new DiscountLiveData();

    public me.goldze.mvvmhabit.binding.command.BindingCommand showFooterViewCommand;

    /**
     * Holds the last successful response; it is null until loadVouchers succeeds and is kept after
     * later failures.
     */
    public VoucherListBean voucherList;

    public class DiscountLiveData {

        public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> tabIndex = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

        public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<BaseRespBean> error = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

        /**
         * The raw List taken from the response's inner data.
         */
        public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<List> vouchers = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    }

    public DiscountViewModel(Application application) {
        super(application);

        showFooterViewCommand = new me.goldze.mvvmhabit.binding.command.BindingCommand<>(new me.goldze.mvvmhabit.binding.command.BindingAction() {
            @Override
            public void call() {
                uiEvents.tabIndex.setValue(2);
            }
        });
    }

    /**
     * realAmount is sent to the server unchanged; on success the vouchers are posted before
     * voucherList is updated.
     */
    public void loadVouchers(String realAmount) {
        PayApi.getVoucherList(realAmount, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean baseRespBean) {
                if (1 == baseRespBean.code) {
                    VoucherListBean bean = (VoucherListBean) baseRespBean;
                    uiEvents.vouchers.setValue(bean.getData().getData());
                    voucherList = bean;
                } else if (1001 == baseRespBean.code) {
                    uiEvents.error.setValue(baseRespBean);
                } else {
                    ToastUtils.showShort(baseRespBean.msg);
                }
            }

            @Override
            public void onError(int i, Throwable throwable) {

            }
        }));
    }
}
