/*
 * Shows a web page in a WebView with JavaScript on, choosing the page from the launching intent's
 * extras. When one of the three agreement flags is set, the title matches that flag and the
 * address is fetched from the server's about data before loading. Otherwise a fixed title is shown
 * and the given address loads directly. Back first steps through the page history, and the WebView
 * is destroyed with the screen.
 */
package com.melnenia.box.ui.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnenia.box.R;
import com.melnenia.box.api.MiscApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.personal.AboutBean;
import com.melnenia.box.databinding.WebBinding;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.personal.ProtocolViewModel;

/**
 * A web page: the page given by "urlAddress" (news details, activities), or, with "agreement",
 * "user_agreement" or "privacy" set, that page's address from about/about. Closing it gives
 * result 1, on which the game screen shows its notice.
 */
public class WebActivity extends BaseActivity<WebBinding, ProtocolViewModel> {

    private WebView webView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // The result is set before anything else, so every way of closing the screen reports 1 to
        // the caller.
        setResult(1);
        // A missing extras bundle is replaced by an empty one, so each flag reads false and the
        // address reads "" rather than failing on null.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        if (extras.getBoolean("agreement") || extras.getBoolean("user_agreement") || extras.getBoolean("privacy")) {
            // Privacy wins over user agreement, which wins over the general agreement, both for
            // the title and for the address chosen in the callback; with privacy and
            // user_agreement both true, the privacy policy is shown.
            boolean privacy = extras.getBoolean("privacy");
            boolean userAgreement = extras.getBoolean("user_agreement");
            TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this,
                    privacy ? R.string.privacy_policy : userAgreement ? R.string.user_agreement : R.string.agreement);
            MiscApi.getAbout(new ApiObserver(new ApiCallback() {
                @Override
                public void onSuccess(BaseRespBean bean) {
                    // Only response code 1 loads a page; any other code, or an error (onError does
                    // nothing), leaves the WebView blank.
                    if (1 == bean.code) {
                        AboutBean.DataBean data = ((AboutBean) bean).getData();
                        webView.loadUrl(privacy ? data.getPrivacy_policy()
                                : userAgreement ? data.getUser_agreement() : data.getAgreement());
                    }
                }

                @Override
                public void onError(int errorCode, Throwable throwable) {
                }
            }));
        } else {
            TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this, R.string.information_details);
            webView.loadUrl(extras.getString("urlAddress", ""));
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
