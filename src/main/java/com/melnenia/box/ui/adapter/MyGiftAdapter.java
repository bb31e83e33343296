/*
 * Lists the user's own gifts, binding the icon, the 《game》 and gift name, the validity date and
 * the content from each GiftBean. Tapping btn_receive wraps that bean in a GetGiftBean and shows
 * GiftCardDialog through the FragmentManager given to the constructor.
 */
package com.melnenia.box.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.gift.GetGiftBean;
import com.melnenia.box.bean.gift.GiftBean;
import com.melnenia.box.ui.dialog.GiftCardDialog;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

/**
 * 我的礼包
 */
public class MyGiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    /**
     * Needed to show GiftCardDialog from row taps.
     */
    private FragmentManager fragmentManager;

    public MyGiftAdapter(List<GiftBean> data, FragmentManager fragmentManager) {
        super(R.layout.item_mine_gift, data);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GiftBean item) {
        ImageView imageView = helper.getView(2131296557);
        ImageLoadUtil.showImageWithCorners(mContext,item.getResources().getGame_icon(),imageView);
        helper.setText(R.id.gift_name, new StringBuffer("《")
                .append(item.getGamecommon().getGame_name())
                .append("》")
                .append(item.getGift_name()));
        helper.setText(R.id.tv_validityPeriodtime, "兑现期限:" + item.getGift_date());
        helper.setText(2131296920, item.getGift_content());

        // A plain click listener rather than addOnClickListener, so the adapter's item-child
        // listener never sees this tap.
        helper.setOnClickListener(R.id.btn_receive, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                GetGiftBean getGiftBean = new GetGiftBean();
                getGiftBean.setData(item);
                new GiftCardDialog(getGiftBean).show(fragmentManager, "giftCdkey");
            }
        });
    }
}
