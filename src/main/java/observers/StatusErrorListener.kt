package observers

import androidx.lifecycle.Observer
import app.document.DocumentHostFragment
import app.document.DocumentPagerAdapter
import ru.quaralix.seonsoft.rkeym.ui.document.DocumentFragment

/**
 * Observes the document's total: once a document shown without its lines tab has a total above
 * 0, the lines tab is added after the goods.
 */
class StatusErrorListener(
    private val fragment: DocumentFragment,
    private val adapter: DocumentPagerAdapter
) : Observer<Float?> {
    override fun onChanged(value: Float?) {
        if (value == null || value <= 0f) return
        if (adapter.list.any { it is DocumentHostFragment }) return
        adapter.list.add(DocumentHostFragment())
        adapter.notifyItemInserted(adapter.list.size - 1)
    }
}
