package documents

import app.ui.BindingAdapter
import ru.quaralix.seonsoft.rkeym.R
import ru.quaralix.seonsoft.rkeym.room.Document

/**
 * The documents list: each Document is a card of frame_documents_item.
 */
object DocumentsAdapter : BindingAdapter(null) {
    init {
        registerCell(Document::class.java, R.layout.frame_documents_item)
    }
}
