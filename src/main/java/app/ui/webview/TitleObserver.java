/*
 * Observer that writes each non-null String title into the page's title text view.
 */
package app.ui.webview;

import app.news.ui.page.databinding.ActivityNewsWebBinding;
import common.lifecycle.ChangeObserver;
import app.newsweb.NewsWebActivity;

public final class TitleObserver implements ChangeObserver {

    public final NewsWebActivity presenter;

    public TitleObserver(NewsWebActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o) {
        String title = (String) o;
        // A null title is ignored, so the title already on screen stays unchanged.
        if (title != null) {
            ((ActivityNewsWebBinding) presenter.getBinding()).titleText.setText(title);
        }
    }
}
