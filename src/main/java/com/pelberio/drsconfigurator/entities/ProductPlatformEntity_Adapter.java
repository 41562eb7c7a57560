/*
 * Maps ProductPlatformEntity objects to and from rows of the ProductPlatformEntity SQLite table
 * for DBFlow. The table has an auto-increment id primary key and a nullable date column, which is
 * stored as a long through the DateConverter taken from the database holder. The insert bindings
 * cover only the date column, and the full bindings put the id first and then call them, so both
 * paths share one date conversion. Reads turn a missing or NULL column into 0 or null. Deleting a
 * model first deletes each item in its ammunition database collection and clears that reference
 * before the row itself is removed.
 */
package com.pelberio.drsconfigurator.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class ProductPlatformEntity_Adapter
    extends ModelAdapter<ProductPlatformEntity> {
  /**
   * Used by every bind and load to turn a Date into its stored long and back again.
   */
  private final DateConverter dateConverter;

  public ProductPlatformEntity_Adapter(DatabaseHolder holder,
    DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverterForClass = holder.getTypeConverterForClass(Date.class);
    // The cast expects the holder to register a DateConverter for Date; any other converter type
    // would throw ClassCastException here.
    dateConverter = (DateConverter)typeConverterForClass;
  }

  @Override
  public final Class<ProductPlatformEntity> getModelClass() {
    return ProductPlatformEntity.class;
  }

  @Override
  public final void updateAutoIncrement(ProductPlatformEntity model, Number id) {
    // Receives the row id that SQLite assigned after an insert; longValue narrows any wider Number
    // type.
    model.id= id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ProductPlatformEntity model) {
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ProductPlatformEntity_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ProductPlatformEntity model) {
    // A null date skips the converter and is written as SQL NULL, and a null result from the
    // converter is written as NULL too.
    Long refreleaseDateAmmunition =  null;
    java.util.Date valuereleaseDateAmmunition = model.getReleaseDateAmmunition();
    if (valuereleaseDateAmmunition != null) {
      refreleaseDateAmmunition = dateConverter.getDBValue(valuereleaseDateAmmunition);
    }
    if (refreleaseDateAmmunition != null) {
      values.put(ProductPlatformEntity_Table.releaseDateAmmunition.getCursorKey(), refreleaseDateAmmunition);
    } else {
      values.putNull(ProductPlatformEntity_Table.releaseDateAmmunition.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ProductPlatformEntity model) {
    // The id is put first so the values hold every column, not just the insertable one.
    values.put(ProductPlatformEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductPlatformEntity model,
      int start) {
    Long refreleaseDateAmmunition =  null;
    java.util.Date valuereleaseDateAmmunition = model.getReleaseDateAmmunition();
    if (valuereleaseDateAmmunition != null) {
      refreleaseDateAmmunition = dateConverter.getDBValue(valuereleaseDateAmmunition);
    }
    if (refreleaseDateAmmunition != null) {
      // The position is shifted by start. The insert statement passes 0, so the date is parameter
      // 1 of "(?)". bindToStatement passes 1, so the date lands at parameter 2, after the id.
      statement.bindLong(1 + start, refreleaseDateAmmunition);
    } else {
      statement.bindNull(1 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ProductPlatformEntity model) {
    // Parameter 1 matches the first column, `id`, in the compiled statement query.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ProductPlatformEntity model) {
    int index_id = cursor.getColumnIndex("id");
    // getColumnIndex returns -1 when the cursor lacks the column. The id then falls back to 0,
    // which exists treats as an unsaved row.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }

    int index_releaseDateAmmunition = cursor.getColumnIndex("releaseDateAmmunition");
    // A missing or NULL column sets the date to null instead of converting a stored 0.
    if (index_releaseDateAmmunition != -1 && !cursor.isNull(index_releaseDateAmmunition)) {
      model.setReleaseDateAmmunition(dateConverter.getModelValue(cursor.getLong(index_releaseDateAmmunition)));
    } else {
      model.setReleaseDateAmmunition(null);
    }
  }

  @Override
  public final boolean exists(ProductPlatformEntity model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false without querying. For id 5, the result is true only if a
    // count of rows matching id = 5 is above zero.
    return model.id > 0 && new Select(Method.count()).from(ProductPlatformEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ProductPlatformEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ProductPlatformEntity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(ProductPlatformEntity model) {
    // Each child item is deleted before the parent row, and a null collection is skipped.
    if (model.getAmmunitionDatabase() != null) {
      for (Model item: model.getAmmunitionDatabase()) {
        item.delete();
      }
    }
    // Clears the reference so the model no longer holds the items that were just deleted.
    model.ammunitionDatabase = null;
    super.delete(model);
  }

  @Override
  public final void save(ProductPlatformEntity model) {
    super.save(model);
  }

  @Override
  public final void insert(ProductPlatformEntity model) {
    super.insert(model);
  }

  @Override
  public final void update(ProductPlatformEntity model) {
    super.update(model);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ProductPlatformEntity`(`id`,`releaseDateAmmunition`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ProductPlatformEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`releaseDateAmmunition` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id is left out so SQLite AUTOINCREMENT assigns it, unlike the compiled query above,
    // which binds the id explicitly.
    return "INSERT INTO `ProductPlatformEntity`(`releaseDateAmmunition`) VALUES (?)";
  }

  @Override
  public final String getTableName() {
    return "`ProductPlatformEntity`";
  }

  @Override
  public final BaseProperty getProperty(String baseName) {
    return ProductPlatformEntity_Table.getProperty(baseName);
  }

  @Override
  public final ProductPlatformEntity newInstance() {
    return new ProductPlatformEntity();
  }
}
