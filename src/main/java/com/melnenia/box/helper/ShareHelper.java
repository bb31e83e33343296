/*
 * Shares one piece of web content to WeChat, WeChat Moments or QQ through the social share SDK.
 * Callers first store the content with setShareBean and may register a WebView with setWebView.
 * They then open showShareDialog or call share directly; both read the static shareBean when they
 * run. The shared shareListener reports the outcome: on success it calls back into the registered
 * WebView, or shows a toast when none is set. All state is static, so the last bean and WebView
 * set apply to every later share until they are replaced.
 */
package com.melnenia.box.helper;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.melnenia.box.R;
import com.melnenia.box.bean.game.ShareBean;

/**
 * 分享工具类
 */
public class ShareHelper {

    /**
     * Kept until it is replaced. While it is non-null, a successful share runs a JavaScript
     * callback in it instead of showing a toast.
     */
    private static com.tencent.smtt.sdk.WebView webView;

    /**
     * Holds the content for the next share. Both showShareDialog and share do nothing while it is
     * null.
     */
    private static ShareBean shareBean;

    /**
     * 分享结果回调监听
     */
    public static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The page is told through its onShareOKCallback JavaScript function. The success
            // toast appears only when no WebView is set.
            if (webView != null) {
                webView.loadUrl("javascript:onShareOKCallback()");
            } else {
                ToastUtils.showShort(R.string.share_result_success);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable's message is appended to the text, so a null message shows as the word
            // null.
            ToastUtils.showShort("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort(R.string.share_cancel);
        }
    };

    /**
     * 设置分享成功后需要回调的webview
     *
     * @param webView 需要回调的webview
     */
    public static void setWebView(com.tencent.smtt.sdk.WebView webView) {
        ShareHelper.webView = webView;
    }

    /**
     * 设置分享内容
     *
     * @param bean 分享的bean
     */
    public static void setShareBean(ShareBean bean) {
        // Replaces any earlier content. The dialog and share read this field when they run, not
        // when it is set.
        shareBean = bean;
    }

    /**
     * 弹出分享框,分享到微信、朋友圈、qq
     *
     * @param activity 上下文
     */
    public static void showShareDialog(Activity activity) {
        if (shareBean == null) {
            return;
        }
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(activity);
        // The third argument is the item tag that onClick reads back: 0 for WeChat, 3 for QQ and 1
        // for Moments. The tag values therefore do not follow the on-screen order.
        builder.addItem(R.drawable.share_logo_wx, "分享到微信", 0, 0);
        builder.addItem(R.drawable.share_logo_qq, "分享到QQ", 3, 0);
        builder.addItem(R.drawable.share_logo_pyq, "分享到朋友圈", 1, 0);
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView) {
                // The sheet is dismissed first, for every tag, including ones that start no share.
                dialog.dismiss();
                // The cast expects every item to carry an int tag, as the three addItem calls
                // give.
                int tag = (int) itemView.getTag();
                switch (tag) {
                    case 0:
                        share(SHARE_MEDIA.WEIXIN, activity);
                        break;
                    case 1:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE, activity);
                        break;
                    case 3:
                        share(SHARE_MEDIA.QQ, activity);

                    default:
                        break;
                }
            }
        });
        builder.build().show();
    }

    /**
     * 分享
     *
     * @param platform 分享平台
     * @param activity 分享宿主activity
     */
    public static void share(SHARE_MEDIA platform, Activity activity) {
        if (shareBean == null) {
            return;
        }
        // The link, title and description are used as stored. Only the image is checked for null,
        // and without it the card goes out with no thumbnail.
        UMWeb web = new UMWeb(shareBean.getLink());
        web.setTitle(shareBean.getTitle());
        web.setDescription(shareBean.getDesc());
        if (shareBean.getImgurl() != null) {
            web.setThumb(new UMImage(activity, shareBean.getImgurl()));
        }
        // The title is sent both as the card title and as the share text; the outcome arrives
        // through shareListener.
        new ShareAction(activity).setPlatform(platform).withMedia(web).withText(shareBean.getTitle())
                .setCallback(shareListener).share();
    }
}
