package best.live_wallpapers.love_photo_collage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class AdWebViewClient extends WebViewClient {
    final ExitLayout layout;

    AdWebViewClient(ExitLayout adHTMLViewer) {
        layout = adHTMLViewer;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The ad, placeholder and web view are shown only once a page has finished loading.
        layout.adView.setVisibility(View.VISIBLE);
        layout.placeholderView.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        layout.refreshLayout();
        // Static flag shared by all instances. After any load, later errors only show the toast.
        // A page that finishes after an error has closed the screen counts as no load.
        if (!layout.isFinishing()) ExitLayout.pageLoaded = true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {

        Toast.makeText(layout.getApplicationContext(),
                "Unable to Load Ads.. Network Connection Error",
                Toast.LENGTH_SHORT).show();
        // Only an error before the first load hides the views and closes the activity.
        if (!ExitLayout.pageLoaded) {
            layout.adView.setVisibility(View.INVISIBLE);
            layout.placeholderView.setVisibility(View.INVISIBLE);
            view.setVisibility(View.INVISIBLE);
            layout.refreshLayout();
            super.onReceivedError(view, errorCode, description, failingUrl);
            layout.finish();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean newUrl = false;
        // Schemes other than http(s) go to the system as a VIEW intent, and returning true keeps
        // the WebView from loading them. "http" also matches "https". A link that no app opens
        // does nothing.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            newUrl = true;
            layout.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                layout.startActivity(layout.intent);
            } catch (ActivityNotFoundException e) {
            }
        }
        return newUrl;
    }
}
