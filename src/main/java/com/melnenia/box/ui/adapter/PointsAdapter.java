/*
 * Shows a points history list in which each row has a description, a time and a colored amount.
 * The sign and color of the amount come from the sign of the point value together with the item's
 * is_add flag.
 */
package com.melnenia.box.ui.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnenia.box.R;
import com.melnenia.box.bean.personal.PointsDetailBean;

import java.util.List;

public class PointsAdapter extends BaseQuickAdapter<PointsDetailBean.DataBean.ListBean, BaseViewHolder> {

    public PointsAdapter(List<PointsDetailBean.DataBean.ListBean> data) {
        super(R.layout.item_points_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsDetailBean.DataBean.ListBean item) {
        helper.setText(R.id.desc, item.getDesc());
        helper.setText(R.id.integral_time,item.getCreate_time());
        int point = item.getPoint();
        int isAdd = item.getIs_add();
        int amount_color;
        String operator;
        // A negative point already prints its own minus sign, so a point of -5 shows as grey "-5"
        // with no added operator.
        if (point < 0) {
            amount_color = ColorUtils.getColor(R.color.color_98);
            operator = "";
        } else {
            amount_color = ColorUtils.getColor(R.color.orange);
            // For a point of 5, is_add 1 gives orange "+5", is_add 0 gives grey "-5", and any
            // other flag gives orange "5".
            if(isAdd ==1){
                operator = "+";
            }else if(isAdd ==0){
                amount_color = ColorUtils.getColor(R.color.color_98);
                operator = "-";
            } else {
                operator = "";
            }
        }
        helper.setText(R.id.integral, new SpanUtils().append(operator + point).setForegroundColor(amount_color).create());
    }
}
