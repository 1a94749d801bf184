package co.belvirex.app.utils.repositories.cart

/** The cart's contents, in memory; the product pages add to it. */
object CartRepository {
    /**
     * Changes here reach the list only when the cart screen refreshes.
     */
    val items = mutableListOf<CartItem>()
}
