/*
 * Supplies the delegate's LoggerTree after checking that both the FragmentManager and that value
 * are non-null.
 */
package app.cache.pages;

import app.codec.base64.Base64Decoder;
import java.util.Objects;
import inject.provider.ValueSupplier;
import lang.runtime.checks.Preconditions;

public final class CheckedValueProvider implements ValueSupplier {
    public final FragmentManager source;
    public final ValueSupplier<LoggerTree> delegate;

    public CheckedValueProvider(FragmentManager source, ValueSupplier<LoggerTree> delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        FragmentManager testRule = this.source;
        // The delegate is read before the FragmentManager check, so it is called even when source
        // is null; source is not otherwise used.
        LoggerTree provided = this.delegate.get();
        Objects.requireNonNull(testRule);
        Preconditions.checkNotNull(provided,Base64Decoder.decodeAndDecrypt(new byte[0],255));
        // decoded value is discarded
        Base64Decoder.decodeAndDecrypt(new byte[0],132);
        return provided;
    }
}
