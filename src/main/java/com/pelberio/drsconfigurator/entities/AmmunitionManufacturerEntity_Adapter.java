/*
 * Maps AmmunitionManufacturerEntity objects to rows of the `AmmunitionManufacturerEntity` table
 * for DBFlow, and maps rows back to objects. Writes go through bindToInsertValues or
 * bindToInsertStatement. Both read the model's platform foreign-key container and its name, in the
 * same column order as the INSERT SQL. Reads go through loadFromCursor. The name column is the
 * only primary key, so exists and getPrimaryConditionClause identify a row by name alone. Column
 * keys and properties come from AmmunitionManufacturerEntity_Table.
 */
package com.pelberio.drsconfigurator.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class AmmunitionManufacturerEntity_Adapter extends ModelAdapter<AmmunitionManufacturerEntity> {
  /**
   * Creates an Adapter with the specified {@link DatabaseDefinition}
   */
  public AmmunitionManufacturerEntity_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AmmunitionManufacturerEntity> getModelClass() {
    return AmmunitionManufacturerEntity.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return AmmunitionManufacturerEntity_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      AmmunitionManufacturerEntity model) {
    // A manufacturer with no platform is written with a null foreign key. Otherwise only the
    // platform container's "id" value is stored, as a long, and nothing else from the platform.
    if (model.productPlatformContainer != null) {
      values.put(AmmunitionManufacturerEntity_Table.productPlatformContainer_id.getCursorKey(), model.productPlatformContainer.getLngValue("id"));
    } else {
      values.putNull("`productPlatformContainer_id`");
    }

    // A null name is written as an explicit null rather than being left out, so the ContentValues
    // always carry both columns.
    if (model.getName() != null) {
      values.put(AmmunitionManufacturerEntity_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(AmmunitionManufacturerEntity_Table.name.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      AmmunitionManufacturerEntity model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      AmmunitionManufacturerEntity model, int start) {
    // Indices are offset by start. With start 0, the platform id goes to placeholder 1 and the
    // name to placeholder 2, matching the column list in getInsertStatementQuery.
    if (model.productPlatformContainer != null) {
      statement.bindLong(1 + start, model.productPlatformContainer.getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }

    if (model.getName() != null) {
      statement.bindString(2 + start, model.getName());
    } else {
      statement.bindNull(2 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      AmmunitionManufacturerEntity model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getCreationQuery() {
    // name is the primary key. Deleting a ProductPlatformEntity row cascades to the manufacturer
    // rows that refer to it. The referenced table's name is resolved through FlowManager when the
    // query string is built.
    return "CREATE TABLE IF NOT EXISTS `AmmunitionManufacturerEntity`(`productPlatformContainer_id` INTEGER,`name` TEXT, PRIMARY KEY(`name`), FOREIGN KEY(`productPlatformContainer_id`) REFERENCES "
         + FlowManager.getTableName(ProductPlatformEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      AmmunitionManufacturerEntity model) {
    int index_productPlatformContainer_id = cursor.getColumnIndex("productPlatformContainer_id");
    // A container holding just the platform id is built only when the column is present and
    // non-null. Otherwise the model's existing productPlatformContainer is left unchanged, unlike
    // name below, which is reset to null.
    if (index_productPlatformContainer_id != -1 && !cursor.isNull(index_productPlatformContainer_id)) {
      @SuppressWarnings("unchecked")
      ForeignKeyContainer<ProductPlatformEntity> f_productPlatformContainer = new ForeignKeyContainer(ProductPlatformEntity.class);
      f_productPlatformContainer.put("id", cursor.getLong(index_productPlatformContainer_id));
      model.productPlatformContainer = f_productPlatformContainer;
    }

    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
  }

  @Override
  public final boolean exists(AmmunitionManufacturerEntity model, DatabaseWrapper wrapper) {
    // Counts the rows whose name equals the model's name; any count above zero means the row
    // exists.
    return new Select(Method.count()).from(AmmunitionManufacturerEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      AmmunitionManufacturerEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Matching on name alone is enough because name is the table's sole primary key.
    clause.and(AmmunitionManufacturerEntity_Table.name.eq(model.getName()));
    return clause;
  }

  @Override
  public final void delete(AmmunitionManufacturerEntity model) {
    // Each ammunition item is deleted on its own before the manufacturer row is removed. The list
    // is then cleared, so the model no longer holds the removed items.
    if (model.getAmmunition() != null) {
      for (Model item : model.getAmmunition()) {
        item.delete();
      }
    }
    model.ammunition = null;
    super.delete(model);
  }

  @Override
  public final void save(AmmunitionManufacturerEntity model) {
    // save, insert and update add nothing here: the only cascading this adapter does is for
    // delete.
    super.save(model);
  }

  @Override
  public final void insert(AmmunitionManufacturerEntity model) {
    super.insert(model);
  }

  @Override
  public final void update(AmmunitionManufacturerEntity model) {
    super.update(model);
  }

  @Override
  public final AmmunitionManufacturerEntity newInstance() {
    return new AmmunitionManufacturerEntity();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return AmmunitionManufacturerEntity_Table.getProperty(name);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same SQL as getInsertStatementQuery. Both rely on bindToInsertStatement filling the two
    // placeholders in this order.
    return "INSERT INTO `AmmunitionManufacturerEntity`(`productPlatformContainer_id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `AmmunitionManufacturerEntity`(`productPlatformContainer_id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getTableName() {
    return "`AmmunitionManufacturerEntity`";
  }
}
