/*
 * Entry screen: loads the store settings before the cart reads them, then adds the cart fragment
 * as the whole content, only on a fresh start, since a recreated activity restores it.
 */
package co.belvirex.app

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import co.belvirex.app.cart.modules.cart.CartFragment
import co.belvirex.app.utils.StoreSettings

/** The launcher: reads the store settings and shows the cart. */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StoreSettings.load(this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, CartFragment()).commitNow()
        }
    }
}
