/*
 * Builds the supplier graph for NewsFeedFragment and injects it in onResult. Three suppliers read
 * from the owner SlotConfig feed a CpuFeedSupplier. Its output, a NewsStatusReporter supplier and
 * the owner's fragment are combined in a TripleProvider that yields the view model factory. The
 * feed, reporter and factory suppliers are wrapped in CachingSupplier unless they already are one.
 * The fragment and string suppliers stay unwrapped and reread the owner on each call.
 */
package app.cache.pages;

import android.content.Context;

import app.cache.pages.cpu.CpuFeedSupplier;
import app.ad.cpu.impl.DefaultCpuFeed;
import app.ui.base.BaseFragment;
import inject.supplier.ValueSupplier;
import reporter.StatusReporter;
import scoped.supplier.CachingSupplier;

public final class StateInjector extends BaseViewItem {
    public ValueSupplier<NewsFeedFragment.ViewModelFactory> stateSource;
    public ValueSupplier<StatusReporter> valueSource;
    public ValueSupplier<BaseFragment> handleSource;
    public ValueSupplier<DefaultCpuFeed> targetSource;
    public ValueSupplier<String> nameSource;
    public ValueSupplier<Context> contextSource;
    public ValueSupplier<String> titleSource;

    public StateInjector(SlotConfig owner, EmptyMarker context, HotspotController presenter) {
        this.nameSource = new NonNullStringProvider2(owner);
        this.contextSource = new ContextSupplier(owner);
        this.titleSource = new ConfigStringProvider(owner);
        ValueSupplier target2 = new CpuFeedSupplier(nameSource, contextSource, titleSource);
        // 读取静态字段，触发缓存类初始化
        Object unset = CachingSupplier.UNINITIALIZED;
        // The instanceof check keeps a supplier that is already a CachingSupplier from being
        // wrapped a second time.
        this.targetSource = target2 instanceof CachingSupplier ? target2 : new CachingSupplier(target2);
        NewsStatusReporterFactory factory = NewsStatusReporterFactory.InstanceHolder.INSTANCE;
        ValueSupplier target = new ScopedValueProvider(context, factory);
        this.valueSource = target instanceof CachingSupplier ? target : new CachingSupplier(target);
        this.handleSource = new FieldValueProvider(owner);
        // The TripleProvider gets the wrapped feed and reporter suppliers, so the view model
        // factory and the presenter set in onResult draw on the same valueSource instance.
        ValueSupplier stateSupplier = new TripleProvider(this.targetSource, this.valueSource, this.handleSource);
        this.stateSource = stateSupplier instanceof CachingSupplier ? stateSupplier : new CachingSupplier(stateSupplier);
    }

    @Override
    public void onResult(NewsFeedFragment view) {
        // Every injection goes through the supplier instances built once in the constructor. The
        // factory is read before the presenter.
        view.viewModelFactory = this.stateSource.get();
        view.presenter = this.valueSource.get();
    }
}
