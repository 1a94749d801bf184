package co.belvirex.app.cart.modules.cart

import co.belvirex.app.utils.repositories.cart.CartRepository

/** Callback of the delete swipe button: removes the row's item from the cart. */
internal class CartDeleteSwipeButtonAction(
    private val cartFragment: CartFragment
) : (Int) -> Unit {

    /**
     * @param position The swiped row's position
     */
    override operator fun invoke(position: Int) {
        // A row that is gone, or that holds a custom block, removes nothing.
        val cartItem = cartFragment.cartItemAt(position) ?: return
        CartRepository.items.remove(cartItem)
        cartFragment.refresh()
    }
}
