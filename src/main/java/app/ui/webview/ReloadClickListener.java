/*
 * Click handler that reloads the web page through the view model. It prefers the view model's
 * stored lastUrl and falls back to the activity's url field.
 */
package app.ui.webview;

import android.view.View;
import android.webkit.WebView;

import app.news.ui.page.databinding.ActivityNewsWebBinding;
import app.newsweb.NewsWebActivity;

public final class ReloadClickListener implements View.OnClickListener {

    public final NewsWebActivity host;

    public ReloadClickListener(NewsWebActivity ex) {
        host = ex;
    }

    @Override
    public final void onClick(View view) {
        WebViewModel f = (WebViewModel) host.getViewModel();
        ActivityNewsWebBinding binding = (ActivityNewsWebBinding) host.getBinding();
        WebView wv = binding.webView;
        String lastSuccessfulUrl = ((WebViewModel) host.getViewModel()).lastUrl;
        // A null lastUrl selects host.url. Any non-null lastUrl, even an empty one, is used as it
        // stands.
        String targetUrl = (lastSuccessfulUrl != null) ? lastSuccessfulUrl : host.url;
        f.loadPage(wv, targetUrl);
    }
}
