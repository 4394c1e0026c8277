/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that start puts on the Intent. init sets up the WebView and top bar, then calls one of two
 * loaders. Each loader posts a form to api/getPolicyInfo and loads the server page URL on a 200
 * code; on any other code or on an error it loads a bundled HTML asset. After a page finishes, the
 * WebViewClient calls two page scripts to insert the company and app names. The loading indicator
 * a loader shows is hidden in onComplete or onError.
 */
package com.elnodor.image.nten.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.entity.ApiConfig;
import com.elnodor.image.nten.entity.ChannelIdConfig;
import com.elnodor.image.nten.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import io.reactivex.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Requests the privacy policy page; only the "umengid" value and the fallback asset differ
     * from loadUserAgreement.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        RxHttpFormParam postRequest = RxHttp.postForm("api/getPolicyInfo");
        postRequest.add("umengid", "com.dudygn.udsioh.iouo");
        postRequest.add("channelId", ChannelIdConfig.getValue());
        // RxLife.asOnMain delivers results on the main thread, which the WebView calls below need,
        // and ties the subscription to this activity's lifecycle.
        ObservableLife<PolicyInfoModel> rxLife = postRequest.asClass(PolicyInfoModel.class).as(RxLife.asOnMain(this));
        rxLife.subscribe(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                // Any code other than 200 counts as failure and falls back to the bundled asset; a
                // 200 response must carry an obj, since it is read directly.
                if (policyInfoModel.getCode() == 200) {
                    // The page URL is appended to ApiConfig.baseUrl with no separator added, so
                    // the slash between them must come from one of the two values.
                    String url=ApiConfig.baseUrl+policyInfoModel.getObj().getPageUrl();
                    webView.loadUrl(url);
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Network or parse failures still show the bundled asset, and hideLoading is
                // called here because onComplete does not follow an error.
                System.out.println("onError: " + throwable.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
                hideLoading();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                // Hides the indicator only after the emission has been handled in onNext.
                hideLoading();
            }
        });
    }

    /**
     * Same flow as loadPrivacyPolicy, with the user agreement's "umengid" value and asset.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpFormParam postRequest = RxHttp.postForm("api/getPolicyInfo");
        postRequest.add("umengid", "com.dudygn.udsioh.iouo.UserRule");
        postRequest.add("channelId", ChannelIdConfig.getValue());
        ObservableLife<PolicyInfoModel> rxLife = postRequest.asClass(PolicyInfoModel.class).as(RxLife.asOnMain(this));
        rxLife.subscribe(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                if (policyInfoModel.getCode() == 200) {
                    String url=ApiConfig.baseUrl+policyInfoModel.getObj().getPageUrl();
                    webView.loadUrl(url);
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("onError: " + throwable.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
                hideLoading();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void init() {
        // A missing extra defaults to 0, the privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript must be enabled for the page functions evaluated in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // fill the company and app names into the loaded page
                String company=getString(R.string.companyname);
                // The empty callback discards whatever the script returns.
                webView.evaluateJavascript("setCompany('"+company+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

                String appName=getString(R.string.app_name);
                webView.evaluateJavascript("textModify('"+appName+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

            }
        });

        // The title is set before the request starts, so it shows while the page loads.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

}
