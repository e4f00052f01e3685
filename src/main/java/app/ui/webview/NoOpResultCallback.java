/*
 * Shared callback that accepts an ad result and discards it, for callers that require a
 * ResultCallback but need no outcome.
 */
package app.ui.webview;

import app.media.model.ResultCallback;
import app.ad.model.AdEntry;

public final class NoOpResultCallback implements ResultCallback<AdEntry<ad.request.param.AdSlot>> {

    public static final NoOpResultCallback instance = new NoOpResultCallback();

    @Override
    public final void accept(AdEntry o) {
        // The result is not used.
        AdEntry playResult = (AdEntry) o;
        int e = WebViewModel.DEFAULT_VALUE;
    }
}
