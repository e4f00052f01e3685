/*
 * Wires value suppliers from a SlotConfig and a FragmentManager, then fills a NewsFeedFragment's
 * viewModelFactory and presenter in onResult. The config's name, context and label feed a
 * CpuFeedProvider. The name also passes through StringProviderWrapper and CheckedValueProvider to
 * give the view callback. The CPU feed, the callback and a hotspot supplier then feed a
 * TripleProvider that makes the view model factory.
 */
package app.cache.pages;

import android.content.Context;
import app.cache.pages.cpu.CpuFeedProvider;
import app.ad.cpu.impl.DefaultCpuFeed;
import app.hotspot.HotspotController;
import singleton.internal.SingleSupplier;
import inject.provider.ValueSupplier;

public final class ApplicationInjector extends BaseNewsSection {
    public ValueSupplier<String> name;
    public ValueSupplier<DefaultCpuFeed> validatedName;
    public ValueSupplier<NewsFeedFragment.ViewModelFactory> injected;
    public ValueSupplier<LoggerTree> options;
    public ValueSupplier<EventSink.ViewCallback> config;
    public ValueSupplier<Context> context;
    public ValueSupplier<HotspotController> handle;
    public ValueSupplier<String> label;

    /**
     * Fields are assigned in dependency order, because each supplier reads earlier fields when it
     * is built, so reordering these lines would hand null suppliers along.
     */
    public ApplicationInjector(SlotConfig param, FragmentManager testRule, ApplicationInjector$Module module) {
        this.name = new NonNullStringProvider2(param);
        this.context = new ContextSupplier(param);
        this.label = new ConfigStringProvider(param);
        ValueSupplier<DefaultCpuFeed> cpuFeedProvider = new CpuFeedProvider(this.name,
                this.context, this.label);
        // Wrapped in SingleSupplier unless it already is one, so no supplier is wrapped twice;
        // options and handle are left unwrapped.
        if (!(cpuFeedProvider instanceof SingleSupplier)) {
            cpuFeedProvider = new SingleSupplier(cpuFeedProvider);
        }
        this.validatedName = cpuFeedProvider;
        ValueSupplier<LoggerTree> stringProvider = new StringProviderWrapper(this.name);
        this.options = stringProvider;
        ValueSupplier<EventSink.ViewCallback> checkedProvider = new CheckedValueProvider(testRule, stringProvider);
        if (!(checkedProvider instanceof SingleSupplier)) {
            checkedProvider = new SingleSupplier(checkedProvider);
        }
        this.config = checkedProvider;
        ValueSupplier<HotspotController> hotspotProvider = new FieldValueProvider(param);
        this.handle = hotspotProvider;
        // The raw cast lets the DefaultCpuFeed supplier fill the PageDataSource slot without a
        // compile-time generic check.
        ValueSupplier<NewsFeedFragment.ViewModelFactory> tripleProvider = new TripleProvider((ValueSupplier) this.validatedName, this.config, hotspotProvider);
        if (!(tripleProvider instanceof SingleSupplier)) {
            tripleProvider = new SingleSupplier(tripleProvider);
        }
        this.injected = tripleProvider;
    }

    @Override
    public void onResult(NewsFeedFragment newsFeedFragment) {
        newsFeedFragment.viewModelFactory = this.injected.get();
        newsFeedFragment.presenter = this.config.get();
    }
}
