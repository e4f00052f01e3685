/*
 * Builds and shows a PopupWindow anchored to a view, using either a ready content view or a layout
 * resource. apply creates and configures the window: it inflates the content, resolves the width
 * and height (measuring when they are not positive), and picks either outside-dismiss mode or
 * intercept mode. It also registers PopupLayoutListener to pick up the real size after layout.
 * showAtAnchor calls apply lazily, stores the anchor and gravity codes, and turns them into
 * showAsDropDown offsets with the two calc methods. PopupLayoutListener reuses those methods to
 * reposition the window.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.tz.gg.zz.lock.v.popup.EasyPopup;

import app.codec.base64.Base64Decoder;
import StringDecryptor.StringDecryptor.StringDecoder;

public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    /**
     * Context对象
     */
    public Context context;
    /**
     * 内容View的ID
     */
    public int layoutResId;
    /**
     * Extra callback that onDismiss runs after the window has closed.
     */
    public PopupWindow.OnDismissListener dismissListener;

    /**
     * Created lazily by apply and null until then. isShowing, getContentView and dismiss check for
     * that null.
     */
    public PopupWindow popupWindow;

    /**
     * If set before apply, this view is used as is and layoutResId is ignored. Otherwise apply
     * inflates it from layoutResId.
     */
    public View contentView;
    /**
     * 焦点
     */
    public boolean focusable = true;
    /**
     * 宽度
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 高度
     */
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 是否拦截事件
     */
    public boolean touchInterceptEnabled = true;

    /**
     * 锚点
     */
    public View anchorView;
    /**
     * Offsets added to the gravity-based position. showAtAnchor resets both to zero.
     */
    public int xOffset;
    public int yOffset;
    /**
     * 垂直方向对齐的控制标识
     */
    public int verticalGravity = 2;
    /**
     * 水平方向对齐的控制标识
     */
    public int horizontalGravity = 1;
    /**
     * 布局监听器是否启用，默认不启用。在需要使用跟View相关的尺寸时需要启用，获取尺寸之后会进行禁用，这样尺寸变化时便不会更新。
     */
    public boolean layoutListenerEnabled = false;
    /**
     * 是否已经显示过
     */
    public boolean shown = false;

    /**
     * 计算实际偏移量的Y方向值
     */
    public final int calcVerticalOffset(View anchor, int align, int popHeight, int offsetY) {
        // Works in showAsDropDown coordinates, where an offset of 0 puts the popup's top at the
        // anchor's bottom. Example: with an anchor 40 high, a popup 100 high and align 1, the
        // result is -(100+40) = -140, so the popup's bottom meets the anchor's top. Centring uses
        // integer halves, so anchor 41 and popup 101 give -(20+50) = -70.
        int realOffsetY;
        switch (align) {
            case 1:
                realOffsetY = -(popHeight + anchor.getHeight()) + offsetY;
                break;
            case 3:
                realOffsetY = -anchor.getHeight() + offsetY;
                break;
            case 4:
                realOffsetY = -popHeight + offsetY;
                break;
            case 0:
                realOffsetY = -(anchor.getHeight() / 2 + popHeight / 2) + offsetY;
                break;
            default:
                realOffsetY = offsetY;
                break;
        }
        return realOffsetY;
    }

    /**
     * popup是否正在展示
     *
     * @return true表示正在展示
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * 计算实际偏移量的X方向值
     *
     * @param anchor   锚点View
     * @param align    相对于锚点的对齐方式
     * @param popWidth Popup的宽
     * @param offsetX  设定的X偏移量
     * @return 实际偏移量
     */
    public final int calcHorizontalOffset(View anchor, int align, int popWidth, int offsetX) {
        // Measured from the anchor's left edge. Code 1 places the popup left of the anchor, 2
        // right of it, 4 aligns right edges and 0 centres it; any other value aligns left edges.
        // Example: with an anchor 60 wide, a popup 200 wide and align 4, the result is 0 -
        // (200-60) = -140.
        int realOffsetX;
        switch (align) {
            case 1:
                realOffsetX = -popWidth + offsetX;
                break;
            case 2:
                realOffsetX = anchor.getWidth() + offsetX;
                break;
            case 4:
                realOffsetX = offsetX;
                realOffsetX -= popWidth - anchor.getWidth();
                break;
            case 0:
                realOffsetX = -(popWidth / 2 - anchor.getWidth() / 2) + offsetX;
                break;
            default:
                realOffsetX = offsetX;
                break;
        }
        return realOffsetX;
    }

    /**
     * 获取PopupWindow的内容View，PopupWindow未创建时返回null
     *
     * @return contentView
     */
    public View getContentView() {
        if (popupWindow != null) {
            return popupWindow.getContentView();
        }
        return null;
    }

    /**
     * 以锚点View为基准展示
     *
     * @param anchor   锚点View
     * @param vGravity 垂直方向对齐方式
     * @param hGravity 水平方向对齐方式
     */
    public void showAtAnchor(View anchor, int vGravity, int hGravity) {
        // Records that showAtAnchor has run. PopupLayoutListener repositions the window only when
        // this is true.
        if (!shown) {
            shown = true;
        }
        // The window is built only on the first show. Later shows reuse it, so the focus and touch
        // settings chosen in apply are not redone.
        if (popupWindow == null) {
            apply();
        }
        this.anchorView = anchor;
        // Earlier offsets are discarded. The values stored here are the ones PopupLayoutListener
        // reuses when it repositions the window.
        this.xOffset = 0;
        this.yOffset = 0;
        this.verticalGravity = vGravity;
        this.horizontalGravity = hGravity;
        // By now apply has replaced non-positive width and height with measured sizes, so the
        // offsets are computed from pixel sizes.
        int x = calcHorizontalOffset(anchor, horizontalGravity, width, xOffset);
        int y = calcVerticalOffset(anchor, verticalGravity, height, yOffset);
        //有些情况需要实时计算布局内容,处理时由于没有布局大小,导致计算不会得到一个合适的边界值
        if (this.layoutListenerEnabled) {
            // Adds a second listener on top of the one apply registers. Each one removes itself
            // after its first callback.
            getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this));
        }
        popupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }



    @Override
    public void onDismiss() {
        // This is the window's own dismiss listener, set in apply, so the window is normally
        // closed already and the isShowing check avoids a second dismiss.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * 退出
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 创建并配置PopupWindow
     */
    public T apply() {
        // Reuses an existing window, so apply can run again. Each run re-applies the settings and
        // registers another layout listener.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }

        if (contentView == null) {
                // Without a content view, both a non-zero layout id and a context are required.
                // The exception message includes both values.
                if (layoutResId == 0 || context == null) {
                throw new IllegalArgumentException(
                            Base64Decoder.decodeAndDecrypt(new byte[]{}, 70) + layoutResId + StringDecoder.decode(new byte[]{}, 54) + context);
            }
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        }
        popupWindow.setContentView(contentView);
        // Zero and negative values other than WRAP_CONTENT (-2) and MATCH_PARENT (-1) fall back to
        // WRAP_CONTENT for the window size.
        if (width <= 0 && width != ViewGroup.LayoutParams.WRAP_CONTENT
                && width != ViewGroup.LayoutParams.MATCH_PARENT) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
        }

        if (height <= 0 && height != ViewGroup.LayoutParams.WRAP_CONTENT
                && height != ViewGroup.LayoutParams.MATCH_PARENT) {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setHeight(height);
        }
        View contentView = getContentView();
        // Any non-positive field value, including WRAP_CONTENT and MATCH_PARENT, is replaced by an
        // unconstrained measurement, while the window keeps the size set above. Example: with
        // width -2 and content measuring 300, the window stays WRAP_CONTENT but width becomes 300
        // for the offset math.
        if (width <= 0 || height <= 0) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            if (width <= 0) {
                width = contentView.getMeasuredWidth();
            }
            if (height <= 0) {
                height = contentView.getMeasuredHeight();
            }
        }
        //通过布局监听获取实际宽高
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this));

        //设置SoftInputMode
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        View contentView2 = this.contentView;
        // The cast requires the runtime object to be an EasyPopup; any other subclass fails here
        // with a ClassCastException.
        EasyPopup popup = (EasyPopup) this;
        EasyPopup.ContentViewListener listener = popup.contentViewListener;
        if (listener != null) {
            // The callback receives the content view after sizing but before the focus and touch
            // mode are set.
            listener.onContentViewReady(contentView2, popup);
        }

        // With interception off, the window is focusable but not outside-touchable and has no
        // background, so outside taps do not dismiss it. BackKeyListener and PopupTouchListener
        // handle the back key and outside touches instead.
        if (!touchInterceptEnabled) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);

            // 设置contentView
            popupWindow.getContentView().setFocusable(true);
            // Focus in touch mode lets the content view receive the key events that
            // BackKeyListener handles.
            popupWindow.getContentView().setFocusableInTouchMode(true);

            //设置返回按钮监听
            popupWindow.getContentView().setOnKeyListener(new BackKeyListener(this));
            //设置非PopupWindow区域不能点击
            popupWindow.setTouchInterceptor(new PopupTouchListener(this));

        } else {
            //使其聚集
            popupWindow.setFocusable(focusable);
            //设置允许在外点击消失
            popupWindow.setOutsideTouchable(true);

            //设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        // Routes window dismissal to onDismiss, which then notifies dismissListener.
        popupWindow.setOnDismissListener(this);

        int currentApiVersion = Build.VERSION.SDK_INT;
        // Returns this as the subclass type for chaining; the cast is unchecked.
        return (T) this;
    }

}
