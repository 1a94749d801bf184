/*
 * The kinds of cart row: a product or a gift-with-purchase row wraps a cart item, and a block row
 * wraps a configured custom block.
 */
package co.belvirex.app.cart.utils.sealeds

import co.belvirex.app.utils.repositories.cart.CartItem
import co.belvirex.commonui.pokos.CartCustomBlock

/** One row of the cart list. */
sealed class CartViewItem {
    data class Product(val cartItem: CartItem) : CartViewItem()
    data class GWPItem(val cartItem: CartItem) : CartViewItem()
    data class CustomBlock(val block: CartCustomBlock) : CartViewItem()
}
