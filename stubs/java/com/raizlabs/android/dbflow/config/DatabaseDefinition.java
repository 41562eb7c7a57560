// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One database: its tables (filled in by the generated subclass), its migrations by version, and the
 * SQLite file behind it. A new file gets every table from the adapters' creation queries; an older file
 * gets the missing tables and then every migration above its version, in order, in the open helper's
 * transaction.
 */
public abstract class DatabaseDefinition {

    protected final List<Class<?>> models = new ArrayList<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new HashMap<>();
    protected final Map<Class<?>, ModelContainerAdapter> modelContainerAdapters = new HashMap<>();
    protected final Map<Integer, List<Migration>> migrationMap = new TreeMap<>();

    private SQLiteOpenHelper openHelper;
    private DatabaseWrapper database;

    public abstract Class getAssociatedDatabaseClassFile();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract boolean isInMemory();

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            if (openHelper == null) {
                String fileName = isInMemory() ? null : getDatabaseName() + ".db";
                // This stub never reads backupEnabled() or areConsistencyChecksEnabled() and runs
                // no SQL migration scripts from the app's assets, while DBFlow's own helper can
                // keep a backup copy of the file, check the file's integrity on open and execute
                // such asset scripts during migration.
                openHelper = new SQLiteOpenHelper(FlowManager.getContext(), fileName, null, getDatabaseVersion()) {
                    @Override
                    public void onConfigure(SQLiteDatabase db) {
                        db.setForeignKeyConstraintsEnabled(isForeignKeysSupported());
                    }

                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        createTables(new DatabaseWrapper(db));
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        DatabaseWrapper wrapper = new DatabaseWrapper(db);
                        createTables(wrapper);
                        migrate(wrapper, oldVersion, newVersion);
                    }
                };
            }
            database = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return database;
    }

    public synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        database = null;
    }

    ModelAdapter getModelAdapterForTable(Class<?> table) {
        return modelAdapters.get(table);
    }

    ModelContainerAdapter getModelContainerAdapterForTable(Class<?> table) {
        return modelContainerAdapters.get(table);
    }

    private void createTables(DatabaseWrapper db) {
        for (Class<?> model : models) {
            db.execSQL(modelAdapters.get(model).getCreationQuery());
        }
    }

    private void migrate(DatabaseWrapper db, int oldVersion, int newVersion) {
        for (Map.Entry<Integer, List<Migration>> entry : migrationMap.entrySet()) {
            if (entry.getKey() > oldVersion && entry.getKey() <= newVersion) {
                for (Migration migration : entry.getValue()) {
                    migration.onPreMigrate();
                    migration.migrate(db);
                    migration.onPostMigrate();
                }
            }
        }
    }
}
