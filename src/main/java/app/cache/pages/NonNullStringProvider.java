/*
 * Supplies the holder's title string on every get call. It reads the field at call time, so later
 * changes are seen, and throws a NullPointerException if the title is null.
 */
package app.cache.pages;

import java.util.Objects;

import StringDecryptor.StringDecryptor.StringDecoder;
import inject.supplier.ValueSupplier;

public final class NonNullStringProvider implements ValueSupplier {
    public final TabDescriptor holder;

    public NonNullStringProvider(TabDescriptor holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        String address = this.holder.title;
        Objects.requireNonNull(address, StringDecoder.decode(new byte[]{}, 237));
        return address;
    }
}
