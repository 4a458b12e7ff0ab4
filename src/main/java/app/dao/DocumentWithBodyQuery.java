/*
 * Loads documents from a prepared Room query and attaches each document's body items, as a
 * Callable that Room runs. The cursor is read twice: the first pass gathers the distinct document
 * ids as keys of a LongSparseArray, each with an empty list, and dao.loadBodyItems receives that
 * map. The second pass builds one DocumentWithBody per row, taking the list stored under the row's
 * id. The query belongs to this object and is released only in finalize.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;

public final class DocumentWithBodyQuery implements Callable<List<DocumentWithBody>> {
    public final DocumentDaoImpl dao;
    public final RoomSQLiteQuery query;

    public DocumentWithBodyQuery(DocumentDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns the pooled query when this callable is garbage-collected, so the same bound query
     * stays usable for every call until then.
     */
    public final void finalize() {
        this.query.release();
    }

    public final List<DocumentWithBody> call() {
        // The cursor is closed in the finally block, whether the mapping succeeds or throws.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, true, null);
        try {
            // getColumnIndexOrThrow throws when a name is missing, so the query must select every
            // column looked up below.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientId");
            int clientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientName");
            int sumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sum");
            int fNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fNum");
            int cycleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cycle");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            int editableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editable");
            int editableIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "editable");
            // Collect the document ids first so the body rows can be loaded in one pass.
            LongSparseArray<ArrayList<DocumentBodyItem>> bodyItems = new LongSparseArray<>();
            // Example: rows with ids 5, 5, null and 7 give the keys 5 and 7, each with one empty
            // list; the null id adds no key.
            while (cursor.moveToNext()) {
                if (!cursor.isNull(idIndex)) {
                    long documentId = cursor.getLong(idIndex);
                    if (bodyItems.get(documentId, null) == null) {
                        bodyItems.put(documentId, new ArrayList<>());
                    }
                }
            }
            // Rewinds to before the first row; without it the second loop would start past the end
            // and return an empty list.
            cursor.moveToPosition(-1);
            this.dao.loadBodyItems(bodyItems);
            // The row count only sets the starting capacity; one document is added per row.
            ArrayList<DocumentWithBody> documents = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String comments = null;
                // The id is boxed as an Integer for the entity, while the map key below is read as
                // a long from the same column.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                // state is read as a primitive int with no null check, unlike most other columns.
                int state = cursor.getInt(stateIndex);
                String externalId = cursor.isNull(externalIdIndex) ? null : cursor.getString(externalIdIndex);
                // DateConverter receives null when the column is null, otherwise the stored long.
                Date date = DateConverter.fromTimestamp(cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex)));
                String number = cursor.isNull(numIndex) ? null : cursor.getString(numIndex);
                Integer clientId = cursor.isNull(clientIdIndex) ? null : Integer.valueOf(cursor.getInt(clientIdIndex));
                String clientName = cursor.isNull(clientNameIndex) ? null : cursor.getString(clientNameIndex);
                Float sum = cursor.isNull(sumIndex) ? null : Float.valueOf(cursor.getFloat(sumIndex));
                Integer fNum = cursor.isNull(fNumIndex) ? null : Integer.valueOf(cursor.getInt(fNumIndex));
                Integer cycle = cursor.isNull(cycleIndex) ? null : Integer.valueOf(cursor.getInt(cycleIndex));
                Integer type = cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex));
                if (!cursor.isNull(commentsIndex)) {
                    comments = cursor.getString(commentsIndex);
                }
                // Any nonzero value means true, so 1 or 2 both give true and only 0 gives false.
                boolean editable = cursor.getInt(editableIndex) != 0;
                cursor.getInt(editableIndex2);
                // A null id, or an id missing from the map, gets a fresh empty list, so body is
                // never null; two rows with the same id, such as 5, receive the same list
                // instance.
                ArrayList<DocumentBodyItem> body = cursor.isNull(idIndex) ? null : bodyItems.get(cursor.getLong(idIndex), null);
                if (body == null) {
                    body = new ArrayList<>();
                }
                // The constructor takes date before externalId and editable before sum, which
                // differs from the order the columns are read, so the arguments must follow
                // DocumentWithBody's parameter order.
                documents.add(new DocumentWithBody(id, state, date, externalId, number, clientId, clientName, editable, sum, fNum, cycle, type, comments, body));
            }
            return documents;
        } finally {
            cursor.close();
        }
    }
}
