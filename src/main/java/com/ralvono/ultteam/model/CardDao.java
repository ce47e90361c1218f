/*
 * Maps Card objects to rows of the CARD table and back for greenDAO. Each field has one position
 * used in three places: its Properties ordinal, the column order in createTable and the cursor
 * offset in readEntity. bindValues binds each field at that ordinal plus one, because statement
 * parameters count from 1. Inserting a card with a null id lets SQLite pick the row id, which
 * updateKeyAfterInsert writes back into the card so later saves replace that row. Adding a field
 * means changing all of these places in step.
 */
package com.ralvono.ultteam.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

/**
 * DAO for table "CARD", in the form greenDAO 3 generates it.
 */
public class CardDao extends AbstractDao<Card, Long> {

    /**
     * DaoConfig reads this field to build its statements, while createTable and dropTable repeat
     * the name literally, so a rename must touch all three.
     */
    public static final String TABLENAME = "CARD";

    /**
     * Properties of entity Card.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that bindValues and readEntity rely on; "_id" is the
         * primary key column and maps to the nullable id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property TypeLabel = new Property(2, String.class, "typeLabel", false, "TYPE_LABEL");
        public final static Property TypeValue = new Property(3, String.class, "typeValue", false, "TYPE_VALUE");
        public final static Property Stat1 = new Property(4, String.class, "stat1", false, "STAT1");
        public final static Property Stat2 = new Property(5, String.class, "stat2", false, "STAT2");
        public final static Property Stat3 = new Property(6, String.class, "stat3", false, "STAT3");
        public final static Property Stat4 = new Property(7, String.class, "stat4", false, "STAT4");
        public final static Property Stat5 = new Property(8, String.class, "stat5", false, "STAT5");
        public final static Property Stat6 = new Property(9, String.class, "stat6", false, "STAT6");
        public final static Property Stat1Label = new Property(10, String.class, "stat1Label", false, "STAT1_LABEL");
        public final static Property Stat2Label = new Property(11, String.class, "stat2Label", false, "STAT2_LABEL");
        public final static Property Stat3Label = new Property(12, String.class, "stat3Label", false, "STAT3_LABEL");
        public final static Property Stat4Label = new Property(13, String.class, "stat4Label", false, "STAT4_LABEL");
        public final static Property Stat5Label = new Property(14, String.class, "stat5Label", false, "STAT5_LABEL");
        public final static Property Stat6Label = new Property(15, String.class, "stat6Label", false, "STAT6_LABEL");
        public final static Property Basic = new Property(16, String.class, "basic", false, "BASIC");
        /**
         * Stored as an INTEGER: bindValues writes 1 or 0, and readEntity treats any non-zero value
         * as true.
         */
        public final static Property IsGoalKeeper = new Property(17, boolean.class, "isGoalKeeper", false, "IS_GOAL_KEEPER");
        public final static Property ImagePath = new Property(18, String.class, "imagePath", false, "IMAGE_PATH");
        /**
         * The two int properties map to NOT NULL columns, since a Java int cannot be null; a card
         * saved without them set stores 0.
         */
        public final static Property CardTypeId = new Property(19, int.class, "cardTypeId", false, "CARD_TYPE_ID");
        public final static Property NationalityId = new Property(20, int.class, "nationalityId", false, "NATIONALITY_ID");
    }


    /**
     * Used without a session; DaoSession calls the two-argument form with itself.
     */
    public CardDao(DaoConfig config) {
        super(config);
    }

    public CardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "CARD", so calling
        // it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so an id once handed to
        // a card is not given to another.
        db.execSQL("CREATE TABLE " + constraint + "\"CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE_LABEL\" TEXT," + // 2: typeLabel
                "\"TYPE_VALUE\" TEXT," + // 3: typeValue
                "\"STAT1\" TEXT," + // 4: stat1
                "\"STAT2\" TEXT," + // 5: stat2
                "\"STAT3\" TEXT," + // 6: stat3
                "\"STAT4\" TEXT," + // 7: stat4
                "\"STAT5\" TEXT," + // 8: stat5
                "\"STAT6\" TEXT," + // 9: stat6
                "\"STAT1_LABEL\" TEXT," + // 10: stat1Label
                "\"STAT2_LABEL\" TEXT," + // 11: stat2Label
                "\"STAT3_LABEL\" TEXT," + // 12: stat3Label
                "\"STAT4_LABEL\" TEXT," + // 13: stat4Label
                "\"STAT5_LABEL\" TEXT," + // 14: stat5Label
                "\"STAT6_LABEL\" TEXT," + // 15: stat6Label
                "\"BASIC\" TEXT," + // 16: basic
                "\"IS_GOAL_KEEPER\" INTEGER NOT NULL ," + // 17: isGoalKeeper
                "\"IMAGE_PATH\" TEXT," + // 18: imagePath
                "\"CARD_TYPE_ID\" INTEGER NOT NULL ," + // 19: cardTypeId
                "\"NATIONALITY_ID\" INTEGER NOT NULL);"); // 20: nationalityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists false this is DROP TABLE "CARD", which fails if the table is missing;
        // DevOpenHelper passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Card entity) {
        // greenDAO reuses compiled statements, so bindings must be cleared first; without this, a
        // field that is null now would keep the value bound for the previous card.
        stmt.clearBindings();

        // A null id stays unbound, so the _id parameter is NULL and SQLite assigns the next row id
        // on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each nullable string is bound only when set, and null leaves the parameter NULL after
        // clearBindings. Positions run one above the property ordinal: name, ordinal 1, goes to
        // parameter 2.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String typeLabel = entity.getTypeLabel();
        if (typeLabel != null) {
            stmt.bindString(3, typeLabel);
        }

        String typeValue = entity.getTypeValue();
        if (typeValue != null) {
            stmt.bindString(4, typeValue);
        }

        String stat1 = entity.getStat1();
        if (stat1 != null) {
            stmt.bindString(5, stat1);
        }

        String stat2 = entity.getStat2();
        if (stat2 != null) {
            stmt.bindString(6, stat2);
        }

        String stat3 = entity.getStat3();
        if (stat3 != null) {
            stmt.bindString(7, stat3);
        }

        String stat4 = entity.getStat4();
        if (stat4 != null) {
            stmt.bindString(8, stat4);
        }

        String stat5 = entity.getStat5();
        if (stat5 != null) {
            stmt.bindString(9, stat5);
        }

        String stat6 = entity.getStat6();
        if (stat6 != null) {
            stmt.bindString(10, stat6);
        }

        String stat1Label = entity.getStat1Label();
        if (stat1Label != null) {
            stmt.bindString(11, stat1Label);
        }

        String stat2Label = entity.getStat2Label();
        if (stat2Label != null) {
            stmt.bindString(12, stat2Label);
        }

        String stat3Label = entity.getStat3Label();
        if (stat3Label != null) {
            stmt.bindString(13, stat3Label);
        }

        String stat4Label = entity.getStat4Label();
        if (stat4Label != null) {
            stmt.bindString(14, stat4Label);
        }

        String stat5Label = entity.getStat5Label();
        if (stat5Label != null) {
            stmt.bindString(15, stat5Label);
        }

        String stat6Label = entity.getStat6Label();
        if (stat6Label != null) {
            stmt.bindString(16, stat6Label);
        }

        String basic = entity.getBasic();
        if (basic != null) {
            stmt.bindString(17, basic);
        }
        // true becomes 1 and false becomes 0; the column is NOT NULL, so it is always bound.
        stmt.bindLong(18, entity.getIsGoalKeeper() ? 1L: 0L);

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(19, imagePath);
        }
        // The int fields are bound unconditionally; parameter 21 is the last of the 21 columns.
        stmt.bindLong(20, entity.getCardTypeId());
        stmt.bindLong(21, entity.getNationalityId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Card entity) {
        // Wraps the Android statement so both statement types share the single binding path above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so entity column 0 sits at
        // offset + 0; it is 0 for a plain load and non-zero when the cursor holds other columns
        // first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Card readEntity(Cursor cursor, int offset) {
        // Builds a new Card in constructor order, which matches the column order. isNull is
        // checked first because what getLong and getString return for a NULL column is left to the
        // cursor implementation.
        Card entity = new Card( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // typeLabel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // typeValue
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // stat1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // stat2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // stat3
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // stat4
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // stat5
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // stat6
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // stat1Label
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // stat2Label
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // stat3Label
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // stat4Label
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // stat5Label
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // stat6Label
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // basic
            cursor.getShort(offset + 17) != 0, // isGoalKeeper
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // imagePath
            cursor.getInt(offset + 19), // cardTypeId
            cursor.getInt(offset + 20) // nationalityId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Card entity, int offset) {
        // Overwrites every field of an existing card in place, in the same order as the
        // constructor path, so a refresh leaves nothing from the card's old state.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStat1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStat2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStat3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStat4(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStat5(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStat6(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStat1Label(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStat2Label(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStat3Label(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStat4Label(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStat5Label(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStat6Label(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBasic(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // getShort reads the stored 1 or 0; only 0 gives false.
        entity.setIsGoalKeeper(cursor.getShort(offset + 17) != 0);
        entity.setImagePath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCardTypeId(cursor.getInt(offset + 19));
        entity.setNationalityId(cursor.getInt(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(Card entity, long rowId) {
        // Writes the SQLite row id into the card, so a later insertOrReplace or update of the same
        // object targets this row instead of inserting a new one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Card entity) {
        // A null entity yields null rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Card entity) {
        // A card counts as stored once it has an id. Unlike getKey, this dereferences the entity,
        // so it needs a non-null card.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update and refresh work on Card objects.
        return true;
    }

}
