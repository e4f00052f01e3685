/*
 * Handles ad entry updates for an AdActivity: it logs each entry, ignores it once the activity is
 * finishing or destroyed, forwards it to the companion's pending callback, then acts on the status
 * ordinal.
 */
package ad.action;

import android.view.View;
import app.codec.base64.Base64Decoder;
import app.media.model.ResultCallback;
import app.storage2.DefaultTag;
import app.ad.model.AdEntry;
import ad.request.param.AdSlot;
import com.vellafen.api.biz.ad.AdActivity;
import StringDecryptor.StringDecryptor.StringDecoder;
import java.lang.ref.SoftReference;

public final class FinishAdAction implements ResultCallback<AdEntry<AdSlot>> {
    public final AdActivity.AdInfo adState;
    public final AdActivity activity;

    public FinishAdAction(AdActivity activity, AdActivity.AdInfo adInfo) {
        this.activity = activity;
        this.adState = adInfo;
    }

    @Override
    public void accept(AdEntry<AdSlot> o) {
        AdActivity.AdInfo thisAdInfo = this.adState;
        AdEntry t = (AdEntry) o;
        AdActivity.Companion companion = AdActivity.Companion;
        DefaultTag.INSTANCE.info(StringDecoder.decode(new byte[]{}, 72),
                Base64Decoder.decode(new byte[]{}, 154) + t, null);
        // Returning here means neither the pending callback nor the status switch runs for a page
        // that is going away.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        // The pending callback sits behind a soft reference, so either the reference or its target
        // may be null, and then forwarding is skipped.
        SoftReference<ResultCallback<AdEntry<AdSlot>>> reference = companion.getPendingCallback();
        ResultCallback<AdEntry<AdSlot>> resultCallback;
        if (reference != null && (resultCallback = reference.get()) != null) {
            resultCallback.accept(t);
        }
        // status 3 hides the overlay (8 == View.GONE), status 6 and 7 close the page
        switch (t.getStatus().ordinal()) {
            case 3:
                activity.getBinding().getOverlayView().setVisibility(View.GONE);
                adState.setError(true);
                return;

            case 6:
            case 7:
                companion.setPendingCallback(null);
                activity.finish();
                return;

            // Other ordinals, including any not listed, leave the page unchanged.
            default:
                return;
        }
    }
}
