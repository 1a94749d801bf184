/*
 * Binds the cart's rows straight through the adapter: one product, then three blocks, one of them
 * without an id. It checks each block's loaded URL, that a cart change reported by a page rebinds
 * the list with the same web view, and the colours a swipe on a block row gives.
 */
package co.belvirex.app.cart

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import co.belvirex.app.utils.repositories.cart.CartItem
import co.belvirex.commonui.pokos.CartCustomBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartCustomBlocksTest {
    @Test
    fun blockRowsShowTheirOwnPageInAKeptWebViewAndGetNoSwipeButtons() {
        val screen = CartScreen(
            listOf(CartItem("Scarf")),
            blocks = listOf(
                CartCustomBlock("upsell", "https://blocks.test/upsell", mapOf("placement" to "cart")),
                CartCustomBlock("notice", "https://blocks.test/notice", emptyMap()),
                CartCustomBlock(null, "https://blocks.test/no-id", emptyMap())
            )
        )
        val adapter = screen.cart.adapter
        // Creates and binds a row as the list would and returns its view; position 0 is the
        // product, so the blocks start at 1.
        fun bind(position: Int) = adapter.createViewHolder(screen.list, adapter.getItemViewType(position))
            .also { adapter.bindViewHolder(it, position) }.itemView as ViewGroup

        val upsellRow = bind(1)
        val upsell = upsellRow.getChildAt(0) as WebView
        // The block's variables are appended first, then isNativeTabBarHidden=false.
        assertEquals("https://blocks.test/upsell?placement=cart&isNativeTabBarHidden=false", shadowOf(upsell).lastLoadedUrl)
        assertEquals("https://blocks.test/notice?isNativeTabBarHidden=false", shadowOf(bind(2).getChildAt(0) as WebView).lastLoadedUrl)
        // The block without an id makes the adapter return before binding, so its frame stays
        // empty.
        assertEquals(0, bind(3).childCount)

        // The page's content gives its web view a height; the page then reports a cart change, and
        // the list binds its rows anew, taking the kept web view from its old row.
        upsell.layoutParams.height = 48
        val bridge = shadowOf(upsell).getJavascriptInterface("CustomBlock")
        // Calls the page-facing method by reflection, as the page's script would.
        bridge.javaClass.getMethod("cartChanged").apply { isAccessible = true }.invoke(bridge)
        // cartChanged only posts the refresh, so the refresh runs once the main looper is idled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertSame(upsell, (screen.list.getChildAt(1) as ViewGroup).getChildAt(0))
        // The kept web view has moved to the row bound by the refresh and has left the frame that
        // was bound first.
        assertEquals(0, upsellRow.childCount)
        assertEquals(listOf(Color.TRANSPARENT, Color.TRANSPARENT), screen.buttonColors(screen.swipe(1)))
    }
}
