/*
 * Holds data-binding references for a toolbar with a back button, an icon, a frame container and a
 * title text view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tz.gg.kits.textscale.TextScaleTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    /**
     * Constant 0, assigned in the static block below.
     */
    public static final int NO_ID;

    public final ImageButton backButton;

    public final ImageView icon;

    public final FrameLayout container;

    public final TextScaleTextView titleText;

    static {
        NO_ID = 0;
    }

    /**
     * The first three arguments pass to the ViewDataBinding base. The last text-view argument is
     * the one stored as titleText.
     */
    public ToolbarBinding(Object obj, View view, int i, ImageButton imageButton, ImageView imageView,
                          FrameLayout frameLayout,TextScaleTextView fontScaleTextView,
                          TextScaleTextView subtitle, TextScaleTextView fontScaleTextView2) {
        super(obj, view, i);
        backButton = imageButton;
        icon = imageView;
        container = frameLayout;
        titleText = fontScaleTextView2;
    }
}
