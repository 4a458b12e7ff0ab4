/*
 * Builds DocumentViewModel instances for a ViewModelProvider from a repository and a document id.
 * The id may be null and is passed on unchanged.
 */
package app.document;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dao.DocumentRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Integer docId;
    public final DocumentRepository repository;

    public ViewModelFactory(DocumentRepository documentRepository, Integer num) {
        Intrinsics.checkNotNullParameter(documentRepository, "repository");
        this.repository = documentRepository;
        this.docId = num;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Passes when the requested class is DocumentViewModel or a supertype of it such as
        // ViewModel. A subclass or an unrelated class reaches the exception below.
        if (cls.isAssignableFrom(DocumentViewModel.class)) {
            return (T) new DocumentViewModel(this.repository, this.docId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls, androidx.lifecycle.viewmodel.CreationExtras extras) {
        // The creation extras are ignored and the request goes through the one-argument create.
        return create(cls);
    }
}
