/*
 * Adapts a string supplier into one that builds a new Interceptor2 from the current string on
 * every get call.
 */
package app.cache.pages;

import inject.supplier.ValueSupplier;

public final class StringProviderWrapper implements ValueSupplier {
    public final ValueSupplier<String> source;

    public StringProviderWrapper(ValueSupplier<String> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        String value = source.get();
        return new Interceptor2(value);
    }
}
