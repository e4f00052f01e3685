/*
 * Combines three suppliers into a NewsFeedFragment.ViewModelFactory, calling each supplier's get
 * once per call and building a new factory every time.
 */
package app.cache.pages;

import app.hotspot.HotspotController;
import inject.provider.ValueSupplier;

public final class TripleProvider implements ValueSupplier {
    public final ValueSupplier<PageRepository.PageDataSource> firstProvider;
    public final ValueSupplier<EventSink.ViewCallback> secondProvider;
    public final ValueSupplier<HotspotController> thirdProvider;

    public TripleProvider(ValueSupplier<PageRepository.PageDataSource> firstProvider,
                          ValueSupplier<EventSink.ViewCallback> secondProvider,
                          ValueSupplier<HotspotController> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        // Suppliers are called in the order first, second, third; if one throws, the later ones
        // are not called and no factory is built.
        PageRepository.PageDataSource first = this.firstProvider.get();
        EventSink.ViewCallback second = this.secondProvider.get();
        HotspotController third = this.thirdProvider.get();
        return new NewsFeedFragment.ViewModelFactory(first, second, third);
    }
}
