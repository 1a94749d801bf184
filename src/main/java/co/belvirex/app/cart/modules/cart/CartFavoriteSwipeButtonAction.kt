package co.belvirex.app.cart.modules.cart

import co.belvirex.utilities.extensions.kotlin.orFalse

/** Callback of the favorite swipe button: toggles the row item's favorite state. */
internal class CartFavoriteSwipeButtonAction(
    private val cartFragment: CartFragment
) : (Int) -> Unit {

    /**
     * @param position The swiped row's position
     */
    override operator fun invoke(position: Int) {
        val cartItem = cartFragment.cartItemAt(position) ?: return
        // A null favorite state counts as not favorited, so the first tap sets it to true.
        cartItem.isFavorited = !cartItem.isFavorited.orFalse()
        cartFragment.refresh()
    }
}
