/*
 * Goods detail screen for the points mall. It reads the chosen goods from the launching intent,
 * fills the image, name, price and HTML body from it, and hands the goods id to its view model.
 * The view model handles the delivery form and region picker; this screen only observes the submit
 * result and closes itself when the exchange succeeds.
 */
package com.melnenia.box.ui.activity.integral.child;

import android.os.Bundle;
import android.text.Html;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.integral.GoodsListBean;
import com.melnenia.box.databinding.ActivityDetailsGoodsBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.util.ImageLoadUtil;
import com.melnenia.box.viewmodel.integral.GoodsDetailsViewModel;

/**
 * desc: 商品详情, with the delivery form that exchanges the goods for points (extra "goods")
 */
public class GoodsDetailsActivity extends BaseActivity<ActivityDetailsGoodsBinding, GoodsDetailsViewModel> {

    /**
     * Filled in initParam from the parcelable extra that PhysicalFragment puts under "goods".
     */
    private GoodsListBean.DataBean.GoodsList goods;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_details_goods;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        goods = getIntent().getParcelableExtra("goods");
    }

    @Override
    public GoodsDetailsViewModel initViewModel() {
        // Relies on initParam having run first.
        return new GoodsDetailsViewModel(getApplication(), goods.getGoods_id());
    }

    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(binding.getRoot(), this, R.string.goods_details_title);
        ImageLoadUtil.showImageWithCorners(this, goods.getGoods_image_main(), binding.goodsImage);
        binding.goodsName.setText(goods.getGoods_name());
        // Shown as the yuan sign, the price value, then the word for points; for example, a price
        // of 500 reads ¥500积分.
        binding.goodsPrice.setText("¥" + goods.getGoodsPrice() + "积分");
        binding.goodsBody.setText(Html.fromHtml(goods.getGoods_body()));
        // The picker is built before pickerCommand can fire.
        viewModel.showRegionPicker(this);
    }

    @Override
    public void initViewObservable() {
        viewModel.submitResult.observe(this, new Observer<BaseRespBean>() {
            @Override
            public void onChanged(BaseRespBean bean) {
                // When the base class handles an expired login, processing stops here, so no toast
                // is shown for it.
                if (handleLoginExpired(bean.code)) {
                    return;
                }
                ToastUtils.showShort(bean.msg);
                // Only code 1 counts as success; any other code shows its message and leaves the
                // form open.
                if (bean.code == 1) {
                    finish();
                }
            }
        });
    }
}
