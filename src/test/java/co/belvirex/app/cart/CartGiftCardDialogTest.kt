/*
 * Drives the gift card control of the running app. It starts MainActivity with chosen settings,
 * taps the control, and checks the latest AlertDialog together with the binding the cart keeps.
 * Settings and applied gift cards live in process-wide objects, so opening the dialog again within
 * a test still sees the codes that earlier steps applied.
 */
package co.belvirex.app.cart

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.belvirex.app.MainActivity
import co.belvirex.app.cart.modules.cart.CartFragment
import co.belvirex.app.utils.StoreSettings
import co.belvirex.app.utils.repositories.giftcard.GiftCardRepository
import co.belvirex.commondomain.themeoptions.ThemeOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CartGiftCardDialogTest {
    private lateinit var activity: FragmentActivity
    private lateinit var cart: CartFragment

    /** Starts the app with these settings and taps the cart's gift card control. */
    private fun openDialog(themeOptions: ThemeOptions?, pinRequired: Boolean): AlertDialog {
        // load reads the asset only once, so the overrides right after it are what the dialog
        // sees.
        StoreSettings.load(RuntimeEnvironment.getApplication())
        StoreSettings.themeOptions = themeOptions
        StoreSettings.isGiftCardPinRequired = pinRequired
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On a fresh start MainActivity adds one fragment, the cart.
        cart = activity.supportFragmentManager.fragments.single() as CartFragment
        giftCardButton().performClick()
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    /**
     * The control is the first child of the cart's vertical layout; the applied codes are shown in
     * the second child.
     */
    private fun giftCardButton() = (cart.requireView() as ViewGroup).getChildAt(0) as Button

    private fun apply(dialog: AlertDialog, code: String, pin: String = "") {
        // Apply reads the fields through the fragment's binding, so the text goes there before the
        // positive button is clicked.
        cart.inputDialogBinding!!.textInputCode.setText(code)
        cart.inputDialogBinding!!.textInputOne.setText(pin)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs anything the click posted to the main looper before the test checks the result.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun dialogTakesTheThemeOrTheDefaults() {
        val dialog = openDialog(themeOptions = null, pinRequired = false)
        val binding = cart.inputDialogBinding!!
        // With no theme: the title Shop, the expected theme, the default body message, no tint,
        // and no second field, since no PIN is asked for.
        assertEquals("Shop", shadowOf(dialog).title)
        assertEquals(2131886375, (dialog.context as ContextThemeWrapper).themeResId)
        assertEquals(activity.getString(co.belvirex.app.utils.R.string.dialog_body_message), binding.dialogMessage.text)
        assertNull(binding.root.backgroundTintList)
        assertEquals(View.GONE, binding.textInputOne.visibility)

        // A blank message in the theme still falls back to the default body message.
        openDialog(ThemeOptions(null, " "), pinRequired = false)
        assertEquals(activity.getString(co.belvirex.app.utils.R.string.dialog_body_message), cart.inputDialogBinding!!.dialogMessage.text)

        // A theme colour tints the dialog root, and with a PIN required the second field shows
        // with the hint PIN.
        openDialog(ThemeOptions(Color.YELLOW, "Scratch the card"), pinRequired = true)
        val themed = cart.inputDialogBinding!!
        assertEquals("Scratch the card", themed.dialogMessage.text)
        assertEquals(Color.YELLOW, themed.root.backgroundTintList!!.defaultColor)
        assertEquals(View.VISIBLE, themed.textInputOne.visibility)
        assertEquals("PIN", themed.textInputOne.hint)
    }

    @Test
    fun applyAddsTheCardToTheCartUnlessACodeOrRequiredPinIsBlank() {
        val dialog = openDialog(themeOptions = null, pinRequired = false)
        // The code trims to empty, so nothing is applied and only GIFT-100 is stored and shown.
        apply(dialog, " ")
        apply(dialog, "GIFT-100")
        assertEquals(listOf("GIFT-100"), GiftCardRepository().giftCardCodes())
        assertEquals("GIFT-100", ((cart.requireView() as ViewGroup).getChildAt(1) as TextView).text.toString())

        val pinDialog = openDialog(themeOptions = null, pinRequired = true)
        // A missing PIN while one is required blocks GIFT-200; GIFT-300 with a PIN is added after
        // GIFT-100, which is kept from the first dialog.
        apply(pinDialog, "GIFT-200")
        apply(pinDialog, "GIFT-300", pin = "1234")
        assertEquals(listOf("GIFT-100", "GIFT-300"), GiftCardRepository().giftCardCodes())
    }

    @Test
    fun aDetachedCartOpensNoDialog() {
        val dialog = openDialog(themeOptions = null, pinRequired = false)
        val binding = cart.inputDialogBinding
        val button = giftCardButton()
        // After the fragment is removed, a tap on its old button must show no new dialog and must
        // leave the kept binding unchanged.
        activity.supportFragmentManager.beginTransaction().remove(cart).commitNow()
        button.performClick()
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
        assertSame(binding, cart.inputDialogBinding)
    }
}
