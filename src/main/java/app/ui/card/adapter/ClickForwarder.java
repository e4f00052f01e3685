/*
 * Click listener that reads the AdItemInfo's current click listener at click time and passes the
 * clicked view to it; when none is set, the click does nothing.
 */
package app.ui.card.adapter;

import android.view.View;
import app.ad.model.AdItemInfo;

public final class ClickForwarder implements View.OnClickListener {
    public final AdItemInfo target;

    public ClickForwarder(AdItemInfo adItemInfo) {
        this.target = adItemInfo;
    }

    @Override
    public void onClick(View v) {
        AdItemInfo this_ = this.target;
        View.OnClickListener onClickListener = this_.getClickListener();
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }
}
