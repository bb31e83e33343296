/*
 * Drives a screen that plays a web game and takes payments inside it. `loadGame` records the game
 * id and issues a game request and a user-info request; results are routed by response code into
 * the view's single-delivery events or into toasts. Payment runs through `checkAndPay`, which
 * refetches the user, checks account conditions in a fixed order and only then calls
 * `createOrder`. `createOrder` asks PaymentOrderHelper for an order and routes its bundle result
 * by code. `userInfo` and `gameId` are shared state that `getGiftDialog` reads.
 */
package com.melnenia.box.viewmodel;

import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.api.MiscApi;
import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.game.PlayGameBean;
import com.melnenia.box.bean.personal.UserInfo;
import com.melnenia.box.bean.personal.UserInfoBean;
import com.melnenia.box.config.AppConfig;
import com.melnenia.box.gift.PaymentOrderHelper;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.payment.OrderCallback;
import com.melnenia.box.ui.dialog.GiftDialogFrag;
import com.melnenia.box.util.SharedPreUtil;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class WebViewGameViewModel extends BaseViewModel {
    /**
     * Set only by loadGame; getGiftDialog passes 0 if loadGame has not run.
     */
    private int gameId;
    /**
     * Null until a user-info response with code 1 arrives; each later successful response replaces
     * it.
     */
    public UserInfo userInfo;
    public UiEvents events = new UiEvents();
    /**
     * One helper serves both order requests and gift dialog creation.
     */
    public PaymentOrderHelper gameModel = new PaymentOrderHelper();

    public WebViewGameViewModel(Application application) {
        super(application);
    }

    /**
     * On code 1 the notice is posted only if it is marked to show, and the activity and game data
     * are always posted, in that order; code 1001 goes to errorCode; any other code toasts the
     * server message.
     */
    public void loadGame(int gameId) {
        this.gameId = gameId;
        MiscApi.playGame(gameId, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean t) {
                int code = t.code;
                if (1 == code) {
                    PlayGameBean res = (PlayGameBean) t;
                    if (res.getData().getNotice().isShow()) {
                        events.notice.setValue(res.getData().getNotice());
                    }
                    events.activity.setValue(res.getData().getActivity());
                    events.playGame.setValue(res);
                } else if (1001 == code) {
                    events.errorCode.setValue(code);
                } else {
                    ToastUtils.showShort(t.msg);
                }
            }

            @Override
            public void onError(int code, Throwable error) {
            }
        }));
        // Issued right after the game request rather than from its callback, so user info loads
        // independently of the game response.
        loadUserInfo();
    }

    /**
     * Refreshes the user info and only creates the order when the account is allowed to pay.
     */
    public void checkAndPay(HashMap params) {
        // Refetches instead of trusting the cached userInfo, so the decision uses current account
        // flags; it also stores the coin balance under "remainCoins". The anonymous check applies
        // only when AppConfig.limitAnonymousPay is set. After it, real-name certification is
        // checked before phone verification, and each failed check posts a tip instead of an
        // order. Non-1 codes and errors do nothing.
        UserApi.getUserInfo(SharedPreUtil.getString("0x18"), new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean t) {
                if (1 == t.code) {
                    userInfo = ((UserInfoBean) t).getData();
                    SharedPreUtil.saveInt("remainCoins", userInfo.getUser_coin());
                    if (AppConfig.limitAnonymousPay && userInfo.is_anonymity()) {
                        events.tipMessage.setValue("\u60a8\u5f53\u524d\u4e3a\u533f\u540d\u8d26\u6237\u65e0\u6cd5\u5145\u503c\uff0c\u8bf7\u7ed1\u5b9a\u624b\u673a\u53f7\u518d\u8fdb\u884c\u5145\u503c\uff01");
                    } else if (userInfo.isReal_certify()) {
                        if (userInfo.isPhone_verify()) {
                            createOrder(params);
                        } else {
                            events.tipMessage.setValue("\u60a8\u7684\u8d26\u6237\u5b89\u5168\u7cfb\u6570\u8f83\u4f4e\uff0c\u5efa\u8bae\u60a8\u8fdb\u884c\u624b\u673a\u7ed1\u5b9a\uff0c\u63d0\u9ad8\u8d26\u53f7\u5b89\u5168\uff01");
                        }
                    } else {
                        events.tipMessage.setValue("\u60a8\u7684\u8d26\u53f7\u5c1a\u672a\u8fdb\u884c\u5b9e\u540d\u6ce8\u518c\u3002\u6309\u7167\u6587\u5316\u90e8\u300a\u7f51\u7edc\u6e38\u620f\u7ba1\u7406\u6682\u884c\u529e\u6cd5\u300b\u7684\u76f8\u5173\u8981\u6c42\uff0c\u7f51\u7edc\u6e38\u620f\u7528\u6237\u9700\u4f7f\u7528\u6709\u6548\u8eab\u4efd\u8bc1\u4ef6\u8fdb\u884c\u5b9e\u540d\u6ce8\u518c\u6e38\u620f\u3002");
                    }
                }
            }

            @Override
            public void onError(int code, Throwable error) {
            }
        }));
    }

    public GiftDialogFrag getGiftDialog() {
        // userInfo may still be null here if no user-info response has succeeded yet.
        return gameModel.createGiftDialog(gameId, userInfo);
    }

    /**
     * Unlike checkAndPay, this path only refreshes userInfo and does not save the coin balance.
     */
    public void loadUserInfo() {
        UserApi.getUserInfo(SharedPreUtil.getString("0x18"), new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean t) {
                if (1 == t.code) {
                    userInfo = ((UserInfoBean) t).getData();
                }
            }

            @Override
            public void onError(int code, Throwable error) {
            }
        }));
    }

    public void createOrder(HashMap<String, Object> params) {
        // Routes the bundle's "code": 1 passes the whole bundle to orderData, 999 shows a failure
        // toast, and 1001 goes to errorCode. Any other value is ignored, including a missing key,
        // which reads as 0; onError also does nothing.
        gameModel.requestPayOrder(params, new OrderCallback() {
            @Override
            public void onSuccess(Object o) {
                Bundle bundle = (Bundle) o;
                int code = bundle.getInt("code", 0);
                if (code != 1) {
                    if (code != 999) {
                        if (code == 1001) {
                            events.errorCode.setValue(code);
                        }
                    } else {
                        ToastUtils.showShort("\u62b1\u6b49\uff0c\u83b7\u53d6\u8ba2\u5355\u5931\u8d25");
                    }
                } else {
                    events.orderData.setValue(bundle);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Events observed by the view; orderData carries the full order bundle returned by
     * PaymentOrderHelper.
     */
    public class UiEvents {
        public SingleLiveEvent<PlayGameBean> playGame = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> errorCode = new SingleLiveEvent<>();
        public SingleLiveEvent<String> tipMessage = new SingleLiveEvent<>();
        public SingleLiveEvent<PlayGameBean.DataBean.NoticeBean> notice = new SingleLiveEvent<>();
        public SingleLiveEvent<PlayGameBean.DataBean.ActivityBean> activity = new SingleLiveEvent<>();
        public SingleLiveEvent<Bundle> orderData = new SingleLiveEvent<>();
    }
}
