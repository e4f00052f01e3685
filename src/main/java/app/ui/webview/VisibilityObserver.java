/*
 * Observer that shows the progress bar when ValueMatcher reports a match for the observed Boolean.
 * Otherwise it sets the bar to GONE, which also frees its layout space.
 */
package app.ui.webview;

import android.view.View;

import app.news.ui.page.databinding.ActivityNewsWebBinding;
import app.support.check.core.impl.ValueMatcher;
import common.lifecycle.ChangeObserver;
import app.newsweb.NewsWebActivity;

public final class VisibilityObserver implements ChangeObserver {

    public final NewsWebActivity presenter;

    public VisibilityObserver(NewsWebActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean show = (Boolean) o;
        // The same check pattern appears in LoadingVisibilityObserver, but here a match shows the
        // view rather than hiding it.
        if (ValueMatcher.matches(new byte[]{}, 61, show)) {
            ((ActivityNewsWebBinding) presenter.getBinding()).progressBar.setVisibility(View.VISIBLE);
        } else {
            ((ActivityNewsWebBinding) presenter.getBinding()).progressBar.setVisibility(View.GONE);
        }
    }
}
