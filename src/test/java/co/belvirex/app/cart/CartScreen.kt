package co.belvirex.app.cart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.MainActivity
import co.belvirex.app.cart.modules.cart.CartFragment
import co.belvirex.app.utils.StoreSettings
import co.belvirex.app.utils.repositories.cart.CartItem
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.commonui.pokos.CartCustomBlock
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app on a cart with these items and settings, and swipes, taps and draws its list as a person and the screen would. */
class CartScreen(items: List<CartItem>, showFavoriteSwipeButton: Boolean = true, blocks: List<CartCustomBlock> = emptyList()) {
    val cart: CartFragment
    val list: RecyclerView
    private val buttonWidth: Float
    private var time = SystemClock.uptimeMillis()
    private lateinit var frame: Bitmap

    init {
        // Settings and cart contents are set before the activity is built, so the cart screen
        // starts with them.
        StoreSettings.load(RuntimeEnvironment.getApplication())
        StoreSettings.showFavoriteSwipeButton = showFavoriteSwipeButton
        StoreSettings.cartCustomBlocks = blocks
        // The repository is shared, so clearing it drops items left by an earlier screen or test.
        CartRepository.items.run {
            clear()
            addAll(items)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get() as FragmentActivity
        // single() throws unless the activity holds exactly one fragment.
        cart = activity.supportFragmentManager.fragments.single() as CartFragment
        // The list is expected to be the third child of the cart's root view.
        list = (cart.requireView() as ViewGroup).getChildAt(2) as RecyclerView
        buttonWidth = list.resources.getDimension(R.dimen.swipe_button_width)
    }

    private fun touch(action: Int, x: Float, y: Float) {
        // Each event is stamped 10 ms after the last, so the list sees them in order.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        time += 10
    }

    /** Swipes the row left, lets the list settle and draws it; gives the row's middle. */
    fun swipe(row: Int): Float {
        val y = list.getChildAt(row).let { (it.top + it.bottom) / 2f }
        touch(MotionEvent.ACTION_DOWN, list.width - 5f, y)
        // Moves in 20 px steps; on a 1080 px list, x goes 1055, 1035, … down to 15.
        for (x in list.width - 25 downTo 5 step 20) touch(MotionEvent.ACTION_MOVE, x.toFloat(), y)
        touch(MotionEvent.ACTION_UP, 5f, y)
        // Two seconds of simulated time let the swipe settle before the list is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        frame = Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)
        list.draw(Canvas(frame))
        return y
    }

    /** The colours, in the last drawing, in the middle of the first and second button place from the right at height [y]. */
    fun buttonColors(y: Float) = listOf(0.5f, 1.5f).map { frame.getPixel((list.width - it * buttonWidth).toInt(), y.toInt()) }

    /** Taps the [button]th button place from the right (0 is the rightmost) at height [y]. */
    fun tap(button: Int, y: Float) {
        val x = list.width - (button + 0.5f) * buttonWidth
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
        // Runs the work the tap posted, so its effect is visible when this returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        // The placeholder icons' colours.
        val DELETE = Color.parseColor("#D32F2F")
        val FAVORITE_FILLED = Color.parseColor("#E91E63")
        val FAVORITE_OUTLINE = Color.parseColor("#757575")
    }
}
