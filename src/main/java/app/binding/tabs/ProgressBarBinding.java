/*
 * Abstract base for a progress layout binding: it forwards component, view and observed-field
 * count to ViewDataBinding and keeps the ProgressBar as a public field for callers to update.
 */
package app.binding.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public ProgressBarBinding(final Object component, final View view, final int count, final TextView progressContentLabel, final ImageView appIcon, final TextView appTitle, final ProgressBar progressBar, final TextView progressValueLabel) {
        super(component, view, count);
        this.progressBar = progressBar;
    }
}
