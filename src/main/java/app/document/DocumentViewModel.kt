package app.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.dao.DocumentRepository
import app.dao.GoodWithRest

import flow.SharedStateValue
import flow.StateValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody
import java.util.Date

class DocumentViewModel constructor(
    @JvmField val repository: DocumentRepository,
    var documentType: Int?
) : ViewModel() {
    /**
     * This keeps a copy of the last loaded document. documentState holds the instance that
     * upsertItem edits in place.
     */
    var document = DocumentWithBody()
    @JvmField val documentState = SharedStateValue(DocumentWithBody())
    @JvmField val documentFlow: StateValue<DocumentWithBody> = documentState
    val totalState = SharedStateValue<Float?>(0f)
    val total: StateFlow<Float?> = totalState
    /** The total as the document form binds it. */
    @JvmField val totalFlow: StateValue<Float?> = totalState
    val goodsState = MutableStateFlow<List<GoodWithRest>>(emptyList())
    var goods: StateFlow<List<GoodWithRest>> = goodsState
    @JvmField val payText = SharedStateValue<String?>(null)
    val itemsState = MutableStateFlow<List<DocumentBodyItem>>(emptyList())
    val changeState = MutableStateFlow(0f)
    var parentGuid: String? = null
    val change: StateFlow<Float> = changeState
    val itemsFlow: StateFlow<List<DocumentBodyItem>> = itemsState
    val remainderState = MutableStateFlow<Float?>(null)
    val remainderFlow: StateFlow<Float?> = remainderState
    /** The goods list's collector (fetchGoods or searchGoods); a new one replaces it. */
    private var goodsJob: Job? = null
    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // -1 stands for a new document
                repository.documentDao.getDocument(if (documentType == -1) null else documentType)
                    .collect {
                        document = it.copy()
                        documentState.value = it
                        totalState.value = it.sum
                        // A copy: the list upsertItem edits in place must not be the one emitted.
                        itemsState.value = it.items.toList()
                    }
            } catch (e: Exception) {
                // loading errors are ignored
            }
        }
    }
    fun upsertItem(item: DocumentBodyItem) {
        val current = documentState.value
        val currentItem = current.items.firstOrNull { it.guid == item.guid }
        if (currentItem == null) {
            // A new row gets sum = quantity × price, for example 3 × 2.5 = 7.5. The sum stays null
            // when there is no price, and quantity must be non-null.
            item.sum = item.price?.let { item.quantity!! * it }
            current.items.add(item)
        } else {
            val quantity = item.quantity!!
            // a zero quantity removes the row only from documents without a guid
            if (quantity > 0 || !current.guid.isNullOrEmpty()) {
                // The new quantity is priced with the stored row's price, not the incoming one.
                currentItem.quantity = item.quantity
                currentItem.sum = currentItem.price?.times(currentItem.quantity!!)
            } else {
                current.items.remove(item)
            }
        }
        // A row without a sum adds nothing. Sums of 7.5 and 2.0 give 9.5, added as Double and then
        // narrowed to Float.
        current.sum = current.items.fold(0.0) { total, entry -> total + (entry.sum ?: 0f) }.toFloat()
        totalState.value = current.sum
        // A new list, so that the state emits it: the edited one equals the list already held.
        itemsState.value = current.items.toList()
        val parent = parentGuid
        // This refreshes goods for the group last opened through fetchGoods.
        if (parent != null) fetchGoods(parent)
    }
    fun updateDocument(status: Int, reserved: Int = 0, sync: Int = 1, date: Date? = null, type: Int? = null) {
        if (type != null) documentState.value.type = type
        documentState.value?.status = status
        documentState.value?.reserved = reserved
        documentState.value?.sync = sync
        // The date changes only when one is passed. Status, reserved and sync are always
        // overwritten before the IO save.
        if (date != null) documentState.value.date = date
        viewModelScope.launch(Dispatchers.IO) { updateDocumentJob(this@DocumentViewModel) }
    }
    fun fetchGoods(parentId: String) {
        // The id is remembered so upsertItem can reload this group after each edit.
        parentGuid = parentId
        goodsJob?.cancel()
        goodsJob = viewModelScope.launch(Dispatchers.IO) {
            repository.documentDao.getGoods(parentId).combine(itemsState, withQuantities).collect {
                goodsState.value = it
            }
        }
    }
    /** Lists the goods whose name holds the query, each with its quantity in the document. */
    fun searchGoods(query: String) {
        goodsJob?.cancel()
        goodsJob = viewModelScope.launch(Dispatchers.IO) {
            repository.documentDao.searchGoods(query).combine(itemsState, withQuantities).collect {
                goodsState.value = it
            }
        }
    }
    /** Sets each good's quantity to the one its line in the document holds (GoodsLoadCoroutine). */
    @Suppress("UNCHECKED_CAST")
    private val withQuantities
        get() = GoodsLoadCoroutine(null) as suspend (List<GoodWithRest>, List<DocumentBodyItem>) -> List<GoodWithRest>
    fun getItems(): LiveData<List<DocumentBodyItem>> = itemsFlow.asLiveData()
}
