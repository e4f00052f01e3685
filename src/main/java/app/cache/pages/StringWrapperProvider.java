/*
 * Wraps the supplied string in a new FeedSource on each get; TaskData puts it behind a
 * SingleSupplier and passes it as TripleProvider's first supplier.
 */
package app.cache.pages;

import inject.provider.ValueSupplier;

public final class StringWrapperProvider implements ValueSupplier {
    public final ValueSupplier<String> source;

    public StringWrapperProvider(ValueSupplier<String> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        String str = this.source.get();
        return new FeedSource(str);
    }
}
