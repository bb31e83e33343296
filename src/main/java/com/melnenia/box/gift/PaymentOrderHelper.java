/*
 * Prepares payment and game-detail UI pieces. createGiftDialog and buildTabFragments pack data
 * into Bundles for new fragments. requestPayOrder asks MiscApi for a game order, turns the reply
 * into a Bundle with the amount, account, order number, result code and parsed payment methods,
 * and passes it to the callback. The payment methods come from the PaymentMethodLoader singleton,
 * whose list is shared across calls.
 */
package com.melnenia.box.gift;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.melnenia.box.api.MiscApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.game.GameDetailBean;
import com.melnenia.box.bean.payment.GetStartOrderBean;
import com.melnenia.box.bean.personal.UserInfo;
import com.melnenia.box.helper.AnalyticsHelper;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.payment.OrderCallback;
import com.melnenia.box.payment.PaymentMethodLoader;
import com.melnenia.box.ui.activity.game.child.GameDetailFragment;
import com.melnenia.box.ui.activity.gamegift.GameGiftFragment;
import com.melnenia.box.ui.activity.information2.GameInformationFragment;
import com.melnenia.box.ui.activity.game.child.GameServiceFragment;
import com.melnenia.box.ui.dialog.GiftDialogFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentOrderHelper {

    /**
     * Copies the account's face, id, nickname and VIP level plus the game id into the dialog
     * arguments; accountInfo must not be null.
     */
    public GiftDialogFrag createGiftDialog(int gameId, UserInfo accountInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("userIcon", accountInfo.getUser_face());
        bundle.putInt("userId", accountInfo.getUser_id());
        bundle.putString("userNickName", accountInfo.getUser_nickname());
        bundle.putInt("gameId", gameId);
        bundle.putInt("vip_level", accountInfo.getVip_level());

        GiftDialogFrag giftDialog = new GiftDialogFrag();
        giftDialog.setArguments(bundle);
        return giftDialog;
    }

    public void requestPayOrder(HashMap<String, Object> params, final OrderCallback callback) {
        final Bundle bundle = new Bundle();
        MiscApi.createGameOrder(params, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean resp) {
                // Code 1 fills the order fields; code 1001 only records the code; any other code
                // shows the server message, and the bundle then has no code key.
                if (resp.code == 1) {


                    GetStartOrderBean orderBean = (GetStartOrderBean) resp;
                    bundle.putString("money", orderBean.getData().getAmount());
                    bundle.putString("userAccount", orderBean.getData().getUser_id());
                    bundle.putString("orderId", orderBean.getData().getOrder_no());
                    bundle.putInt("code", resp.code);

                    JsonObject paymentList = orderBean.getData().getPayment_list();

                    // parseChannels returns null on malformed JSON, and the code is then
                    // overwritten with 999, which marks a failed channel parse.
                    List paymentMethods = PaymentMethodLoader.getInstance()
                            .parseChannels(paymentList.toString());
                    bundle.putParcelableArrayList("paymentList", (ArrayList) paymentMethods);
                    if(paymentMethods==null){
                        bundle.putInt("code",999);
                    }

                    // Reports the submitted order with its amount parsed as a double; for example,
                    // "6.00" gives 6.0.
                    AnalyticsHelper.reportPaymentSubmit(orderBean.getData().getOrder_no(), Double.parseDouble(orderBean.getData().getAmount()));

                } else if (resp.code == 1001) {
                    bundle.putInt("code", resp.code);
                } else {
                    ToastUtils.showShort(resp.msg);
                }
                // Every server reply reaches onSuccess whatever its code; only a transport error
                // calls onError.
                callback.onSuccess(bundle);
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                callback.onError();
            }
        }));
    }


    /**
     * One shared Bundle carries the game detail and the gameMark flag to all four fragments; the
     * list order detail, gift, information, service matches the four titles in Constant.tabTitles.
     */
    public List<Fragment> buildTabFragments(GameDetailBean gameInfo) {
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putParcelable("gameDetail", gameInfo);
        bundle.putBoolean("gameMark", true);

        Fragment gameDetailF = GameDetailFragment.newInstance();
        gameDetailF.setArguments(bundle);
        fragments.add(gameDetailF);

        Fragment gameGiftF = GameGiftFragment.newInstance();
        gameGiftF.setArguments(bundle);
        fragments.add(gameGiftF);

        Fragment gameInfoF = GameInformationFragment.newInstance();
        gameInfoF.setArguments(bundle);
        fragments.add(gameInfoF);

        Fragment gameServiceF = GameServiceFragment.newInstance();
        gameServiceF.setArguments(bundle);
        fragments.add(gameServiceF);
        return fragments;
    }


}
