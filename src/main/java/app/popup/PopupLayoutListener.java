/*
 * One-shot layout listener that copies the content view's laid-out width and height into the
 * popup. If the popup is showing and has gone through showAtAnchor, it recomputes the gravity
 * offsets with the popup's calc methods. It then moves and resizes the window with update.
 */
package app.popup;

import android.view.View;
import android.view.ViewTreeObserver;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BasePopup popup;

    public PopupLayoutListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes it run once, so later size changes do not move the
        // window.
        popup.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        popup.width = popup.getContentView().getWidth();
        popup.height = popup.getContentView().getHeight();
        popup.layoutListenerEnabled = false;
        if (popup.isShowing() && popup.shown) {
            // 按实际尺寸更新位置
            int width = popup.width;
            int height = popup.height;

            View anchorView = popup.anchorView;
            int verticalGravity = popup.verticalGravity;
            int horizontalGravity = popup.horizontalGravity;
            int xOffset = popup.xOffset;
            int yOffset = popup.yOffset;

            if (popup.popupWindow != null) {
                int realOffsetX = popup.calcHorizontalOffset(anchorView, horizontalGravity, width, xOffset);
                int realOffsetY = popup.calcVerticalOffset(anchorView, verticalGravity, height, yOffset);

                // Uses the anchor stored by showAtAnchor together with the newly copied size.
                popup.popupWindow.update(anchorView, realOffsetX, realOffsetY, width, height);
            }
        }
    }
}
