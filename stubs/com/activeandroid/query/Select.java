/*
 * Small working replacement for ActiveAndroid's Select (not served on Maven Central): reads the
 * first row of a model's table.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

public class Select {

    private Class<? extends Model> type;

    public Select from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        // Ordered by Id here, while ActiveAndroid adds no order unless one is asked for.
        try (Cursor cursor = ActiveAndroid.open(type).query(Model.table(type), null, null, null, null, null, "Id", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T row = (T) type.getDeclaredConstructor().newInstance();
            row.load(cursor);
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
