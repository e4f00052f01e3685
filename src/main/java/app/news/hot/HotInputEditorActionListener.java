/*
 * Editor-action listener for the hot input field that makes the keyboard's search key act like the
 * close button: it submits, and finishes the activity only if validateAndSubmit returns true.
 */
package app.news.hot;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.text.codec.bytes.core.ByteStrings;
import runtime.check.internal.Preconditions;

public final class HotInputEditorActionListener implements TextView.OnEditorActionListener {

    public final HotInputActivity activity;

    public HotInputEditorActionListener(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        int flag = HotInputActivity.FLAG_NONE;
        Preconditions.checkNotNull(this.activity, ByteStrings.decode(new byte[]{}, 120));
        // 3 is the IME "search" action
        if (actionId != 3) {
            // Returning false leaves every other action to the default editor handling.
            return false;
        }
        if (this.activity.validateAndSubmit()) {
            this.activity.finish();
        }
        // True marks the search action as consumed even when validation fails and the activity
        // stays open.
        return true;
    }
}
