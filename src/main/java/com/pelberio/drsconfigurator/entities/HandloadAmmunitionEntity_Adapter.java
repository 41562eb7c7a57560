/*
 * Maps HandloadAmmunitionEntity objects to and from rows of a SQLite table through DBFlow's
 * ModelAdapter. getCreationQuery defines the table: an autoincrement id, a unique uuid, a foreign
 * key to the DeviceConfigurationEntity table with cascade delete, and nine further TEXT columns.
 * Writes go through bindToInsertValues and bindToInsertStatement, which leave out id so SQLite
 * assigns it, or through bindToContentValues and bindToStatement, which add id in front. Bind
 * positions must stay in step with the column order of getInsertStatementQuery and
 * getCompiledStatementQuery. Reads go through loadFromCursor, which finds each column by name.
 * exists and getPrimaryConditionClause identify a row by id alone.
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
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity;

public final class HandloadAmmunitionEntity_Adapter extends ModelAdapter<HandloadAmmunitionEntity> {

    public HandloadAmmunitionEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition
    ) {
        super(databaseDefinition);
    }

    @Override
    public final Class<HandloadAmmunitionEntity> getModelClass() {
        return HandloadAmmunitionEntity.class;
    }

    @Override
    public final void updateAutoIncrement(HandloadAmmunitionEntity model, Number id) {
        // longValue() accepts any Number the base class passes, so an Integer or a Long key is
        // stored the same way.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(HandloadAmmunitionEntity model) {
        // Returns the model's id, boxed; it is 0 until a key is set or loaded.
        return model.id;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return HandloadAmmunitionEntity_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, HandloadAmmunitionEntity model) {

        if (model.uuid != null) {
            values.put(HandloadAmmunitionEntity_Table.uuid.getCursorKey(), model.uuid);
        } else {
            values.putNull(HandloadAmmunitionEntity_Table.uuid.getCursorKey());
        }

        if (model.deviceConfigurationEntityForeignKeyContainer != null) {
            // Stores the referenced configuration's key taken from the container's "id" entry, so
            // the related entity is never loaded just to be saved.
            values.put(HandloadAmmunitionEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
        } else {
            values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
        }

        if (model.getManufacturer() != null) {
            values.put(HandloadAmmunitionEntity_Table.manufacturer.getCursorKey(), model.getManufacturer());
        } else {
            values.putNull(HandloadAmmunitionEntity_Table.manufacturer.getCursorKey());
        }

        if (model.getBallisticCoefficient() != null) {
            values.put(HandloadAmmunitionEntity_Table.ballisticCoefficient.getCursorKey(), model.getBallisticCoefficient());
        } else {
            values.putNull(HandloadAmmunitionEntity_Table.ballisticCoefficient.getCursorKey());
        }

        if (model.getBallisticCoefficientG7() != null) {
            values.put(HandloadAmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey(), model.getBallisticCoefficientG7());
        } else {
            values.putNull(HandloadAmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey());
        }

        if (model.getBulletWeightGrains() != null) {
            values.put(HandloadAmmunitionEntity_Table.bulletWeightGrains.getCursorKey(), model.getBulletWeightGrains());
        } else {
            values.putNull(HandloadAmmunitionEntity_Table.bulletWeightGrains.getCursorKey());
        }

        if (model.getBulletWeightGrams() != null) {
            values.put(HandloadAmmunitionEntity_Table.bulletWeightGrams.getCursorKey(), model.getBulletWeightGrams());
        } else {
            values.putNull(HandloadAmmunitionEntity_Table.bulletWeightGrams.getCursorKey());
        }

        if (model.getCaliber() != null) {
            values.put(HandloadAmmunitionEntity_Table.caliber.getCursorKey(), model.getCaliber());
        } else {
            values.putNull(HandloadAmmunitionEntity_Table.caliber.getCursorKey());
        }

        if (model.getMuzzleVelocityFeetPerSecond() != null) {
            values.put(HandloadAmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey(), model.getMuzzleVelocityFeetPerSecond());
        } else {
            values.putNull(HandloadAmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey());
        }

        if (model.getMuzzleVelocityMetersPerSecond() != null) {
            values.put(HandloadAmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey(), model.getMuzzleVelocityMetersPerSecond());
        } else {
            values.putNull(HandloadAmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey());
        }

        if (model.getName() != null) {
            values.put(HandloadAmmunitionEntity_Table.name.getCursorKey(), model.getName());
        } else {
            values.putNull(HandloadAmmunitionEntity_Table.name.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, HandloadAmmunitionEntity model) {
        // Adds id in front of the other eleven columns, for writes that must carry the existing
        // key.
        values.put(HandloadAmmunitionEntity_Table.id.getCursorKey(), model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, HandloadAmmunitionEntity model, int start) {
        if (model.uuid != null) {
            statement.bindString(start + 1, model.uuid);
        } else {
            statement.bindNull(start + 1);
        }
        if (model.deviceConfigurationEntityForeignKeyContainer != null) {
            // The foreign key binds as a long from the container's "id" entry; with no container,
            // the column binds NULL and the row has no parent configuration.
            statement.bindLong(start + 2, model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
        } else {
            statement.bindNull(start + 2);
        }
        if (model.getManufacturer() != null) {
            statement.bindString(start + 3, model.getManufacturer());
        } else {
            statement.bindNull(start + 3);
        }
        if (model.getBallisticCoefficient() != null) {
            statement.bindString(start + 4, model.getBallisticCoefficient());
        } else {
            statement.bindNull(start + 4);
        }
        if (model.getBallisticCoefficientG7() != null) {
            statement.bindString(start + 5, model.getBallisticCoefficientG7());
        } else {
            statement.bindNull(start + 5);
        }
        if (model.getBulletWeightGrains() != null) {
            statement.bindString(start + 6, model.getBulletWeightGrains());
        } else {
            statement.bindNull(start + 6);
        }
        if (model.getBulletWeightGrams() != null) {
            statement.bindString(start + 7, model.getBulletWeightGrams());
        } else {
            statement.bindNull(start + 7);
        }
        if (model.getCaliber() != null) {
            statement.bindString(start + 8, model.getCaliber());
        } else {
            statement.bindNull(start + 8);
        }
        if (model.getMuzzleVelocityFeetPerSecond() != null) {
            statement.bindString(start + 9, model.getMuzzleVelocityFeetPerSecond());
        } else {
            statement.bindNull(start + 9);
        }
        if (model.getMuzzleVelocityMetersPerSecond() != null) {
            statement.bindString(start + 10, model.getMuzzleVelocityMetersPerSecond());
        } else {
            statement.bindNull(start + 10);
        }
        if (model.getName() != null) {
            statement.bindString(start + 11, model.getName());
        } else {
            statement.bindNull(start + 11);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, HandloadAmmunitionEntity model) {
        // id takes position 1, and passing start 1 moves the other columns to 2 through 12, which
        // matches the twelve placeholders of getCompiledStatementQuery.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getCreationQuery() {
        // UNIQUE ON CONFLICT FAIL makes a second row with the same uuid fail to insert, while
        // several NULL uuids are still allowed. Where SQLite enforces foreign keys, ON DELETE
        // CASCADE removes these rows when their configuration row is deleted. The measurements are
        // TEXT columns, so they come back as the same strings that were stored.
        return "CREATE TABLE IF NOT EXISTS `HandloadAmmunitionEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`uuid` TEXT UNIQUE ON CONFLICT FAIL,`deviceConfigurationEntityForeignKeyContainer_id` INTEGER,`manufacturer` TEXT,`ballisticCoefficient` TEXT,`ballisticCoefficientG7` TEXT,`bulletWeightGrains` TEXT,`bulletWeightGrams` TEXT,`caliber` TEXT,`muzzleVelocityFeetPerSecond` TEXT,`muzzleVelocityMetersPerSecond` TEXT,`name` TEXT, FOREIGN KEY(`deviceConfigurationEntityForeignKeyContainer_id`) REFERENCES " + FlowManager.getTableName(DeviceConfigurationEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, HandloadAmmunitionEntity model) {
        // getColumnIndex returns -1 when the cursor does not have the column, as with a partial
        // projection; a missing or NULL id becomes 0.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }

        int index_uuid = cursor.getColumnIndex("uuid");
        if (index_uuid != -1 && !cursor.isNull(index_uuid)) {
            model.uuid = cursor.getString(index_uuid);
        } else {
            // Missing or NULL columns are set to null, so a reused model does not keep a value
            // from an earlier row.
            model.uuid = null;
        }

        int index_deviceConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
        // Unlike the other columns, this one has no else branch: when the key is missing or NULL,
        // the model's current container is left as it was.
        if (index_deviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer_id)) {
            // Creates a new container that holds only the "id" entry, which is enough for
            // bindToInsertValues and bindToInsertStatement to write the key back.
            model.deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<>(DeviceConfigurationEntity.class);
            model.deviceConfigurationEntityForeignKeyContainer.put("id", cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer_id));
        }

        int index_manufacturer = cursor.getColumnIndex("manufacturer");
        if (index_manufacturer != -1 && !cursor.isNull(index_manufacturer)) {
            model.setManufacturer(cursor.getString(index_manufacturer));
        } else {
            model.setManufacturer(null);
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
    public final boolean exists(HandloadAmmunitionEntity model, DatabaseWrapper wrapper) {
        // The && short-circuits, so a model whose id is 0 or below counts as absent without a
        // query; for example, id 7 runs a COUNT over rows with id 7 and returns true only if that
        // count is above zero.
        return model.id > 0 && new Select(Method.count())
                .from(HandloadAmmunitionEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(HandloadAmmunitionEntity model) {
        // Only id goes into the condition, so two models with the same uuid but different ids
        // address different rows.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(HandloadAmmunitionEntity_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final HandloadAmmunitionEntity newInstance() {
        return new HandloadAmmunitionEntity();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        return HandloadAmmunitionEntity_Table.getProperty(columnName);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Given unquoted, whereas getTableName returns its name with backticks.
        return "id";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id for bindToStatement, which binds twelve values; getInsertStatementQuery
        // below leaves id out so that SQLite generates it.
        return "INSERT INTO `HandloadAmmunitionEntity`(`id`,`uuid`,`deviceConfigurationEntityForeignKeyContainer_id`,`manufacturer`,`ballisticCoefficient`,`ballisticCoefficientG7`,`bulletWeightGrains`,`bulletWeightGrams`,`caliber`,`muzzleVelocityFeetPerSecond`,`muzzleVelocityMetersPerSecond`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `HandloadAmmunitionEntity`(`uuid`,`deviceConfigurationEntityForeignKeyContainer_id`,`manufacturer`,`ballisticCoefficient`,`ballisticCoefficientG7`,`bulletWeightGrains`,`bulletWeightGrams`,`caliber`,`muzzleVelocityFeetPerSecond`,`muzzleVelocityMetersPerSecond`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        // The backticks are part of the returned string, so callers can put it straight into SQL.
        return "`HandloadAmmunitionEntity`";
    }
}
