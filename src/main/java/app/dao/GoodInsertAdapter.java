/*
 * Binds a Good into an INSERT OR REPLACE statement for the goods table, one parameter per column.
 * Room compiles createQuery once, and each insert acquires the statement, calls bind and executes
 * it. Strings bind as text, price and rest as doubles, and isGroup and weight as integers.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.quaralix.seonsoft.rkeym.room.Good;

public final class GoodInsertAdapter extends EntityInsertionAdapter<Good> {
    public GoodInsertAdapter(RoomDatabase database) {
        super(database);
    }

    public final String createQuery() {
        // On a clash with a key or unique constraint the stored row is replaced, so inserting a
        // good again with the same guid overwrites its fields.
        return "INSERT OR REPLACE INTO `goods` (`guid`,`parent_guid`,`name`,`code`,`price`,`rest`,`is_group`,`weight`,`unit`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes 1 to 9 follow the column list in createQuery(), so reordering either side misbinds
     * values. A null field binds SQL NULL, not a default.
     */
    public final void bind(SupportSQLiteStatement statement, Good good) {
        String guid = good.guid;
        if (guid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, guid);
        }
        String parentGuid = good.parentGuid;
        if (parentGuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, parentGuid);
        }
        String name = good.name;
        if (name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, name);
        }
        String code = good.code;
        if (code == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, code);
        }
        Float price = good.price;
        if (price == null) {
            statement.bindNull(5);
        } else {
            // The float is widened to double for bindDouble, so 1.1f is stored as
            // 1.100000023841858 and not as 1.1.
            statement.bindDouble(5, price.floatValue());
        }
        Float rest = good.rest;
        if (rest == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, rest.floatValue());
        }
        Integer isGroup = good.isGroup;
        if (isGroup == null) {
            statement.bindNull(7);
        } else {
            // loadGroups treats is_group 1 as a group and 0 as a good, so the value stored here
            // decides which count a row adds to.
            statement.bindLong(7, isGroup.intValue());
        }
        Integer weight = good.weight;
        if (weight == null) {
            statement.bindNull(8);
        } else {
            // Stored as an integer; TmpDocumentDaoImpl reads this column back as a Boolean,
            // nonzero meaning true.
            statement.bindLong(8, weight.intValue());
        }
        String unit = good.unit;
        if (unit == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, unit);
        }
    }
}
