/*
 * Turns a view click into onAdClicked(null) on the VimediaAdAdapter the listener was built with.
 */
package ad.listener.logging;

import android.view.View;

import ad.callback.timeout.VimediaAdAdapter;

public final class NativeClickListener implements View.OnClickListener { // NOSONAR

    public final VimediaAdAdapter binder;

    public NativeClickListener(VimediaAdAdapter binder) { // NOSONAR
        super();
        this.binder = binder;
    }

    @Override // NOSONAR
    public final void onClick(View view) {
        VimediaAdAdapter binder = this.binder;
        // With a null adapter the click does nothing instead of throwing.
        if (binder != null) {
            binder.onAdClicked(null);
        }
    }
}
