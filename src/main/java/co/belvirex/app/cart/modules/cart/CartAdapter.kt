/*
 * Turns the cart's rows into list views. Products and gift-with-purchase items become plain text
 * rows, and custom blocks become empty frames that CartCustomBlockBindListener fills. Each row's
 * view type is its CartAdapterEnum ordinal, and onCreateViewHolder builds the frame only for
 * CUSTOM_BLOCK, so the casts in onBindViewHolder match the view that was created. submit replaces
 * the whole list at once.
 */
package co.belvirex.app.cart.modules.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.cart.utils.enums.CartAdapterEnum
import co.belvirex.app.cart.utils.sealeds.CartViewItem
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners
import co.belvirex.commonui.helpers.CustomBlockWebViewCache

/** The rows of the cart list, typed by [CartAdapterEnum] ordinal. */
class CartAdapter(
    private val customBlockWebViewCache: CustomBlockWebViewCache,
    private val customBlockListeners: CustomBlockListeners
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<CartViewItem> = emptyList()

    /**
     * Gives the current rows so a caller can map a position back to its item, as
     * CartFragment.cartItemAt does.
     */
    fun items() = items

    fun submit(items: List<CartViewItem>) {
        this.items = items
        // The rows are not diffed, so every shown row is bound again after each submit.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is CartViewItem.Product -> CartAdapterEnum.PRODUCT
        is CartViewItem.GWPItem -> CartAdapterEnum.GWP_ITEM
        is CartViewItem.CustomBlock -> CartAdapterEnum.CUSTOM_BLOCK
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == CartAdapterEnum.CUSTOM_BLOCK.ordinal) {
            FrameLayout(parent.context).apply {
                // Full width and wrapping height, so the frame takes the height of whatever is
                // bound into it.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } else {
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is CartViewItem.Product -> (holder.itemView as TextView).text = item.cartItem.title
            is CartViewItem.GWPItem -> (holder.itemView as TextView).text = item.cartItem.title
            is CartViewItem.CustomBlock -> {
                val block = item.block
                // A block without an id or a source has nothing to show.
                val id = block.id ?: return
                val sourceUrl = block.sourceUrl ?: return
                // A listener is built for each bind and called at once with the checked id and
                // URL.
                CartCustomBlockBindListener(customBlockWebViewCache, holder.itemView as ViewGroup, block, customBlockListeners)(id, sourceUrl)
            }
        }
    }
}
