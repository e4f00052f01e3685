/*
 * Wraps a ResultCallback so that running it reports success: run passes Boolean.TRUE to the
 * callback given at construction.
 */
package ad.callback.timeout;

import app.codec.base64.Base64Decoder;

import app.media.model.ResultCallback;

import oOO00O0O.oooOOo0.oO0oOoOo.oOo000o;

public final class CompletionNotifier implements Runnable { // NOSONAR

    public final ResultCallback callback;

    public CompletionNotifier(ResultCallback callback) { // NOSONAR
        super();
        this.callback = callback;
    }

    @Override // NOSONAR
    public final void run() {
        ResultCallback callback = this.callback;
        oOo000o.oOOoooOO(callback, Base64Decoder.decodeAndDecrypt(new byte[]{}, 221));
        // The result is always TRUE, and run keeps no state, so running it twice reports twice.
        callback.accept(Boolean.TRUE);
    }


}
