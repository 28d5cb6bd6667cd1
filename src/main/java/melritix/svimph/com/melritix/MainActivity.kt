/*
 * Starts the app by placing a new MelriTixFragment in the window's content area.
 */
package melritix.svimph.com.melritix

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The launcher activity: it hosts MelriTixFragment. */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a first start: after recreation the fragment manager restores the earlier
        // fragment, so adding another would put two on screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MelriTixFragment()).commit()
        }
    }
}
