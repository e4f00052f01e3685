package app.ui.webview;

import app.media.model.ResultCallback;
import app.news.base.model.play.result.Result;

public final class NoOpResultCallback implements ResultCallback {

    public static final NoOpResultCallback instance = new NoOpResultCallback();

    @Override
    public final void accept(Object o) {
        // The result is not used.
        Result playResult = (Result) o;
        int e = WebViewModel.progress;
    }
}
