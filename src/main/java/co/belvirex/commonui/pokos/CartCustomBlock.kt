package co.belvirex.commonui.pokos

/** A web block that the store shows in the cart: its page and the variables handed to it. */
data class CartCustomBlock(
    val id: String?,
    val sourceUrl: String?,
    val variables: Map<String, String>
)
