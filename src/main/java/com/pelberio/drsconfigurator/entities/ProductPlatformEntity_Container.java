/*
 * Maps ProductPlatformEntity rows to and from a ModelContainer, which holds column values by name
 * instead of in entity fields. The adapter covers two columns: the long primary key id, and
 * releaseDateAmmunition, a Date stored as a long through the Date converter registered with the
 * holder. Insert binding writes only the date, while full binding puts id first and then reuses
 * the insert binding, shifting the date one position. Existence checks, the primary condition and
 * the foreign key container are all keyed on id alone.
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
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class ProductPlatformEntity_Container
    extends ModelContainerAdapter<ProductPlatformEntity> {
  /**
   * Turns releaseDateAmmunition between java.util.Date and the Long stored in the table.
   */
  private final DateConverter dateConverter;

  public ProductPlatformEntity_Container(DatabaseHolder holder,
    DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverterForClass = holder.getTypeConverterForClass(Date.class);
    // The cast lets getDBValue and getModelValue be called with the Date and Long types directly.
    dateConverter = (DateConverter)typeConverterForClass;
    // Records the Java type of each column name, one entry per column this adapter binds.
    columnMap.put("id", long.class);
    columnMap.put("releaseDateAmmunition", Date.class);
  }

  @Override
  public final Class<ProductPlatformEntity> getModelClass() {
    return ProductPlatformEntity.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
    ModelContainer<ProductPlatformEntity, ?> model) {
    // A null date converts to a null Long, which is then written as an explicit NULL rather than
    // left out.
    Long refreleaseDateAmmunition =  dateConverter.getDBValue((java.util.Date) model.getValue("releaseDateAmmunition"));
    if (refreleaseDateAmmunition != null) {
      values.put(ProductPlatformEntity_Table.releaseDateAmmunition.getCursorKey(), refreleaseDateAmmunition);
    } else {
      values.putNull(ProductPlatformEntity_Table.releaseDateAmmunition.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
    ModelContainer<ProductPlatformEntity, ?> model) {
    // Only the full binding carries id; the insert binding leaves it out.
    values.put(ProductPlatformEntity_Table.id.getCursorKey(), model.getLngValue("id"));
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
    ModelContainer<ProductPlatformEntity, ?> model, int start) {
    Long refreleaseDateAmmunition =  dateConverter.getDBValue((java.util.Date) model.getValue("releaseDateAmmunition"));
    if (refreleaseDateAmmunition != null) {
      // Position is offset by start: with start 0 the date binds to index 1, and when
      // bindToStatement passes 1 it binds to index 2, right after id.
      statement.bindLong(1 + start, refreleaseDateAmmunition);
    } else {
      statement.bindNull(1 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
    ModelContainer<ProductPlatformEntity, ?> model) {
    statement.bindLong(1, model.getLngValue("id"));
    // id takes index 1, so the date must be shifted by one.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(ModelContainer<ProductPlatformEntity, ?> model,
    DatabaseWrapper wrapper) {
    // An id of zero or below counts as absent without querying; for id 5 a COUNT query filtered on
    // id = 5 decides, and any count above zero means the row exists.
    return model.getLngValue("id") > 0 && new Select(Method.count()).from(ProductPlatformEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
    ModelContainer<ProductPlatformEntity, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ProductPlatformEntity_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the table name in generated SQL.
    return "`ProductPlatformEntity`";
  }

  @Override
  public final ProductPlatformEntity toModel(
    ModelContainer<ProductPlatformEntity, ?> modelContainer) {
    ProductPlatformEntity model = new ProductPlatformEntity();
    model.id = modelContainer.getLngValue("id");
    model.setReleaseDateAmmunition((java.util.Date) modelContainer.getValue("releaseDateAmmunition"));
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
    ModelContainer<ProductPlatformEntity, ?> modelContainer) {
    int index_id = cursor.getColumnIndex("id");
    // getColumnIndex returns -1 when the cursor lacks the column; a missing or NULL column falls
    // back to putDefault.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      modelContainer.put("id", cursor.getLong(index_id));
    } else {
      modelContainer.putDefault("id");
    }

    int index_releaseDateAmmunition = cursor.getColumnIndex("releaseDateAmmunition");
    if (index_releaseDateAmmunition != -1 && !cursor.isNull(index_releaseDateAmmunition)) {
      // The stored long is turned back into a Date before it goes into the container.
      modelContainer.put("releaseDateAmmunition", dateConverter.getModelValue(cursor.getLong(index_releaseDateAmmunition)));
    } else {
      modelContainer.putDefault("releaseDateAmmunition");
    }

  }

  @Override
  public final ForeignKeyContainer<ProductPlatformEntity> toForeignKeyContainer(
    ProductPlatformEntity model) {
    ForeignKeyContainer<ProductPlatformEntity> foreignKeyContainer = new ForeignKeyContainer<ProductPlatformEntity>(ProductPlatformEntity.class);
    // Only the primary key is carried, which is enough to look the row up later.
    foreignKeyContainer.put(ProductPlatformEntity_Table.id, model.id);
    return foreignKeyContainer;
  }
}
