package ad.action;

import app.codec.base64.Base64Decoder;
import app.sdk.ad.binding.AdViewHolder;
import app.media.model.ResultCallback;
import app.storage2.DefaultTag;
import app.sdk.ad.tracking.EventTracker;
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
        AdActivity.Companion companion = AdActivity.COMPANION;
        EventTracker.LogHelper.info(DefaultTag.INSTANCE, StringDecoder.decode(new byte[]{}, 72),
                Base64Decoder.decode(new byte[]{}, 154) + t, null, 4, null);
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        SoftReference<ResultCallback<AdEntry<AdSlot>>> reference = AdActivity.pendingCallback;
        ResultCallback<AdEntry<AdSlot>> resultCallback;
        if (reference != null && (resultCallback = reference.get()) != null) {
            resultCallback.accept(t);
        }
        // status 3 hides the overlay (8 == View.GONE), status 6 and 7 close the page
        switch (t.status.ordinal()) {
            case 3:
                ((AdViewHolder) activity.getBinding()).maskView.setVisibility(8);
                adState.isError = true;
                return;

            case 6:
            case 7:
                AdActivity.pendingCallback = null;
                activity.finish();
                return;

            default:
                return;
        }
    }
}
