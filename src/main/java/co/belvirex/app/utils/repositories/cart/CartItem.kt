package co.belvirex.app.utils.repositories.cart

/** One line of the cart: a product, or an item that comes as a gift with the purchase. */
class CartItem(
    val title: String,
    val isGiftWithPurchase: Boolean = false,
    var isFavorited: Boolean? = null
)
