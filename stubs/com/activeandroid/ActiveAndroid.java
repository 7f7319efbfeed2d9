/*
 * Small working replacement for ActiveAndroid (not served on Maven Central): opens the app's
 * SQLite database that Model and Select use.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {

    static SQLiteDatabase database;

    /** The models whose table this database is known to have. */
    static final java.util.Set<Class<? extends Model>> made = new java.util.HashSet<>();

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
        made.clear();
    }

    /** The database, with the model's table made if it is not there yet. */
    public static SQLiteDatabase open(Class<? extends Model> type) {
        if (!made.add(type)) {
            return database;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(Model.table(type))
                .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (java.lang.reflect.Field field : Model.columns(type)) {
            // All columns are INTEGER here; ActiveAndroid picks each column's type from its field.
            sql.append(", ").append(field.getAnnotation(com.activeandroid.annotation.Column.class).name()).append(" INTEGER");
        }
        database.execSQL(sql.append(")").toString());
        return database;
    }
}
