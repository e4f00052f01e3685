/*
 * Forwards each status and message pair it receives to onStatusChanged on the AdSession given at
 * construction.
 */
package app.ad.session;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.media.model.BiCallback;

import oOO00O0O.oooOOo0.oO0oOoOo.oOo000o;

import StringDecryptor.StringDecryptor.StringDecoder;

// NOSONAR
public final class AdSessionCallback implements BiCallback<AdStatus, String> {

    public final AdSession session;

    public AdSessionCallback(AdSession session) {// NOSONAR
        super();
        this.session = session;
    }

    @Override
    public final void accept(AdStatus o, String o2) { // NOSONAR
        AdSession session = this.session;
        AdStatus status = (AdStatus) o;
        String msg = (String) o2;
        oOo000o.oOOoooOO(session, StringDecoder.decode(new byte[]{}, 27));
        oOo000o.oo0oOo(status, StringDecoder.decode(new byte[]{}, 45));
        oOo000o.oo0oOo(msg, StringDecoder.decode(new byte[]{}, 148));
        // The casts above only rename the generic parameters, so the status and message reach the
        // session unchanged.
        session.onStatusChanged(status, msg);
    }
}
