/*
 * Lets a ViewModelProvider create GoodsGroupsViewModel with a repository argument, which the
 * default no-argument factory cannot pass.
 */
package app.ui.goods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dao.GoodRepository

/** The factory of GoodsGroupsViewModel: builds it on the given repository. */
class GoodsGroupsViewModelFactory(private val repository: GoodRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A supertype such as ViewModel itself also passes this check. Any unrelated class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(GoodsGroupsViewModel::class.java)) {
            return GoodsGroupsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
