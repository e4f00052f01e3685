/*
 * Binds a tab screen: mapBindings collects the root ConstraintLayout and three child views into a
 * four-slot array, which the private constructor casts into TabBinding's tab layout, divider and
 * pager arguments. The root is then tagged with this binding and invalidated. Since nothing is
 * bindable, executeBindings only zeroes the dirty flag.
 */
package app.binding.tabs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wcpandroidvce.pkctsapple.R;

import androidx.databinding.DataBindingComponent;

public class TabPagerBinding extends TabBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.pdr, 1);
        sViewsWithIds.put(R.id.c4t, 2);
        sViewsWithIds.put(R.id.bcj, 3);
    }

    public TabPagerBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed on, so the super call and the root share one lookup.
    private TabPagerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 3 is the TabLayout, slot 2 the divider and slot 1 the ViewPager, so the slots from
        // sViewsWithIds are passed in reverse of the argument order.
        super(bindingComponent, root, 0, (TabLayout) bindings[3], (View) bindings[2], (ViewPager) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returning false tells callers no variable id is accepted, so any layout variable set
        // through this binding is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
