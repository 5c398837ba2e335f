/*
 * Backs each model subclass with a table whose name is its simple class name in lower case. The
 * table's columns are the non-static, non-transient fields of the class and its superclasses up to
 * DataSupport, and it is created the first time the class is used. LitePal.initialize must open
 * the database first; open closes any earlier database and forgets which tables exist. Queries
 * return rows ordered by id and fill only String, int, long, float, double and boolean fields.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal's model base class (the library is not served here). Each subclass is a
 * table named after the class, with one column per instance field and an id key. As in LitePal, an
 * update writes only the fields that differ from their type's default, plus those named in
 * setToDefault.
 */
public class DataSupport {

    private static SQLiteDatabase database;
    private static final Set<String> createdTables = new HashSet<>();

    private final transient Set<String> fieldsToSetToDefault = new HashSet<>();

    public static synchronized void open(Context context) {
        if (database != null) {
            database.close();
        }
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        createdTables.clear();
    }

    public static Query where(String... conditions) {
        return new Query(null, conditions);
    }

    public static Query select(String... columns) {
        return new Query(columns, null);
    }

    public void setToDefault(String fieldName) {
        fieldsToSetToDefault.add(fieldName);
    }

    public synchronized boolean save() {
        // Unlike LitePal, which keeps the new row's id on the saved object, this save only reports
        // whether the insert succeeded and keeps no id.
        return table(getClass()).insert(tableName(getClass()), null, values(false)) != -1;
    }

    /**
     * Updates the rows that match the conditions (a where clause and its arguments), or saves a
     * new row when none matches.
     */
    public synchronized boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        ContentValues values = values(true);
        if (values.size() > 0 && table(getClass()).update(tableName(getClass()), values, conditions[0], args) > 0) {
            return true;
        }
        return save();
    }

    private ContentValues values(boolean changedOnly) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                boolean toDefault = fieldsToSetToDefault.contains(field.getName());
                if (toDefault) {
                    value = defaultValue(field.getType());
                } else if (changedOnly && (value == null || value.equals(defaultValue(field.getType())))) {
                    continue;
                }
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }

    private static List<Field> columns(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = model; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String tableName(Class<?> model) {
        return model.getSimpleName().toLowerCase();
    }

    /**
     * The database, with the model's table created on first use.
     */
    static synchronized SQLiteDatabase table(Class<?> model) {
        if (database == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        String name = tableName(model);
        if (createdTables.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(model)) {
                Class<?> type = field.getType();
                String sqlType = type == String.class ? "TEXT"
                        : (type == float.class || type == double.class) ? "REAL" : "INTEGER";
                sql.append(", ").append(field.getName()).append(' ').append(sqlType);
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    /**
     * A query being built: optional columns, then a where clause with its arguments.
     */
    public static class Query {
        private final String[] columns;
        private String[] conditions;

        Query(String[] columns, String[] conditions) {
            this.columns = columns;
            this.conditions = conditions;
        }

        public Query where(String... conditions) {
            this.conditions = conditions;
            return this;
        }

        /**
         * The first matching row, with only the selected columns filled, or null.
         */
        public <T> T findFirst(Class<T> model) {
            List<T> rows = find(model, "1");
            return rows.isEmpty() ? null : rows.get(0);
        }

        /**
         * Every matching row, in the order they were saved.
         */
        public <T> List<T> find(Class<T> model) {
            return find(model, null);
        }

        private <T> List<T> find(Class<T> model, String limit) {
            String clause = conditions == null || conditions.length == 0 ? null : conditions[0];
            String[] args = clause == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
            List<T> rows = new ArrayList<>();
            synchronized (DataSupport.class) {
                try (Cursor cursor = table(model).query(tableName(model), columns, clause, args, null, null, "id", limit)) {
                    while (cursor.moveToNext()) {
                        T row = model.getDeclaredConstructor().newInstance();
                        for (Field field : columns(model)) {
                            int index = cursor.getColumnIndex(field.getName());
                            if (index < 0 || cursor.isNull(index)) {
                                continue;
                            }
                            Class<?> type = field.getType();
                            if (type == String.class) field.set(row, cursor.getString(index));
                            else if (type == int.class) field.setInt(row, cursor.getInt(index));
                            else if (type == long.class) field.setLong(row, cursor.getLong(index));
                            else if (type == float.class) field.setFloat(row, cursor.getFloat(index));
                            else if (type == double.class) field.setDouble(row, cursor.getDouble(index));
                            else if (type == boolean.class) field.setBoolean(row, cursor.getInt(index) != 0);
                        }
                        rows.add(row);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return rows;
        }
    }
}
