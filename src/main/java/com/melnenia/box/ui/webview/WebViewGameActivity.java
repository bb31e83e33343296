/*
 * Runs an HTML5 game in an X5 WebView, accelerated by a Sonic session when the engine will create
 * one. initParam builds the Sonic config, and initData sets up the window, a floating gift button
 * and the WebView, then asks the view model to load the game by id. The playGame event supplies
 * the play URL, which loadGameUrl opens. Payment starts in page JavaScript: GameJsBridge calls
 * applyOrder, which stores the parameters in orderParams and requests checkAndPay. A tipMessage
 * event then either creates the order at once or shows a bind or certify dialog, and the orderData
 * event opens PaymentActivity. A separate chain shows an optional activity dialog, then the stored
 * notice.
 */
package com.melnenia.box.ui.webview;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWebUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.umeng.socialize.UMShareAPI;
import com.melnenia.box.bean.game.PlayGameBean;
import com.melnenia.box.bean.game.ShareBean;
import com.melnenia.box.databinding.WebViewGameBaseBinding;
import com.melnenia.box.helper.ShareHelper;
import com.melnenia.box.net.RetrofitClient;
import com.melnenia.box.ui.activity.pay.PaymentActivity;
import com.melnenia.box.ui.activity.personal.child.BindActivity;
import com.melnenia.box.ui.activity.personal.child.CertificationActivity;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.ui.dialog.GiftDialogFrag;
import com.melnenia.box.ui.view.LoadingDialog;
import com.melnenia.box.viewmodel.WebViewGameViewModel;

import java.util.HashMap;

public class WebViewGameActivity extends BaseActivity<WebViewGameBaseBinding, WebViewGameViewModel> {
    /**
     * Null when no session exists. Each loadGameUrl call replaces it, and the WebViewClient hooks
     * consult it on every page finish and resource request.
     */
    private SonicSession sonicSession;
    /**
     * Built once in initParam; every session is built from this same builder.
     */
    private SonicSessionConfig.Builder sonicConfig;

    private String playUrl;
    private int gameId;
    private ShareBean shareBean;
    private PlayGameBean.DataBean.NoticeBean notice;

    private WebView webView;
    private LinearLayout loadingLayout;
    /**
     * Holds the most recent dialog builder; the tip, activity and notice flows each overwrite it.
     */
    private QMUIDialog.MessageDialogBuilder dialog;
    /**
     * The last parameters passed to applyOrder. They are reused by createOrder when the account
     * checks pass or the user chooses to defer.
     */
    private HashMap orderParams;

