/*
 * Returns one ViewModel part of the host activity, chosen by index: 0 gives its store, 1 its
 * default creation extras, and any other value its default factory. Each call reads the activity
 * again, so it throws if the fragment is detached.
 */
package app.apps

import com.quavotix.allappsupdate.newworking.SystemAppFragment

class FragmentViewModelLambda(private val fragment: SystemAppFragment,private val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                val viewModelStore = fragment.requireActivity().viewModelStore
                return viewModelStore
            }
            1 -> {
                val creationExtras =
                    fragment.requireActivity().defaultViewModelCreationExtras
                return creationExtras
            }
            else -> {
                val providerFactory =
                    fragment.requireActivity().defaultViewModelProviderFactory
                return providerFactory
            }
        }
    }
}
