/*
 * Lets the user change their avatar from the gallery or the camera, and their nickname through a
 * text dialog. initData loads the user info through the view model and wires the click handlers;
 * initViewObservable then reflects the view model's loading flag, error codes and avatar URL on
 * screen. A picked image comes back through onActivityResult, which hands a file or a camera
 * bitmap to the view model to upload. Camera use is gated by a runtime permission check, and
 * request code 2 ties that request to onPermissionsGranted, which opens the camera once all three
 * permissions are granted.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.databinding.PersonalInfoBaseBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.ui.dialog.BottomActionDialog;
import com.melnenia.box.util.ImageLoadUtil;
import com.melnenia.box.util.MatisseUtil;
import com.melnenia.box.viewmodel.personal.PersonalInfoViewModel;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoBaseBinding, PersonalInfoViewModel> implements EasyPermissions.PermissionCallbacks {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492921;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(
                getWindow().getDecorView(),
                this,
                2131689693
        );
        viewModel.loadUserInfo();
        initEvent();
    }

    @Override
    public void initViewObservable() {
        viewModel.uiState.loadingState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                toggleLoading(b);
            }
        });
        viewModel.uiState.errorEvent.observe(this, new Observer<BaseRespBean>() {
            @Override
            public void onChanged(BaseRespBean bean) {
                // Only the response code is passed on, to the base class's login-expiry handling.
                handleLoginExpired(bean.code);
            }
        });
        viewModel.uiState.avatarUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                // Every value posted to avatarUrl is redrawn into avatarImage.
                ImageLoadUtil.showAvatar(
                        PersonalInfoActivity.this,
                        path,
                        binding.avatarImage
                );
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and captures, meaning any result other than RESULT_OK, are ignored.
        if (Activity.RESULT_OK == resultCode) {
            // Gallery result: only the first returned path is uploaded.
            if (MatisseUtil.REQUEST_CODE_CHOOSE == requestCode) {
                List<String> list = Matisse.obtainPathResult(data);
                File file = new File(list.get(0));
                viewModel.uploadAvatar(file);
            }
            // Request code 4 matches the one openCamera uses. With no output URI set on the
            // intent, the camera returns a small Bitmap under the "data" extra, which the view
            // model turns into a file before uploading.
            if (4 == requestCode) {
                Bundle extras = data.getExtras();
                Bitmap bitmap = (Bitmap) extras.get("data");
                viewModel.uploadAvatar(viewModel.bitmapToTempFile(bitmap));
            }
        }
    }

    /**
     * Called once from initData; attaches the handlers for the avatar row and the nickname row.
     */
    private void initEvent() {
        binding.accountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's two actions map to the two avatar sources: the other action takes a
                // photo and the confirm action picks from the gallery.
                new BottomActionDialog(PersonalInfoActivity.this)
                        .setListener(new BottomActionDialog.OnActionListener() {
                            @Override
                            public void onOtherClick() {
                                // If permissions are missing, hasPermission starts the request and
                                // returns false; the camera then opens from onPermissionsGranted
                                // instead.
                                if (hasPermission()) {
                                    openCamera();
                                }
                            }

                            @Override
                            public void onConfirmClick() {
                                MatisseUtil.selectedImage(PersonalInfoActivity.this, 1);
                            }
                        });
            }
        });
        binding.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The builder is final so that the confirm action can read its EditText when
                // tapped.
                final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(PersonalInfoActivity.this);
                builder.setTitle("修改昵称");
                builder.setPlaceholder("在此输入您的新昵称");
                builder.setInputType(InputType.TYPE_CLASS_TEXT);
                builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        Editable text = builder.getEditText().getText();
                        // Appending "" turns the Editable into a String; an empty entry is still
                        // sent.
                        viewModel.updateNickname(text + "");
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Returns true only when all three permissions are already held. Otherwise it asks for them
     * with request code 2 and the rationale string, then returns false; the answer arrives later
     * through onRequestPermissionsResult.
     */
    public boolean hasPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, getString(2131689768), 2, perms);
        }
        return false;
    }

    private void openCamera() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Request code 4 routes the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 4);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Opens the camera only for request 2, and only when all three requested permissions
        // appear in the granted list; a partial grant does nothing here.
        if (2 == requestCode && 3 == perms.size()) {
            openCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial, for any request code, shows the same short toast.
        ToastUtils.showShort(2131689769);
    }
}
