/*
 * Backs the personal center screen. onResume reloads the profile, and the click commands open
 * detail screens or run the account status request. loadUserInfo fills userInfo from
 * UserApi.getUserInfo when logged in, or with a placeholder profile when not. applyUserInfo then
 * pushes the profile to userInfoObservable, the avatar event and the static phoneVerified flag,
 * which bindPhone reads later. Responses with code 1001 are forwarded through uiState.errorEvent
 * for the view to handle. Most commands first call Utils.isLogin(true) and stop when it returns
 * false.
 */
package com.melnenia.box.viewmodel.personal;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.personal.UserInfo;
import com.melnenia.box.bean.personal.UserInfoBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.activity.personal.child.BindActivity;
import com.melnenia.box.ui.activity.personal.child.CertificationActivity;
import com.melnenia.box.ui.activity.personal.child.CoinDetailActivity;
import com.melnenia.box.ui.activity.personal.child.CustomerServiceActivity;
import com.melnenia.box.ui.activity.personal.child.MyGiftActivity;
import com.melnenia.box.ui.activity.personal.child.PersonalInfoActivity;
import com.melnenia.box.ui.activity.personal.child.PhoneExValidateActivity;
import com.melnenia.box.ui.activity.personal.child.SettingActivity;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class PersonalCenterViewModel extends BaseViewModel {
    //用户信息
    public UserInfo userInfo;
    //用户信息观察者
    public ObservableField<UserInfo> userInfoObservable = new ObservableField();
    /**
     * Set once in the constructor: the "当前版本: " prefix followed by the app's version name.
     */
    public ObservableField<String> versionName = new ObservableField("");
    //是否已经绑定手机号
    public static boolean phoneVerified;
    /**
     * errorEvent carries code 1001 responses to the view. avatarEvent carries the avatar URL, or
     * an empty string when not logged in.
     */
    public class PersonalCenterUiState {

        public SingleLiveEvent<BaseRespBean> errorEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> avatarEvent = new SingleLiveEvent<>();
    }

    public PersonalCenterUiState uiState = new PersonalCenterUiState();

    public PersonalCenterViewModel(Application application) {
        super(application);
        versionName.set("当前版本: " + AppUtils.getAppVersionName());
    }

    //防止重复去做网络请求
    private boolean requesting = false;

    /**
     * 查询账号状态, 请求进行中时不重复发起
     */
    public void fetchAccountStatus(){
        // requesting is set before the call and cleared in both callbacks, so a click made while a
        // request is in flight is dropped.
        if(requesting){
            return;
        }
        requesting = true;
        // The token is read from the "0x18" preference key, the same key loadUserInfo uses.
        String userToken = SharedPreUtil.getString("0x18");
        UserApi.signIn(userToken,new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean respBean) {
                int code = respBean.code;
                // Code 1 and every code other than 1001 just toast the server message; only 1001
                // is sent to errorEvent.
                if(1 == code){
                    ToastUtils.showShort(respBean.msg);
                }else if (1001 == code) {
                    uiState.errorEvent.setValue(respBean);
                }else{
                    ToastUtils.showShort(respBean.msg);
                }
                requesting = false;
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                requesting = false;
            }
        }));
    }

    public void loadUserInfo(){
        // With a login, the profile comes from the server. Without one, a local placeholder with
        // zero counts and the nickname "未登录" is shown and no request is made.
        if(Utils.isLogin(false)) {
            String userToken = SharedPreUtil.getString("0x18");
            UserApi.getUserInfo(userToken,new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean respBean) {
                    int code = respBean.code;
                    if(1 == code){
                        // The cast happens only after code 1 is confirmed, so error responses need
                        // not be a UserInfoBean.
                        UserInfoBean userInfoBean = (UserInfoBean) respBean;
                        userInfo = userInfoBean.getData();
                        applyUserInfo();
                    }else if (1001 == code) {
                        // Other codes and network errors leave the previous userInfo and its
                        // display as they were.
                        uiState.errorEvent.setValue(respBean);
                    }
                }

                @Override
                public void onError(int errorCode, Throwable e) {

                }
            }));
        }else{
            // A new placeholder replaces any profile loaded earlier, so old data is not shown once
            // isLogin(false) returns false.
            userInfo = new UserInfo();
            userInfo.setUser_id(0);
            userInfo.setUser_nickname("未登录");
            // The avatar is reset with an empty string, not null.
            uiState.avatarEvent.setValue("");
            userInfo.setUser_point(0);
            userInfo.setUser_gift(0);
            userInfo.setUser_coin(0);
            userInfoObservable.set(userInfo);
        }
    }

    //绑定手机号
    public BindingCommand onBindClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(!Utils.isLogin(true)) {
                return;
            }
            bindPhone();
        }
    });
    /**
     * The body is empty, so a click bound to this command has no effect.
     */
    public BindingCommand onEmptyClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });
    public BindingCommand onCustomerServiceClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ActivityUtils.startActivity(CustomerServiceActivity.class);
        }
    });
    //更新用户信息
    public BindingCommand onUserInfoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(!Utils.isLogin(true)) {
                return;
            }
            // Tapping the user info area runs the account status request rather than opening a
            // screen.
            fetchAccountStatus();
        }
    });
    //认证
    public BindingCommand onCertificationClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(!Utils.isLogin(true)) {
                return;
            }
            //认证
            Bundle bundle = new Bundle();
            // Passes whatever profile loadUserInfo stored last.
            bundle.putParcelable("userInfo", userInfo);
            ActivityUtils.startActivity(bundle, CertificationActivity.class);
        }
    });
    //设置
    public BindingCommand onSettingClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ActivityUtils.startActivity(SettingActivity.class);
        }
    });
    //个人信息
    public BindingCommand onPersonalInfoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(!Utils.isLogin(true)) {
                return;
            }
            // No profile may have loaded since login; the info screen loads its own.
            if (userInfo != null) {
                // The user name is passed to the info screen through preferences under
                // "user_name", not in a bundle.
                SharedPreUtil.saveString("user_name", userInfo.getUser_name());
            }
            startActivity(PersonalInfoActivity.class);
        }
    });
    //币明细
    public BindingCommand onCoinDetailClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(!Utils.isLogin(true)) {
                return;
            }
            Bundle bundle = new Bundle();
            // Coin and integral details share CoinDetailActivity. The "coin" flag picks between
            // them: true here, false in onIntegralDetailClick.
            bundle.putBoolean("coin", true);
            bundle.putParcelable("userInfo", userInfo);
            startActivity(CoinDetailActivity.class, bundle);
        }
    });
    //积分明细
    public BindingCommand onIntegralDetailClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(!Utils.isLogin(true)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("coin", false);
            bundle.putParcelable("userInfo", userInfo);
            startActivity(CoinDetailActivity.class, bundle);
        }
    });
    //我的礼包
    public BindingCommand onGiftClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            if(!Utils.isLogin(true)) {
                return;
            }
            startActivity(MyGiftActivity.class);
        }
    });

    /**
     * 修改手机号
     */
    public void bindPhone() {
        // phoneVerified is static and is set by the last applyUserInfo call, so every instance of
        // this view model reads the same value.
        if(phoneVerified) {
            //已绑定, 点击进行手机换绑
            startActivity(PhoneExValidateActivity.class);
        }else{
            //初次绑定手机号
            Bundle bundle = new Bundle();
            // This branch runs only when phoneVerified is false, so isFirstBind is always true
            // here.
            bundle.putBoolean("isFirstBind", !phoneVerified);
            startActivity(BindActivity.class, bundle);
        }
    }

    /**
     * 应用用户信息
     */
    public void applyUserInfo() {
        // Needs userInfo to be non-null; loadUserInfo calls this only after storing the server
        // profile.
        userInfoObservable.set(userInfo);
        uiState.avatarEvent.setValue(userInfo.getUser_face());
        phoneVerified = userInfo.isPhone_verify();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so changes made in child screens, such as a new nickname or
        // avatar, appear on return.
        loadUserInfo();
    }
}
