/*
 * Drives swipe-to-delete through ItemTouchHelper: dragging is refused, the row follows the finger
 * with rotation and shrinking, and a finished swipe resets the view's transforms before
 * clearAction runs and swipeAction receives the row position.
 */
package app.ui.adapter

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeDeleteCallback(
    val swipeAction:(Int)->Unit,
    val clearAction: () -> Unit
):ItemTouchHelper.Callback() {


    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //should be called when swiped
        val view=viewHolder.itemView
        //clear any transition effects
        view.rotation=0f
        view.scaleY=1f
        view.scaleX=1f
        view.translationX=0f
        view.translationY=0f
        clearAction.invoke()
        // adapterPosition is -1 (NO_POSITION) if the holder is no longer bound to an item.
        swipeAction.invoke(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        //handle drawing
        val swipeLength=Math.abs(dY)

        val view=viewHolder.itemView

     view.translationX=dX
        view.translationY=dY
        // Only vertical travel drives rotation: dY of 240 gives 10 degrees.
        view.rotation=swipeLength/24
        // dY of 200 gives scale 0.8; from 500 on scale is not updated and keeps its last value.
        if(swipeLength<500){
            val percent=(1000-swipeLength)/1000
            view.scaleX=percent
            view.scaleY=percent

        }

    }
    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int {
        // Returning 0 disables auto-scroll at the list edges.
        return 0
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // packed flags: swipe up, left or right
        return 3329
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
     // A swipe completes once it covers 20% of the view's size.
     return .2f
    }
}
