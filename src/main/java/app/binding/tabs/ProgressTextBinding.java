/*
 * Binds a progress layout of five mapped views under a root ConstraintLayout to the
 * ProgressBarBinding base. mapBindings fills a six-slot array once, and the private constructor
 * casts each slot into the base's argument order, then tags the root and invalidates. With no
 * variables or observed fields, rebinding only clears the dirty flag.
 */
package app.binding.tabs;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wcpandroidvce.pkctsapple.R;

import androidx.databinding.DataBindingComponent;

public class ProgressTextBinding extends ProgressBarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.d6v, 1);
        sViewsWithIds.put(R.id.m7g, 2);
        sViewsWithIds.put(R.id.zp6, 3);
        sViewsWithIds.put(R.id.pq3, 4);
        sViewsWithIds.put(R.id.au_, 5);
    }

    public ProgressTextBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Views are mapped once and handed on, so the super call and the root share one lookup.
    private ProgressTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots map to arguments out of order: slot 5 becomes the content label, 3 the icon, 4 the
        // title, 1 the bar and 2 the value label. Changing an id's slot in sViewsWithIds requires
        // changing the matching cast here.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (ProgressBar) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the whole layout dirty. requestRebind then schedules executeBindings,
            // which resets the flag to zero.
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
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
