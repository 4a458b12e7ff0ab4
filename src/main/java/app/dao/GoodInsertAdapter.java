package app.dao;

import androidx.room.RoomDatabase;

import ru.quaralix.seonsoft.rkeym.room.Good;

/**
 * OR REPLACE means a row that breaks a uniqueness rule replaces the old one instead of failing.
 */
public final class GoodInsertAdapter extends h1.j_2<Good> {
    public GoodInsertAdapter(RoomDatabase database) {
        super(database);
    }

    public final String c() {
        return "INSERT OR REPLACE INTO `goods` (`guid`,`parent_guid`,`name`,`code`,`price`,`rest`,`is_group`,`weight`,`unit`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes 1 to 9 follow the column list in c(), so reordering either side misbinds values. A
     * null field binds SQL NULL, not a default.
     */
    public final void e(l1.g_2 statement, Good good) {
        String guid = good.guid;
        if (guid == null) {
            statement.z(1);
        } else {
            statement.n(1, guid);
        }
        String parentGuid = good.parentGuid;
        if (parentGuid == null) {
            statement.z(2);
        } else {
            statement.n(2, parentGuid);
        }
        String name = good.name;
        if (name == null) {
            statement.z(3);
        } else {
            statement.n(3, name);
        }
        String code = good.code;
        if (code == null) {
            statement.z(4);
        } else {
            statement.n(4, code);
        }
        // Stored from a float, so 0.1f lands in the REAL column as 0.10000000149011612.
        Float price = good.price;
        if (price == null) {
            statement.z(5);
        } else {
            statement.C(5, price.floatValue());
        }
        Float rest = good.rest;
        if (rest == null) {
            statement.z(6);
        } else {
            statement.C(6, rest.floatValue());
        }
        // loadGroups sums is_group to count child groups, so values other than 0 or 1 skew childs.
        Integer isGroup = good.isGroup;
        if (isGroup == null) {
            statement.z(7);
        } else {
            statement.o(7, isGroup.intValue());
        }
        Integer weight = good.weight;
        if (weight == null) {
            statement.z(8);
        } else {
            statement.o(8, weight.intValue());
        }
        String unit = good.unit;
        if (unit == null) {
            statement.z(9);
        } else {
            statement.n(9, unit);
        }
    }
}
