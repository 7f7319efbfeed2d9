/*
 * Small working replacement for ActiveAndroid's Model (not served on Maven Central): one row of
 * the @Table, its int @Column fields stored in SQLite.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    private Long id;

    public final void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                // Each column is read with getInt, so this stub stores only int fields, unlike
                // ActiveAndroid, whose Model also saves strings, longs, booleans and other types.
                values.put(field.getAnnotation(Column.class).name(), field.getInt(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (id == null) {
            id = ActiveAndroid.open(getClass()).insert(table(getClass()), null, values);
        } else {
            ActiveAndroid.open(getClass()).update(table(getClass()), values, "Id = ?", new String[]{String.valueOf(id)});
        }
    }

    public final void delete() {
        ActiveAndroid.open(getClass()).delete(table(getClass()), "Id = ?", new String[]{String.valueOf(id)});
    }

    /** Fills this row from the cursor's current position. */
    public final void load(Cursor cursor) throws IllegalAccessException {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        for (Field field : columns(getClass())) {
            field.setInt(this, cursor.getInt(cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name())));
        }
    }

    public static String table(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).name();
    }

    static List<Field> columns(Class<? extends Model> type) {
        List<Field> columns = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                columns.add(field);
            }
        }
        return columns;
    }
}
