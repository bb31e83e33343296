/*
 * Fetches single pages of three points-mall lists: goods and virtual gifts through OrderApi, and
 * the points history through UserApi. Each loader casts the response to its bean type and posts it
 * to the matching event in state. Observers therefore receive the whole response, including its
 * code. Errors post nothing, so a failed page produces no event.
 */
package com.melnenia.box.viewmodel.integral;

import android.app.Application;

import com.melnenia.box.api.OrderApi;
import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.integral.GoodsListBean;
import com.melnenia.box.bean.integral.VrGiftBean;
import com.melnenia.box.bean.personal.PointsDetailBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Loads the lists of the points mall sub-tabs: physical goods, virtual goods and the points record.
 */
public class VirtualViewModel extends BaseViewModel {

    /**
     * Assigned once in the constructor and never replaced, so observers can attach to its events
     * at any time after construction.
     */
    public VirtualState state;

    public class VirtualState {

        public SingleLiveEvent<GoodsListBean> goodsList;
        public SingleLiveEvent<VrGiftBean> vrGiftList;
        public SingleLiveEvent<PointsDetailBean> pointsDetail;

        public VirtualState() {
            goodsList = new SingleLiveEvent<>();
            vrGiftList = new SingleLiveEvent<>();
            pointsDetail = new SingleLiveEvent<>();
        }
    }

    /**
     * Builds the events that the sub-tab fragments observe; nothing is loaded until they ask.
     */
    public VirtualViewModel(Application application) {
        super(application);
        state = new VirtualState();
    }

    /**
     * The response is posted whatever its code, so checking the code is up to the observer. The
     * page number goes to the server unchanged.
     */
    public void loadGoods(int page) {
        OrderApi.getGoodsList(page, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                state.goodsList.setValue((GoodsListBean) bean);
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
            }
        }));
    }

    /**
     * Works the same way as loadGoods, for the virtual gift list.
     */
    public void loadVrGifts(int page) {
        OrderApi.getVrGiftList(page, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                state.vrGiftList.setValue((VrGiftBean) bean);
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
            }
        }));
    }

    /**
     * Same request as the points branch of CoinDetailViewModel.loadDetail, but a failure here
     * posts nothing instead of null.
     */
    public void loadPoints(int page) {
        UserApi.getPointsDetail(page, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                state.pointsDetail.setValue((PointsDetailBean) bean);
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
            }
        }));
    }
}
