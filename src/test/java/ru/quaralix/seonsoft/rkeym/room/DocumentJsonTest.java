/*
 * Checks the kotlinx.serialization form of Document and DocumentBodyItem. A full document
 * round-trips to an equal object, with externalId written as guid and the lines written as
 * products. Fields left out of the input take the serializer's defaults, and a line without quant
 * is refused with MissingFieldException. DateSerializer is also run from two threads at once, each
 * round-tripping its own date many times, and any output that differs from its input fails the
 * test. These tests run under plain JUnit, without Robolectric.
 */
package ru.quaralix.seonsoft.rkeym.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.dao.DateSerializer;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

/** The JSON form in which the exchange sends documents and reads them back. */
public class DocumentJsonTest {
    private static DocumentBodyItem line(String guid, float quantity, float price) {
        DocumentBodyItem item = new DocumentBodyItem();
        item.goodGuid = guid;
        item.name = guid;
        item.quant = quantity;
        item.price = price;
        // Sum is computed from the inputs: water gives 2 × 12.5 = 25 and tea gives 1 × 3 = 3.
        item.sum = quantity * price;
        item.weight = 1;
        item.unit = "кг";
        return item;
    }

    @Test
    public void aDocumentKeepsItsFieldsAndLinesThroughJson() {
        Document document = new Document();
        document.state = 2;
        document.externalId = "doc-1";
        document.date = new Date(1700000000000L);
        document.num = "17";
        document.clientId = 5;
        document.clientName = "Client";
        document.sum = 28f;
        document.fNum = 11;
        document.cycle = 3;
        document.type = 2;
        document.comments = "note";
        document.editable = false;
        List<DocumentBodyItem> lines = new ArrayList<>();
        lines.add(line("water", 2f, 12.5f));
        lines.add(line("tea", 1f, 3f));
        document.documentBody = lines;

        String json = Json.Default.encodeToString(Document.serializer(), document);
        // The JSON itself is the failure message, so a wrong field name shows the whole output.
        assertTrue(json, json.contains("\"guid\":\"doc-1\"") && json.contains("\"products\":["));
        Document read = Json.Default.decodeFromString(Document.serializer(), json);
        // Passes only if every field and line read back compares equal to the original.
        assertEquals(document, read);
    }

    @Test
    public void missingFieldsTakeTheSerializersDefaults() {
        // Rounded down to a whole second, so 1700000000123 becomes 1700000000000. The check then
        // still holds if the default date keeps no milliseconds.
        long before = System.currentTimeMillis() / 1000 * 1000;
        Document read = Json.Default.decodeFromString(Document.serializer(),
                "{\"guid\":\"doc-2\",\"products\":[{\"good_guid\":\"water\",\"quant\":2}]}");
        assertEquals("doc-2", read.externalId);
        assertEquals(0, read.state);
        // The input gives only guid and one line, so cycle -1, type 1, editable true and a null
        // sum are all defaults.
        assertEquals(Integer.valueOf(-1), read.cycle);
        assertEquals(Integer.valueOf(1), read.type);
        assertTrue(read.editable);
        assertNull(read.sum);
        assertTrue(read.date.getTime() >= before);
        DocumentBodyItem item = read.documentBody.get(0);
        // The line's docId and rowId were absent from the JSON, so both must be -1.
        assertEquals(-1, item.docId);
        assertEquals(-1, item.rowId);
        assertEquals(2f, item.quant, 0f);
        assertNull(item.price);
    }

    @Test
    public void datesReadAndWrittenOnTwoThreadsAtOnceStayRight() throws Exception {
        ExecutorService threads = Executors.newFixedThreadPool(2);
        List<Future<String>> results = new ArrayList<>();
        for (int thread = 0; thread < 2; thread++) {
            // The second thread's date is 86 461 000 ms later, one day plus 61 seconds, so the two
            // threads handle different days and times.
            String json = Json.Default.encodeToString(DateSerializer.INSTANCE, new Date(1700000000000L + thread * 86_461_000L));
            results.add(threads.submit((Callable<String>) () -> {
                for (int i = 0; i < 20000; i++) {
                    // Decodes the JSON and encodes it again. With 20000 rounds on each thread, the
                    // two threads' calls overlap many times.
                    String again = Json.Default.encodeToString(DateSerializer.INSTANCE, Json.Default.decodeFromString(DateSerializer.INSTANCE, json));
                    if (!json.equals(again)) {
                        return json + " came back as " + again;
                    }
                }
                // An empty string means all rounds matched. Otherwise the first mismatch is
                // returned and shown by the assertion below.
                return "";
            }));
        }
        threads.shutdown();
        for (Future<String> result : results) {
            assertEquals("", result.get());
        }
    }

    @Test(expected = MissingFieldException.class)
    public void aLineWithoutQuantityIsRefused() {
        Json.Default.decodeFromString(Document.serializer(), "{\"products\":[{\"good_guid\":\"water\"}]}");
    }
}
