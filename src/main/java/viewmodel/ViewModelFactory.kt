package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates the view models the component maps by class; any other class is refused.
 */
class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup is by exact class. A subclass of a mapped view model is not found and throws.
        val creator = creators[modelClass] ?: throw IllegalArgumentException("unknown model class $modelClass")
        // This cast is unchecked. It holds only while each provider is keyed under the class it
        // creates.
        return creator.get() as T
    }
}
