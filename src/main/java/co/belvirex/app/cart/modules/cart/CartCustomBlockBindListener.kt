package co.belvirex.app.cart.modules.cart

import android.view.ViewGroup
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners
import co.belvirex.commonui.helpers.CustomBlockWebViewCache
import co.belvirex.commonui.pokos.CartCustomBlock

/** Callback that binds a cart custom block's source into the given view group through the web view cache. */
internal class CartCustomBlockBindListener(
    private val customBlockWebViewCache: CustomBlockWebViewCache,
    private val viewGroup: ViewGroup,
    private val block: CartCustomBlock,
    private val customBlockListeners: CustomBlockListeners
) : (String, String) -> Unit {

    /**
     * Binds the block's source into the view group using the cached web view.
     *
     * @param safeId The block's ID
     * @param safeSourceUrl The block's source URL
     */
    override operator fun invoke(safeId: String, safeSourceUrl: String) {
        // Both flags are fixed to false here, so a cart block keeps its space even when its
        // content is empty and is laid out as if the native tab bar were showing.
        customBlockWebViewCache.bind(
            parent = viewGroup,
            blockId = safeId,
            sourceUrl = safeSourceUrl,
            variables = block.variables,
            listeners = customBlockListeners,
            collapseIfEmpty = false,
            isNativeTabBarHidden = false
        )
    }
}
