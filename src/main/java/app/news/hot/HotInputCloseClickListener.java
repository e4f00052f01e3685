/*
 * Click handler for the hot input screen that submits the entry and closes the activity only when
 * the submission is accepted.
 */
package app.news.hot;

import android.view.View;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import StringDecryptor.StringDecryptor.StringDecoder;
import runtime.check.internal.Preconditions;

public final class HotInputCloseClickListener implements View.OnClickListener {

    public final HotInputActivity activity;

    public HotInputCloseClickListener(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final void onClick(View view) {
        HotInputActivity hotInputActivity = this.activity;
        int flag = HotInputActivity.FLAG_NONE;
        Preconditions.checkNotNull(hotInputActivity, StringDecoder.decode(new byte[]{}, 123));
        // validateAndSubmit decides whether the screen closes; on false the activity stays open so
        // the user can correct the input and try again.
        if (this.activity.validateAndSubmit()) {
            this.activity.finish();
        }
    }
}
