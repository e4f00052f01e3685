/*
 * Runnable that gives focus to the hot input activity's text field and brings up the soft
 * keyboard. It reads the field from the activity's InputBarBinding, looks up a system service
 * through the application context held by AppContextHolder, and uses that service as an
 * InputMethodManager. The binding must already be inflated when run is called.
 */
package app.news.hot;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.storage2.AppContextHolder;
import app.storage2.KeyboardToggleReceiver;
import app.databinding.InputBarBinding;
import app.text.codec.bytes.core.ByteStrings;
import StringDecryptor.StringDecryptor.StringDecoder;
import runtime.check.internal.Preconditions;

public final class HotInputFocusRunnable implements Runnable {

    public final HotInputActivity activity;

    public HotInputFocusRunnable(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final void run() {
        HotInputActivity hotInputActivity = this.activity;
        int flag = HotInputActivity.FLAG_NONE;
        Preconditions.checkNotNull(hotInputActivity, StringDecoder.decode(new byte[]{}, 132));
        View editText = ((InputBarBinding) hotInputActivity.getBinding()).inputField;
        Preconditions.checkState(editText, StringDecoder.decode(new byte[]{}, 145));
        Preconditions.checkNotNull(editText, ByteStrings.decode(new byte[]{}, 232));
        Preconditions.checkNotNull(editText, ByteStrings.decode(new byte[]{}, 249));
        Object systemService = AppContextHolder.INSTANCE.getContext().getSystemService(StringDecoder.decode(new byte[]{}, 54));
        if (systemService != null) {
            InputMethodManager imm = (InputMethodManager) systemService;
            // The field is made focusable in both modes first because requestFocus has no effect
            // on a view that cannot take focus.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // new Handler() binds to the calling thread's Looper, so run must execute on a thread
            // that has one, such as the main thread; the receiver's callbacks are delivered there.
            Handler handler = new Handler();
            imm.showSoftInput(editText, 0, new KeyboardToggleReceiver(handler));
            // Flags 2 and 1 are InputMethodManager.SHOW_FORCED and HIDE_IMPLICIT_ONLY, passed to
            // toggleSoftInput after the plain showSoftInput call.
            imm.toggleSoftInput(2, 1);
            return;
        }
        // Reached only when the service lookup returns null, so a missing service fails loudly as
        // a NullPointerException rather than doing nothing.
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, 83));
    }
}
