/*
 * Observer that copies each Integer progress value into the page's progress bar as it changes.
 */
package app.ui.webview;

import android.widget.ProgressBar;

import app.news.ui.page.databinding.ActivityNewsWebBinding;
import common.lifecycle.ChangeObserver;
import app.newsweb.NewsWebActivity;

public final class ProgressObserver implements ChangeObserver {

    public final NewsWebActivity presenter;

    public ProgressObserver(NewsWebActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o) {
        Integer n = (Integer) o;
        ProgressBar progressBar = ((ActivityNewsWebBinding) presenter.getBinding()).progressBar;
        // Unboxing means a null value throws NullPointerException, so the source must always
        // publish a number.
        progressBar.setProgress(n.intValue());
    }
}
