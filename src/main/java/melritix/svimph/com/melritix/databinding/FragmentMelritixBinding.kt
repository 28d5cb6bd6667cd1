// Written by hand as data binding's generator would make it, since the generator does not run here.
package melritix.svimph.com.melritix.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton
import androidx.databinding.ViewDataBinding
import com.google.android.gms.ads.AdView
import melritix.svimph.com.melritix.R

/**
 * Looks up each view of the fragment_melritix layout once, at construction, by its id; the !!
 * makes construction throw if the inflated layout lacks any of these ids.
 */
class FragmentMelritixBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    val adBannerMelriTixFragment = root.findViewById<AdView>(R.id.adBannerMelriTixFragment)!!
    val lockToggleButton = root.findViewById<ToggleButton>(R.id.lockToggleButton)!!
    val removeCountButton = root.findViewById<Button>(R.id.removeCountButton)!!
    val resetCountButton = root.findViewById<Button>(R.id.resetCountButton)!!
    val tapArea = root.findViewById<View>(R.id.tapArea)!!
    val tapCountValue = root.findViewById<TextView>(R.id.tapCountValue)!!

    init {
        // Tags the root view with this binding, so the binding can later be found again from that
        // view.
        setRootTag(root)
    }

    /**
     * No variables or expressions are bound, so there is nothing to run, invalidate or observe,
     * and setVariable reports every id as unknown by returning false.
     */
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
