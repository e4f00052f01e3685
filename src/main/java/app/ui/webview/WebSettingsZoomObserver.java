/*
 * Observer that sets the WebView's text zoom whenever the observed Result2 changes. The observed
 * value only triggers the update. The zoom level itself is read from SceneParams each time and
 * mapped to a percentage.
 */
package app.ui.webview;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Objects;

import app.media.model.Result2;
import app.news.ui.page.databinding.ActivityNewsWebBinding;
import app.reader.scene.SceneParams;
import common.lifecycle.ChangeObserver;
import app.newsweb.NewsWebActivity;

public final class WebSettingsZoomObserver implements ChangeObserver {

    public final NewsWebActivity presenter;

    public WebSettingsZoomObserver(NewsWebActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 status = (Result2) o;
        int level = SceneParams.Companion.getInstance().currentProgress();
        WebViewModel viewModel = (WebViewModel) presenter.getViewModel();
        ActivityNewsWebBinding binding =
                (ActivityNewsWebBinding) presenter.getBinding();
        WebView webView = binding.webView;
        // A missing view model fails here with NullPointerException before any setting is changed.
        Objects.requireNonNull(viewModel);
        // Tracing the nested ternary: level 1 gives 120 percent and level 2 gives 140, while 0, 3
        // or any other level falls through to 100.
        WebSettings settings = webView.getSettings();
        // Level 1 and 2 enlarge the text; any other level uses the default zoom.
        settings.setTextZoom(level != 1 ? level != 2 ? 100 : 140 : 120);
    }
}
