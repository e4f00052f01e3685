/*
 * Click listener that reloads the fragment's data through refreshData whenever the attached view
 * is tapped.
 */
package app.feed.refresh.controller;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsSingleFragment fragment;
    public ReloadClickListener(final NewsSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        this.fragment.refreshData();
    }
}
