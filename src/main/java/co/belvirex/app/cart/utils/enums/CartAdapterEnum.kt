package co.belvirex.app.cart.utils.enums

/** The row types of the cart list; a row's view type is its ordinal. */
enum class CartAdapterEnum {
    /**
     * The order sets the view type numbers; the adapter only compares ordinals.
     */
    PRODUCT,
    GWP_ITEM,
    CUSTOM_BLOCK
}
