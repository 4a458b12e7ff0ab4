/*
 * Wraps a DocumentDao: the documents Flow is taken from getAllDocuments once, when the repository
 * is built, and insert hands a document to the DAO's replace.
 */
package app.dao;

import java.util.List;

import ru.quaralix.seonsoft.rkeym.room.Document;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class DocumentRepository {

    public final DocumentDao documentDao;
    public final Flow<List<Document>> documents;

    public DocumentRepository(DocumentDao documentDao) {
        Intrinsics.checkNotNullParameter(documentDao, "documentDao");
        this.documentDao = documentDao;
        // Every reader of documents shares this one Flow object instead of asking the DAO again.
        this.documents = documentDao.getAllDocuments();
    }

    public final void insert(Document document) {
        Intrinsics.checkNotNullParameter(document, "document");
        this.documentDao.replace(document);
    }
}
