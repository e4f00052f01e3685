package app.ui.webview;

import app.media.model.ResultCallback;
import app.ad.model.AdEntry;

public final class NoOpResultCallback implements ResultCallback {

    public static final NoOpResultCallback instance = new NoOpResultCallback();

    @Override
    public final void accept(Object o) {
        // The result is not used.
        AdEntry playResult = (AdEntry) o;
        int e = WebViewModel.progress;
    }
}
