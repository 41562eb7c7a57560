/*
 * Defines the DBFlow database named Devices at schema version 5 and wires its twelve entity tables
 * and upgrade migrations into the library. The constructor first maps each entity class to this
 * definition in the holder, then fills the inherited migration map with lists keyed by version,
 * then records each entity's class, table name, model adapter and container adapter. The
 * overriding methods return fixed settings the library reads when it opens the database: the
 * associated class, the name, the version and in-file storage, and that foreign keys, backups and
 * consistency checks are off. All registration happens in the constructor, and nothing here
 * changes it afterward.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.pelberio.drsconfigurator.database.DeviceDatabase;
import com.pelberio.drsconfigurator.entities.AmmunitionEntity;
import com.pelberio.drsconfigurator.entities.AmmunitionEntity_Adapter;
import com.pelberio.drsconfigurator.entities.AmmunitionEntity_Container;
import com.pelberio.drsconfigurator.entities.AmmunitionManufacturerEntity;
import com.pelberio.drsconfigurator.entities.AmmunitionManufacturerEntity_Adapter;
import com.pelberio.drsconfigurator.entities.AmmunitionManufacturerEntity_Container;
import com.pelberio.drsconfigurator.entities.BallisticCoefficientCalculationInputEntity;
import com.pelberio.drsconfigurator.entities.BallisticCoefficientCalculationInputEntity_Adapter;
import com.pelberio.drsconfigurator.entities.BallisticCoefficientCalculationInputEntity_Container;
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity;
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity_Adapter;
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity_Container;
import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity;
import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity_Adapter;
import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity_Container;
import com.pelberio.drsconfigurator.entities.ProductPlatformEntity;
import com.pelberio.drsconfigurator.entities.ProductPlatformEntity_Adapter;
import com.pelberio.drsconfigurator.entities.ProductPlatformEntity_Container;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity_Adapter;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity_Container;
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsEntity;
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsEntity_Adapter;
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsEntity_Container;
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsV2Entity;
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsV2Entity_Adapter;
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsV2Entity_Container;
import com.pelberio.drsconfigurator.entities.configuration.ExternalConditionsEntity;
import com.pelberio.drsconfigurator.entities.configuration.ExternalConditionsEntity_Adapter;
import com.pelberio.drsconfigurator.entities.configuration.ExternalConditionsEntity_Container;
import com.pelberio.drsconfigurator.entities.configuration.RifleScopeMountEntity;
import com.pelberio.drsconfigurator.entities.configuration.RifleScopeMountEntity_Adapter;
import com.pelberio.drsconfigurator.entities.configuration.RifleScopeMountEntity_Container;
import com.pelberio.drsconfigurator.entities.configuration.ZeroRangeSettingsEntity;
import com.pelberio.drsconfigurator.entities.configuration.ZeroRangeSettingsEntity_Adapter;
import com.pelberio.drsconfigurator.entities.configuration.ZeroRangeSettingsEntity_Container;

import java.util.ArrayList;
import java.util.List;

public final class DeviceDatabaseDevices_Database extends DatabaseDefinition {
  /**
   * Both the holder and this definition are passed into every adapter created below, which ties
   * each adapter to this database.
   */
  public DeviceDatabaseDevices_Database(DatabaseHolder holder) {
    // Registers each entity class with the holder so a lookup by model class finds this database;
    // a class missing here would not resolve to this definition even though its adapters are added
    // later.
    holder.putDatabaseForTable(DeviceInfoEntity.class,this);
    holder.putDatabaseForTable(DeviceSettingsEntity.class,this);
    holder.putDatabaseForTable(ProductPlatformEntity.class,this);
    holder.putDatabaseForTable(BallisticCoefficientCalculationInputEntity.class,this);
    holder.putDatabaseForTable(DeviceSettingsV2Entity.class,this);
    holder.putDatabaseForTable(RifleScopeMountEntity.class,this);
    holder.putDatabaseForTable(HandloadAmmunitionEntity.class,this);
    holder.putDatabaseForTable(ExternalConditionsEntity.class,this);
    holder.putDatabaseForTable(ZeroRangeSettingsEntity.class,this);
    holder.putDatabaseForTable(AmmunitionEntity.class,this);
    holder.putDatabaseForTable(AmmunitionManufacturerEntity.class,this);
    holder.putDatabaseForTable(DeviceConfigurationEntity.class,this);
    // Each migration list is keyed by the version it upgrades to; DBFlow runs the lists for every
    // version above the stored one up to getDatabaseVersion, each list in the order its entries
    // were added here.
    List<Migration> migration_2 = new ArrayList<Migration>();
    // Version 2 mixes entries built with an entity class and entries built without one; their
    // order here is their run order, so reordering them changes the upgrade sequence.
    migration_2.add(new DeviceDatabase.HandloadAmmunitionAlterTableMigration2(HandloadAmmunitionEntity.class));
    migration_2.add(new DeviceDatabase.DeviceConfigurationAlterTableMigration2(DeviceConfigurationEntity.class));
    migration_2.add(new DeviceDatabase.DeviceConfigurationMigration2());
    migration_2.add(new DeviceDatabase.HandloadAmmunitionMigration2());
    migration_2.add(new DeviceDatabase.AmmunitionAlterTableMigration2(AmmunitionEntity.class));
    // Only a list put into migrationMap runs; a list that is built but never put here would be
    // ignored.
    migrationMap.put(2, migration_2);
    List<Migration> migration_3 = new ArrayList<Migration>();
    migration_3.add(new DeviceDatabase.DeviceSettingsMigration3());
    migrationMap.put(3, migration_3);
    // No list exists for version 4, so an upgrade from 3 to 5 runs only the two version 5 entries,
    // while one from 1 to 5 runs the five, one and two entries of versions 2, 3 and 5.
    List<Migration> migration_5 = new ArrayList<Migration>();
    migration_5.add(new DeviceDatabase.DeviceSettingsAlterTableMigration5(DeviceSettingsV2Entity.class));
    migration_5.add(new DeviceDatabase.DeviceSettingsUpdateTableMigration5());
    migrationMap.put(5, migration_5);
    // Every entity gets the same four registrations: the model list, a table-name lookup keyed by
    // its class name, a model adapter and a container adapter; adding an entity needs all four
    // plus the holder mapping above, or lookups for it in the skipped map find nothing.
    models.add(DeviceInfoEntity.class);
    // Lookups by table name resolve through this key, so renaming the table without changing the
    // key leaves the name unresolved.
    modelTableNames.put("DeviceInfoEntity", DeviceInfoEntity.class);
    modelAdapters.put(DeviceInfoEntity.class, new DeviceInfoEntity_Adapter(holder, this));
    // Container adapters serve the library's model-container wrappers, separately from the plain
    // model adapter registered on the line above.
    modelContainerAdapters.put(DeviceInfoEntity.class, new DeviceInfoEntity_Container(holder, this));

    models.add(DeviceSettingsEntity.class);
    modelTableNames.put("DeviceSettingsEntity", DeviceSettingsEntity.class);
    modelAdapters.put(DeviceSettingsEntity.class, new DeviceSettingsEntity_Adapter(holder, this));
    modelContainerAdapters.put(DeviceSettingsEntity.class, new DeviceSettingsEntity_Container(holder, this));

    models.add(ProductPlatformEntity.class);
    modelTableNames.put("ProductPlatformEntity", ProductPlatformEntity.class);
    modelAdapters.put(ProductPlatformEntity.class, new ProductPlatformEntity_Adapter(holder, this));
    modelContainerAdapters.put(ProductPlatformEntity.class, new ProductPlatformEntity_Container(holder, this));

    models.add(BallisticCoefficientCalculationInputEntity.class);
    modelTableNames.put("BallisticCoefficientCalculationInputEntity", BallisticCoefficientCalculationInputEntity.class);
    modelAdapters.put(BallisticCoefficientCalculationInputEntity.class, new BallisticCoefficientCalculationInputEntity_Adapter(holder, this));
    modelContainerAdapters.put(BallisticCoefficientCalculationInputEntity.class, new BallisticCoefficientCalculationInputEntity_Container(holder, this));

    models.add(DeviceSettingsV2Entity.class);
    modelTableNames.put("DeviceSettingsV2Entity", DeviceSettingsV2Entity.class);
    modelAdapters.put(DeviceSettingsV2Entity.class, new DeviceSettingsV2Entity_Adapter(holder, this));
    modelContainerAdapters.put(DeviceSettingsV2Entity.class, new DeviceSettingsV2Entity_Container(holder, this));

    models.add(RifleScopeMountEntity.class);
    modelTableNames.put("RifleScopeMountEntity", RifleScopeMountEntity.class);
    modelAdapters.put(RifleScopeMountEntity.class, new RifleScopeMountEntity_Adapter(holder, this));
    modelContainerAdapters.put(RifleScopeMountEntity.class, new RifleScopeMountEntity_Container(holder, this));

    models.add(HandloadAmmunitionEntity.class);
    modelTableNames.put("HandloadAmmunitionEntity", HandloadAmmunitionEntity.class);
    modelAdapters.put(HandloadAmmunitionEntity.class, new HandloadAmmunitionEntity_Adapter(holder, this));
    modelContainerAdapters.put(HandloadAmmunitionEntity.class, new HandloadAmmunitionEntity_Container(holder, this));

    models.add(ExternalConditionsEntity.class);
    modelTableNames.put("ExternalConditionsEntity", ExternalConditionsEntity.class);
    modelAdapters.put(ExternalConditionsEntity.class, new ExternalConditionsEntity_Adapter(holder, this));
    modelContainerAdapters.put(ExternalConditionsEntity.class, new ExternalConditionsEntity_Container(holder, this));

    models.add(ZeroRangeSettingsEntity.class);
    modelTableNames.put("ZeroRangeSettingsEntity", ZeroRangeSettingsEntity.class);
    modelAdapters.put(ZeroRangeSettingsEntity.class, new ZeroRangeSettingsEntity_Adapter(holder, this));
    modelContainerAdapters.put(ZeroRangeSettingsEntity.class, new ZeroRangeSettingsEntity_Container(holder, this));

    models.add(AmmunitionEntity.class);
    modelTableNames.put("AmmunitionEntity", AmmunitionEntity.class);
    modelAdapters.put(AmmunitionEntity.class, new AmmunitionEntity_Adapter(holder, this));
    modelContainerAdapters.put(AmmunitionEntity.class, new AmmunitionEntity_Container(holder, this));

    models.add(AmmunitionManufacturerEntity.class);
    modelTableNames.put("AmmunitionManufacturerEntity", AmmunitionManufacturerEntity.class);
    modelAdapters.put(AmmunitionManufacturerEntity.class, new AmmunitionManufacturerEntity_Adapter(holder, this));
    modelContainerAdapters.put(AmmunitionManufacturerEntity.class, new AmmunitionManufacturerEntity_Container(holder, this));

    models.add(DeviceConfigurationEntity.class);
    modelTableNames.put("DeviceConfigurationEntity", DeviceConfigurationEntity.class);
    modelAdapters.put(DeviceConfigurationEntity.class, new DeviceConfigurationEntity_Adapter(holder, this));
    modelContainerAdapters.put(DeviceConfigurationEntity.class, new DeviceConfigurationEntity_Container(holder, this));
  }

  /**
   * Links this definition to DeviceDatabase, the class that also holds the migration classes
   * instantiated in the constructor.
   */
  @Override
  public final Class getAssociatedDatabaseClassFile() {
    return DeviceDatabase.class;
  }

  /**
   * Returning false means the library does not switch on SQLite foreign key enforcement for this
   * database, so SQLite does not enforce relations between these tables.
   */
  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  /**
   * With backups off, the library keeps no backup copy of the database file to restore from.
   */
  @Override
  public final boolean backupEnabled() {
    return false;
  }

  /**
   * With consistency checks off, the library does not run an integrity check on the database when
   * it is opened.
   */
  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  /**
   * The library derives the database file name from this value, so changing it opens a different
   * file and leaves the existing data behind rather than renaming it.
   */
  @Override
  public final String getDatabaseName() {
    return "Devices";
  }

  /**
   * Must be at least the highest key in the migration map, currently 5; a list put under a higher
   * key would never run, and raising this without adding a list only advances the stored version.
   */
  @Override
  public final int getDatabaseVersion() {
    return 5;
  }

  /**
   * False keeps the database in a file, so its data survives app restarts and the migrations above
   * apply to it.
   */
  @Override
  public final boolean isInMemory() {
    return false;
  }
}
