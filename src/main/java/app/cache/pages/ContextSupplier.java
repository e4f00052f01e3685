/*
 * Returns the Context held by the owner's type on each get call, throwing NullPointerException
 * when that Context is null rather than returning null.
 */
package app.cache.pages;

import android.content.Context;

import app.codec.base64.Base64Decoder;
import inject.provider.ValueSupplier;

import java.util.Objects;

public final class ContextSupplier implements ValueSupplier {

    public final SlotConfig owner;

    public ContextSupplier(SlotConfig slotConfig) {
        owner = slotConfig;
    }

    @Override 
    public Object get() {
        Context context = owner.type.getContext();
        Objects.requireNonNull(context, Base64Decoder.decodeAndDecrypt(
                new byte[] {}, 124));
        return context;
    }
}
