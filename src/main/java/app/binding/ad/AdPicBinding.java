/*
 * Binds a layout whose root ConstraintLayout holds one mapped child view, which is passed up as
 * the ImageView. With no variables or observed fields, binding only tracks and clears a dirty
 * flag. Construction maps the views, tags the root with this binding, then invalidates to schedule
 * a rebind.
 */
package app.binding.ad;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class AdPicBinding extends ImageBinding {

    /**
     * Maps a view id to its slot in the array from mapBindings. Slot 0 is the root, so the single
     * mapped child lands at slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set. invalidateAll narrows it to one bit and executeBindings clears it
     * to zero.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.wcpandroidvce.pkctsapple.R.id.ad_pic, 1);
    }

    public AdPicBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 2 sizes the array: slot 0 for the root plus one mapped child.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Views are mapped once and handed on, so the super call and the root share one lookup.
    private AdPicBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
