package best.live_wallpapers.love_photo_collage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

/**
 * The exit page: a WebView shows the page at exit_page_url through AdWebViewClient, which shows
 * adView, placeholderView and the WebView once the page has loaded, and finishes this activity
 * on an error before any page has loaded.
 */
public class ExitLayout extends Activity {
    View adView;
    View placeholderView;
    /**
     * Set by AdWebViewClient after the first page load; kept for all later instances.
     */
    public static boolean pageLoaded;
    /**
     * The VIEW intent AdWebViewClient builds for a non-http link.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_layout);
        adView = findViewById(R.id.adView);
        placeholderView = findViewById(R.id.exit_placeholder);
        WebView webView = (WebView) findViewById(R.id.exit_webview);
        webView.setWebViewClient(new AdWebViewClient(this));
        webView.loadUrl(getString(R.string.exit_page_url));
    }

    /**
     * Lays the page out again after AdWebViewClient changed the views' visibility.
     */
    void refreshLayout() {
        findViewById(R.id.exit_root).requestLayout();
    }
}
