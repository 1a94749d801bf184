/*
 * Checks two view bindings against their layouts. inflate must give fields that are views of the
 * inflated tree, and bind on an empty ConstraintLayout must throw with a message that names a
 * missing required view.
 */
package co.belvirex.app

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.belvirex.app.wishlists.databinding.FragmentWishlistSelectionBinding
import co.belvirex.hybridpages.databinding.FragmentHybridPageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    /**
     * Gives the NullPointerException's message, or null if bind succeeds, so a test can assert
     * which id was named.
     */
    private fun missingId(bind: () -> Unit) =
        try {
            bind()
            null
        } catch (e: NullPointerException) {
            e.message
        }

    @Test
    fun wishlistSelectionBindsItsLayoutAndNamesAMissingView() {
        val binding = FragmentWishlistSelectionBinding.inflate(inflater)
        // assertSame proves the field is the very view inside the inflated root, not just an equal
        // one.
        assertSame(binding.progressIndicator, binding.root.findViewById(co.belvirex.app.wishlists.R.id.progressIndicator))
        assertSame(binding.root, binding.wishlistSelectionRecyclerView.parent)
        assertEquals(
            "Missing required view with ID: co.belvirex.app:id/progressIndicator",
            missingId { FragmentWishlistSelectionBinding.bind(ConstraintLayout(context)) }
        )
    }

    @Test
    fun hybridPageBindsItsLayoutAndNamesAMissingView() {
        val binding = FragmentHybridPageBinding.inflate(inflater)
        // In this layout the root view is itself the customPageBlock field.
        assertSame(binding.root, binding.customPageBlock)
        assertSame(binding.root, binding.customPagesBlockTop.parent)
        assertEquals(
            "Missing required view with ID: co.belvirex.app:id/customPagesBlockTop",
            missingId { FragmentHybridPageBinding.bind(ConstraintLayout(context)) }
        )
    }
}
