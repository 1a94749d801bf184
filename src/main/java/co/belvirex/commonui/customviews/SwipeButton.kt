package co.belvirex.commonui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** A button that a swiped list row reveals: its colour with its icon in the middle, and an action that takes the row's position. */
class SwipeButton(
    private val context: Context,
    @param:DrawableRes private val iconRes: Int,
    @param:ColorRes private val colorRes: Int,
    private val action: (Int) -> Unit
) {
    /**
     * Null until the first draw, so a tap before that hits nothing.
     */
    private var area: RectF? = null

    /** Draws the button into [rect], which it then takes for its tap area. */
    fun draw(canvas: Canvas, rect: RectF) {
        canvas.drawRect(rect, Paint().apply { color = ContextCompat.getColor(context, colorRes) })
        ContextCompat.getDrawable(context, iconRes)?.let { icon ->
            val half = minOf(rect.width(), rect.height()) / 4
            icon.setBounds(
                (rect.centerX() - half).toInt(), (rect.centerY() - half).toInt(),
                (rect.centerX() + half).toInt(), (rect.centerY() + half).toInt()
            )
            icon.draw(canvas)
        }
        // The tap area follows the latest draw, so it tracks the row as it slides.
        area = rect
    }

    fun contains(x: Float, y: Float) = area?.contains(x, y) == true

    fun onClick(position: Int) = action(position)
}
