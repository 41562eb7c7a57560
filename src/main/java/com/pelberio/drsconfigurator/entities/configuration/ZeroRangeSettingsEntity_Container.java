/*
 * Does the same table mapping as the entity adapter, but reads and writes a ModelContainer, a
 * keyed set of column values, instead of entity fields. The constructor records the expected value
 * type for each key. The bind methods then pull values by key in the fixed order: id, foreign key,
 * meters, yards. loadFromCursor fills a container from a row, and toModel turns a filled container
 * into a new entity. toForeignKeyContainer goes the other way and builds a reference to an entity
 * that carries only its id.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.BaseModelContainer;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class ZeroRangeSettingsEntity_Container extends ModelContainerAdapter<ZeroRangeSettingsEntity> {


  public ZeroRangeSettingsEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition){
    super(databaseDefinition);
    // The foreign key is registered under its field name, not the `_id` column name, and typed as
    // a container rather than a long.
    columnMap.put("id",long.class);
    columnMap.put("deviceConfigurationEntityForeignKeyContainer", ForeignKeyContainer.class);
    columnMap.put("distanceMeters",String.class);
    columnMap.put("distanceYards",String.class);
  }

  @Override
  public final Class<ZeroRangeSettingsEntity> getModelClass() {
    return ZeroRangeSettingsEntity.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ModelContainer<ZeroRangeSettingsEntity,?> model) {
    // The value under the foreign-key key is wrapped by getInstance as a DeviceConfigurationEntity
    // container, whose "id" entry supplies the column value; when the result is null, NULL is
    // written.
    ModelContainer<DeviceConfigurationEntity,?> deviceConfigurationEntityForeignKeyContainer=model.getInstance(model.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    if(deviceConfigurationEntityForeignKeyContainer != null) {
    values.put(ZeroRangeSettingsEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), (deviceConfigurationEntityForeignKeyContainer.getLngValue("id")));
    } else {
     values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
    }
    // Distances are read back as strings and written as NULL when absent, as in the entity
    // adapter.
    String distanceMeters=model.getStringValue("distanceMeters");
    if (distanceMeters != null) {
      values.put(ZeroRangeSettingsEntity_Table.distanceMeters.getCursorKey(), distanceMeters);
    } else {
      values.putNull(ZeroRangeSettingsEntity_Table.distanceMeters.getCursorKey());
    }
    String distanceYards=model.getStringValue("distanceYards");
    if (distanceYards != null) {
      values.put(ZeroRangeSettingsEntity_Table.distanceYards.getCursorKey(), distanceYards);
    } else {
      values.putNull(ZeroRangeSettingsEntity_Table.distanceYards.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ModelContainer<ZeroRangeSettingsEntity,?> model) {
    // Puts the id first, read as a long, then the three insert columns.
    values.put(ZeroRangeSettingsEntity_Table.id.getCursorKey(), model.getLngValue("id"));
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<ZeroRangeSettingsEntity,?> model, int start) {
    // Uses the same placeholder layout as the entity adapter: start+1 foreign key, start+2 meters,
    // start+3 yards.
    ModelContainer<DeviceConfigurationEntity,?> deviceConfigurationEntityForeignKeyContainer=model.getInstance(model.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    if(deviceConfigurationEntityForeignKeyContainer != null) {
    statement.bindLong(start + 1, (deviceConfigurationEntityForeignKeyContainer.getLngValue("id")));
    } else {
      statement.bindNull(start + 1);
    }
    String distanceMeters=model.getStringValue("distanceMeters");
    if (distanceMeters != null) {
      statement.bindString(start + 2, distanceMeters);
    } else {
      statement.bindNull(start + 2);
    }
    String distanceYards=model.getStringValue("distanceYards");
    if (distanceYards != null) {
      statement.bindString(start + 3, distanceYards);
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ModelContainer<ZeroRangeSettingsEntity,?> model) {
    // With start 1, the remaining values fill placeholders 2 to 4 after the id.
    statement.bindLong(1, model.getLngValue("id"));
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(ModelContainer<ZeroRangeSettingsEntity,?> model, DatabaseWrapper wrapper) {
    // A container whose id is 0 or below reports false without a query; otherwise a COUNT on the
    // id clause decides.
    return model.getLngValue("id") > 0
      && new Select(Method.count())
      .from(ZeroRangeSettingsEntity.class)
      .where(getPrimaryConditionClause(model))
      .count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ModelContainer<ZeroRangeSettingsEntity,?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ZeroRangeSettingsEntity_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  @Override
  public final ZeroRangeSettingsEntity toModel(ModelContainer<ZeroRangeSettingsEntity,?> container) {
    // Builds a new entity instead of filling an existing one; when no foreign-key container is
    // found, the entity's reference field is not assigned.
    ZeroRangeSettingsEntity model = new ZeroRangeSettingsEntity();
    model.id= container.getLngValue("id");
    BaseModelContainer deviceConfigurationEntityForeignKeyContainer=container.getInstance(container.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    if(deviceConfigurationEntityForeignKeyContainer != null) {
      // Wraps the nested container in a new ForeignKeyContainer so the entity holds a reference
      // typed to DeviceConfigurationEntity.
      model.deviceConfigurationEntityForeignKeyContainer= new ForeignKeyContainer<DeviceConfigurationEntity>(deviceConfigurationEntityForeignKeyContainer);
    }
    // Distance values are copied exactly as stored in the container, null included.
    model.setDistanceMeters(container.getStringValue("distanceMeters"));
    model.setDistanceYards(container.getStringValue("distanceYards"));
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<ZeroRangeSettingsEntity,?> model) {
    int index_id= cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      // Missing or NULL columns call putDefault for that key instead of writing a literal 0 or
      // null as the entity adapter does.
      model.put("id",cursor.getLong(index_id));
    } else {
      model.putDefault("id");
    }
    int index_DeviceConfigurationEntityForeignKeyContainer_Id= cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if(index_DeviceConfigurationEntityForeignKeyContainer_Id != -1 && !cursor.isNull(index_DeviceConfigurationEntityForeignKeyContainer_Id)) {
      // The reference is stored under the field-name key as a container holding only the
      // referenced id.
      ForeignKeyContainer<DeviceConfigurationEntity> foreignKeyContainer=new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      foreignKeyContainer.put("id",cursor.getLong(index_DeviceConfigurationEntityForeignKeyContainer_Id));
      model.put("deviceConfigurationEntityForeignKeyContainer",foreignKeyContainer);
    } else {
      model.putDefault("deviceConfigurationEntityForeignKeyContainer");
    }
    int index_distanceMeters= cursor.getColumnIndex("distanceMeters");
    if(index_distanceMeters != -1 && !cursor.isNull(index_distanceMeters)) {
      model.put("distanceMeters",cursor.getString(index_distanceMeters));
    } else {
      model.putDefault("distanceMeters");
    }
    int index_distanceYards= cursor.getColumnIndex("distanceYards");
    if(index_distanceYards != -1 && !cursor.isNull(index_distanceYards)) {
      model.put("distanceYards",cursor.getString(index_distanceYards));
    } else {
      model.putDefault("distanceYards");
    }
  }

  @Override
  public final ForeignKeyContainer<ZeroRangeSettingsEntity> toForeignKeyContainer(ZeroRangeSettingsEntity model) {
    // The reference carries only this entity's id, keyed by the id property, so other tables can
    // point at this row without copying its other columns.
    ForeignKeyContainer<ZeroRangeSettingsEntity> foreignKeyContainer = new ForeignKeyContainer<ZeroRangeSettingsEntity>(ZeroRangeSettingsEntity.class);
    foreignKeyContainer.put(ZeroRangeSettingsEntity_Table.id,model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    return "`ZeroRangeSettingsEntity`";
  }
}
