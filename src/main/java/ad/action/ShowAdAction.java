/*
 * A shared stateless callback that only logs each received ad entry through AdTag; INSTANCE is the
 * single instance, and a non-AdEntry argument throws ClassCastException on the cast.
 */
package ad.action;

import app.media.model.ResultCallback;
import app.ad.model.AdEntry;
import StringDecryptor.StringDecryptor.StringDecoder;

public final class ShowAdAction implements ResultCallback {
    public static final ShowAdAction INSTANCE = new ShowAdAction();

    @Override
    public void accept(Object o) {
        AdEntry this_ = (AdEntry) o;
        Checks.Companion companion = Checks.Companion;
        AdTag.INSTANCE.info(StringDecoder.decode(new byte[]{}, 130),
                StringDecoder.decode(new byte[]{}, 242) + this_, null);
    }
}
