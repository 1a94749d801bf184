package co.belvirex.commondomain.pokos.customblock

/** What a custom block's page may call back into the app. */
data class CustomBlockListeners(
    /** The page changed the cart. */
    val onCartChanged: () -> Unit
)
