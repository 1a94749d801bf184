/*
 * Reads the bundled store_settings.json into process-wide values that the cart, gift card and
 * dialog code read. load parses only once; later calls return at once, so values set afterwards
 * stay in place.
 */
package co.belvirex.app.utils

import android.content.Context
import android.graphics.Color
import co.belvirex.commondomain.themeoptions.ThemeOptions
import co.belvirex.commonui.pokos.CartCustomBlock
import org.json.JSONArray
import org.json.JSONObject

/** The store settings that ship as assets/store_settings.json, read once at start; a run may set other values after that. */
object StoreSettings {
    var showFavoriteSwipeButton = false
    var themeOptions: ThemeOptions? = null
    var isGiftCardPinRequired = false
    var cartCustomBlocks: List<CartCustomBlock> = emptyList()
    private var loaded = false

    fun load(context: Context) {
        if (loaded) return
        loaded = true
        val json = JSONObject(context.assets.open("store_settings.json").bufferedReader().use { it.readText() })
        showFavoriteSwipeButton = json.optBoolean("showFavoriteSwipeButton")
        isGiftCardPinRequired = json.optBoolean("giftCardPinRequired")
        themeOptions = json.optJSONObject("themeOptions")?.let {
            // An absent or empty giftCardBackground gives a null colour; otherwise
            // Color.parseColor reads a form such as #FFFF00 and throws on one it can't read.
            ThemeOptions(it.optString("giftCardBackground").ifEmpty { null }?.let(Color::parseColor), it.optString("giftCardMessage"))
        }
        val blocks = json.optJSONArray("cartCustomBlocks") ?: JSONArray()
        // Blocks keep the file's order. An empty id or sourceUrl becomes null, which the adapter
        // skips, and absent variables give an empty map.
        cartCustomBlocks = List(blocks.length()) { i ->
            val block = blocks.getJSONObject(i)
            val variables = block.optJSONObject("variables")
            CartCustomBlock(
                block.optString("id").ifEmpty { null },
                block.optString("sourceUrl").ifEmpty { null },
                variables?.keys()?.asSequence()?.associateWith { variables.getString(it) }.orEmpty()
            )
        }
    }
}
