package com.melnenia.box.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnenia.box.R;
import com.melnenia.box.ui.activity.pay.CoinRechargeActivity;
import com.melnenia.box.ui.base.BaseFragment;
import com.melnenia.box.util.ImageLoadUtil;
import com.melnenia.box.util.SharedPreUtil;

/**
 * 提示对话框 - 展示提示图片
 *
 * 核心功能:
 * 1. 展示提示图片 (图片地址来自参数)
 * 2. 点击图片按 jump_activity 参数跳转 (充值页面)
 * 3. 关闭对话框
 */
public class HintDialog extends BaseFragment {
    /**
     * 提示图片视图
     * - 点击图片触发跳转逻辑
     */
    @BindView(R.id.iv_hint)
    ImageView ivRecharge;

    /**
     * 对话框对象
     */
    private AlertDialog dialog;

    /**
     * 显示对话框
     *
     * 配置:
     * - 加载图片 (从参数中获取的图片 URL)
     * - 自定义对话框样式
     * - 设置全屏显示
     *
     * @param view 对话框视图
     */
    private void showDialog(View view) {
        // Binding happens here, before the image load uses ivRecharge.
        ButterKnife.bind(this, view);
        // 从参数中获取图片 URL 并加载
        ImageLoadUtil.showImage(getActivity(), getArguments().getString("img_url"), ivRecharge);
        // 创建对话框构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialog);
        builder.setView(view);
        // dialog is set here and returned by onCreateDialog, so showDialog must run before it returns.
        dialog = builder.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 全屏显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions become MATCH_PARENT, applied after show().
        dialogWindow.setAttributes(lp);
    }

    /**
     * 构建对话框
     *
     * 配置:
     * - 不可取消
     * - 自定义样式
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_hint, null);
        // onCreateDialog relies on this call having assigned dialog.
        showDialog(view);
        return dialog;
    }

    /**
     * 处理点击事件
     *
     * 点击事件:
     * - iv_hint: 图片点击 - 根据 jump_activity 参数跳转
     * - iv_close: 关闭按钮 - 关闭对话框
     *
     * 跳转逻辑:
     * - 如果 jump_activity 为 "CoinRechargeActivity"
     *   并且已保存 0x18 参数，跳转到充值页面
     */
    @OnClick({R.id.iv_hint, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hint:
                // 点击图片 - 检查是否需要跳转
                if ((getArguments().getString("jump_activity")
                        .equals("CoinRechargeActivity")) &&
                        (!TextUtils.isEmpty(SharedPreUtil.getString("0x18")))) {
                    // 满足条件则跳转到充值页面
                    startActivity(new Intent(getActivity(), CoinRechargeActivity.class));
                }
                // dismiss() runs whether or not navigation happened.
                dismiss();
                break;
            case R.id.iv_close:
                // 点击关闭按钮 - 关闭对话框
                dismiss();
                break;
        }
    }
}
