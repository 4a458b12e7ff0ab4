/*
 * Implements DocumentDao on Room. The insert adapters and shared statements are built once in the
 * constructor, and each write wraps its statement in a transaction that is committed only when no
 * exception is thrown. Reads either run once on the calling thread or come back as DataStreams
 * over Room flows that re-run their query whenever one of the tables they name changes.
 * readDocument and the bind helpers map Document columns in both directions, and loadBodyItems
 * fills the lines of many documents with a single query.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.stream.DataStream;

import kotlinx.coroutines.flow.Flow;

import ru.quaralix.seonsoft.rkeym.room.Document;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;

public final class DocumentDaoImpl implements DocumentDao {
    public final RoomDatabase database;
    /**
     * Room's insertion adapters compile their INSERT once and fill it for each entity through bind
     * before running it.
     */
    public final EntityInsertionAdapter<Document> insertDocument;
    public final EntityInsertionAdapter<DocumentBodyItem> insertBodyItem;
    /**
     * Shared statements are acquired before each use and released after it, so the compiled SQL is
     * reused between calls.
     */
    public final SharedSQLiteStatement updateDocument;
    public final SharedSQLiteStatement deleteAll;
    public final SharedSQLiteStatement deleteNotPosted;

    public DocumentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertDocument = new EntityInsertionAdapter<Document>(database) {
            public final String createQuery() {
                // OR ABORT: a row whose key already exists makes the insert throw, and insert's
                // transaction is then rolled back.
                return "INSERT OR ABORT INTO `documents` (`id`,`state`,`externalId`,`date`,`num`,`clientId`,`clientName`,`sum`,`fNum`,`cycle`,`type`,`comments`,`editable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            public final void bind(SupportSQLiteStatement statement, Document document) {
                bindDocument(statement, document);
            }
        };
        this.insertBodyItem = new EntityInsertionAdapter<DocumentBodyItem>(database) {
            public final String createQuery() {
                // OR REPLACE: a line that clashes with an existing row on a unique key replaces
                // that row instead of failing.
                return "INSERT OR REPLACE INTO `document_body` (`doc_id`,`rowId`,`good_guid`,`code`,`name`,`quant`,`price`,`sum`,`weight`,`unit`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            public final void bind(SupportSQLiteStatement statement, DocumentBodyItem item) {
                statement.bindLong(1, item.docId);
                statement.bindLong(2, item.rowId);
                bindString(statement, 3, item.goodGuid);
                bindString(statement, 4, item.code);
                bindString(statement, 5, item.name);
                bindFloat(statement, 6, item.quant);
                bindFloat(statement, 7, item.price);
                bindFloat(statement, 8, item.sum);
                bindInteger(statement, 9, item.weight);
                bindString(statement, 10, item.unit);
            }
        };
        this.updateDocument = new SharedSQLiteStatement(database) {
            public final String createQuery() {
                // The fourteenth placeholder is the WHERE id; update binds it after bindDocument
                // has filled the thirteen SET values.
                return "UPDATE OR ABORT `documents` SET `id` = ?,`state` = ?,`externalId` = ?,`date` = ?,`num` = ?,`clientId` = ?,`clientName` = ?,`sum` = ?,`fNum` = ?,`cycle` = ?,`type` = ?,`comments` = ?,`editable` = ? WHERE `id` = ?";
            }
        };
        this.deleteAll = new SharedSQLiteStatement(database) {
            public final String createQuery() {
                return "DELETE FROM documents";
            }
        };
        this.deleteNotPosted = new SharedSQLiteStatement(database) {
            public final String createQuery() {
                // Deletes only rows whose state is 0; clear runs this one, while clearAll runs
                // deleteAll and empties the table.
                return "DELETE FROM documents WHERE state = 0";
            }
        };
    }

    /** Binds the thirteen columns in the order of the insert and of the update's SET list. */
    static void bindDocument(SupportSQLiteStatement statement, Document document) {
        // A null id binds NULL; the indexes here must follow the column order of both the insert
        // and the update.
        bindInteger(statement, 1, document.id);
        statement.bindLong(2, document.state);
        bindString(statement, 3, document.externalId);
        // Dates are stored as the Long timestamp DateConverter returns; a null date or a null
        // timestamp becomes SQL NULL.
        Long date = DateConverter.dateToTimestamp(document.date);
        if (date == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, date);
        }
        bindString(statement, 5, document.num);
        bindInteger(statement, 6, document.clientId);
        bindString(statement, 7, document.clientName);
        bindFloat(statement, 8, document.sum);
        bindInteger(statement, 9, document.fNum);
        bindInteger(statement, 10, document.cycle);
        bindInteger(statement, 11, document.type);
        bindString(statement, 12, document.comments);
        // Booleans are stored as 1 or 0; readDocument turns any nonzero value back into true.
        statement.bindLong(13, document.editable ? 1 : 0);
    }

    /**
     * These binders are shared by both adapters and update: a null boxed value binds SQL NULL
     * instead of failing when it is unboxed.
     */
    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindInteger(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    static void bindFloat(SupportSQLiteStatement statement, int index, Float value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            // The Float is widened to double, the floating type SQLite binds.
            statement.bindDouble(index, value);
        }
    }

    /** Reads a documents row (SELECT *) into a Document whose body stays empty. */
    static Document readDocument(Cursor cursor) {
        Document document = new Document();
        // Columns are looked up by name, so the column order of SELECT * does not matter, but a
        // missing column throws.
        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // Nullable columns are checked with isNull first, since getInt alone would not tell NULL
        // apart from 0.
        document.id = cursor.isNull(id) ? null : cursor.getInt(id);
        document.state = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "state"));
        document.externalId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "externalId"));
        int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        document.date = DateConverter.fromTimestamp(cursor.isNull(date) ? null : cursor.getLong(date));
        document.num = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "num"));
        int clientId = CursorUtil.getColumnIndexOrThrow(cursor, "clientId");
        document.clientId = cursor.isNull(clientId) ? null : cursor.getInt(clientId);
        document.clientName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "clientName"));
        int sum = CursorUtil.getColumnIndexOrThrow(cursor, "sum");
        document.sum = cursor.isNull(sum) ? null : cursor.getFloat(sum);
        int fNum = CursorUtil.getColumnIndexOrThrow(cursor, "fNum");
        document.fNum = cursor.isNull(fNum) ? null : cursor.getInt(fNum);
        int cycle = CursorUtil.getColumnIndexOrThrow(cursor, "cycle");
        document.cycle = cursor.isNull(cycle) ? null : cursor.getInt(cycle);
        int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        document.type = cursor.isNull(type) ? null : cursor.getInt(type);
        document.comments = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "comments"));
        document.editable = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "editable")) != 0;
        return document;
    }

    /**
     * Runs a statement without parameters off the main thread in its own transaction; the finally
     * block returns the statement even when the delete throws.
     */
    private void execute(SharedSQLiteStatement statement) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement compiled = statement.acquire();
        this.database.beginTransaction();
        try {
            // Deleting no rows is not an error; the returned row count is not used.
            compiled.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            statement.release(compiled);
        }
    }

    @Override
    public DataStream<List<Document>> getAllDocuments() {
        // The query is released in the callable's finalize rather than after a call, because the
        // flow re-runs this same query after every change.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documents ORDER BY date DESC", 0);
        // false: each emission is one plain read, and the flow emits again whenever the documents
        // table is written.
        final Flow<List<Document>> flow = CoroutinesRoom.createFlow(this.database, false, new String[]{"documents"}, new Callable<List<Document>>() {
            public final void finalize() {
                query.release();
            }

            public final List<Document> call() {
                Cursor cursor = DBUtil.query(DocumentDaoImpl.this.database, query, false, null);
                try {
                    ArrayList<Document> documents = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        documents.add(readDocument(cursor));
                    }
                    return documents;
                } finally {
                    cursor.close();
                }
            }
        });
        // The DataStream is the flow's collect method, so each collector starts its own run of the
        // query.
        return flow::collect;
    }

    @Override
    public void update(Document document) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.updateDocument.acquire();
        this.database.beginTransaction();
        try {
            bindDocument(statement, document);
            // For a document with id 7, 7 is bound at index 1 and again at 14, so the row with id
            // 7 is overwritten; a null id makes WHERE id = NULL match no row, and nothing changes.
            bindInteger(statement, 14, document.id);
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateDocument.release(statement);
        }
    }

    @Override
    public DataStream<DocumentWithBody> getDocumentWithBody(Integer documentId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documents WHERE id = ?", 1);
        if (documentId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, documentId);
        }
        // One reader for the stream's whole life, so its query is released only with the stream.
        final DocumentWithBodyQuery rows = new DocumentWithBodyQuery(this, query);
        // true runs each read in a transaction so the document and its lines come from one state;
        // both tables are watched, so editing a line re-emits the document.
        final Flow<DocumentWithBody> flow = CoroutinesRoom.createFlow(this.database, true, new String[]{"document_body", "documents"}, new Callable<DocumentWithBody>() {
            public final DocumentWithBody call() {
                List<DocumentWithBody> documents = rows.call();
                // When no row matches, which is also the case for a null documentId since id =
                // NULL is never true, the stream emits null.
                return documents.isEmpty() ? null : documents.get(0);
            }
        });
        return flow::collect;
    }

    @Override
    public void clearAll() {
        execute(this.deleteAll);
    }

    @Override
    public DataStream observeAll() {
        // Watches both tables and lists every document with its body, in no set order.
        final Flow<List<DocumentWithBody>> flow = CoroutinesRoom.createFlow(this.database, true, new String[]{"document_body", "documents"}, new DocumentWithBodyQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM documents", 0)));
        return (DataStream<List<DocumentWithBody>>) flow::collect;
    }

    @Override
    public Document getDocumentByUuid(String uuid) {
        // A single read on the calling thread, not a stream: with several rows of that externalId
        // only the first is returned, and with none the result is null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documents WHERE externalId = ?", 1);
        if (uuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uuid);
        }
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? readDocument(cursor) : null;
        } finally {
            cursor.close();
            // Released here because this query serves only this one read.
            query.release();
        }
    }

    @Override
    public void clear() {
        execute(this.deleteNotPosted);
    }

    /** The plain goods of a group with their price and rest; the document's quantity is joined in later. */
    @Override
    public DataStream<List<GoodWithRest>> getBodyItems(String parentGuid) {
        // A null parentGuid matches no goods, because parent_guid = NULL is never true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT guid, code, name, price, weight, unit, rest FROM goods WHERE is_group = 0 AND parent_guid = ? ORDER BY name", 1);
        if (parentGuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, parentGuid);
        }
        return goodsWithRest(query);
    }

    /** The plain goods whose name holds the text, as getBodyItems lists them. */
    @Override
    public DataStream<List<GoodWithRest>> searchGoods(String text) {
        // '%' and '_' in the text act as LIKE wildcards; empty text matches every name that is not
        // null, and null text makes the pattern NULL, so no row matches. SQLite's LIKE ignores
        // case only for ASCII letters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT guid, code, name, price, weight, unit, rest FROM goods WHERE is_group = 0 AND name LIKE '%' || ? || '%' ORDER BY name", 1);
        if (text == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, text);
        }
        return goodsWithRest(query);
    }

    private DataStream<List<GoodWithRest>> goodsWithRest(final RoomSQLiteQuery query) {
        // Only the goods table is watched. Both queries must keep the column order guid, code,
        // name, price, weight, unit, rest, because call reads the columns by position.
        final Flow<List<GoodWithRest>> flow = CoroutinesRoom.createFlow(this.database, false, new String[]{"goods"}, new Callable<List<GoodWithRest>>() {
            public final void finalize() {
                query.release();
            }

            public final List<GoodWithRest> call() {
                Cursor cursor = DBUtil.query(DocumentDaoImpl.this.database, query, false, null);
                try {
                    ArrayList<GoodWithRest> goods = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Float price = cursor.isNull(3) ? null : cursor.getFloat(3);
                        // A NULL weight stays null, 0 becomes false and any other value true.
                        Boolean weight = cursor.isNull(4) ? null : cursor.getInt(4) != 0;
                        Float rest = cursor.isNull(6) ? null : cursor.getFloat(6);
                        goods.add(new GoodWithRest(cursor.getString(0), cursor.getString(1), cursor.getString(2), null, price, null, weight, cursor.getString(5), rest));
                    }
                    return goods;
                } finally {
                    cursor.close();
                }
            }
        });
        return flow::collect;
    }

    @Override
    public void insert(Document document) {

        // Any exception, such as a duplicate key under OR ABORT, skips setTransactionSuccessful,
        // so endTransaction rolls the insert back.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertDocument.insert(document);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertBodyItem(DocumentBodyItem item) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertBodyItem.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Saves the document and its body in one transaction, by DocumentSaver's rules. */
    @Override
    public void replace(Document document) {
        // Everything saveDocument writes is committed together, or rolled back together when it
        // throws.
        this.database.beginTransaction();
        try {
            DocumentDao.DocumentSaver.saveDocument(this, document);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Fills each document's list in bodyItems with its document_body rows. */
    public final void loadBodyItems(LongSparseArray<ArrayList<DocumentBodyItem>> bodyItems) {
        // An empty map returns here without running any query.
        int count = bodyItems.size();
        if (count == 0) {
            return;
        }
        StringBuilder sql = new StringBuilder("SELECT `doc_id`,`rowId`,`good_guid`,`code`,`name`,`quant`,`price`,`sum`,`weight`,`unit` FROM `document_body` WHERE `doc_id` IN (");
        // One placeholder per key: with keys 4, 9 and 12 the SQL ends in IN (?,?,?), and 4, 9 and
        // 12 are bound at indexes 1 to 3.
        for (int i = 0; i < count; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), count);
        for (int i = 0; i < count; i++) {
            query.bindLong(i + 1, bodyItems.keyAt(i));
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Lines are grouped by doc_id; a row whose id is not a key in the map is skipped,
                // and each line is appended to the list the caller put in the map.
                ArrayList<DocumentBodyItem> items = bodyItems.get(cursor.getLong(0), null);
                if (items != null) {
                    // Columns are read by their position in the SELECT list above, and nullable
                    // numbers keep NULL as null.
                    items.add(new DocumentBodyItem(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
                            cursor.isNull(5) ? null : cursor.getFloat(5), cursor.isNull(6) ? null : cursor.getFloat(6), cursor.isNull(7) ? null : cursor.getFloat(7),
                            cursor.isNull(8) ? null : cursor.getInt(8), cursor.getString(9), 0));
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }
}
