/*
 * Forwards ad statuses to a BaseAdController and lets each kind of event through at most once.
 * accept maps the status ordinal to one of the controller's flags and calls reportStatus with the
 * status and key only when compareAndSet flips that flag from false to true. The flags belong to
 * the controller, so every dispatcher built for the same controller shares them, and only the
 * first call to flip a flag reports.
 */
package ad.callback.timeout;

import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.codec.base64.Base64Decoder;

import app.media.model.ResultCallback;

import oOO00O0O.oooOOo0.oO0oOoOo.oOo000o;

import StringDecryptor.StringDecryptor.StringDecoder;

public final class StatusDispatcher implements ResultCallback { // NOSONAR
    public final AdStatus status;
    public final BaseAdController controller;

    /**
     * Passed unchanged to reportStatus alongside the status.
     */
    public final String key;

    public StatusDispatcher(AdStatus status, BaseAdController controller, String key) { // NOSONAR
        super();
        this.status = status;
        this.controller = controller;

        this.key = key;
    }

    @Override // NOSONAR
    public final void accept(Object o) { // NOSONAR
        AdStatus status = this.status;
        BaseAdController controller = this.controller;
        String key = this.key;
        // A non-Boolean argument makes this cast throw before anything is reported.
        Boolean bool = (Boolean) o;
        oOo000o.oOOoooOO(status, Base64Decoder.decodeAndDecrypt(new byte[]{}, 149));
        oOo000o.oOOoooOO(controller, Base64Decoder.decodeAndDecrypt(new byte[]{}, 79));
        oOo000o.oOOoooOO(key, StringDecoder.decode(new byte[]{}, 34));

        // Each status is forwarded only once; completion is always forwarded.
        switch (status.ordinal()) {
            case 3:
                if (controller.loaded.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 5:
                if (controller.shown.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            // Ordinals 1 and 9 share the errored flag, so if 1 arrives first it is reported and a
            // later 9 is dropped.
            case 1:
            case 9:
                if (controller.errored.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 6:
                if (controller.clicked.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            // Ordinals 2 and 10 share showStarted in the same way.
            case 2:
            case 10:
                if (controller.showStarted.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 4:
                // rewardGiven is set rather than tested, so every ordinal-4 status reaches
                // reportStatus, and the flag stays true after the first one.
                controller.rewardGiven.set(true);
                controller.reportStatus(status, key);
                break;
            case 7:
                if (controller.rewarded.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 8:
                if (controller.closed.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 11:
                if (controller.dismissed.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            // Ordinal 0 and any ordinal above 11 change no flag and report nothing.
            default:
                break;
        }
    }
}
