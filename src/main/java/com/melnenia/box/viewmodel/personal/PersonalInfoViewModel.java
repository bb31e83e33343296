/*
 * Backs the personal info screen. It loads the profile into userInfo and the avatarUrl event, and
 * lets the user change the nickname, upload an avatar or open the password screen. Nickname and
 * avatar updates raise loadingState, call UserApi, and on code 1 reload the profile through
 * loadUserInfo so the screen shows the server's new values. bitmapToTempFile turns a bitmap into a
 * JPEG file of the kind uploadAvatar accepts.
 */
package com.melnenia.box.viewmodel.personal;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.personal.UserInfo;
import com.melnenia.box.bean.personal.UserInfoBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.activity.personal.child.ChangePasswordActivity;
import com.melnenia.box.util.SharedPreUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class PersonalInfoViewModel extends BaseViewModel {
    public class PersonalInfoUiState {

        public SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
        public SingleLiveEvent<BaseRespBean> errorEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> avatarUrl = new SingleLiveEvent<>();
    }
    public PersonalInfoUiState uiState = new PersonalInfoUiState();
    //更改密码
    public BindingCommand changePasswordCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            //跳转修改密码界面
            startActivity(ChangePasswordActivity.class);
        }
    });

    public ObservableField<UserInfo> userInfo = new ObservableField<>();
    public void updateNickname(String nickname) {
        // A null or empty nickname is rejected with a toast before any request is sent.
        if(TextUtils.isEmpty(nickname)) {
            ToastUtils.showShort(R.string.nickname_can_not_be_empty);
            return;
        }
        uiState.loadingState.setValue(true);
        UserApi.updateNickname(nickname, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean respBean) {
                int code = respBean.code;
                if(1 == code){
                    ToastUtils.showShort(respBean.msg);
                    uiState.loadingState.setValue(false);
                    // The spinner is cleared and then raised again by loadUserInfo, which clears
                    // it once the reload answers.
                    loadUserInfo();
                }else if(1001 == code) {
                    uiState.errorEvent.setValue(respBean);
                }else{
                    ToastUtils.showShort(respBean.msg);
                    uiState.loadingState.setValue(false);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                uiState.loadingState.setValue(false);
            }
        }));
    }

    public PersonalInfoViewModel(Application application) {
        super(application);

    }

    public void loadUserInfo() {
        uiState.loadingState.setValue(true);
        String userToken = SharedPreUtil.getString("0x18");
        UserApi.getUserInfo(userToken, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean respBean) {
                uiState.loadingState.setValue(false);
                // Unlike the update calls, every code other than 1 is sent to errorEvent here, not
                // only 1001.
                if(1 == respBean.code) {
                    UserInfoBean userInfoBean = (UserInfoBean) respBean;
                    // Setting the ObservableField refreshes the bound views; the avatar URL is
                    // sent separately as a one-shot event.
                    userInfo.set(userInfoBean.getData());
                    uiState.avatarUrl.setValue(userInfoBean.getData().getUser_face());
                }else {
                    uiState.errorEvent.setValue(respBean);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                uiState.loadingState.setValue(false);
            }
        }));
    }

    /**
     * 上传用户的头像
     */
    public void uploadAvatar(File file) {
        uiState.loadingState.setValue(true);
        UserApi.uploadAvatar(file, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean respBean) {
                uiState.loadingState.setValue(false);
                int code = respBean.code;
                if(1 == code) {
                    ToastUtils.showShort(respBean.msg);
                    // The spinner cleared above is raised again by loadUserInfo until the reload
                    // answers.
                    loadUserInfo();
                }else if(1001 == code){
                    uiState.errorEvent.setValue(respBean);
                }else{
                    ToastUtils.showShort(respBean.msg);
                    uiState.loadingState.setValue(false);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                uiState.loadingState.setValue(false);
            }
        }));
    }
    public File bitmapToTempFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 50, with the whole encoded image held in memory before it
        // is written.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // The path is fixed, so each call overwrites the temp.jpg left by the previous call.
        File f = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        try {
            // createNewFile just returns false if the file already exists; the FileOutputStream
            // below truncates it either way.
            f.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(f)) {
                InputStream is = new ByteArrayInputStream(baos.toByteArray());
                int len = 0;
                // Copies the compressed bytes from memory to the file in 100 KB chunks.
                byte[] buffer = new byte[100 * 1024];
                while((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            // Errors are only printed, and the same File object is returned either way.
            e.printStackTrace();
        }
        return f;
    }
}
