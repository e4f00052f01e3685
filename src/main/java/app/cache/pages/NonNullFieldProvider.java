/*
 * Returns the TabDescriptor's target HotspotController, failing with NullPointerException when it
 * is null.
 */
package app.cache.pages;

import app.codec.base64.Base64Decoder;
import app.hotspot.HotspotController;
import inject.provider.ValueSupplier;

public final class NonNullFieldProvider implements ValueSupplier {
    public final TabDescriptor source;

    public NonNullFieldProvider(TabDescriptor source) {
        this.source = source;
    }

    @Override
    public Object get() {
        // The field is read on every get rather than at construction, so later assignments to
        // target are seen.
        HotspotController target = this.source.target;
        java.util.Objects.requireNonNull(target,Base64Decoder.decodeAndDecrypt(new byte[0],158));
        return target;
    }
}