    private GiftDialogFrag giftDialog;
    private WebViewSessionClient sessionClient;//sonic
    private LoadingDialog loadingDialog;
    /**
     * Zero at start, so the first back press always shows the toast, since any current time minus
     * 0 exceeds 2000 ms.
     */
    private long lastBackPressTime;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492931;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        // Precondition: the intent must carry extras, since getExtras() is dereferenced directly.
        gameId = getIntent().getExtras().getInt("gameId", -1);
        sonicConfig = new SonicSessionConfig.Builder();
        // Every session built later from this config has the local-server option enabled.
        sonicConfig.setSupportLocalServer(true);
    }

    @Override
    public void initData() {
        // Hides the status bar and keeps the screen on for as long as this window shows.
        BarUtils.setStatusBarVisibility(this, false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        webView = binding.webView;
        loadingLayout = binding.layout;
        // The floating view is added on top of the root layout; tapping it opens the gift dialog.
        View floatView = getLayoutInflater().inflate(2131492962, (ViewGroup) binding.getRoot(), false);
        ((ViewGroup) binding.getRoot()).addView(floatView);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftDialog();
            }
        });
        loadingDialog = new LoadingDialog(this, Color.WHITE, 180);
        // getIntExtra yields -1 when no id was passed, and that value goes to loadGame unchanged.
        gameId = getIntent().getIntExtra("gameId", -1);

        // The WebView must have its clients, settings and bridge before loadGame runs, because the
        // playGame event loads the URL into it.
        initWebView();
        viewModel.loadGame(gameId);
    }

    @Override
    public void initViewObservable() {
        viewModel.events.playGame.observe(this, new Observer<PlayGameBean>() {
            @Override
            public void onChanged(PlayGameBean bean) {
                // The URL is loaded first, and the share data is handed to ShareHelper afterwards.
                // ShareHelper keeps the WebView reference until onDestroy clears it.
                playUrl = bean.getData().getPlayurl_android();
                loadGameUrl();
                shareBean = bean.getData().getShare();
                ShareHelper.setShareBean(shareBean);
                ShareHelper.setWebView(webView);
            }
        });

        viewModel.events.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                handleLoginExpired(code);
            }
        });

        viewModel.events.tipMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Anonymous-account message, but the user is already phone-verified: the order is
                // created at once with no dialog.
                if (msg.equals("您当前为匿名账户无法充值，请绑定手机号再进行充值！") && viewModel.userInfo.isPhone_verify()) {
                    viewModel.createOrder(orderParams);
                    return;
                } else if (msg.equals("您的账号尚未进行实名注册。按照文化部《网络游戏管理暂行办法》的相关要求，网络游戏用户需使用有效身份证件进行实名注册游戏。")
                        || msg.equals("您的账户安全系数较低，建议您进行手机绑定，提高账号安全！")) {
                    if (viewModel.userInfo.isPhone_verify() && viewModel.userInfo.isReal_certify()) {
                        viewModel.createOrder(orderParams);
                        return;
                    }
                }

                dialog = new QMUIDialog.MessageDialogBuilder(WebViewGameActivity.this);
                dialog.setMessage(msg);
                // The real-name message gets "later", which still creates the order, and "go
                // certify". Any message outside the three handled here gets no actions added.
                if (!(msg.equals("您当前为匿名账户无法充值，请绑定手机号再进行充值！") || msg.equals("您的账户安全系数较低，建议您进行手机绑定，提高账号安全！"))) {

                    if (msg.equals("您的账号尚未进行实名注册。按照文化部《网络游戏管理暂行办法》的相关要求，网络游戏用户需使用有效身份证件进行实名注册游戏。")) {
                        dialog.addAction("稍后再说", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog qmuiDialog, int index) {
                                viewModel.createOrder(orderParams);
                                qmuiDialog.dismiss();
                            }
                        });
                        dialog.addAction("去认证", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog qmuiDialog, int index) {
                                qmuiDialog.dismiss();
                                Bundle bundle = new Bundle();
                                // The current userInfo is passed as a Parcelable so the
                                // certification screen can show the account.
                                bundle.putParcelable("userInfo", viewModel.userInfo);
                                startActivity(CertificationActivity.class, bundle);
                            }
                        });
                    }

                } else {
                    // Anonymous or low-security message. "Later" creates the order only for the
                    // low-security message, so an anonymous account gets no order until it is
                    // bound.
                    dialog.addAction("稍后再说", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog qmuiDialog, int index) {
                            if(msg.equals("您的账户安全系数较低，建议您进行手机绑定，提高账号安全！")){
                                viewModel.createOrder(orderParams);
                            }
                            qmuiDialog.dismiss();

                        }
                    });
                    dialog.addAction("去绑定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog qmuiDialog, int index) {
                            qmuiDialog.dismiss();
                            startActivity(BindActivity.class);
                        }
                    });
                }
                // Dismissal happens only through the action buttons.
                dialog.setCancelable(false);
                dialog.create().show();
            }
        });

        viewModel.events.activity.observe(this, new Observer<PlayGameBean.DataBean.ActivityBean>() {
            @Override
            public void onChanged(PlayGameBean.DataBean.ActivityBean activityBean) {
                // With an activity to show, the notice waits until the user cancels or returns
                // from the activity page. With none, the notice is shown right away.
                if (activityBean.isShow()) {
                    dialog = new QMUIDialog.MessageDialogBuilder(WebViewGameActivity.this);
                    dialog.setTitle(activityBean.getTitle());
                    dialog.setMessage(activityBean.getContent());
                    dialog.addAction("进入活动", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog qmuiDialog, int index) {
                            Intent intent = new Intent(WebViewGameActivity.this, WebActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("urlAddress", activityBean.getUrl());
                            intent.putExtras(bundle);
                            // onActivityResult shows the notice whenever resultCode is 1, without
                            // checking this request code.
                            startActivityForResult(intent, 1);
                            qmuiDialog.dismiss();
                        }
                    });
                    dialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog qmuiDialog, int index) {
                            qmuiDialog.dismiss();
                            showNoticeDialog();
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.create().show();
                } else {
                    showNoticeDialog();
                }
            }
        });

        viewModel.events.notice.observe(this, new Observer<PlayGameBean.DataBean.NoticeBean>() {
            @Override
            public void onChanged(PlayGameBean.DataBean.NoticeBean noticeBean) {
                // Only stored here. If this event arrives after the activity event has already
                // called showNoticeDialog, that call found no notice and showed nothing.
                notice = noticeBean;
            }
        });

        viewModel.events.orderData.observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                Intent intent = new Intent(WebViewGameActivity.this, PaymentActivity.class);
                intent.putExtras(bundle);
                // Request code 0 for payment. Its result only reaches UMShareAPI and the
                // resultCode check in onActivityResult.
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Called from GameJsBridge on the main thread. The params are saved first so the tipMessage
     * handler can reuse them after checkAndPay reports.
     */
    public void applyOrder(HashMap params) {
        orderParams = params;
        viewModel.checkAndPay(params);
    }

    public void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Tells the Sonic session client that the page has finished, so it can complete
                // its session work.
                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling aborts the load on any SSL error; no error is ever proceeded past.
                sslErrorHandler.cancel();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // With a live session, resources come from the Sonic session client, as built by
                // WebSonicRuntime.createWebResourceResponse. Returning null lets the WebView fetch
                // the resource itself.
                if (sonicSession != null) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                } else {
                    return null;
                }
            }


        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // The loading layout is hidden only at exactly 100. Any other progress shows it
                // again, so each new load brings it back.
                if (newProgress == 100) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);//隐藏缩放控件**而不是设置不可以缩放
        mWebSettings.setSavePassword(false);
        // Network state is checked once, during setup. Online uses the normal cache rules, offline
        // prefers cached copies.
        if (AgentWebUtils.checkNetwork(webView.getContext())) {
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//没网络情况下默认缓存,有网络就加载网络数据
        } else {
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//默认缓存过许很多静态数据
        }
        //开启混合模式，支持之前版本的https加载HTTP图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, https pages may load http content in compatibility mode.
            // Hardware layers are used from API 19 up, and software layers below it.
            mWebSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //支持软硬件加速
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //开启硬件加速
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            //开启软件加速
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setTextZoom(100);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setLoadsImagesAutomatically(true);//设置自动加载图片
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setAllowFileAccess(true);
        // File access stays allowed, but scripts on file: URLs may not read other files or other
        // origins.
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebSettings.setMediaPlaybackRequiresUserGesture(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        mWebSettings.setLoadWithOverviewMode(true);//全屏
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setNeedInitialFocus(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setDefaultFontSize(16);
        mWebSettings.setMinimumFontSize(8);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        // The geolocation, database and app-cache paths all share this one subdirectory of the app
        // cache.
        String dir = getApplication().getCacheDir().getAbsolutePath() + "/webcache";
        mWebSettings.setGeolocationDatabasePath(dir);

        mWebSettings.setDatabasePath(dir);
        mWebSettings.setAppCachePath(dir);
        // Long.MAX_VALUE puts no practical cap on the app cache.
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        GameJsBridge jsBridge = new GameJsBridge(this);
        // Page JavaScript calls reportRoleStatus, showShare and toPay on the object injected under
        // this name.
        webView.addJavascriptInterface(jsBridge, "melnenia");
        //设置UA
        mWebSettings.setUserAgentString(RetrofitClient.getUserAgent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // The WebActivity opened from the activity dialog returns resultCode 1 to trigger the
        // notice.
        if (resultCode == 1) {
            showNoticeDialog();
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. Example: last=0, a press at 10000 shows the toast and
        // stores 10000. A press at 11500 differs by 1500 and exits, while a press at 12500 differs
        // by 2500 and shows the toast again.
        if ((currentTime - lastBackPressTime) > 2000) {
            lastBackPressTime = currentTime;
            ToastUtils.showShort(2131689621);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy. It is then nulled, so later
        // lifecycle callbacks skip it.
        if (webView != null) {
            webView.pauseTimers();
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        loadingDialog.release();
        // ShareHelper statically keeps the WebView set in the playGame observer, so it is cleared
        // here.
        ShareHelper.setWebView(null);
        if (giftDialog != null) {
            giftDialog.dismissAllowingStateLoss();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // JavaScript timers are paused along with the view and resumed in onResume.
            webView.pauseTimers();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When a tip dialog is still up on return, for example after the bind or certify screen,
        // it is dismissed and the game reloads. The new playGame event destroys the old Sonic
        // session and creates a fresh one.
        if (webView != null && isTipDialogShowing()) {
            dismissTipDialog();
            viewModel.loadGame(gameId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    public void showGiftDialog() {
        // The dialog instance comes from the view model on each call, and the callback is attached
        // after show.
        giftDialog = viewModel.getGiftDialog();
        giftDialog.show(getSupportFragmentManager(), "gameGift");
        giftDialog.setCallback(new GiftDialogFrag.Callback() {
            @Override
            public void onRefresh() {//直接开始游戏
                // A live Sonic session is refreshed first; either way, playUrl is loaded into the
                // WebView again.
                if (sonicSession != null) {
                    sonicSession.refresh();
                    webView.loadUrl(playUrl);
                } else {
                    webView.loadUrl(playUrl);
                }
            }

            @Override
            public void onExit() {//取消
                finish();
                dialog = null;
            }

            @Override
            public void onShare() {
                ShareHelper.setShareBean(shareBean);
                ShareHelper.setWebView(webView);
                ShareHelper.showShareDialog(WebViewGameActivity.this);
            }
        });
    }

    private void loadGameUrl() {
        if (sonicSession != null) {
            sonicSession.destroy();
        }
        // When createSession returns null, the URL is loaded straight into the WebView and the
        // client hooks see no session.
        sonicSession = SonicEngine.getInstance().createSession(playUrl, sonicConfig.build());
        if (null != sonicSession) {
            // The client is bound to the session and to the WebView before clientReady, which
            // signals that the session may deliver its content.
            sonicSession.bindClient(sessionClient = new WebViewSessionClient());
            sessionClient.bindWebView(webView);
            sessionClient.clientReady();
        } else {
            webView.loadUrl(playUrl);


        }

    }

    private void showNoticeDialog() {
        // Does nothing if the notice event has not arrived yet or if its show flag is false.
        if (notice != null && notice.isShow()) {
            dialog = new QMUIDialog.MessageDialogBuilder(WebViewGameActivity.this);
            dialog.setTitle(notice.getTitle());
            dialog.setMessage(notice.getContent());
            dialog.addAction("知道了", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int index) {
                    qmuiDialog.dismiss();
                }
            });
            dialog.setCancelable(false);
            dialog.create().show();
        }
    }
}
