/*
 * Loads gift data from GiftApi and reports back through OrderCallback. fetchGift exchanges one
 * gift and, on success, hands the caller a GiftCardDialog built from the response. fetchTabs
 * builds the list of sections for the gift tab. The public loading flags are raised before each
 * request and lowered when it answers, so callers can read them to see whether a request is in
 * flight.
 */
package com.melnenia.box.gift;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.api.GiftApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.gift.GetGiftBean;
import com.melnenia.box.bean.gift.GiftTabBean;
import com.melnenia.box.bean.gift.GiftTabItemGiftBean;
import com.melnenia.box.bean.gift.GiftTabItemHotBean;
import com.melnenia.box.bean.gift.GiftTabItemNewGiftBean;
import com.melnenia.box.bean.gift.GiftTabItemSearchBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.payment.OrderCallback;
import com.melnenia.box.ui.dialog.GiftCardDialog;

import java.util.ArrayList;

public class GiftLoader {

    public boolean loadingGift;

    public boolean loadingTabs;

    public void fetchGift(final int giftId, final OrderCallback callback) {
        // -1 marks no gift: show a toast and return without calling the callback or raising
        // loadingGift.
        if (giftId == -1) {
            ToastUtils.showShort("无效礼包码");
            return;
        }

        loadingGift = true;
        GiftApi.exchangeGift(giftId, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean resp) {
                loadingGift = false;
                GetGiftBean response = (GetGiftBean) resp;
                // Only code 1 counts as success; for any other code only the server message is
                // shown, and the callback is not called.
                if (resp.code == 1) {
                    callback.onSuccess(createCardDialogFor(response));
                } else {
                    ToastUtils.showShort(resp.msg);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                callback.onError();
                loadingGift = false;
            }
        }));
    }

    public void fetchTabs(final OrderCallback callback) {
        // A raw list holding mixed bean types; the search entry is added first, so it heads the
        // list passed on success.
        final ArrayList itemsList = new ArrayList<>();
        itemsList.add(new GiftTabItemSearchBean());
        loadingTabs = true;
        GiftApi.getGiftTabs(new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean resp) {

                GiftTabBean bean = (GiftTabBean) resp;
                loadingTabs = false;

                if (resp.code == 1) {

                    // Each section is its own DataBean subclass carrying one part of the response,
                    // which gives the order search, hot games, slides, gift list.
                    GiftTabBean.DataBean hotItemBean = new GiftTabItemHotBean();
                    hotItemBean.setHot_game_list(bean.getData().getHot_game_list());
                    itemsList.add(hotItemBean);

                    GiftTabBean.DataBean itemNewBean = new GiftTabItemNewGiftBean();
                    itemNewBean.setSlide(bean.getData().getSlide());
                    itemsList.add(itemNewBean);

                    GiftTabBean.DataBean itemGiftBean = new GiftTabItemGiftBean();
                    itemGiftBean.setGift_list(bean.getData().getGift_list());
                    itemsList.add(itemGiftBean);

                    callback.onSuccess(itemsList);
                } else {
                    // A code other than 1 reports onError here, whereas fetchGift only shows a
                    // toast.
                    callback.onError();
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                loadingTabs = false;
                callback.onError();
            }
        }));
    }

    public GiftCardDialog createCardDialog(int giftId) {
        return new GiftCardDialog(giftId);
    }

    public GiftCardDialog createCardDialogFor(GetGiftBean resp) {
        return new GiftCardDialog(resp);
    }
}
