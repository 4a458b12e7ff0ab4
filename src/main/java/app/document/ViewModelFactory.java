package app.document;

import androidx.lifecycle.w0_2;
import androidx.lifecycle.y0_2;

import app.dao.DocumentRepository;

public final class ViewModelFactory implements y0_2.b_2 {
    public final Integer docId;
    public final DocumentRepository repository;

    public ViewModelFactory(DocumentRepository documentRepository, Integer num) {
        n3.j_2.e(documentRepository, "repository");
        this.repository = documentRepository;
        this.docId = num;
    }

    @Override
    public final <T extends w0_2> T a(Class<T> cls) {
        // Builds only DocumentViewModel or one of its supertypes; any other class throws. A null
        // docId is passed through unchanged.
        if (cls.isAssignableFrom(DocumentViewModel.class)) {
            return (T) new DocumentViewModel(this.repository, this.docId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final w0_2 b(Class cls, y0.a_2 extras) {
        return a(cls);
    }
}
