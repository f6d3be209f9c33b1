package adapters

import android.graphics.Canvas
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The ItemTouchHelper callback of a list whose rows are tapped and long-pressed (no dragging or
 * swiping). The list is hooked when the screen attaches it (attach), so the first tap on a row
 * reaches the callback with its position, as do long presses. drawOn draws nothing under the rows.
 */
class SwipeDragHelper(private val callback: SwipeCallback) : ItemTouchHelper.Callback() {

    private var attachedTo: RecyclerView? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        attach(recyclerView)
        return makeMovementFlags(0, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun isLongPressDragEnabled(): Boolean = true

    /** Called from the list's item decoration on each frame. */
    fun drawOn(canvas: Canvas) = Unit

    /** Hooks the taps and long presses of recyclerView (once). */
    fun attach(recyclerView: RecyclerView) {
        if (attachedTo === recyclerView) return
        attachedTo = recyclerView
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                positionAt(recyclerView, e)?.let(callback::onItemClicked)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                positionAt(recyclerView, e)?.let(callback::onItemLongClicked)
            }
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                detector.onTouchEvent(e)
                return false
            }
        })
    }

    private fun positionAt(recyclerView: RecyclerView, e: MotionEvent): Int? {
        val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        return recyclerView.getChildAdapterPosition(child).takeIf { it != RecyclerView.NO_POSITION }
    }
}
