package com.melnenia.box.net;

import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.PosterBean;
import com.melnenia.box.bean.UpdateBean;
import com.melnenia.box.bean.game.GameDetailBean;
import com.melnenia.box.bean.game.GameTabBean;
import com.melnenia.box.bean.game.GetHotSearchBean;
import com.melnenia.box.bean.game.PlayGameBean;
import com.melnenia.box.bean.game.PlayedHistoryBean;
import com.melnenia.box.bean.gift.GetGiftBean;
import com.melnenia.box.bean.gift.GiftTabBean;
import com.melnenia.box.bean.gift.MyGiftBean;
import com.melnenia.box.bean.gift.PopupGameDialogBean;
import com.melnenia.box.bean.gift.SearchGiftBean;
import com.melnenia.box.bean.information.InformationBean;
import com.melnenia.box.bean.information.SearchNewsBean;
import com.melnenia.box.bean.payment.AlipayPayBean;
import com.melnenia.box.bean.payment.CheckOrderBean;
import com.melnenia.box.bean.payment.CoinDetailBean;
import com.melnenia.box.bean.payment.CoinPayBean;
import com.melnenia.box.bean.payment.CoinSaleBean;
import com.melnenia.box.bean.payment.GetStartOrderBean;
import com.melnenia.box.bean.payment.VoucherListBean;
import com.melnenia.box.bean.payment.WechatPayBean;
import com.melnenia.box.bean.personal.AboutBean;
import com.melnenia.box.bean.personal.CustomerServiceBean;
import com.melnenia.box.bean.personal.EasyRegisterBean;
import com.melnenia.box.bean.personal.LoginBean;
import com.melnenia.box.bean.personal.MessageCodeBean;
import com.melnenia.box.bean.personal.PointsDetailBean;
import com.melnenia.box.bean.personal.UserInfoBean;
import com.melnenia.box.bean.search.SearchGameBean;

import io.reactivex.i;

import java.util.HashMap;

import okhttp3.w;

import retrofit2.q.a_2;
import retrofit2.q.j;
import retrofit2.q.m;
import retrofit2.q.o;

/**
 * Retrofit endpoints relative to the base URL; every call is a POST and most take their fields as
 * one JSON body map, which the sign interceptor then signs.
 */
public interface ApiService {

    // 登录
    @m("login/login")
    i<LoginBean> login(@a_2 HashMap<String, String> params);

    // 验证码登录
    @m("login/login_sms")
    i<LoginBean> loginSms(@a_2 HashMap<String, Object> params);

    // QQ登录
    @m("login/login_qq")
    i<LoginBean> loginQq(@a_2 HashMap<String, Object> params);

    // 微信登录
    @m("login/login_weixin")
    i<LoginBean> loginWeixin(@a_2 HashMap<String, Object> params);

    // 个人中心 会员积分签到
    @m("account/user_signin")
    i<BaseRespBean> signIn(@a_2 HashMap<String, Object> params);

    // 个人中心 用户信息
    @m("account/user")
    i<UserInfoBean> getUserInfo(@a_2 HashMap<String, String> params);

    // 个人中心 退出
    @m("login/login_out")
    i<BaseRespBean> logout(@a_2 HashMap<String, Object> params);

    // 个人中心 编辑昵称
    @m("account/edit_nickname")
    i<BaseRespBean> editNickname(@a_2 HashMap<String, Object> params);

    // 身份证号验证
    @m("account/user_idcard")
    i<BaseRespBean> verifyIdCard(@a_2 HashMap<String, Object> params);

    // 手机号验证
    @m("account/phone_validate")
    i<BaseRespBean> validatePhone(@a_2 HashMap<String, Object> params);

    // 忘记密码
    @m("login/forget")
    i<BaseRespBean> resetPassword(@a_2 HashMap<String, Object> params);

    // 支付 充值
    @m("pay/coinpay")
    i<CoinPayBean> payWithCoin(@a_2 HashMap<String, Object> params);

    // 个人中心 会员积分明细
    @m("account/user_points")
    i<PointsDetailBean> getPointsDetail(@a_2 HashMap<String, Object> params);

    // 个人中心 编辑头像
    @j
    @m("account/edit_face")
    i<BaseRespBean> editFace(@o w.b_2 file);



    // 游戏 游玩
    @m("game/play")
    i<PlayGameBean> playGame(@a_2 HashMap<String, Object> params);

    // 游戏 查单
    @m("game/check_order")
    i<CheckOrderBean> checkGameOrder(@a_2 HashMap<String, Object> params);

    // 游戏 下单
    @m("game/unifiedorder")
    i<GetStartOrderBean> createGameOrder(@a_2 HashMap<String, Object> params);

    /**
     * Game detail lookup.
     */
    @m("game/info")
    i<GameDetailBean> getGameInfo(@a_2 HashMap<String, Object> params);

