/*
 * Routes an ad entry to the host page's lifecycle according to the entry's status, passing the
 * entry's value as an AdSlot along with the stored activity. Status ordinals 3, 4 and 7 map to
 * hide, bind and show. Any other status, or a null host, does nothing.
 */
package ads.cpu.feed;

import androidx.fragment.app.FragmentActivity;

import ad.request.param.AdSlot;
import app.ad.model.AdEntry;
import app.media.model.ResultCallback;
import app.pages.model.PageLifecycle;
import runtime.check.internal.Preconditions;

import StringDecryptor.StringDecryptor.StringDecoder;

public final class ItemActionConsumer implements ResultCallback {
    public final PageLifecycle host;
    public final FragmentActivity activity;

    @Override
    public final void accept(Object obj) {
        PageLifecycle pageLifecycle = this.host;
        FragmentActivity activity = this.activity;
        AdEntry entry = (AdEntry) obj;
        Preconditions.checkNotNull(activity, StringDecoder.decodeAndDecrypt(new byte[]{}, 15));
        // Hands the entry's slot to the host according to the entry's status.
        int ordinal = entry.getStatus().ordinal();
        // These tests depend on the order of the status enum's constants, so reordering them
        // changes which action runs. For example, ordinal 4 fails the first test, matches the
        // second and reaches bindView.
        if (ordinal != 3) {
            if (ordinal != 4) {
                if (ordinal == 7 && pageLifecycle != null) {
                    pageLifecycle.showView(activity, (AdSlot) entry.getValue());
                }
            } else if (pageLifecycle != null) {
                pageLifecycle.bindView(activity, (AdSlot) entry.getValue());
            }
        } else if (pageLifecycle != null) {
            pageLifecycle.hideView(activity, (AdSlot) entry.getValue());
        }
    }

    public ItemActionConsumer(PageLifecycle pageLifecycle, FragmentActivity fragmentActivity) {
        this.host = pageLifecycle;
        this.activity = fragmentActivity;
    }
}
