package app.documents

import androidx.lifecycle.ViewModel

/**
 * The documents list's view model as the document cards know it: a card opens its document only
 * while one is set as its handler.
 */
abstract class DocumentViewModel : ViewModel()
