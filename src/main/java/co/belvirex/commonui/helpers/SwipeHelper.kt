package co.belvirex.commonui.helpers

import android.graphics.Canvas
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.commonui.customviews.SwipeButton

/**
 * Swipe-to-reveal buttons for the rows of a list: a row swiped left stays open on the buttons that
 * [instantiateSwipeButton] gives it, each [buttonWidth] wide, and a tap on one of them runs it with
 * the row's position.
 */
abstract class SwipeHelper(
    activity: FragmentActivity,
    private val recyclerView: RecyclerView,
    private val buttonWidth: Float
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * At most one row is open at a time; NO_POSITION when none is.
     */
    private var swipedPosition = RecyclerView.NO_POSITION
    /**
     * While a row is open its buttons are reused on each draw; recover drops them all.
     */
    private val buttonsByPosition = mutableMapOf<Int, List<SwipeButton>>()

    private val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Read before recover, which resets it.
            val position = swipedPosition
            val button = buttonsByPosition[position]?.firstOrNull { it.contains(e.x, e.y) }
            // Any tap closes the open row; a tap on one of its buttons also runs that button.
            recover()
            button?.onClick(position)
            return button != null
        }
    })

    init {
        recyclerView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            // Returning false leaves every event to the list's own handling, scrolling and swiping
            // included.
            false
        }
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    /** Adds the buttons of the given row to [buffer]; a row that gets none can't be swiped open. */
    abstract fun instantiateSwipeButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<SwipeButton>)

    /**
     * Rows can't be dragged to reorder; only left swipes are handled.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // Swiping a different row closes the one that was open.
        if (position != swipedPosition) recover()
        swipedPosition = position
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
        var translationX = dX
        val itemView = viewHolder.itemView
        // Only a leftward swipe on a laid-out row is scaled; a width of 0 would divide by zero.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && itemView.width > 0) {
            val buttons = buttonsFor(viewHolder)
            // A full swipe opens the row by the buttons' width, not by the row's.
            translationX = dX * buttons.size * buttonWidth / itemView.width
            var right = itemView.right.toFloat()
            // The buttons split the opened gap equally and are drawn from the right edge inward.
            val width = -translationX / buttons.size
            buttons.forEach { button ->
                button.draw(c, RectF(right - width, itemView.top.toFloat(), right, itemView.bottom.toFloat()))
                right -= width
            }
        }
        // The scaled offset moves the row; other states pass dX unchanged.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun buttonsFor(viewHolder: RecyclerView.ViewHolder) =
        buttonsByPosition.getOrPut(viewHolder.bindingAdapterPosition) {
            mutableListOf<SwipeButton>().also { instantiateSwipeButton(viewHolder, it) }
        }

    /** Closes the open row, if any; its buttons are asked for anew on its next swipe. */
    private fun recover() {
        // Rebinding the row is what closes it.
        if (swipedPosition != RecyclerView.NO_POSITION) recyclerView.adapter?.notifyItemChanged(swipedPosition)
        swipedPosition = RecyclerView.NO_POSITION
        buttonsByPosition.clear()
    }
}
