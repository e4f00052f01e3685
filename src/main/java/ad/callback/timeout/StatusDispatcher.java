package ad.callback.timeout;

import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.codec.base64.Base64Decoder;

import app.media.model.ResultCallback;

import oOO00O0O.oooOOo0.oO0oOoOo.oOo000o;

import StringDecryptor.StringDecryptor.StringDecoder;

public final class StatusDispatcher implements ResultCallback { // NOSONAR
    public final AdStatus status;
    public final BaseAdController controller;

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
        Boolean bool = (Boolean) o;
        oOo000o.oOOoooOO(status, Base64Decoder.decodeAndDecrypt(new byte[]{}, 149));
        oOo000o.oOOoooOO(controller, Base64Decoder.decodeAndDecrypt(new byte[]{}, 79));
        oOo000o.oOOoooOO(key, StringDecoder.decode(new byte[]{}, 34));

        // Each status is forwarded only once; completion is always forwarded.
        switch (status.ordinal()) {
            case 1:
                if (controller.loadedReported.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 2:
                if (controller.shownReported.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 3:
            case 9:
                if (controller.errorReported.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 4:
                if (controller.clickedReported.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 5:
            case 10:
                if (controller.skippedReported.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 6:
                controller.completed.set(true);
                controller.reportStatus(status, key);
                break;
            case 7:
                if (controller.rewardedReported.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 8:
                if (controller.closedReported.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            case 11:
                if (controller.releasedReported.compareAndSet(false, true)) {
                    controller.reportStatus(status, key);
                }
                break;
            default:
                break;
        }
    }
}
