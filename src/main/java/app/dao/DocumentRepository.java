package app.dao;

import java.util.List;

import ru.quaralix.seonsoft.rkeym.room.Document;

/**
 * The document list is fetched once at construction. Writes go through the DAO's replace method
 * rather than an insert.
 */
public final class DocumentRepository {

    public final DocumentDao documentDao;
    public final y3.b_2<List<Document>> documents;

    public DocumentRepository(DocumentDao documentDao) {
        n3.j_2.e(documentDao, "documentDao");
        this.documentDao = documentDao;
        // This source is reused for the repository's whole lifetime.
        this.documents = documentDao.getAllDocuments();
    }

    public final void insert(Document document) {
        n3.j_2.e(document, "document");
        this.documentDao.replace(document);
    }
}
