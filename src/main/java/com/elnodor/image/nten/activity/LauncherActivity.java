/*
 * Runs the launch flow. init resets AdActivity's static ad timing, then fetchAdConfig posts the
 * package name, copies the returned ad ids and switches into the static AdSettings, and retries on
 * errors. startSplashFlow then waits 500 ms before initAdSdk, which goes straight to MainActivity
 * or starts analytics and the ad SDK and, if splashFlag is set, loads and shows a full-screen
 * splash ad. Disabled ads, SDK failure, splash load or render failure and splash close all end in
 * navigateToMain, which starts MainActivity and finishes this activity with no exit animation.
 */
package com.elnodor.image.nten.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.App;
import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.ad.AdActivity;
import com.elnodor.image.nten.ad.AdManager;
import com.elnodor.image.nten.ad.AdScreenUtils;
import com.elnodor.image.nten.ad.AdSettings;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {

    /**
     * Counts config requests, starting at 1. onError retries while it is 2 or less: error at 1
     * goes to 2, error at 2 goes to 3, and error at 3 falls through, so at most three requests
     * run.
     */
    private int retryCount = 1;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * 跳转到主界面
     */
    private void navigateToMain() {
        // Removing the container's children detaches a splash ad view if one was shown; the null
        // check covers a container that was never bound.
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * 初始化友盟
     */
    private void initUmeng() {
        // The app key can be replaced by fetchAdConfig, so this must run after the config reply;
        // it is reached only through initAdSdk, which startSplashFlow calls after the fetch ends.
        UMConfigure.init(this, AdSettings.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化广告SDK
     */
    private void initAdSdk() {
        // adDisabled may come from the server config, from a missing splash code id in
        // startSplashFlow, or from an earlier SDK init failure; when set, both analytics and the
        // ad SDK are skipped.
        if (AdSettings.adDisabled) {
            navigateToMain();
        } else {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            AdManager.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");

                    if (AdSettings.splashFlag) {
                        loadSplashAd2();
                    } else {
                        // Navigation is posted with runOnUiThread because the SDK callback thread
                        // is not assumed to be the main one.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                navigateToMain();
                            }
                        });
                    }

                }

                @Override
                public void fail(int i, String s) {
                    Log.i("广告TAG", "初始化失败");
                    // The flag is static, so it stays set for later reads in this process.
                    AdSettings.adDisabled = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            navigateToMain();
                        }
                    });

                }
            });
        }
    }


    private void loadSplashAd2() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        // The slot asks for the full screen size for image splash and the AdScreenUtils sizes for
        // template rendering.
        int width = AdScreenUtils.getScreenWidth(this);
        int height = AdScreenUtils.getScreenHeight(this);
        float expressViewWidth = AdScreenUtils.getExpressWidth(this);
        float expressViewHeight = AdScreenUtils.getExpressHeight(this, height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getSplashCodeId()) // 广告代码位ID
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) // 期望模板渲染的大小
                .setImageAcceptedSize(width, height)
                .build();

        // 3500 is the load timeout in milliseconds given to the SDK.
        AdManager.getTTAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                navigateToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // The container is made visible only once rendering has succeeded; of the
                // listener's callbacks, only close moves on.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把SplashView 添加到ViewGroup中
                ad.showSplashView(mSplashContainer);
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    // closeType is not checked, so any kind of close leads to MainActivity.
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        //开屏广告关闭回调
                        navigateToMain();
                    }

                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                //开屏广告渲染失败回调
                navigateToMain();
            }
        }, 3500);
    }


    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryAdIdByPackage");
        // The value is a fixed prefix plus the build's channel string; for channel huawei it ends
        // in ".huawei".
        request.add("packageName", "com.dudygn.udsioh.iouo." + App.getContext().getString(R.string.channel));
        // RxLife.asOnMain delivers results on the main thread and disposes the request when this
        // activity is destroyed.
        request.asClass(AdConfigModel.class).as(RxLife.asOnMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigModel) {
                // Only code 200 with status 1 applies the ad ids; otherwise the ids keep whatever
                // AdSettings already held.
                if (adConfigModel.getCode() == 200 && 1 == adConfigModel.getStatus()) {
                    AdSettings.setAdAppId(adConfigModel.getAdAppId());
                    AdSettings.setSplashCodeId(adConfigModel.getSplashCodeId());
                    AdSettings.setVideoCodeId(adConfigModel.getVideoCodeId());
                    AdSettings.setDialogCodeId(adConfigModel.getDialogCodeId());
                    AdSettings.setBannerCodeId(adConfigModel.getBannerCodeId());
                    AdSettings.setFeedCodeId(adConfigModel.getFeedCodeId());

                    AdSettings.setBannerCodeId600x150(adConfigModel.getBannerCodeId_600x150());
                    AdSettings.setSplashCodeIdOther(adConfigModel.getSplashCodeId_other());
                    String channel = App.getContext().getString(R.string.channel);
                    // The build's channel picks one per-store field from the reply. Ads are
                    // disabled when that field equals "1.7" ignoring case and enabled for any
                    // other value. A channel not listed here leaves adDisabled as it was.
                    switch (channel) {
                        case "huawei":
                            channel = adConfigModel.getHuawei();
                            AdSettings.adDisabled = "1.7".equalsIgnoreCase(channel);
                            break;
                        case "xiaomi":
                            channel = adConfigModel.getXiaomi();
                            AdSettings.adDisabled = "1.7".equalsIgnoreCase(channel);
                            break;
                        case "baidu":
                            channel = adConfigModel.getBaidu();
                            AdSettings.adDisabled = "1.7".equalsIgnoreCase(channel);
                            break;
                        case "oppo":
                            channel = adConfigModel.getOppo();
                            AdSettings.adDisabled = "1.7".equalsIgnoreCase(channel);
                            break;
                        case "vivo":
                            channel = adConfigModel.getVivo();
                            AdSettings.adDisabled = "1.7".equalsIgnoreCase(channel);
                            break;
                        case "honor":
                            channel = adConfigModel.getHonor();
                            AdSettings.adDisabled = "1.7".equalsIgnoreCase(channel);
                            break;
                        case "tecent":
                            channel = adConfigModel.getTencent();
                            AdSettings.adDisabled = "1.7".equalsIgnoreCase(channel);
                            break;
                        case "three":
                            channel = adConfigModel.getThree();
                            AdSettings.adDisabled = "1.7".equalsIgnoreCase(channel);
                            break;
                    }
                    // closeAd of 1 overrides the channel check above, so ads stay off whatever the
                    // channel field said.
                    if (1 == adConfigModel.getCloseAd()) {
                        AdSettings.adDisabled = true;
                    }

                    AdSettings.adMode = adConfigModel.getVacation();
                    AdSettings.adMode = adConfigModel.getAdMode();

                    // isShowSplashAd of 1 turns the splash off; any other value, 0 included, keeps
                    // it on.
                    AdSettings.splashFlag = adConfigModel.getIsShowSplashAd() != 1;

                    // An id of five characters or fewer, or a null one, is ignored and the
                    // existing key kept.
                    if (adConfigModel.getUmengId() != null && adConfigModel.getUmengId().length() > 5) {
                        AdSettings.umengAppKey = adConfigModel.getUmengId();
                    }
                    if (!TextUtils.isEmpty(adConfigModel.getRecordNumber())) {
                        AdSettings.recordNumber = adConfigModel.getRecordNumber();
                    }
                } else {
                    // On a non-success reply, closeAd of 1 disables ads and any other value
                    // enables them.
                    AdSettings.adDisabled = 1 == adConfigModel.getCloseAd();
                }
                // Success and non-success replies both continue, so a bad reply does not hold up
                // startup.
                startSplashFlow();
            }

            @Override
            public void onError(Throwable e) {
                // Retries start at once, with no delay between requests.
                if (retryCount > 2) {
                    // 三次请求均失败
                    startSplashFlow();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    private void startSplashFlow() {
        // With no splash code id there is nothing to load. Ads are turned off, which also skips
        // analytics init, and initAdSdk goes straight to MainActivity.
        if (TextUtils.isEmpty(AdSettings.getSplashCodeId())) {
            AdSettings.adDisabled = true;
        }
        // The no-argument Handler uses the current thread's looper, the main one here, since both
        // callers run in main-thread callbacks.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation, so the switch to MainActivity is not animated.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature throws if called after content has been added, so the window is set
        // up before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {

        // When the launcher is brought to the front of an existing task, it finishes at once
        // instead of repeating the launch flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // These static fields are shared by every AdActivity screen and are reset before the
        // config fetch.
        AdActivity.lastShowTime = 0;
        AdActivity.lastLoadTime = 0;
        AdActivity.firstShow = true;
        // 加载广告配置
        fetchAdConfig();
    }
}
