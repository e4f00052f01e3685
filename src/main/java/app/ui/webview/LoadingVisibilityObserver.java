/*
 * Observer that shows or hides the page's state view as a loading flag changes. When ValueMatcher
 * reports a match for the Boolean, the state view is removed. Otherwise it is shown.
 */
package app.ui.webview;

import android.view.View;

import app.news.ui.page.databinding.ActivityNewsWebBinding;
import app.support.check.core.impl.ValueMatcher;
import common.lifecycle.ChangeObserver;
import app.newsweb.NewsWebActivity;

public final class LoadingVisibilityObserver implements ChangeObserver {

    public final NewsWebActivity presenter;

    public LoadingVisibilityObserver(NewsWebActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast is unchecked, so the observed source must deliver Boolean values; any other
        // type throws ClassCastException.
        Boolean isLoading = (Boolean) o;
        if (ValueMatcher.matches(new byte[]{}, 57, isLoading)) {
            ((ActivityNewsWebBinding) presenter.getBinding()).layoutState.stateView
                    .setVisibility(View.GONE);
        } else {
            ((ActivityNewsWebBinding) presenter.getBinding()).layoutState.stateView
                    .setVisibility(View.VISIBLE);
        }
    }
}
