/*
 * Declares storage operations for documents and their body items, with reads returned as
 * DataStream values and writes as plain calls. Several default methods only forward to an abstract
 * one. DocumentSaver chains getDocumentByUuid, insert, update and insertBodyItem into one save
 * that writes ids back onto the passed objects.
 */
package app.dao;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.stream.DataStream;

import ru.quaralix.seonsoft.rkeym.room.Document;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;

public interface DocumentDao {
    DataStream<List<Document>> getAllDocuments();

    public abstract void update(Document document);

    /**
     * Saves a document looked up by its UUID: inserts it when new, otherwise updates it
     * while its sent value is below 1, and in those cases stores its body items.
     */
    public final class DocumentSaver {
        /**
         * Mutates its argument. Example: an existing row with state 0 gets its id copied onto the
         * document, is updated, and has its items inserted; with state 1, only document.id is set
         * and nothing is written.
         */
        public static void saveDocument(DocumentDao dao, Document document) {
            String uuid = document.externalId;
            if (uuid == null) {
                // The id is generated and written back before the lookup because the insert path
                // reads the new row back by this value.
                uuid = UUID.randomUUID().toString();
                document.externalId = uuid;
            }
            Document existing = dao.getDocumentByUuid(uuid);
            int docId;
            int sent;
            if (existing != null) {
                docId = existing.id;
                sent = existing.state;
                document.id = docId;
                if (sent < 1) {
                    dao.update(document);
                }
            } else {
                // The new row's id is learned only by reading the row back, so document.id stays
                // null after the insert.
                document.id = null;
                dao.insert(document);
                sent = 0;
                Document inserted = dao.getDocumentByUuid(document.externalId);
                // Throws NullPointerException if the inserted row cannot be found again by
                // externalId.
                docId = Objects.requireNonNull(inserted).id;
            }
            if (sent < 1) {
                // documentBody must be non-null here. Items are appended one by one and nothing
                // removes items already stored, so saving the same unsent document twice inserts
                // its items twice unless insertBodyItem handles duplicates.
                for (DocumentBodyItem item : document.documentBody) {
                    item.docId = docId;
                    dao.insertBodyItem(item);
                }
            }

        }
    }

    DataStream<DocumentWithBody> getDocumentWithBody(Integer documentId);

    void clearAll();

    DataStream observeAll();

    Document getDocumentByUuid(String uuid);

    void clear();

    DataStream<List<GoodWithRest>> getBodyItems(String docId);

    public abstract void insert(Document document);

    void insertBodyItem(DocumentBodyItem item);

    void replace(Document document);

    default DataStream<DocumentWithBody> getDocument(Integer documentId) { return getDocumentWithBody(documentId); }

    default DataStream<List<GoodWithRest>> getGoods(String parentGuid) { return getBodyItems(parentGuid); }

    /** The goods whose name holds the text, as the goods search lists them. */
    DataStream<List<GoodWithRest>> searchGoods(String text);

    /**
     * observeAll returns a raw DataStream, so this alias depends on an unchecked conversion to a
     * list of DocumentWithBody.
     */
    @SuppressWarnings("unchecked")
    default DataStream<List<DocumentWithBody>> getDocumentsWithBody() { return observeAll(); }

    default void deleteAll() { clearAll(); }

    default void deleteNotPosted() { clear(); }
}
