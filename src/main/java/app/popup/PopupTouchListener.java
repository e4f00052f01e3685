/*
 * Touch interceptor for the mode where touch interception is disabled. It consumes a down event
 * that falls outside the popup's stored width and height, and any ACTION_OUTSIDE event, so outside
 * taps neither pass through nor dismiss the window.
 */
package app.popup;

import android.view.MotionEvent;
import android.view.View;

public class PopupTouchListener implements View.OnTouchListener {
    public final BasePopup popup;

    public PopupTouchListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Coordinates are relative to the popup, so with width 300 a down event at x 310 is
        // consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || x >= popup.width || y < 0 || y >= popup.height)) {
            return true;
        } else return event.getAction() == MotionEvent.ACTION_OUTSIDE;
    }
}
