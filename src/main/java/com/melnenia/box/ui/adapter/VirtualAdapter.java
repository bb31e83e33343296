package com.melnenia.box.ui.adapter;

import android.graphics.Color;
import android.os.Build;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.integral.VrGiftBean;
import com.melnenia.box.util.ImageLoadUtil;

import java.util.List;

/**
 * Shows virtual gifts, each with a game-and-gift title, its content text, a progress bar and label
 * for the remaining percent, and an action button. The button's text and background depend on
 * whether the gift is sold out, when percent is 0, and otherwise on the item's state flag; taps on
 * it reach the adapter's child-click listener.
 */
public class VirtualAdapter extends BaseQuickAdapter<VrGiftBean.DataBean.VrGiftList, BaseViewHolder> {

    public VirtualAdapter(List<VrGiftBean.DataBean.VrGiftList> data) {
        super(R.layout.item_virtual_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VrGiftBean.DataBean.VrGiftList item) {
        helper.setText(R.id.item_gift_name, "《" + item.game_name + "》" + item.gift_name);
        helper.setText(R.id.item_gift_content, item.gift_content);
        ProgressBar progressBar = helper.getView(R.id.item_vr_progress);
        // The animated form of setProgress exists only from API 24 (N) on, so older devices jump
        // straight to the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(item.percent, true);
        } else {
            progressBar.setProgress(item.percent);
        }
        // setForegroundColor applies to the span appended just before it, so only the percent text
        // is orange; a percent of 40 shows the fixed prefix and then an orange "40%".
        helper.setText(R.id.item_gift_percent, new SpanUtils().append("剩余").append(item.percent + "%").setForegroundColor(mContext.getResources().getColor(R.color.orange)).create());
        ImageView imageView = helper.getView(R.id.game_icon);
        ImageLoadUtil.showImage(mContext, item.icon, imageView);
        Button button = helper.getView(R.id.virtual_down);
        // Registered before the sold-out branch, whose setClickable(false) it would otherwise undo.
        helper.addOnClickListener(R.id.virtual_down);
        // Zero percent left means sold out, and that takes priority over the state flag.
        if (item.percent == 0) {
            button.setText("抢光了");
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.bg_btn_gray);
            button.setTextColor(Color.WHITE);
        } else {
            if (item.state) {
                button.setText("查看");
                button.setBackgroundResource(R.drawable.bg_btn);
            } else {
                // A gift_price of 200 shows "200" followed by the fixed suffix.
                button.setText(item.gift_price + "积分");
                button.setBackgroundResource(R.drawable.bg_btn);
                button.setTextColor(Color.WHITE);
            }
        }
    }
}
