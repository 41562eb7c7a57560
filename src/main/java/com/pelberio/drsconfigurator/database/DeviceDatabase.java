/*
 * Upgrade steps for a local SQLite store holding ammunition, handload ammunition, device
 * configuration and device settings tables. Alter-table steps add TEXT or INTEGER columns. Plain
 * steps then fill existing rows: they give rows fresh random UUIDs, set a fixed calculation model,
 * remap stored display durations or write a default brightness. The fill steps write to columns
 * that the alter steps add, so those columns must exist before the fills run. The shared helper
 * assignRowUuids does the per-row work for every UUID fill.
 */
package com.pelberio.drsconfigurator.database;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.AdaptiveBrightness;
import com.pelberio.drsconfigurator.entities.AmmunitionEntity;
import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity;
import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity_Table;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity_Table;
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsEntity;
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsEntity_Table;
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsV2Entity;
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsV2Entity_Table;
import com.pelberio.shared.domain.models.configuration.CalculationModel;

import java.util.UUID;

public class DeviceDatabase {

    public static final String NAME = "Devices";

    public static final int VERSION = 5;

    /**
     * Issues one UPDATE per existing row and gives each named column its own random UUID. For
     * example, with columns uuid and calibrationUuid and a row whose rowid is 7, it runs "UPDATE t
     * SET uuid = 'a…', calibrationUuid = 'b…' WHERE rowid = 7". An empty table runs no updates.
     */
    private static void assignRowUuids(DatabaseWrapper database, Class<?> table, String... columns) {
        String tableName = FlowManager.getTableName(table);
        // SQLite's implicit rowid addresses each row without needing to know the table's declared
        // key.
        Cursor cursor = database.rawQuery("SELECT rowid FROM " + tableName, null);
        try {
            while (cursor.moveToNext()) {
                StringBuilder sql = new StringBuilder("UPDATE ").append(tableName).append(" SET ");
                for (int i = 0; i < columns.length; i++) {
                    if (i > 0) {
                        sql.append(", ");
                    }
                    // A new UUID is made inside the column loop, so no two columns or rows share a
                    // value.
                    sql.append(columns[i]).append(" = '").append(UUID.randomUUID().toString()).append("'");
                }
                sql.append(" WHERE rowid = ").append(cursor.getLong(0));
                database.execSQL(sql.toString());
            }
        } finally {
            // Closing in finally releases the cursor even when an execSQL call throws partway
            // through.
            cursor.close();
        }
    }

    public static class AmmunitionAlterTableMigration2 extends AlterTableMigration<AmmunitionEntity> {

        public AmmunitionAlterTableMigration2(Class<AmmunitionEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "ballisticCoefficientG7");
        }
    }

    public static class HandloadAmmunitionAlterTableMigration2 extends AlterTableMigration<HandloadAmmunitionEntity> {

        public HandloadAmmunitionAlterTableMigration2(Class<HandloadAmmunitionEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "ballisticCoefficientG7");
            // The uuid column is added empty here and is filled for every row by
            // HandloadAmmunitionMigration2.
            addColumn(SQLiteType.TEXT, "uuid");
        }
    }

    public static class HandloadAmmunitionMigration2 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // Only the uuid column is filled, so each handload row receives one fresh UUID.
            assignRowUuids(database, HandloadAmmunitionEntity.class, HandloadAmmunitionEntity_Table.uuid.getCursorKey());
        }
    }

    public static class DeviceConfigurationAlterTableMigration2 extends AlterTableMigration<DeviceConfigurationEntity> {
        public DeviceConfigurationAlterTableMigration2(Class<DeviceConfigurationEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "uuid");
            addColumn(SQLiteType.TEXT, "calibrationUuid");
            addColumn(SQLiteType.TEXT, "databaseAmmunitionUuid");
            addColumn(SQLiteType.TEXT, "overwrittenBallisticCoefficientG7");
            addColumn(SQLiteType.TEXT, "calibrationModified");
            // These columns are added without values, and DeviceConfigurationMigration2 fills
            // calculationModel and the three UUID columns.
            addColumn(SQLiteType.TEXT, "calculationModel");
        }
    }

    public static class DeviceConfigurationMigration2 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // There is no where clause, so every existing row is overwritten with the string form
            // of CalculationModel.G1.
            SQLite.update(DeviceConfigurationEntity.class)
                    .set(DeviceConfigurationEntity_Table.calculationModel.eq(CalculationModel.G1.toString()))
                    .execute(database);
            // Each row gets three distinct UUIDs, one each for uuid, calibrationUuid and
            // databaseAmmunitionUuid.
            assignRowUuids(database, DeviceConfigurationEntity.class,
                    DeviceConfigurationEntity_Table.uuid.getCursorKey(),
                    DeviceConfigurationEntity_Table.calibrationUuid.getCursorKey(),
                    DeviceConfigurationEntity_Table.databaseAmmunitionUuid.getCursorKey());
        }
    }

    public static class DeviceSettingsMigration3 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // Stored values 0, 1 and 2 become 40, 60 and 80. None of the new values equals an old
            // one, so no row is matched twice and the three statements can run in any order. Any
            // other stored value is left unchanged.
            SQLite.update(DeviceSettingsEntity.class)
                    .set(DeviceSettingsEntity_Table.displayDuration.eq(40))
                    .where(DeviceSettingsEntity_Table.displayDuration.eq(0))
                    .execute(database);

            SQLite.update(DeviceSettingsEntity.class)
                    .set(DeviceSettingsEntity_Table.displayDuration.eq(60))
                    .where(DeviceSettingsEntity_Table.displayDuration.eq(1))
                    .execute(database);

            SQLite.update(DeviceSettingsEntity.class)
                    .set(DeviceSettingsEntity_Table.displayDuration.eq(80))
                    .where(DeviceSettingsEntity_Table.displayDuration.eq(2))
                    .execute(database);
        }
    }

    public static class DeviceSettingsAlterTableMigration5 extends AlterTableMigration<DeviceSettingsV2Entity> {

        public DeviceSettingsAlterTableMigration5(Class<DeviceSettingsV2Entity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The column is added without a value and DeviceSettingsUpdateTableMigration5 then
            // fills it.
            addColumn(SQLiteType.INTEGER, "adaptiveBrightness");
        }
    }

    public static class DeviceSettingsUpdateTableMigration5 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // Every row, whatever it held before, gets the numeric value of AdaptiveBrightness's
            // default.
            SQLite.update(DeviceSettingsV2Entity.class)
                    .set(DeviceSettingsV2Entity_Table.adaptiveBrightness.eq(AdaptiveBrightness.Companion.defaultValue().getValue()))
                    .execute(database);
        }
    }

}
