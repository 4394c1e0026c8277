// Stand-in for LitePal (not served): reflection-based table mapping for one model class.
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ModelTable {

    private static final Map<Class<?>, ModelTable> CACHE = new HashMap<Class<?>, ModelTable>();

    private final Class<?> modelClass;
    private final String name;
    private final Field idField;
    private final List<Field> columns;
    private final String createSql;

    private ModelTable(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.name = modelClass.getSimpleName();
        Field id = null;
        List<Field> cols = new ArrayList<Field>();
        Set<String> seen = new HashSet<String>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                // Fields of any other type get no column and are never saved or loaded, for
                // example Date, char, byte[] or another model. Real LitePal also stores Date, char
                // and byte[] values and maps associations between models.
                if (sqlType(f.getType()) == null || !seen.add(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                if ("id".equals(f.getName())) {
                    Class<?> t = f.getType();
                    if (t == int.class || t == long.class || t == Integer.class || t == Long.class) {
                        id = f;
                    }
                    continue;
                }
                cols.add(f);
            }
        }
        this.idField = id;
        this.columns = cols;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(name)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : cols) {
            sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        this.createSql = sql.append(')').toString();
    }

    /** Mapping for the class; its table is created on first use. */
    public static ModelTable of(Class<?> modelClass) {
        ModelTable table;
        synchronized (CACHE) {
            table = CACHE.get(modelClass);
            if (table == null) {
                table = new ModelTable(modelClass);
                CACHE.put(modelClass, table);
            }
        }
        LitePal.ensureTable(table.name, table.createSql);
        return table;
    }

    /** Inserts the model (or updates its existing row) and stores the row id in its id field. */
    public boolean save(Object model) {
        ContentValues values = new ContentValues();
        for (Field f : columns) {
            putValue(values, f.getName(), get(f, model));
        }
        long id = getId(model);
        if (id != 0 && rowExists(id)) {
            LitePal.getDatabase().update(quotedName(), values, "id = ?",
                    new String[] {String.valueOf(id)});
            return true;
        }
        long rowId = LitePal.getDatabase().insert(quotedName(), null, values);
        if (rowId == -1) {
            return false;
        }
        setId(model, rowId);
        return true;
    }

    String quotedName() {
        return quote(name);
    }

    Object fromCursor(Cursor cursor) {
        Object model;
        try {
            Constructor<?> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            model = ctor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + modelClass.getName(), e);
        }
        int idIndex = cursor.getColumnIndex("id");
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            setId(model, cursor.getLong(idIndex));
        }
        for (Field f : columns) {
            int index = cursor.getColumnIndex(f.getName());
            if (index < 0) {
                continue;
            }
            Class<?> t = f.getType();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) {
                    set(f, model, null);
                }
                continue;
            }
            Object value;
            if (t == String.class) {
                value = cursor.getString(index);
            } else if (t == int.class || t == Integer.class) {
                value = cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                value = cursor.getLong(index);
            } else if (t == short.class || t == Short.class) {
                value = cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (t == boolean.class || t == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (t == float.class || t == Float.class) {
                value = cursor.getFloat(index);
            } else {
                value = cursor.getDouble(index);
            }
            set(f, model, value);
        }
        return model;
    }

    private boolean rowExists(long id) {
        Cursor cursor = LitePal.getDatabase().query(quotedName(), new String[] {"id"}, "id = ?",
                new String[] {String.valueOf(id)}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private long getId(Object model) {
        if (idField == null) {
            return 0;
        }
        Object value = get(idField, model);
        return value == null ? 0 : ((Number) value).longValue();
    }

    private void setId(Object model, long id) {
        if (idField == null) {
            return;
        }
        Class<?> t = idField.getType();
        set(idField, model, (t == int.class || t == Integer.class) ? (Object) (int) id : (Object) id);
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Boolean) {
            values.put(key, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else {
            values.put(key, ((Number) value).longValue());
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == long.class || t == short.class || t == byte.class
                || t == boolean.class || t == Integer.class || t == Long.class
                || t == Short.class || t == Byte.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static Object get(Field f, Object model) {
        try {
            return f.get(model);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Field f, Object model, Object value) {
        try {
            f.set(model, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
