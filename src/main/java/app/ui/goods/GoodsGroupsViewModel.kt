/*
 * Holds the top-level goods groups as a StateFlow, filled from the DAO on an IO coroutine for as
 * long as the ViewModel lives.
 */
package app.ui.goods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao.GoodGroupItem
import app.dao.GoodRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GoodsGroupsViewModel(val repository: GoodRepository) : ViewModel() {
    var groups: MutableStateFlow<List<GoodGroupItem>> = MutableStateFlow(listOf())
    private var mutableGroups: MutableStateFlow<List<GoodGroupItem>> = groups

    init {
        // Each emission from the DAO replaces the whole list.
        viewModelScope.launch(Dispatchers.IO) { repository.dao.getGroups(null).collect{ mutableGroups.value = it } }
    }
}
