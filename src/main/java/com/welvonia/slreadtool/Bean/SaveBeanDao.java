/*
 * Maps SaveBean objects to rows of the SAVE_BEAN SQLite table through greenDAO's AbstractDao, with
 * the Long _id column as key. createTable and dropTable manage the schema, while greenDAO calls
 * bindValues to write an entity into an insert or update statement and readEntity to build or
 * refill an entity from a cursor row. Every part relies on one column order, from _id at position
 * 0 to OTHER at 14: statements bind at position plus one, cursors read at offset plus position,
 * and Properties carries the same ordinals. A column that is added or moved must change all of
 * them together.
 */
package com.welvonia.slreadtool.Bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SaveBeanDao extends AbstractDao<SaveBean, Long> {

    /**
     * Table name; the SQL strings below repeat it literally, so renaming it means changing them
     * too.
     */
    public static final String TABLENAME = "SAVE_BEAN";

    public SaveBeanDao(DaoConfig config) {
        super(config);
    }

    public SaveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, a call on an existing table does nothing instead of failing. SAVE_ID
     * is UNIQUE, so no two rows share a non-null save id, though SQLite still allows several
     * NULLs; the seven int columns are NOT NULL because their entity fields are primitives and
     * always have a value.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVE_ID\" TEXT UNIQUE ," + // 1: save_id
                "\"SAVE_TYPE\" TEXT," + // 2: save_type
                "\"SAVE_NAME\" TEXT," + // 3: save_name
                "\"SAVE_IMG\" TEXT," + // 4: save_img
                "\"ACTION_DIRECT\" TEXT," + // 5: action_direct
                "\"ACTION_REPEAT\" INTEGER NOT NULL ," + // 6: action_repeat
                "\"STOP_DURATION\" INTEGER NOT NULL ," + // 7: stop_duration
                "\"SWIP_DURATION\" INTEGER NOT NULL ," + // 8: swip_duration
                "\"X0\" INTEGER NOT NULL ," + // 9: x0
                "\"Y0\" INTEGER NOT NULL ," + // 10: y0
                "\"X1\" INTEGER NOT NULL ," + // 11: x1
                "\"Y1\" INTEGER NOT NULL ," + // 12: y1
                "\"TIME\" TEXT," + // 13: time
                "\"OTHER\" TEXT);"); // 14: other
    }

    /**
     * With ifExists false, dropping a table that does not exist makes execSQL fail; with true the
     * drop is skipped.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveBean entity) {
        // Clearing first matters because greenDAO may reuse a prepared statement across entities:
        // a null field is simply left unbound, and without the clear it would keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();

        // When id is null, position 1 stays NULL and SQLite's AUTOINCREMENT picks the key;
        // updateKeyAfterInsert then copies that key back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String save_id = entity.getSave_id();
        if (save_id != null) {
            stmt.bindString(2, save_id);
        }

        String save_type = entity.getSave_type();
        if (save_type != null) {
            stmt.bindString(3, save_type);
        }

        String save_name = entity.getSave_name();
        if (save_name != null) {
            stmt.bindString(4, save_name);
        }

        String save_img = entity.getSave_img();
        if (save_img != null) {
            stmt.bindString(5, save_img);
        }

        String action_direct = entity.getAction_direct();
        if (action_direct != null) {
            stmt.bindString(6, action_direct);
        }
        // The int fields are always bound because they cannot be null. Each goes to its column
        // position plus one, e.g. x0 at column 9 is bound at index 10.
        stmt.bindLong(7, entity.getAction_repeat());
        stmt.bindLong(8, entity.getStop_duration());
        stmt.bindLong(9, entity.getSwip_duration());
        stmt.bindLong(10, entity.getX0());
        stmt.bindLong(11, entity.getY0());
        stmt.bindLong(12, entity.getX1());
        stmt.bindLong(13, entity.getY1());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(14, time);
        }

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(15, other);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveBean entity) {
        // Same binding as the DatabaseStatement version, but for Android's own SQLiteStatement;
        // the two must stay identical when columns change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String save_id = entity.getSave_id();
        if (save_id != null) {
            stmt.bindString(2, save_id);
        }

        String save_type = entity.getSave_type();
        if (save_type != null) {
            stmt.bindString(3, save_type);
        }

        String save_name = entity.getSave_name();
        if (save_name != null) {
            stmt.bindString(4, save_name);
        }

        String save_img = entity.getSave_img();
        if (save_img != null) {
            stmt.bindString(5, save_img);
        }

        String action_direct = entity.getAction_direct();
        if (action_direct != null) {
            stmt.bindString(6, action_direct);
        }
        stmt.bindLong(7, entity.getAction_repeat());
        stmt.bindLong(8, entity.getStop_duration());
        stmt.bindLong(9, entity.getSwip_duration());
        stmt.bindLong(10, entity.getX0());
        stmt.bindLong(11, entity.getY0());
        stmt.bindLong(12, entity.getX1());
        stmt.bindLong(13, entity.getY1());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(14, time);
        }

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(15, other);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's part of the row. isNull is checked first so that a
        // NULL key comes back as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SaveBean readEntity(Cursor cursor, int offset) {
        // Reads columns in schema order starting at offset, which is where this entity's columns
        // begin in the cursor row; with offset 3, for example, time comes from cursor column 16.
        // Nullable text columns pass through isNull so NULL stays null, while the NOT NULL int
        // columns are read directly.
        SaveBean entity = new SaveBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // save_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // save_type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // save_name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // save_img
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // action_direct
                cursor.getInt(offset + 6), // action_repeat
                cursor.getInt(offset + 7), // stop_duration
                cursor.getInt(offset + 8), // swip_duration
                cursor.getInt(offset + 9), // x0
                cursor.getInt(offset + 10), // y0
                cursor.getInt(offset + 11), // x1
                cursor.getInt(offset + 12), // y1
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // time
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // other
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SaveBean entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor form
        // above; the two must list the columns identically.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSave_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSave_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSave_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSave_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAction_direct(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAction_repeat(cursor.getInt(offset + 6));
        entity.setStop_duration(cursor.getInt(offset + 7));
        entity.setSwip_duration(cursor.getInt(offset + 8));
        entity.setX0(cursor.getInt(offset + 9));
        entity.setY0(cursor.getInt(offset + 10));
        entity.setX1(cursor.getInt(offset + 11));
        entity.setY1(cursor.getInt(offset + 12));
        entity.setTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOther(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(SaveBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Long getKey(SaveBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaveBean entity) {
        // False means the entity has no key yet, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update calls for this entity type.
        return true;
    }

    /**
     * Properties of entity SaveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal and must match both createTable and
         * readEntity. Id is the only property flagged true as primary key, and it maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Save_id = new Property(1, String.class, "save_id", false, "SAVE_ID");
        public final static Property Save_type = new Property(2, String.class, "save_type", false, "SAVE_TYPE");
        public final static Property Save_name = new Property(3, String.class, "save_name", false, "SAVE_NAME");
        public final static Property Save_img = new Property(4, String.class, "save_img", false, "SAVE_IMG");
        public final static Property Action_direct = new Property(5, String.class, "action_direct", false, "ACTION_DIRECT");
        public final static Property Action_repeat = new Property(6, int.class, "action_repeat", false, "ACTION_REPEAT");
        public final static Property Stop_duration = new Property(7, int.class, "stop_duration", false, "STOP_DURATION");
        public final static Property Swip_duration = new Property(8, int.class, "swip_duration", false, "SWIP_DURATION");
        public final static Property X0 = new Property(9, int.class, "x0", false, "X0");
        public final static Property Y0 = new Property(10, int.class, "y0", false, "Y0");
        public final static Property X1 = new Property(11, int.class, "x1", false, "X1");
        public final static Property Y1 = new Property(12, int.class, "y1", false, "Y1");
        public final static Property Time = new Property(13, String.class, "time", false, "TIME");
        public final static Property Other = new Property(14, String.class, "other", false, "OTHER");
    }
}
