/*
 * Builds the same supplier chain as ApplicationInjector, but starts from a TabDescriptor. The
 * tab's string feeds a FeedSource supplier and, through StringProviderWrapper and
 * CheckedValueProvider, the view callback. The FeedSource, the callback and the descriptor's
 * HotspotController feed a TripleProvider. onResult uses the resulting factory and the callback to
 * fill a NewsFeedFragment.
 */
package app.cache.pages;

import app.hotspot.HotspotController;
import singleton.internal.SingleSupplier;
import inject.provider.ValueSupplier;

public final class TaskData extends AbstractBase {
    public ValueSupplier<String> name;
    public ValueSupplier<FeedSource> feedSource;
    public ValueSupplier<EventSink.ViewCallback> viewCallback;
    public ValueSupplier<HotspotController> hotspot;
    public ValueSupplier<LoggerTree> loggerTree;
    public ValueSupplier<NewsFeedFragment.ViewModelFactory> viewModelFactory;

    public TaskData(TabDescriptor tabDescriptor, FragmentManager testRule, TaskData$Module module) {
        // name must be set first, since the FeedSource and LoggerTree suppliers below read this
        // field when they are built.
        this.name = new SelectionDialogFragment(tabDescriptor);
        ValueSupplier<FeedSource> feedSourceProvider = new StringWrapperProvider(this.name);
        if (!(feedSourceProvider instanceof SingleSupplier)) {
            feedSourceProvider = new SingleSupplier(feedSourceProvider);
        }
        this.feedSource = feedSourceProvider;
        ValueSupplier<LoggerTree> stringProvider = new StringProviderWrapper(this.name);
        this.loggerTree = stringProvider;
        ValueSupplier<EventSink.ViewCallback> checkedProvider = new CheckedValueProvider(testRule, stringProvider);
        if (!(checkedProvider instanceof SingleSupplier)) {
            checkedProvider = new SingleSupplier(checkedProvider);
        }
        this.viewCallback = checkedProvider;
        ValueSupplier<HotspotController> hotspotProvider = new NonNullFieldProvider(tabDescriptor);
        this.hotspot = hotspotProvider;
        // The raw cast lets the FeedSource supplier fill the PageDataSource slot; feedSource and
        // viewCallback must already be assigned here.
        ValueSupplier<NewsFeedFragment.ViewModelFactory> tripleProvider = new TripleProvider((ValueSupplier) this.feedSource, this.viewCallback, hotspotProvider);
        if (!(tripleProvider instanceof SingleSupplier)) {
            tripleProvider = new SingleSupplier(tripleProvider);
        }
        this.viewModelFactory = tripleProvider;
    }

    @Override
    public void onResult(NewsFeedFragment newsFeedFragment) {
        // Getting the factory runs NonNullFieldProvider, so a null target on the descriptor can
        // throw NullPointerException here.
        newsFeedFragment.viewModelFactory = this.viewModelFactory.get();
        newsFeedFragment.presenter = this.viewCallback.get();
    }
}
