/*
 * Click handler that starts the same reload as pulling the list down, by calling refreshData on
 * the hot news fragment.
 */
package app.news.hot;

import android.view.View;

import app.text.codec.bytes.core.ByteStrings;
import runtime.check.internal.Preconditions;

public final class HotRefreshClickListener implements View.OnClickListener {

    public final HotNewsFragment presenter;

    public HotRefreshClickListener(HotNewsFragment hotNewsFragment) {
        this.presenter = hotNewsFragment;
    }

    @Override
    public final void onClick(View view) {
        HotNewsFragment.Companion companion = HotNewsFragment.Companion;
        Preconditions.checkNotNull(this.presenter, ByteStrings.decode(new byte[]{}, 64));
        // Sharing refreshData with HotRefreshListener keeps button and swipe refreshes on one code
        // path.
        this.presenter.refreshData();
    }
}
