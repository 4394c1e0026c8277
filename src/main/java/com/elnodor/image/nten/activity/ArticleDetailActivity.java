/*
 * Shows an article as HTML in a web view, taking it from intent extras. A DataModel supplies
 * content either raw (type 1) or passed through ContentFormatter (type 2). An ArticleModel
 * supplies a url that UrlContentLoader fetches. loadContent parses the HTML with Jsoup on a
 * background thread, makes images full width and strips link targets. It then posts the resulting
 * HTML to the UI thread for the web view.
 */
package com.elnodor.image.nten.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.ad.AdActivity;
import com.elnodor.image.nten.data.ContentFormatter;
import com.elnodor.image.nten.data.UrlContentLoader;
import com.elnodor.image.nten.entity.ArticleModel;
import com.elnodor.image.nten.entity.DataModel;
import com.elnodor.image.nten.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Defaults to 0 when the extra is absent. That value matches no case, so then only an
     * ArticleModel can supply content.
     */
    private int contentType;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        contentType = getIntent().getIntExtra("type", 0);
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        ArticleModel articleModel = (ArticleModel) getIntent().getSerializableExtra("articleModel");
        switch (contentType) {
            case 1:
                topBar.setTitle(model.getTitle()).setTextColor(Color.BLACK);
                loadContent(model.getContent());
                break;
            case 2:
                topBar.setTitle(model.getTitle()).setTextColor(Color.BLACK);
                loadContent(ContentFormatter.format(model.getContent()));
                break;
        }
        // Checked after the switch. If a type and an ArticleModel were both given, this title is
        // set last and a second load is started.
        if (articleModel != null) {
            topBar.setTitle(articleModel.title).setTextColor(Color.BLACK);
            // UrlContentLoader.load is evaluated here on the calling thread, before loadContent's
            // worker thread starts.
            loadContent(UrlContentLoader.load(articleModel.url));
        }
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    private void loadContent(String content) {
        showLoading("加载中...");
        String finalContent = content;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(finalContent);
                    Elements img = document.getElementsByTag("img");
                    for (Element element : img) {
                        // Removing the inline style drops any fixed sizes. Width 100% with auto
                        // height then scales each image to the web view's width while keeping its
                        // aspect ratio.
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements a = document.getElementsByTag("a");
                    for (Element element : a) {
                        // Without href, links render as text and cannot navigate away from the
                        // loaded page.
                        element.removeAttr("href");
                    }
                    String html = document.toString();
                    // hideLoading and the WebView call have to run on the main thread, so they are
                    // posted through the top bar's handler.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative image and link paths in the HTML have
                            // no base to resolve against.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Starts the screen for a DataModel. type should be 1 or 2, because any other value reaches no
     * case and the model's content is not loaded.
     */
    public static void start2(Context context, DataModel dataModel, int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", dataModel);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
