/*
 * Forwards every click to loadTabs on the NewsMultiFragment given at construction.
 */
package app.news.multi.viewmodel;

import android.view.View;

import runtime.check.internal.Preconditions;
import StringDecryptor.StringDecryptor.StringDecoder;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsMultiFragment fragment;

    public RetryClickListener(NewsMultiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NewsMultiFragment fragment = this.fragment;
        NewsMultiFragment.Companion companion2 = NewsMultiFragment.Companion;
        Preconditions.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, 153));
        // The clicked view is ignored, so one listener can serve any view that should trigger a
        // reload.
        fragment.loadTabs();
    }
}
