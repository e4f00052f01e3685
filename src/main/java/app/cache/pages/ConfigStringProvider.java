/*
 * Returns the SlotConfig's label, read on each get, throwing NullPointerException when it is null.
 */
package app.cache.pages;

import java.util.Objects;
import inject.provider.ValueSupplier;
import app.crypto.StringDecryptor;
import StringDecryptor.StringDecryptor.StringDecoder;

public final class ConfigStringProvider implements ValueSupplier {
    public final SlotConfig source;

    public ConfigStringProvider(SlotConfig source) {
        this.source = source;
    }

    @Override
    public Object get() {
        String label = this.source.label;
        // The message argument is decrypted on every call, even when label is non-null.
        Objects.requireNonNull(label, StringDecoder.decrypt(new byte[0],14));
        return label;
    }
}
