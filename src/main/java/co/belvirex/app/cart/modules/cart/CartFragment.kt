package co.belvirex.app.cart.modules.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.cart.R
import co.belvirex.app.cart.utils.sealeds.CartViewItem
import co.belvirex.app.utils.StoreSettings
import co.belvirex.app.utils.databinding.DialogInputBinding
import co.belvirex.app.utils.repositories.cart.CartItem
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.giftcard.GiftCardRepository
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners
import co.belvirex.commonui.helpers.CustomBlockWebViewCache

/** The cart screen: the gift card control, the applied gift cards and the cart's rows. */
class CartFragment : Fragment() {
    /**
     * The adapter, and the web view cache with it, lives as long as the fragment, not its views.
     * This keeps block pages across view rebuilds. A page's cart change refreshes this screen.
     */
    val adapter = CartAdapter(CustomBlockWebViewCache(), CustomBlockListeners(onCartChanged = ::refresh))

    /** The views of the open gift card dialog, which its Apply action reads. */
    var inputDialogBinding: DialogInputBinding? = null

    /**
     * Cleared in onDestroyView, so a refresh after that sets no text on a dropped view.
     */
    private var giftCardsView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val giftCardButton = Button(context).apply {
            setText(R.string.cart_gift_card)
            // The theme is read on each tap, so a settings change shows in the next dialog.
            setOnClickListener { CartGiftCardDialogAction(StoreSettings.themeOptions, this@CartFragment)() }
        }
        giftCardsView = TextView(context)
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CartFragment.adapter
        }
        CartSwipeButtonHelper(
            this, StoreSettings.showFavoriteSwipeButton, requireActivity(), recyclerView,
            resources.getDimension(R.dimen.swipe_button_width)
        )
        // Fills the rows and the gift card text before the views are returned.
        refresh()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(giftCardButton)
            addView(giftCardsView)
            addView(recyclerView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        giftCardsView = null
    }

    /** Shows the cart's items, its custom blocks and the applied gift cards as they now are. */
    fun refresh() {
        // Cart items come first, in repository order, and every custom block follows them. Row
        // positions, and so cartItemAt, follow this order.
        adapter.submit(
            CartRepository.items.map { if (it.isGiftWithPurchase) CartViewItem.GWPItem(it) else CartViewItem.Product(it) } +
                StoreSettings.cartCustomBlocks.map { CartViewItem.CustomBlock(it) }
        )
        // A new repository each time is enough, because the applied cards live in its companion
        // object.
        giftCardsView?.text = GiftCardRepository().giftCardCodes().joinToString()
    }

    /** The cart item of the given row; null for a custom block row or a position that is gone. */
    fun cartItemAt(position: Int): CartItem? = when (val item = adapter.items().getOrNull(position)) {
        is CartViewItem.Product -> item.cartItem
        is CartViewItem.GWPItem -> item.cartItem
        else -> null
    }
}
