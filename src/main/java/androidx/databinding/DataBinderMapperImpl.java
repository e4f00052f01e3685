package androidx.databinding;

import android.view.View;

import com.wcpandroidvce.pkctsapple.R;

import app.ad.api.databinding.ApiActivityAdBinding;
import app.binding.tabs.TabBindingImpl;
import app.news.ui.page.databinding.ActivityNewsWebBinding;
import app.tabs.ui.kits.databinding.KitsItemTabBinding;

/**
 * The app's root binder mapper, which DataBindingUtil loads by this name: gives the bindings of the layouts
 * that the app inflates or sets as content through DataBindingUtil.
 */
public class DataBinderMapperImpl extends com.dn.vi.app.base.DataBinderMapperImpl {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) return new TabBindingImpl(view);
        if (layoutId == R.layout.kits_item_tab) return new KitsItemTabBinding(view);
        if (layoutId == R.layout.api_activity_ad) return new ApiActivityAdBinding(view);
        if (layoutId == R.layout.news_activity_nd) return new ActivityNewsWebBinding(view);
        if (layoutId == R.layout.cleanupx_fragment_tools) return new app.main.scenes.databinding.CleanupxFragmentToolsBinding(view);
        if (layoutId == R.layout.libcommon_layout_cash_progress) return new app.common.library.core.databinding.CashProgressBinding(view);
        return null;
    }
}
