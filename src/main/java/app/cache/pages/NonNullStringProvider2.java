/*
 * Returns the SlotConfig's name on each get, throwing NullPointerException with a decoded message
 * when it is null; ApplicationInjector feeds it to CpuFeedProvider and StringProviderWrapper.
 */
package app.cache.pages;

import app.codec.base64.Base64Decoder;
import inject.provider.ValueSupplier;

public final class NonNullStringProvider2 implements ValueSupplier {
    public final SlotConfig source;

    public NonNullStringProvider2(SlotConfig source) {
        this.source = source;
    }

    @Override
    public Object get() {
        String name = this.source.name;
        java.util.Objects.requireNonNull(name, Base64Decoder.decodeAndDecrypt(new byte[0],178));
        return name;
    }
}
