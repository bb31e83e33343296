/*
 * Binds each game gift into a row showing game and gift names, contents, the remaining share as a
 * progress bar and orange percentage, the game icon and a claim button. Taps on the icon and
 * button are forwarded to the host's item-child click listener, and the button's label and look
 * depend on the remaining percentage and on is_pull.
 */
package com.melnenia.box.ui.adapter;

import android.graphics.Color;
import android.os.Build;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.gift.GiftBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

public class GameGiftGragmentAdapter  extends BaseQuickAdapter<GiftBean, BaseViewHolder> {


    public GameGiftGragmentAdapter(@Nullable List<GiftBean> data) {
        super(R.layout.item_gift_game_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        helper.addOnClickListener(R.id.tv_icon);
        // The title reads "《game》gift", so getGamecommon() must not be null.
        helper.setText(R.id.tv_title,new StringBuffer("《").append(item.getGamecommon().getGame_name()).append("》")
                .append(item.getGift_name()));
        helper.setText(R.id.tv_subtitle,item.getGift_content());
        ProgressBar progressBar = helper.getView(R.id.pb_gettimes);
        // The animated setProgress overload exists only from API 24 (N), so older devices set
        // progress without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(item.getPercent(), true);
        } else {
            progressBar.setProgress(item.getPercent());
        }
        // Only the percentage is orange, since SpanUtils styles the text appended last: 42 shows
        // as plain "剩余" followed by orange "42%".
        helper.setText(R.id.tv_gettimes, new SpanUtils()
                .append("剩余")
                .append(item.getPercent() + "%")
                .setForegroundColor(mContext.getResources().getColor(R.color.orange))
                .create());
        ImageView imageView = helper.getView(R.id.iv_game_icon);
        ImageLoadUtil.showImage(mContext,item.getResources().getGame_icon(),imageView);
        Button button = helper.getView(R.id.btnDraw);
        // Registered before the sold-out branch, whose setClickable(false) it would otherwise undo.
        helper.addOnClickListener(R.id.btnDraw);

        // At 0% the button becomes a greyed "抢光了" that cannot be clicked.
        if (item.getPercent() == 0 ){
            button.setText("抢光了");
            button.setClickable(false);
            button.setBackgroundResource(R.mipmap.btn_bg_corner);
            button.setTextColor(Color.WHITE);
        }else{
            // is_pull true shows "查看", otherwise "领取".
            button.setText(item.is_pull()?"查看":"领取");
            button.setBackgroundResource(R.drawable.bg_btn);
        }

    }


}
