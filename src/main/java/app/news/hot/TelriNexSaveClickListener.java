/*
 * Click handler on the hot input screen that stores the typed text for TelriNexProvider and closes
 * the activity. It reads the input field, sets the text as the provider's pending data, calls
 * TelriNexUpdater.update, then finishes, in that order.
 */
package app.news.hot;

import android.view.View;

import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.databinding.InputBarBinding;
import app.telrinex.update.TelriNexUpdater;
import StringDecryptor.StringDecryptor.StringDecoder;
import runtime.check.internal.Preconditions;

public final class TelriNexSaveClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public TelriNexSaveClickListener(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final void onClick(View view) {
        HotInputActivity hotInputActivity = this.activity;
        int flag = HotInputActivity.FLAG_NONE;
        Preconditions.checkNotNull(hotInputActivity, StringDecoder.decode(new byte[]{}, 164));
        // Unlike the submit paths, this text is not validated; an empty field is stored as an
        // empty string.
        String obj = ((InputBarBinding) this.activity.getBinding()).inputField.getText().toString();
        TelriNexProvider.Companion.setPendingData(obj);
        // The pending data is set before update is called, so it is already in place when the
        // update runs.
        TelriNexUpdater.INSTANCE.update();
        this.activity.finish();
    }
}
