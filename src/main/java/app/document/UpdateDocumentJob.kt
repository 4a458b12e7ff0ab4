package app.document

/** Saves the view model's document, with its body, through the repository (UpsertDocumentCoroutine). */
fun updateDocumentJob(viewModel: DocumentViewModel) {
    UpsertDocumentCoroutine(viewModel, null).invokeSuspend(Unit)
}
