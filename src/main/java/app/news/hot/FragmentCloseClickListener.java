/*
 * Click handler that closes the screen hosting a HotNewsFragment by finishing the fragment's
 * activity.
 */
package app.news.hot;

import android.app.Activity;
import android.view.View;

import StringDecryptor.StringDecryptor.StringDecoder;
import runtime.check.internal.Preconditions;

public final class FragmentCloseClickListener implements View.OnClickListener {

    public final HotNewsFragment fragment;

    public FragmentCloseClickListener(HotNewsFragment hotNewsFragment) {
        this.fragment = hotNewsFragment;
    }

    @Override
    public final void onClick(View view) {
        HotNewsFragment.Companion companion = HotNewsFragment.Companion;
        Preconditions.checkNotNull(this.fragment, StringDecoder.decode(new byte[]{}, 71));
        // getActivity returns null once the fragment is detached, so finish is skipped and a late
        // click does nothing instead of failing.
        Activity hostActivity = this.fragment.getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }
}
