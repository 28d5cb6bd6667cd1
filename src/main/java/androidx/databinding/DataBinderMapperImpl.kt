// Written by hand as data binding's generator would make it, since the generator does not run here.
package androidx.databinding

import android.view.View
import melritix.svimph.com.melritix.R
import melritix.svimph.com.melritix.databinding.FragmentMelritixBinding

interface DataBindingComponent

/**
 * Only the fragment_melritix layout maps to a binding. Every other layout id gives null.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == R.layout.fragment_melritix) FragmentMelritixBinding(component, view) else null

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    /**
     * Every tag, null included, gives 0.
     */
    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
