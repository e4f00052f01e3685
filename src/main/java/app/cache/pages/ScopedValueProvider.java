/*
 * Forwards each get call to the wrapped NewsStatusReporter supplier and returns its result after a
 * non-null check.
 */
package app.cache.pages;

import inject.supplier.ValueSupplier;
import runtime.internal.checks.NullChecks;
import app.codec.base64.Base64Decoder;

public final class ScopedValueProvider implements ValueSupplier {
    public final EmptyMarker context;
    public final ValueSupplier<NewsStatusReporter> targetProvider;

    public ScopedValueProvider(EmptyMarker context, ValueSupplier<NewsStatusReporter> targetProvider) {
        this.context = context;
        this.targetProvider = targetProvider;
    }

    @Override
    public Object get() {
        // The wrapped supplier decides whether this is a new or shared instance. In StateInjector
        // it is the factory taken from NewsStatusReporterFactory.InstanceHolder.INSTANCE.
        NewsStatusReporter presenter = this.targetProvider.get();
        NullChecks.checkNotNull(presenter, Base64Decoder.decodeAndDecrypt(new byte[]{}, 192));
        Base64Decoder.decodeAndDecrypt(new byte[]{}, 231);
        return presenter;
    }
}
