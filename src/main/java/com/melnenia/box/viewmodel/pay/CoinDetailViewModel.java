/*
 * Loads one page of either coin history or points history and posts it to liveData. The static
 * flag CoinDetailActivity.mIsCoin, read at call time, decides which one. The constructor that
 * takes a page loads that page at once, while the other constructor only builds the recharge
 * command. On error the matching event is posted with null, so observers must accept null.
 */
package com.melnenia.box.viewmodel.pay;

import android.app.Application;

import com.melnenia.box.api.PayApi;
import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.payment.CoinDetailBean;
import com.melnenia.box.bean.personal.PointsDetailBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.activity.pay.CoinRechargeActivity;
import com.melnenia.box.ui.activity.personal.child.CoinDetailActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CoinDetailViewModel extends BaseViewModel {

    public CoinDetailLiveData liveData = new CoinDetailLiveData();

    public BindingCommand rechargeCommand;

    public CoinDetailViewModel(Application application, int page) {
        super(application);
        // The same command is built in both constructors, so a change to it must be made in both.
        rechargeCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                CoinDetailViewModel.this.startActivity(CoinRechargeActivity.class);
                CoinDetailViewModel.this.finish();
            }
        });
        loadDetail(page);
    }

    public void loadDetail(int page) {
        // The flag is read on every call, so changing it between pages switches which history
        // later pages come from.
        if (CoinDetailActivity.mIsCoin) {
            PayApi.getCoinDetail(page, new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean baseRespBean) {
                    liveData.coinDetail.setValue((CoinDetailBean) baseRespBean);
                }

                @Override
                public void onError(int code, Throwable throwable) {
                    // A null value marks a failed load, not an empty page.
                    liveData.coinDetail.setValue(null);
                }
            }));
        } else {
            UserApi.getPointsDetail(page, new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean baseRespBean) {
                    liveData.pointsDetail.setValue((PointsDetailBean) baseRespBean);
                }

                @Override
                public void onError(int code, Throwable throwable) {
                    liveData.pointsDetail.setValue(null);
                }
            }));
        }
    }

    public CoinDetailViewModel(Application application) {
        super(application);
        rechargeCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                CoinDetailViewModel.this.startActivity(CoinRechargeActivity.class);
                CoinDetailViewModel.this.finish();
            }
        });
    }

    /**
     * One event per kind of history; a single call to loadDetail posts to only one of them.
     */
    public class CoinDetailLiveData {

        public SingleLiveEvent<CoinDetailBean> coinDetail = new SingleLiveEvent<>();

        public SingleLiveEvent<PointsDetailBean> pointsDetail = new SingleLiveEvent<>();
    }
}
