// Stand-in for the WaveSideBar library view (com.gjiazhe:wavesidebar, not on the class path): an index bar, touch picks an item.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {
    private String[] indexItems = new String[0];
    private OnSelectIndexItemListener listener;
    private int textColor;
    private float textSize;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0 || getHeight() == 0) return false;
        int index = Math.max(0, Math.min(indexItems.length - 1, (int) (event.getY() * indexItems.length / getHeight())));
        if (listener != null) listener.onSelectIndexItem(indexItems[index]);
        return true;
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
