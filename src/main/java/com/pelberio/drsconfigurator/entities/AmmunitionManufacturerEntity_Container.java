/*
 * Lets DBFlow read and write AmmunitionManufacturerEntity rows through a ModelContainer, a keyed
 * map of column values, instead of through the entity object. The constructor registers in
 * columnMap the type for each of the two keys, "productPlatformContainer" and "name", and the
 * other methods read or write those same keys. Binding methods turn the map into ContentValues or
 * statement parameters, loadFromCursor fills the map from a row, and toModel turns the map into an
 * entity. The name key is the primary key used by exists, getPrimaryConditionClause and
 * toForeignKeyContainer.
 */
package com.pelberio.drsconfigurator.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class AmmunitionManufacturerEntity_Container extends ModelContainerAdapter<AmmunitionManufacturerEntity> {
  /**
   * Creates an Adapter with the specified {@link DatabaseDefinition}
   */
  public AmmunitionManufacturerEntity_Container(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    {
      columnMap.put("productPlatformContainer", ForeignKeyContainer.class);
    }
    {
      columnMap.put("name", String.class);
    }
  }

  @Override
  public final Class<AmmunitionManufacturerEntity> getModelClass() {
    return AmmunitionManufacturerEntity.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<AmmunitionManufacturerEntity, ?> model) {
    // getInstance wraps whatever is stored under "productPlatformContainer" as a
    // ProductPlatformEntity container. Only that container's "id" value is written; when no
    // container comes back, the column is written as null.
    ModelContainer f_productPlatformContainer = model.getInstance(model.getValue("productPlatformContainer"), ProductPlatformEntity.class);
    if (f_productPlatformContainer != null) {
      values.put(AmmunitionManufacturerEntity_Table.productPlatformContainer_id.getCursorKey(), f_productPlatformContainer.getLngValue("id"));
    } else {
      values.putNull("`productPlatformContainer_id`");
    }

    String name = model.getStringValue("name");
    if (name != null) {
      values.put(AmmunitionManufacturerEntity_Table.name.getCursorKey(), name);
    } else {
      values.putNull(AmmunitionManufacturerEntity_Table.name.getCursorKey());
    }

  }
  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<AmmunitionManufacturerEntity, ?> model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<AmmunitionManufacturerEntity, ?> model, int start) {
    ModelContainer f_productPlatformContainer = model.getInstance(model.getValue("productPlatformContainer"), ProductPlatformEntity.class);
    if (f_productPlatformContainer != null) {
      // Placeholder positions follow the insert column order: with start 0, the platform id goes
      // to 1 and the name to 2.
      statement.bindLong(1 + start, f_productPlatformContainer.getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }

    String name = model.getStringValue("name");
    if (name != null) {
      statement.bindString(2 + start, name);
    } else {
      statement.bindNull(2 + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<AmmunitionManufacturerEntity, ?> model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(ModelContainer<AmmunitionManufacturerEntity, ?> model,
      DatabaseWrapper wrapper) {
    // Counts the rows matching the container's name; a result above zero means the row is present.
    return new Select(Method.count()).from(AmmunitionManufacturerEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<AmmunitionManufacturerEntity, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The name is read from the container as a string, so the row is matched by its primary key
    // only.
    clause.and(AmmunitionManufacturerEntity_Table.name.eq(model.getStringValue("name")));
    return clause;
  }

  @Override
  public final AmmunitionManufacturerEntity toModel(
      ModelContainer<AmmunitionManufacturerEntity, ?> modelContainer) {
    AmmunitionManufacturerEntity model = new AmmunitionManufacturerEntity();

    @SuppressWarnings("unchecked")
    ModelContainer<ProductPlatformEntity, ?> f_productPlatformContainer = modelContainer.getInstance(modelContainer.getValue("productPlatformContainer"), ProductPlatformEntity.class);
    // A platform value found in the container is wrapped in a ForeignKeyContainer. When none is
    // found, the new model's productPlatformContainer keeps its initial value.
    if (f_productPlatformContainer != null) {
      model.productPlatformContainer = new ForeignKeyContainer<>(f_productPlatformContainer);
    }

    model.setName(modelContainer.getStringValue("name"));

    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<AmmunitionManufacturerEntity, ?> modelContainer) {
    int index_productPlatformContainer_id = cursor.getColumnIndex("productPlatformContainer_id");
    // A present, non-null platform id becomes a container holding just the "id" key. Otherwise
    // putDefault stores the default for the key instead of leaving a value from an earlier load.
    if (index_productPlatformContainer_id != -1 && !cursor.isNull(index_productPlatformContainer_id)) {
      @SuppressWarnings("unchecked")
      ForeignKeyContainer<ProductPlatformEntity> f_productPlatformContainer = new ForeignKeyContainer(ProductPlatformEntity.class);
      f_productPlatformContainer.put("id", cursor.getLong(index_productPlatformContainer_id));
      modelContainer.put("productPlatformContainer", f_productPlatformContainer);
    } else {
      modelContainer.putDefault("productPlatformContainer");
    }

    int index_name = cursor.getColumnIndex("name");
    // The same present-and-non-null test applies to name; otherwise the key gets its default.
    if (index_name != -1 && !cursor.isNull(index_name)) {
      modelContainer.put("name", cursor.getString(index_name));
    } else {
      modelContainer.putDefault("name");
    }

  }

  @Override
  public final ForeignKeyContainer<AmmunitionManufacturerEntity> toForeignKeyContainer(
      AmmunitionManufacturerEntity model) {
    ForeignKeyContainer<AmmunitionManufacturerEntity> foreignKeyContainer = new ForeignKeyContainer<>(AmmunitionManufacturerEntity.class);
    // Only the primary-key name goes into the foreign-key container, which is enough to identify
    // this manufacturer's row.
    foreignKeyContainer.put(AmmunitionManufacturerEntity_Table.name, model.getName());

    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    return "`AmmunitionManufacturerEntity`";
  }
}
