// Stand-in for LitePal (not served): static entry points over a real SQLite database "litepal.db".
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LitePal {

    /**
     * The file name is fixed here, whereas real LitePal reads the database name, version and model
     * list from its litepal.xml configuration.
     */
    private static final String DB_NAME = "litepal.db";

    private static final Object LOCK = new Object();
    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Set<String> createdTables = new HashSet<String>();

    private LitePal() {
    }

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        synchronized (LOCK) {
            appContext = app != null ? app : context;
            if (helper != null) {
                helper.close();
                helper = null;
            }
            createdTables.clear();
        }
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        ModelTable table = ModelTable.of(modelClass);
        return getDatabase().update(table.quotedName(), values, "id = ?",
                new String[] {String.valueOf(id)});
    }

    public static int delete(Class<?> modelClass, long id) {
        ModelTable table = ModelTable.of(modelClass);
        return getDatabase().delete(table.quotedName(), "id = ?",
                new String[] {String.valueOf(id)});
    }

    public static Query order(String orderBy) {
        return new Query(orderBy);
    }

    /** Query returned by {@link #order(String)}. */
    public static final class Query {
        private final String orderBy;

        Query(String orderBy) {
            this.orderBy = orderBy;
        }

        public <T> List<T> find(Class<T> modelClass) {
            ModelTable table = ModelTable.of(modelClass);
            String order = (orderBy == null || orderBy.trim().isEmpty()) ? null : orderBy;
            Cursor cursor = getDatabase().query(table.quotedName(), null, null, null,
                    null, null, order);
            List<T> result = new ArrayList<T>();
            try {
                while (cursor.moveToNext()) {
                    result.add(modelClass.cast(table.fromCursor(cursor)));
                }
            } finally {
                cursor.close();
            }
            return result;
        }
    }

    static SQLiteDatabase getDatabase() {
        synchronized (LOCK) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            if (helper == null) {
                // The version stays at 1 and onUpgrade does nothing, so a field added to a model
                // never gains a column in an existing table; real LitePal alters its tables when
                // the configured version rises.
                helper = new SQLiteOpenHelper(appContext, DB_NAME, null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        // tables are created on first use
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
            }
            return helper.getWritableDatabase();
        }
    }

    /** Runs the CREATE TABLE statement once per table name since the last initialize(). */
    static void ensureTable(String tableName, String createSql) {
        synchronized (LOCK) {
            if (createdTables.contains(tableName)) {
                return;
            }
            getDatabase().execSQL(createSql);
            createdTables.add(tableName);
        }
    }
}
