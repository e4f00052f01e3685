package ad.action;

import app.media.model.ResultCallback;
import app.sdk.ad.tracking.EventTracker;
import app.ad.model.AdEntry;
import StringDecryptor.StringDecryptor.StringDecoder;
import oOO00O0O.oooOOo0.oO0oOoOo.oOo000o;

public final class ShowAdAction implements ResultCallback {
    public static final ShowAdAction INSTANCE = new ShowAdAction();

    @Override
    public void accept(Object o) {
        AdEntry this_ = (AdEntry) o;
        AdLoaderImpl.Companion companion = AdLoaderImpl.COMPANION;
        EventTracker.LogHelper.info(AdTag.INSTANCE, StringDecoder.decode(new byte[]{}, 130),
                oOo000o.oooOOo0(StringDecoder.decode(new byte[]{}, 242), this_), null, 4, null);
    }
}
