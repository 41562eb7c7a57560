// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

/** Entry point: holds the app context and the generated database definitions. */
public class FlowManager {

    private static Context context;
    private static DatabaseHolder holder = new DatabaseHolder();

    /** Sets the context and the generated database definitions (replacing, and closing, earlier ones). */
    @SafeVarargs
    public static synchronized void init(Context context, Class<? extends DatabaseDefinition>... databaseDefinitions) {
        // Unlike DBFlow, whose init finds one generated holder class by reflection, this stub
        // takes the definition classes directly, builds each through a constructor taking the
        // DatabaseHolder, and first closes the definitions of any earlier init.
        for (DatabaseDefinition databaseDefinition : holder.getDatabases()) {
            databaseDefinition.close();
        }
        FlowManager.context = context.getApplicationContext();
        holder = new DatabaseHolder();
        for (Class<? extends DatabaseDefinition> definitionClass : databaseDefinitions) {
            try {
                holder.putDatabase(definitionClass.getConstructor(DatabaseHolder.class).newInstance(holder));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + definitionClass, e);
            }
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition databaseDefinition = holder.getDatabase(databaseClass);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("No database " + databaseClass + " registered");
        }
        return databaseDefinition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        // DBFlow throws its InvalidDBConfiguration for a table no database holds, while this stub
        // throws IllegalArgumentException.
        DatabaseDefinition databaseDefinition = holder.getDatabaseForTable(table);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("No database holds the table " + table);
        }
        return databaseDefinition;
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelContainerAdapter<T> getContainerAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelContainerAdapterForTable(table);
    }

    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return holder.getTypeConverterForClass(clazz);
    }
}
