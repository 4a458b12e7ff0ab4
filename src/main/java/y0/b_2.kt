package y0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dao.GoodRepository
import app.ui.goods.GoodsGroupsViewModel

/** The factory of GoodsGroupsViewModel, under the name GoodsGroupsFragment gives it. */
class b_2(private val repository: GoodRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GoodsGroupsViewModel::class.java)) {
            return GoodsGroupsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
