/*
 * Maps AmmunitionEntity to the `AmmunitionEntity` SQLite table of ten columns. Writes go through
 * either ContentValues or a positional insert statement, and both emit the same columns with nulls
 * made explicit. loadFromCursor reads those columns back by name, and exists and
 * getPrimaryConditionClause identify a row by externalId alone. The binding order, the two insert
 * query strings and the creation query must list the columns identically, because statement
 * binding is purely positional.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class AmmunitionEntity_Adapter extends ModelAdapter<AmmunitionEntity> {
  public AmmunitionEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AmmunitionEntity> getModelClass() {
    return AmmunitionEntity.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return AmmunitionEntity_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AmmunitionEntity model) {
    // A null id is written as SQL NULL; since externalId is the table's INTEGER primary key,
    // SQLite then assigns a rowid value on insert, and nothing here copies it back to the model.
    if (model.externalId != null) {
      values.put(AmmunitionEntity_Table.externalId.getCursorKey(), model.externalId);
    } else {
      values.putNull(AmmunitionEntity_Table.externalId.getCursorKey());
    }

    // The manufacturer column takes the container's "name" key. Without a container, or with a
    // container lacking that key, the row stores NULL and so has no manufacturer link.
    if (model.manufacturerEntityForeignKeyContainer != null) {
      if (model.manufacturerEntityForeignKeyContainer.getStringValue("name") != null) {
        values.put(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.getCursorKey(), model.manufacturerEntityForeignKeyContainer.getStringValue("name"));
      } else {
        values.putNull(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.getCursorKey());
      }
    } else {
      values.putNull("`manufacturerEntityForeignKeyContainer_name`");
    }

    // The remaining eight columns are all strings read through inherited getters, and each null
    // getter result becomes SQL NULL.
    if (model.getBallisticCoefficient() != null) {
      values.put(AmmunitionEntity_Table.ballisticCoefficient.getCursorKey(), model.getBallisticCoefficient());
    } else {
      values.putNull(AmmunitionEntity_Table.ballisticCoefficient.getCursorKey());
    }

    if (model.getBallisticCoefficientG7() != null) {
      values.put(AmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey(), model.getBallisticCoefficientG7());
    } else {
      values.putNull(AmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey());
    }

    if (model.getBulletWeightGrains() != null) {
      values.put(AmmunitionEntity_Table.bulletWeightGrains.getCursorKey(), model.getBulletWeightGrains());
    } else {
      values.putNull(AmmunitionEntity_Table.bulletWeightGrains.getCursorKey());
    }

    if (model.getBulletWeightGrams() != null) {
      values.put(AmmunitionEntity_Table.bulletWeightGrams.getCursorKey(), model.getBulletWeightGrams());
    } else {
      values.putNull(AmmunitionEntity_Table.bulletWeightGrams.getCursorKey());
    }

    if (model.getCaliber() != null) {
      values.put(AmmunitionEntity_Table.caliber.getCursorKey(), model.getCaliber());
    } else {
      values.putNull(AmmunitionEntity_Table.caliber.getCursorKey());
    }

    if (model.getMuzzleVelocityFeetPerSecond() != null) {
      values.put(AmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey(), model.getMuzzleVelocityFeetPerSecond());
    } else {
      values.putNull(AmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey());
    }

    if (model.getMuzzleVelocityMetersPerSecond() != null) {
      values.put(AmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey(), model.getMuzzleVelocityMetersPerSecond());
    } else {
      values.putNull(AmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey());
    }

    if (model.getName() != null) {
      values.put(AmmunitionEntity_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(AmmunitionEntity_Table.name.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, AmmunitionEntity model) {
    // The update path reuses the insert binding, so an update writes all ten columns, externalId
    // included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AmmunitionEntity model,
      int start) {
    // Each position is offset by start. With start 0, externalId binds at 1, the manufacturer name
    // at 2 and name at 10, matching the column order in the INSERT strings below; reordering one
    // side silently shifts values into the wrong columns.
    if (model.externalId != null) {
      // The Integer is unboxed and widened to long for binding.
      statement.bindLong(1 + start, model.externalId);
    } else {
      statement.bindNull(1 + start);
    }

    if (model.manufacturerEntityForeignKeyContainer != null) {
      if (model.manufacturerEntityForeignKeyContainer.getStringValue("name") != null) {
        statement.bindString(2 + start, model.manufacturerEntityForeignKeyContainer.getStringValue("name"));
      } else {
        statement.bindNull(2 + start);
      }
    } else {
      statement.bindNull(2 + start);
    }

    if (model.getBallisticCoefficient() != null) {
      statement.bindString(3 + start, model.getBallisticCoefficient());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getBallisticCoefficientG7() != null) {
      statement.bindString(4 + start, model.getBallisticCoefficientG7());
    } else {
      statement.bindNull(4 + start);
    }

    if (model.getBulletWeightGrains() != null) {
      statement.bindString(5 + start, model.getBulletWeightGrains());
    } else {
      statement.bindNull(5 + start);
    }

    if (model.getBulletWeightGrams() != null) {
      statement.bindString(6 + start, model.getBulletWeightGrams());
    } else {
      statement.bindNull(6 + start);
    }

    if (model.getCaliber() != null) {
      statement.bindString(7 + start, model.getCaliber());
    } else {
      statement.bindNull(7 + start);
    }

    if (model.getMuzzleVelocityFeetPerSecond() != null) {
      statement.bindString(8 + start, model.getMuzzleVelocityFeetPerSecond());
    } else {
      statement.bindNull(8 + start);
    }

    if (model.getMuzzleVelocityMetersPerSecond() != null) {
      statement.bindString(9 + start, model.getMuzzleVelocityMetersPerSecond());
    } else {
      statement.bindNull(9 + start);
    }

    if (model.getName() != null) {
      statement.bindString(10 + start, model.getName());
    } else {
      statement.bindNull(10 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AmmunitionEntity model) {
    // Offset 0 binds the ten values to placeholders 1 through 10 of the compiled insert.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getCreationQuery() {
    // externalId is the primary key. The manufacturer name references the name column of the
    // manufacturer table, so deleting a manufacturer deletes its ammunition rows when SQLite
    // foreign-key enforcement is on. Renaming a manufacturer is not propagated, because of NO
    // ACTION.
    return "CREATE TABLE IF NOT EXISTS `AmmunitionEntity`(`externalId` INTEGER,`manufacturerEntityForeignKeyContainer_name` TEXT,`ballisticCoefficient` TEXT,`ballisticCoefficientG7` TEXT,`bulletWeightGrains` TEXT,`bulletWeightGrams` TEXT,`caliber` TEXT,`muzzleVelocityFeetPerSecond` TEXT,`muzzleVelocityMetersPerSecond` TEXT,`name` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`manufacturerEntityForeignKeyContainer_name`) REFERENCES "
     + FlowManager.getTableName(AmmunitionManufacturerEntity.class) + "(`name`) ON UPDATE NO ACTION ON DELETE CASCADE);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, AmmunitionEntity model) {
    // getColumnIndex returns -1 when the cursor lacks a column, for example under a narrower
    // projection. That case and a NULL value both set the field to null, overwriting whatever the
    // model held.
    int index_externalId = cursor.getColumnIndex("externalId");
    if (index_externalId != -1 && !cursor.isNull(index_externalId)) {
      model.externalId = cursor.getInt(index_externalId);
    } else {
      model.externalId = null;
    }

    // Unlike the other fields, a missing or NULL manufacturer column leaves the model's existing
    // container as it was. A present value creates a fresh container holding only the "name" key,
    // which getManufacturer later resolves.
    int index_manufacturerEntityForeignKeyContainer_name = cursor.getColumnIndex("manufacturerEntityForeignKeyContainer_name");
    if (index_manufacturerEntityForeignKeyContainer_name != -1 && !cursor.isNull(index_manufacturerEntityForeignKeyContainer_name)) {
      model.manufacturerEntityForeignKeyContainer = new ForeignKeyContainer<AmmunitionManufacturerEntity>(AmmunitionManufacturerEntity.class);
      model.manufacturerEntityForeignKeyContainer.put("name", cursor.getString(index_manufacturerEntityForeignKeyContainer_name));
    }

    int index_ballisticCoefficient = cursor.getColumnIndex("ballisticCoefficient");
    if (index_ballisticCoefficient != -1 && !cursor.isNull(index_ballisticCoefficient)) {
      model.setBallisticCoefficient(cursor.getString(index_ballisticCoefficient));
    } else {
      model.setBallisticCoefficient(null);
    }

    int index_ballisticCoefficientG7 = cursor.getColumnIndex("ballisticCoefficientG7");
    if (index_ballisticCoefficientG7 != -1 && !cursor.isNull(index_ballisticCoefficientG7)) {
      model.setBallisticCoefficientG7(cursor.getString(index_ballisticCoefficientG7));
    } else {
      model.setBallisticCoefficientG7(null);
    }

    int index_bulletWeightGrains = cursor.getColumnIndex("bulletWeightGrains");
    if (index_bulletWeightGrains != -1 && !cursor.isNull(index_bulletWeightGrains)) {
      model.setBulletWeightGrains(cursor.getString(index_bulletWeightGrains));
    } else {
      model.setBulletWeightGrains(null);
    }

    int index_bulletWeightGrams = cursor.getColumnIndex("bulletWeightGrams");
    if (index_bulletWeightGrams != -1 && !cursor.isNull(index_bulletWeightGrams)) {
      model.setBulletWeightGrams(cursor.getString(index_bulletWeightGrams));
    } else {
      model.setBulletWeightGrams(null);
    }

    int index_caliber = cursor.getColumnIndex("caliber");
    if (index_caliber != -1 && !cursor.isNull(index_caliber)) {
      model.setCaliber(cursor.getString(index_caliber));
    } else {
      model.setCaliber(null);
    }

    int index_muzzleVelocityFeetPerSecond = cursor.getColumnIndex("muzzleVelocityFeetPerSecond");
    if (index_muzzleVelocityFeetPerSecond != -1 && !cursor.isNull(index_muzzleVelocityFeetPerSecond)) {
      model.setMuzzleVelocityFeetPerSecond(cursor.getString(index_muzzleVelocityFeetPerSecond));
    } else {
      model.setMuzzleVelocityFeetPerSecond(null);
    }

    int index_muzzleVelocityMetersPerSecond = cursor.getColumnIndex("muzzleVelocityMetersPerSecond");
    if (index_muzzleVelocityMetersPerSecond != -1 && !cursor.isNull(index_muzzleVelocityMetersPerSecond)) {
      model.setMuzzleVelocityMetersPerSecond(cursor.getString(index_muzzleVelocityMetersPerSecond));
    } else {
      model.setMuzzleVelocityMetersPerSecond(null);
    }

    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
  }

  @Override
  public final boolean exists(AmmunitionEntity model, DatabaseWrapper wrapper) {
    // Runs SELECT COUNT over rows matching the externalId clause; any count of one or more means
    // the row exists.
    return new Select(Method.count())
    .from(AmmunitionEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(AmmunitionEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Identity is externalId alone, matching the table's single-column primary key.
    clause.and(AmmunitionEntity_Table.externalId.eq(model.externalId));
    return clause;
  }

  @Override
  public final AmmunitionEntity newInstance() {
    // The no-argument constructor leaves externalId and the manufacturer container null until a
    // cursor load or setter fills them.
    return new AmmunitionEntity();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return AmmunitionEntity_Table.getProperty(columnName);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The ten placeholders follow the same column order that bindToInsertStatement uses for
    // positions 1 through 10.
    return "INSERT INTO `AmmunitionEntity`(`externalId`,`manufacturerEntityForeignKeyContainer_name`,`ballisticCoefficient`,`ballisticCoefficientG7`,`bulletWeightGrains`,`bulletWeightGrams`,`caliber`,`muzzleVelocityFeetPerSecond`,`muzzleVelocityMetersPerSecond`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // This is identical to the compiled statement query, so both insert paths write the same
    // columns in the same order.
    return "INSERT INTO `AmmunitionEntity`(`externalId`,`manufacturerEntityForeignKeyContainer_name`,`ballisticCoefficient`,`ballisticCoefficientG7`,`bulletWeightGrains`,`bulletWeightGrams`,`caliber`,`muzzleVelocityFeetPerSecond`,`muzzleVelocityMetersPerSecond`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // The name is returned backtick-quoted, the same form used in the creation and insert queries.
    return "`AmmunitionEntity`";
  }
}
