/*
 * Supplies the BaseFragment from the owner's type field on every get call. It reads the field at
 * call time and throws a NullPointerException if it is null, so it never returns null.
 */
package app.cache.pages;

import java.util.Objects;

import StringDecryptor.StringDecryptor.StringDecoder;
import app.ui.base.BaseFragment;
import inject.supplier.ValueSupplier;

public final class FieldValueProvider implements ValueSupplier {
    public final SlotConfig owner;

    public FieldValueProvider(SlotConfig owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        BaseFragment value = owner.type;
        Objects.requireNonNull(value, StringDecoder.decode(new byte[]{}, 218));
        return value;
    }
}
