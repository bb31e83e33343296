/*
 * Declares the app's backend endpoints as Retrofit methods, covering login, the account, payment,
 * games, gifts, the points shop, search, news and the about pages. RetrofitClient.getInstance
 * builds the implementation. A caller fills a HashMap of request fields, calls a method here, and
 * passes the returned Observable with an ApiObserver to RetrofitClient.subscribe. Every method is
 * a POST. All except editFace send their fields as a JSON body, which the client's sign
 * interceptor reads back to compute a sign header. editFace uploads a multipart part, which that
 * interceptor passes on unsigned.
 */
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
import com.melnenia.box.bean.integral.GoodsListBean;
import com.melnenia.box.bean.integral.VrGiftBean;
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

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    // 登录
    @POST("login/login")
    Observable<LoginBean> login(@Body HashMap<String, String> params);

    // 验证码登录
    @POST("login/login_sms")
    Observable<LoginBean> loginSms(@Body HashMap<String, Object> params);

    // QQ登录
    @POST("login/login_qq")
    Observable<LoginBean> loginQq(@Body HashMap<String, Object> params);

    // 微信登录
    @POST("login/login_weixin")
    Observable<LoginBean> loginWeixin(@Body HashMap<String, Object> params);

    // 个人中心 会员积分签到
    @POST("account/user_signin")
    Observable<BaseRespBean> signIn(@Body HashMap<String, Object> params);

    // 个人中心 用户信息
    @POST("account/user")
    Observable<UserInfoBean> getUserInfo(@Body HashMap<String, String> params);

    // 个人中心 退出
    @POST("login/login_out")
    Observable<BaseRespBean> logout(@Body HashMap<String, Object> params);

    // 个人中心 编辑昵称
    @POST("account/edit_nickname")
    Observable<BaseRespBean> editNickname(@Body HashMap<String, Object> params);

    // 身份证号验证
    @POST("account/user_idcard")
    Observable<BaseRespBean> verifyIdCard(@Body HashMap<String, Object> params);

    // 手机号验证
    @POST("account/phone_validate")
    Observable<BaseRespBean> validatePhone(@Body HashMap<String, Object> params);

    // 忘记密码
    @POST("login/forget")
    Observable<BaseRespBean> resetPassword(@Body HashMap<String, Object> params);

    // 支付 充值
    @POST("pay/coinpay")
    Observable<CoinPayBean> payWithCoin(@Body HashMap<String, Object> params);

    // 个人中心 会员积分明细
    @POST("account/user_points")
    Observable<PointsDetailBean> getPointsDetail(@Body HashMap<String, Object> params);

    // 个人中心 编辑头像
    @Multipart
    @POST("account/edit_face")
    Observable<BaseRespBean> editFace(@Part MultipartBody.Part file);



    // 游戏 游玩
    @POST("game/play")
    Observable<PlayGameBean> playGame(@Body HashMap<String, Object> params);

    // 游戏 查单
    @POST("game/check_order")
    Observable<CheckOrderBean> checkGameOrder(@Body HashMap<String, Object> params);

    // 游戏 下单
    @POST("game/unifiedorder")
    Observable<GetStartOrderBean> createGameOrder(@Body HashMap<String, Object> params);

    /**
     * Game detail lookup. The map goes to game/info as a JSON body and the reply is parsed into
     * GameDetailBean. Like every JSON-body call here it passes through the sign interceptor, so
     * the sign header depends on the exact keys and values placed in the map.
     */
    @POST("game/info")
    Observable<GameDetailBean> getGameInfo(@Body HashMap<String, Object> params);

    // 联系客服 信息
    @POST("about/customer_service")
    Observable<CustomerServiceBean> getCustomerService(@Body HashMap<String, Object> params);


    // 首页
    @POST("home/index")
    Observable<GameTabBean> getHomeTabs(@Body HashMap<String, String> params);

    // 充值 价格
    @POST("coin/coin_sale")
    Observable<CoinSaleBean> getCoinSale(@Body HashMap<String, Object> params);

    // 充值 下单
    @POST("coin/unifiedorder")
    Observable<CheckOrderBean> createCoinOrder(@Body HashMap<String, Object> params);

    // 版本更新 信息
    @POST("about/update")
    Observable<UpdateBean> checkUpdate(@Body HashMap<String, Object> params);

    // 个人设置 我的礼券
    @POST("game/voucher_list")
    Observable<VoucherListBean> getVoucherList(@Body HashMap<String, Object> params);


    // 个人中心 绑定手机
    @POST("account/bind_phone")
    Observable<BaseRespBean> bindPhone(@Body HashMap<String, Object> params);

    // 个人中心 修改手机
    @POST("account/phone_replace")
    Observable<BaseRespBean> replacePhone(@Body HashMap<String, Object> params);

    // 店铺兑换
    @POST("shop/pay_good")
    Observable<BaseRespBean> payGood(@Body HashMap<String, Object> params);

    // 积分商城 实物商品列表
    @POST("shop/goods_list")
    Observable<GoodsListBean> getGoodsList(@Body HashMap<String, Object> params);

    // 积分商城 虚拟物品列表
    @POST("shop/gift_list")
    Observable<VrGiftBean> getVrGiftList(@Body HashMap<String, Object> params);

    // 账户安全 个人中心 编辑密码
    @POST("account/edit_passwd")
    Observable<BaseRespBean> editPassword(@Body HashMap<String, Object> params);


    //一键游戏账号 仅注册接口
    @POST("login/easy_register")
    Observable<EasyRegisterBean> easyRegister(@Body HashMap<String, Object> params);

    //一键游戏账号 云片调用接口
    @POST("login/esay_yunpian")
    Observable<LoginBean> loginYunpian(@Body HashMap<String, Object> params);

    //搜索游戏
    @POST("search/game")
    Observable<SearchGameBean> searchGames(@Body HashMap<String, Object> params);

    //个人中心 账户安全 手机绑定/已绑定
    @POST("account/phone_sendsms")
    Observable<MessageCodeBean> sendPhoneSms(@Body HashMap<String, Object> params);

    //登录界面 发送验证码
    @POST("login/login_sendsms")
    Observable<MessageCodeBean> sendLoginSms(@Body HashMap<String, Object> params);


    // 我的游戏 历史记录
    @POST("home/history")
    Observable<PlayedHistoryBean> getPlayHistory(@Body HashMap<String, String> params);

    /**
     * Sends the params as a JSON body to game/report_role. The reply is read only as the shared
     * BaseRespBean, so any endpoint-specific fields are dropped by the converter.
     */
    @POST("game/report_role")
    Observable<BaseRespBean> reportRole(@Body HashMap<String, Object> params);

    //--------------------------------------------------礼包模块--------------------------------------------------------
    //礼包主页
    @POST("gift/index")
    Observable<GiftTabBean> getGiftTabs(@Body HashMap<String, String> params);

    //礼包对应的游戏的弹窗领取
    @POST("gift/gift_list")
    Observable<PopupGameDialogBean> getGiftList(@Body HashMap<String, Object> params);

    //个人中心 我的礼包
    @POST("account/user_gift")
    Observable<MyGiftBean> getUserGifts(@Body HashMap<String, Object> params);

    //搜索礼包
    @POST("search/gift")
    Observable<SearchGiftBean> searchGifts(@Body HashMap<String, Object> params);

    //礼包详情
    @POST("gift/gift_info")
    Observable<GetGiftBean> getGiftInfo(@Body HashMap<String, Object> params);

    //领取礼包
    @POST("gift/gift_pull")
    Observable<GetGiftBean> pullGift(@Body HashMap<String, Object> params);

    // about page
    @POST("about/about")
    Observable<AboutBean> getAbout(@Body HashMap<String, Object> params);

    /**
     * Posts the params to account/user_coin and parses the reply into CoinDetailBean. As with the
     * other calls, it runs only once subscribed, and errors reach the observer with the codes
     * ApiObserver assigns.
     */
    @POST("account/user_coin")
    Observable<CoinDetailBean> getCoinDetail(@Body HashMap<String, Object> params);

    //微信下单
    @POST("pay/wechat_app")
    Observable<WechatPayBean> wechatPay(@Body HashMap<String, Object> params);

    //支付宝下单
    @POST("pay/alipay_app")
    Observable<AlipayPayBean> alipayPay(@Body HashMap<String, Object> params);

    //获取热搜词
    @POST("search/keyword")
    Observable<GetHotSearchBean> getHotSearch(@Body HashMap<String, Object> params);

    // news
    @POST("news/news_list")
    Observable<InformationBean> getNewsList(@Body HashMap<String, Object> params);

    //搜索新闻
    @POST("search/news")
    Observable<SearchNewsBean> searchNews(@Body HashMap<String, Object> params);

    //海报
    @POST("about/poster")
    Observable<PosterBean> getPoster(@Body HashMap<String, Object> params);
}
