/*
 * Supplies the swipe buttons for cart list rows, using the cart fragment's adapter items and
 * callbacks. Product and gift-with-purchase rows get a delete button and, when enabled, a favorite
 * button whose icon shows the row's current favorite state.
 */
package co.belvirex.app.cart.modules.cart

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.cart.R
import co.belvirex.app.cart.utils.enums.CartAdapterEnum
import co.belvirex.app.cart.utils.sealeds.CartViewItem
import co.belvirex.commonui.customviews.SwipeButton
import co.belvirex.commonui.helpers.SwipeHelper
import co.belvirex.utilities.extensions.kotlin.orFalse

class CartSwipeButtonHelper(
    private val cartFragment: CartFragment,
    private val showFavoriteSwipeButton: Boolean,
    activity: FragmentActivity,
    view: RecyclerView,
    buttonWidth: Float
) : SwipeHelper(activity, view, buttonWidth) {
    override fun instantiateSwipeButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<SwipeButton>) {
        val position = viewHolder.bindingAdapterPosition
        val type = viewHolder.itemViewType

        // Any other view type gets no buttons, so the buffer stays empty for that row.
        if (type == CartAdapterEnum.PRODUCT.ordinal || type == CartAdapterEnum.GWP_ITEM.ordinal) {
            // getOrNull returns null for an out-of-range position, and the favorite icon then
            // falls back to the outline.
            val item = cartFragment.adapter.items().getOrNull(position)
            // Delete is always added first, ahead of favorite.
            buffer.add(
                SwipeButton(cartFragment.requireContext(), R.drawable.ic_delete_trash, R.color.white, CartDeleteSwipeButtonAction(cartFragment))
            )
            if (showFavoriteSwipeButton) {
                // A null isFavorited counts as not favorited through orFalse.
                val isFavorited = if (item is CartViewItem.Product) {
                    item.cartItem.isFavorited.orFalse()
                } else if (item is CartViewItem.GWPItem) {
                    item.cartItem.isFavorited.orFalse()
                } else {
                    false
                }
                val icon = if (isFavorited) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_outline
                buffer.add(
                    SwipeButton(cartFragment.requireContext(), icon, R.color.white, CartFavoriteSwipeButtonAction(cartFragment))
                )
            }
        }
    }
}
