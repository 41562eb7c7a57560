/*
 * Checks the DBFlow device database in two ways. First, a configuration saved with its V2 settings
 * must read back through a generated where query after FlowManager is started again. Second, old
 * schemas built by hand at versions 4 and 1 must be upgraded when first opened. setUp initialises
 * FlowManager with the generated database class and deletes the database file, so each test begins
 * without one. The upgrade tests create the file with raw SQLite, set its version and close it
 * before DBFlow opens it.
 */
package com.pelberio.drsconfigurator.database;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.AdaptiveBrightness;
import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity_Table;
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsV2Entity;
import com.raizlabs.android.dbflow.config.DeviceDatabaseDevices_Database;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceDatabaseTest {

    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        FlowManager.init(context, DeviceDatabaseDevices_Database.class);
        context.deleteDatabase(DeviceDatabase.NAME + ".db");
    }

    @Test
    public void savedConfigurationAndItsSettingsAreReadBackThroughAWhereQuery() {
        DeviceConfigurationEntity configuration = new DeviceConfigurationEntity();
        configuration.setUuid("8a1c7e52-0000-4000-8000-000000000001");
        configuration.setCurrent(true);
        DeviceSettingsV2Entity settings = new DeviceSettingsV2Entity();
        settings.setWindForce(3);
        // The settings are saved together with the configuration and must come back through it.
        configuration.setDeviceSettingsV2(settings);
        configuration.save();

        FlowManager.init(context, DeviceDatabaseDevices_Database.class); // as after a restart: nothing cached
        // The where clause on current = true must find the one row saved as current.
        DeviceConfigurationEntity read = SQLite.select().from(DeviceConfigurationEntity.class)
                .where(DeviceConfigurationEntity_Table.current.eq(true))
                .querySingle();

        assertEquals("8a1c7e52-0000-4000-8000-000000000001", read.getUuid());
        // windForce 3 must come back through getDeviceSettingsV2, showing that the nested settings
        // row was stored and linked.
        assertEquals(3, read.getDeviceSettingsV2().getWindForce());
    }

    @Test
    public void version4DatabaseGainsAdaptiveBrightnessAndKeepsItsRows() {
        SQLiteDatabase version4 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DeviceDatabase.NAME + ".db"), null);
        // The version 4 table has no adaptiveBrightness column; one row holds windForce 7.
        version4.execSQL("CREATE TABLE `DeviceSettingsV2Entity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "`deviceConfigurationEntityForeignKeyContainer_id` INTEGER,`displayDuration` INTEGER,`pointType` INTEGER,"
                + "`strokeWidth` INTEGER,`tiltMessage` INTEGER,`slot1` INTEGER,`slot2` INTEGER,`slot3` INTEGER,"
                + "`windForce` INTEGER,`wind` INTEGER)");
        version4.execSQL("INSERT INTO `DeviceSettingsV2Entity`(`windForce`) VALUES (7)");
        // Marking the file as version 4 makes the next open upgrade it from that version.
        version4.setVersion(4);
        version4.close();

        // This first query opens the database and runs the upgrade.
        List<DeviceSettingsV2Entity> settings = SQLite.select().from(DeviceSettingsV2Entity.class).queryList();

        assertEquals(1, settings.size());
        assertEquals(7, settings.get(0).getWindForce());
        // The existing row must keep windForce 7 and get AdaptiveBrightness's default in the new
        // column.
        assertEquals(AdaptiveBrightness.defaultValue().getValue(), settings.get(0).getAdaptiveBrightness());
    }

    @Test
    public void version1DatabaseGivesEachHandloadAmmunitionAndConfigurationItsOwnUuids() {
        SQLiteDatabase version1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DeviceDatabase.NAME + ".db"), null);
        // The version 1 tables have no uuid columns; the loop puts two rows in each.
        version1.execSQL("CREATE TABLE `HandloadAmmunitionEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`manufacturer` TEXT)");
        version1.execSQL("CREATE TABLE `DeviceConfigurationEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`current` INTEGER)");
        for (int row = 0; row < 2; row++) {
            version1.execSQL("INSERT INTO `HandloadAmmunitionEntity`(`manufacturer`) VALUES ('Handload')");
            version1.execSQL("INSERT INTO `DeviceConfigurationEntity`(`current`) VALUES (0)");
        }
        version1.setVersion(1);
        version1.close();

        // The result is not used; the query only makes DBFlow open and upgrade the file.
        SQLite.select().from(HandloadAmmunitionEntity.class).queryList();

        // A raw connection reads the new columns directly: uuid on handloads, and uuid,
        // calibrationUuid and databaseAmmunitionUuid on configurations.
        SQLiteDatabase upgraded = SQLiteDatabase.openDatabase(context.getDatabasePath(DeviceDatabase.NAME + ".db").getPath(), null, 0);
        try (Cursor handloads = upgraded.rawQuery("SELECT COUNT(DISTINCT uuid) FROM HandloadAmmunitionEntity", null);
             Cursor configurations = upgraded.rawQuery("SELECT COUNT(DISTINCT uuid), COUNT(DISTINCT calibrationUuid),"
                     + " COUNT(DISTINCT databaseAmmunitionUuid) FROM DeviceConfigurationEntity", null)) {
            handloads.moveToFirst();
            configurations.moveToFirst();
            // Two distinct values for two rows mean that each row got its own uuid, not a shared
            // one.
            assertEquals(2, handloads.getInt(0));
            assertEquals(2, configurations.getInt(0));
            assertEquals(2, configurations.getInt(1));
            assertEquals(2, configurations.getInt(2));
        } finally {
            // The cursors are closed by try-with-resources before this finally block closes the
            // connection.
            upgraded.close();
        }
    }
}