    // 联系客服 信息
    @m("about/customer_service")
    i<CustomerServiceBean> getCustomerService(@a_2 HashMap<String, Object> params);


    // 首页
    @m("home/index")
    i<GameTabBean> getHomeTabs(@a_2 HashMap<String, String> params);

    // 充值 价格
    @m("coin/coin_sale")
    i<CoinSaleBean> getCoinSale(@a_2 HashMap<String, Object> params);

    // 充值 下单
    @m("coin/unifiedorder")
    i<CheckOrderBean> createCoinOrder(@a_2 HashMap<String, Object> params);

    // 版本更新 信息
    @m("about/update")
    i<UpdateBean> checkUpdate(@a_2 HashMap<String, Object> params);

    // 个人设置 我的礼券
    @m("game/voucher_list")
    i<VoucherListBean> getVoucherList(@a_2 HashMap<String, Object> params);


    // 个人中心 绑定手机
    @m("account/bind_phone")
    i<BaseRespBean> bindPhone(@a_2 HashMap<String, Object> params);

    // 个人中心 修改手机
    @m("account/phone_replace")
    i<BaseRespBean> replacePhone(@a_2 HashMap<String, Object> params);

    // 店铺兑换
    @m("shop/pay_good")
    i<BaseRespBean> payGood(@a_2 HashMap<String, Object> params);

    // 账户安全 个人中心 编辑密码
    @m("account/edit_passwd")
    i<BaseRespBean> editPassword(@a_2 HashMap<String, Object> params);


    //一键游戏账号 仅注册接口
    @m("login/easy_register")
    i<EasyRegisterBean> easyRegister(@a_2 HashMap<String, Object> params);

    //一键游戏账号 云片调用接口
    @m("login/esay_yunpian")
    i<LoginBean> loginYunpian(@a_2 HashMap<String, Object> params);

    //搜索游戏
    @m("search/game")
    i<SearchGameBean> searchGames(@a_2 HashMap<String, Object> params);

    //个人中心 账户安全 手机绑定/已绑定
    @m("account/phone_sendsms")
    i<MessageCodeBean> sendPhoneSms(@a_2 HashMap<String, Object> params);

    //登录界面 发送验证码
    @m("login/login_sendsms")
    i<MessageCodeBean> sendLoginSms(@a_2 HashMap<String, Object> params);


    // 我的游戏 历史记录
    @m("home/history")
    i<PlayedHistoryBean> getPlayHistory(@a_2 HashMap<String, String> params);

    /**
     * Reports role data for a game; only the base response fields are returned.
     */
    @m("game/report_role")
    i<BaseRespBean> reportRole(@a_2 HashMap<String, Object> params);

    //--------------------------------------------------礼包模块--------------------------------------------------------
    //礼包主页
    @m("gift/index")
    i<GiftTabBean> getGiftTabs(@a_2 HashMap<String, String> params);

    //礼包对应的游戏的弹窗领取
    @m("gift/gift_list")
    i<PopupGameDialogBean> getGiftList(@a_2 HashMap<String, Object> params);

    //个人中心 我的礼包
    @m("account/user_gift")
    i<MyGiftBean> getUserGifts(@a_2 HashMap<String, Object> params);

    //搜索礼包
    @m("search/gift")
    i<SearchGiftBean> searchGifts(@a_2 HashMap<String, Object> params);

    //礼包详情
    @m("gift/gift_info")
    i<GetGiftBean> getGiftInfo(@a_2 HashMap<String, Object> params);

    //领取礼包
    @m("gift/gift_pull")
    i<GetGiftBean> pullGift(@a_2 HashMap<String, Object> params);

    // about page
    @m("about/about")
    i<AboutBean> getAbout(@a_2 HashMap<String, Object> params);

    /**
     * Coin balance detail for the current account.
     */
    @m("account/user_coin")
    i<CoinDetailBean> getCoinDetail(@a_2 HashMap<String, Object> params);

    //微信下单
    @m("pay/wechat_app")
    i<WechatPayBean> wechatPay(@a_2 HashMap<String, Object> params);

    //支付宝下单
    @m("pay/alipay_app")
    i<AlipayPayBean> alipayPay(@a_2 HashMap<String, Object> params);

    //获取热搜词
    @m("search/keyword")
    i<GetHotSearchBean> getHotSearch(@a_2 HashMap<String, Object> params);

    // news
    @m("news/news_list")
    i<InformationBean> getNewsList(@a_2 HashMap<String, Object> params);

    //搜索新闻
    @m("search/news")
    i<SearchNewsBean> searchNews(@a_2 HashMap<String, Object> params);

    //海报
    @m("about/poster")
    i<PosterBean> getPoster(@a_2 HashMap<String, Object> params);
}
