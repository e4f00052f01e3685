/*
 * Prepares an ad slot for loading by setting a FullRenderTemplate fallback and adding the AdInfo
 * source and label as a parameter pair.
 */
package ad.action;

import app.media.model.ResultCallback;
import ad.request.param.AdSlot;
import com.vellafen.api.biz.ad.AdActivity;
import app.ads.nativelayouts.FullRenderTemplate;

public final class LoadAdAction implements ResultCallback<AdSlot> {
    public final AdActivity.AdInfo adInfo;

    public LoadAdAction(AdActivity.AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public void accept(AdSlot o) {
        AdActivity.AdInfo this_ = this.adInfo;
        AdSlot adSlot = (AdSlot) o;
        AdActivity.Companion companion = AdActivity.Companion;
        adSlot.setFallback(new FullRenderTemplate());
        String name = this_.getSource();
        String item = this_.getLabel();
        // The pair is added only when both source and label are non-null and non-empty; otherwise
        // the slot keeps just its fallback.
        if (!(name == null || name.length() == 0)) {
            if (!(item == null || item.length() == 0)) {
                adSlot.putParam(name, item);
            }
        }
    }
}
