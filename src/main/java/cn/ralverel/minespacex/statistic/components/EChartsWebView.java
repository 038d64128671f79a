package cn.ralverel.minespacex.statistic.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Draws one ECharts option. The page assets/echarts/index.html reads the option through
 * getData() each time draw() runs: once the page has loaded, and again on every setData after
 * that.
 */
public class EChartsWebView extends WebView {
    public static final String PAGE_URL = "file:///android_asset/echarts/index.html";

    private String data;
    private boolean pageLoaded;

    @SuppressLint("SetJavaScriptEnabled")
    public EChartsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "EChartsBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                draw();
            }
        });
        loadUrl(PAGE_URL);
    }

    /**
     * @param json an option as EChartOption.generate() gives it
     */
    public void setData(String json) {
        this.data = json;
        if (pageLoaded) {
            draw();
        }
    }

    @JavascriptInterface
    public String getData() {
        return data;
    }

    private void draw() {
        evaluateJavascript("draw()", null);
    }
}
