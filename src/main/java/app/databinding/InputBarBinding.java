/*
 * Holds the generated data-binding references for an input bar: a divider view, an action button
 * and a text field, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class InputBarBinding extends ViewDataBinding {

    public final View divider;

    public final Button actionButton;

    public final EditText inputField;

    public InputBarBinding(Object obj, View view, int i, View view2, Button button, EditText editText) {
        super(obj, view, i);
        divider = view2;
        actionButton = button;
        inputField = editText;
    }
}
