/*
 * Drives the cart list through CartScreen: each test swipes rows, then reads the drawn colours of
 * the two rightmost button places or taps one, and checks the result on screen, in CartRepository
 * and in the adapter.
 */
package co.belvirex.app.cart

import android.graphics.Color
import co.belvirex.app.cart.CartScreen.Companion.DELETE
import co.belvirex.app.cart.CartScreen.Companion.FAVORITE_FILLED
import co.belvirex.app.cart.CartScreen.Companion.FAVORITE_OUTLINE
import co.belvirex.app.utils.repositories.cart.CartItem
import co.belvirex.app.utils.repositories.cart.CartRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode is what gives the frame drawn in swipe real pixels for buttonColors to
 * read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartSwipeButtonsTest {
    private val favorited = CartItem("Scarf", isFavorited = true)
    private val notFavorited = CartItem("Hat")
    /**
     * The gift row gets the same delete and outline icons as an unfavourited row.
     */
    private val gift = CartItem("Sample", isGiftWithPurchase = true)
    private val items = listOf(favorited, notFavorited, gift)

    @Test
    fun rowsShowDeleteAndTheirFavoriteIconWhenTheSettingIsOn() {
        val screen = CartScreen(items, showFavoriteSwipeButton = true)
        assertEquals(listOf(DELETE, FAVORITE_FILLED), screen.buttonColors(screen.swipe(0)))
        assertEquals(listOf(DELETE, FAVORITE_OUTLINE), screen.buttonColors(screen.swipe(1)))
        assertEquals(listOf(DELETE, FAVORITE_OUTLINE), screen.buttonColors(screen.swipe(2)))

        // With the setting off, nothing is drawn in the second place, so its pixel reads
        // transparent.
        val withoutFavorite = CartScreen(items, showFavoriteSwipeButton = false)
        assertEquals(listOf(DELETE, Color.TRANSPARENT), withoutFavorite.buttonColors(withoutFavorite.swipe(0)))
    }

    @Test
    fun tapsDeleteTheItemAndToggleItsFavoriteIcon() {
        val screen = CartScreen(items)
        // Place 0 is delete, so "Hat" is removed and two rows remain.
        screen.tap(0, screen.swipe(1))
        assertEquals(listOf(favorited, gift), CartRepository.items)
        assertEquals(2, screen.list.adapter!!.itemCount)

        // Place 1 is the favourite button; each tap flips isFavorited on the shared item, first to
        // false, then back to true.
        screen.tap(1, screen.swipe(0))
        assertEquals(false, favorited.isFavorited)
        assertEquals(listOf(DELETE, FAVORITE_OUTLINE), screen.buttonColors(screen.swipe(0)))
        screen.tap(1, screen.swipe(0))
        assertEquals(true, favorited.isFavorited)
    }
}
