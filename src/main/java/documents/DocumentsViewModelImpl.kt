package documents

import app.dao.DocumentRepository
import app.documents.DocumentViewModel
import kotlinx.coroutines.flow.Flow
import ru.quaralix.seonsoft.rkeym.room.Document

/**
 * The stored documents, as the repository streams them. It is the cards' click handler.
 */
class DocumentsViewModelImpl(repository: DocumentRepository) : DocumentViewModel() {
    val documents: Flow<List<Document>> = repository.documents

    init {
        DocumentsAdapter.setSharedObject(this, 1)
    }
}
