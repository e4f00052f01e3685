/*
 * Abstract base that forwards the component, root view and observed-field count to ViewDataBinding
 * for image-layout bindings.
 */
package app.binding.ad;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public ImageBinding(Object bindingComponent, View view, int fieldCount, ImageView imageView) {
        super(bindingComponent, view, fieldCount);
    }
}
