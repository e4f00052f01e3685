/*
 * Fans out each received ad entry: the wrapped delegate gets it first, then each callback in the
 * shared ExtraHeaders list.
 */
package ad.action;

import app.media.model.ResultCallback;
import app.ad.model.AdEntry;
import ad.request.param.AdSlot;

public final class EventDispatcher implements ResultCallback {
    public final ResultCallback delegate;

    public EventDispatcher(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object o) {
        // A non-AdEntry argument throws ClassCastException here, before any callback runs.
        AdEntry t = (AdEntry) o;
        delegate.accept(t);
        // the entry also goes to every shared registered callback
        for (ResultCallback<AdEntry<AdSlot>> item : ExtraHeaders.Companion.getInstance().getCallbacks()) {
            item.accept(t);
        }
    }
}
