/*
 * Lets a ViewModelProvider build DocumentsViewModelImpl on a DocumentRepository, which needs a
 * constructor argument.
 */
package documents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dao.DocumentRepository

class DocumentsViewModelFactory(private val repository: DocumentRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A supertype such as ViewModel also passes; any other class throws.
        if (modelClass.isAssignableFrom(DocumentsViewModelImpl::class.java)) {
            return DocumentsViewModelImpl(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
