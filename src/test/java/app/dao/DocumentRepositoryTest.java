/*
 * Checks, under Robolectric, how DocumentRepository saves documents and how DocumentDao deletes
 * them. Each write runs on DataTestSupport's single background thread, and results are read back
 * as the first value of the repository's and the DAO's streams. Every test builds the same
 * two-line document with a sum of 28. Together the tests require that saving an unsent document
 * again updates it in place, that a document with state 1 keeps its first saved content, and that
 * deleteNotPosted removes only documents that are not posted.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.quaralix.seonsoft.rkeym.room.Document;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;

/** Saving documents through the repository the application builds on licenseDao(). */
@RunWith(RobolectricTestRunner.class)
public class DocumentRepositoryTest {
    @After
    public void tearDown() {
        // Closing and clearing the shared database instance after each test keeps one test's
        // documents out of the next test's single-document assertions.
        DataTestSupport.closeDatabase();
    }

    private static DocumentBodyItem line(String guid, float quantity, float price) {
        DocumentBodyItem item = new DocumentBodyItem();
        item.goodGuid = guid;
        item.name = guid;
        item.quant = quantity;
        item.price = price;
        // A line's sum is quantity times price: water gives 2 × 12.5 = 25 and tea gives 1 × 3 = 3,
        // which matches the document sum of 28 set below.
        item.sum = quantity * price;
        item.weight = 0;
        return item;
    }

    /** A new document as the document screen saves it: its lines, its sum, no id or guid yet. */
    private static Document newDocument() {
        DocumentWithBody edited = new DocumentWithBody();
        edited.items.add(line("water", 2f, 12.5f));
        edited.items.add(line("tea", 1f, 3f));
        edited.sum = 28f;
        edited.state = 0;
        return new Document(edited);
    }

    @Test
    public void aNewDocumentReadsBackWithItsLinesAndSum() throws Exception {
        DocumentRepository repository = DataTestSupport.app().getLicenseDao();
        Document document = newDocument();
        DataTestSupport.io(() -> repository.insert(document));

        List<Document> documents = DataTestSupport.first(repository.documents);
        assertEquals(1, documents.size());
        // insert is expected to fill in the externalId that the new document lacked, and the
        // stored row must carry the same value.
        assertNotNull(document.externalId);
        assertEquals(document.externalId, documents.get(0).externalId);

        DocumentWithBody stored = DataTestSupport.first(repository.documentDao.getDocument(documents.get(0).id));
        assertEquals(28f, stored.sum, 0.001f);
        assertEquals(2, stored.items.size());
        float linesSum = 0f;
        for (DocumentBodyItem item : stored.items) {
            // Each stored line must point back to the stored document's id.
            assertEquals(stored.id.intValue(), item.docId);
            linesSum += item.sum;
        }
        // The stored lines must add up to 25 + 3 = 28, the same as the document's own sum.
        assertEquals(28f, linesSum, 0.001f);
    }

    @Test
    public void savingAgainWhileNotSentUpdatesTheDocument() throws Exception {
        DocumentRepository repository = DataTestSupport.app().getLicenseDao();
        Document document = newDocument();
        DataTestSupport.io(() -> repository.insert(document));
        // The edit raises water from 2 to 3 units, so its line becomes 3 × 12.5 = 37.5; adding
        // tea's 3 gives a document sum of 40.5. The same object, which already carries the
        // externalId from the first insert, is then saved again.
        document.sum = 40.5f;
        document.documentBody.get(0).quant = 3f;
        document.documentBody.get(0).sum = 37.5f;
        DataTestSupport.io(() -> repository.insert(document));

        List<Document> documents = DataTestSupport.first(repository.documents);
        // There is still one document, so the second insert must have updated the first rather
        // than added another.
        assertEquals(1, documents.size());
        DocumentWithBody stored = DataTestSupport.first(repository.documentDao.getDocument(documents.get(0).id));
        assertEquals(40.5f, stored.sum, 0.001f);
        assertEquals(2, stored.items.size());
        for (DocumentBodyItem item : stored.items) {
            assertEquals("water".equals(item.goodGuid) ? 3f : 1f, item.quant, 0.001f);
        }
    }

    @Test
    public void aSentDocumentIsNotOverwritten() throws Exception {
        DocumentRepository repository = DataTestSupport.app().getLicenseDao();
        Document document = newDocument();
        // State 1 marks the document as sent, so the second save below must leave the stored
        // content unchanged.
        document.state = 1;
        DataTestSupport.io(() -> repository.insert(document));
        document.sum = 99f;
        document.documentBody.get(0).quant = 9f;
        DataTestSupport.io(() -> repository.insert(document));

        List<Document> documents = DataTestSupport.first(repository.documents);
        assertEquals(1, documents.size());
        DocumentWithBody stored = DataTestSupport.first(repository.documentDao.getDocument(documents.get(0).id));
        // The stored sum and water's quantity must be those of the first save (28 and 2), not the
        // edited 99 and 9.
        assertEquals(28f, stored.sum, 0.001f);
        for (DocumentBodyItem item : stored.items) {
            assertEquals("water".equals(item.goodGuid) ? 2f : 1f, item.quant, 0.001f);
        }
    }

    @Test
    public void theExchangeDeletesOnlyDocumentsNotPosted() throws Exception {
        DocumentDao dao = DataTestSupport.app().getLicenseDao().documentDao;
        // The repository is built directly on the DAO the application holds, so the inserts and
        // the deletion below go through the same DAO.
        DocumentRepository repository = new DocumentRepository(dao);
        Document draft = newDocument();
        Document posted = newDocument();
        posted.state = 1;
        DataTestSupport.io(() -> {
            repository.insert(draft);
            repository.insert(posted);
            // The two inserts and the deletion run as one task on the background thread, so the
            // deletion runs after both documents are stored.
            dao.deleteNotPosted();
        });

        List<DocumentWithBody> left = DataTestSupport.first(dao.getDocumentsWithBody());
        assertEquals(1, left.size());
        assertEquals(posted.externalId, left.get(0).externalId);
        // The posted document's two lines must survive the deletion along with it.
        assertEquals(2, left.get(0).items.size());

        // deleteAll then removes the posted document that deleteNotPosted kept, leaving the list
        // empty.
        DataTestSupport.io(dao::deleteAll);
        assertEquals(0, DataTestSupport.first(dao.getDocumentsWithBody()).size());
    }
}
