/*
 * Moves AmmunitionEntity column values between a key-value ModelContainer and the database. Values
 * are read from the container by field name and bound into ContentValues or a positional
 * DatabaseStatement, and loadFromCursor goes the other way, filling the container from a Cursor
 * row. toModel turns a filled container into an AmmunitionEntity, exists and
 * getPrimaryConditionClause find the row by externalId, and toForeignKeyContainer builds a
 * reference holding only that key. The manufacturer is stored flattened as one column holding the
 * manufacturer's name, written from and read into a nested ForeignKeyContainer. Statement
 * positions follow the same ten-column order as AmmunitionEntity_Table.getAllColumnProperties.
 */
package com.pelberio.drsconfigurator.entities;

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

/**
 * Binds and loads {@link AmmunitionEntity} values held in a {@link ModelContainer}.
 */
public final class AmmunitionEntity_Container extends ModelContainerAdapter<AmmunitionEntity> {
    /**
     * Records in the inherited columnMap the Java type held under each container key. The
     * manufacturer key maps to ForeignKeyContainer because its value is a nested container, not a
     * plain value. The holder argument is not used here.
     */
    public AmmunitionEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);

        Class type;
        type = Integer.class;
        columnMap.put("externalId", type);

        type = ForeignKeyContainer.class;
        columnMap.put("manufacturerEntityForeignKeyContainer", type);

        type = String.class;
        columnMap.put("ballisticCoefficient", type);

        type = String.class;
        columnMap.put("ballisticCoefficientG7", type);

        type = String.class;
        columnMap.put("bulletWeightGrains", type);

        type = String.class;
        columnMap.put("bulletWeightGrams", type);

        type = String.class;
        columnMap.put("caliber", type);

        type = String.class;
        columnMap.put("muzzleVelocityFeetPerSecond", type);

        type = String.class;
        columnMap.put("muzzleVelocityMetersPerSecond", type);

        type = String.class;
        columnMap.put("name", type);

    }

    @Override
    public final Class<AmmunitionEntity> getModelClass() {
        return AmmunitionEntity.class;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ModelContainer<AmmunitionEntity, ?> model) {
        // Every field follows the same pattern: a present value is put under its column key, and
        // an absent one is written as an explicit NULL, so the column is still part of the values.
        Integer externalId = (Integer) model.getIntegerValue("externalId");
        if (externalId != null) {
            values.put(AmmunitionEntity_Table.externalId.getCursorKey(), externalId);
        } else {
            values.putNull(AmmunitionEntity_Table.externalId.getCursorKey());
        }

        // getInstance views the stored manufacturer value as an AmmunitionManufacturerEntity
        // container, and only its name is copied because that name is the stored reference. If
        // there is no manufacturer, or it has no name, the column becomes NULL.
        ModelContainer manufacturerEntityForeignKeyContainerForeignKeyContainer = (ModelContainer) model.getInstance(model.getValue("manufacturerEntityForeignKeyContainer"), AmmunitionManufacturerEntity.class);
        if (manufacturerEntityForeignKeyContainerForeignKeyContainer != null) {
            String name_ = (String) manufacturerEntityForeignKeyContainerForeignKeyContainer.getStringValue("name");
            if (name_ != null) {
                values.put(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.getCursorKey(), name_);
            } else {
                values.putNull(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.getCursorKey());
            }

        } else {
            values.putNull("`manufacturerEntityForeignKeyContainer_name`");
        }

        // Ballistic, weight and velocity values are held as text, so they are copied unchanged
        // with no number parsing.
        String ballisticCoefficient = (String) model.getStringValue("ballisticCoefficient");
        if (ballisticCoefficient != null) {
            values.put(AmmunitionEntity_Table.ballisticCoefficient.getCursorKey(), ballisticCoefficient);
        } else {
            values.putNull(AmmunitionEntity_Table.ballisticCoefficient.getCursorKey());
        }

        String ballisticCoefficientG7 = (String) model.getStringValue("ballisticCoefficientG7");
        if (ballisticCoefficientG7 != null) {
            values.put(AmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey(), ballisticCoefficientG7);
        } else {
            values.putNull(AmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey());
        }

        String bulletWeightGrains = (String) model.getStringValue("bulletWeightGrains");
        if (bulletWeightGrains != null) {
            values.put(AmmunitionEntity_Table.bulletWeightGrains.getCursorKey(), bulletWeightGrains);
        } else {
            values.putNull(AmmunitionEntity_Table.bulletWeightGrains.getCursorKey());
        }

        String bulletWeightGrams = (String) model.getStringValue("bulletWeightGrams");
        if (bulletWeightGrams != null) {
            values.put(AmmunitionEntity_Table.bulletWeightGrams.getCursorKey(), bulletWeightGrams);
        } else {
            values.putNull(AmmunitionEntity_Table.bulletWeightGrams.getCursorKey());
        }

        String caliber = (String) model.getStringValue("caliber");
        if (caliber != null) {
            values.put(AmmunitionEntity_Table.caliber.getCursorKey(), caliber);
        } else {
            values.putNull(AmmunitionEntity_Table.caliber.getCursorKey());
        }

        String muzzleVelocityFeetPerSecond = (String) model.getStringValue("muzzleVelocityFeetPerSecond");
        if (muzzleVelocityFeetPerSecond != null) {
            values.put(AmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey(), muzzleVelocityFeetPerSecond);
        } else {
            values.putNull(AmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey());
        }

        String muzzleVelocityMetersPerSecond = (String) model.getStringValue("muzzleVelocityMetersPerSecond");
        if (muzzleVelocityMetersPerSecond != null) {
            values.put(AmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey(), muzzleVelocityMetersPerSecond);
        } else {
            values.putNull(AmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey());
        }

        String name = (String) model.getStringValue("name");
        if (name != null) {
            values.put(AmmunitionEntity_Table.name.getCursorKey(), name);
        } else {
            values.putNull(AmmunitionEntity_Table.name.getCursorKey());
        }

    }

    @Override
    public final void bindToContentValues(ContentValues values, ModelContainer<AmmunitionEntity, ?> model) {
        // Updates write the same columns as inserts, externalId included, so both go through one
        // binding routine.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<AmmunitionEntity, ?> model, int start) {
        // Positions are 1-based and shifted by start, so a caller that has already bound start
        // parameters can append these ten. With start 0, externalId goes to position 1 and name to
        // 10. This order must match the column order of the prepared statement.
        Integer externalId = (Integer) model.getIntegerValue("externalId");
        if (externalId != null) {
            // bindLong widens the Integer. A null ID takes the else branch and binds NULL, so no
            // unboxing of null happens.
            statement.bindLong(1 + start, externalId);
        } else {
            statement.bindNull(1 + start);
        }

        // Uses the same manufacturer flattening as bindToInsertValues: position 2 gets the
        // manufacturer's name, or NULL when there is no manufacturer or no name.
        ModelContainer manufacturerEntityForeignKeyContainerForeignKeyContainer = (ModelContainer) model.getInstance(model.getValue("manufacturerEntityForeignKeyContainer"), AmmunitionManufacturerEntity.class);
        if (manufacturerEntityForeignKeyContainerForeignKeyContainer != null) {
            String name_ = (String) manufacturerEntityForeignKeyContainerForeignKeyContainer.getStringValue("name");
            if (name_ != null) {
                statement.bindString(2 + start, name_);
            } else {
                statement.bindNull(2 + start);
            }

        } else {
            statement.bindNull(2 + start);
        }

        String ballisticCoefficient = (String) model.getStringValue("ballisticCoefficient");
        if (ballisticCoefficient != null) {
            statement.bindString(3 + start, ballisticCoefficient);
        } else {
            statement.bindNull(3 + start);
        }

        String ballisticCoefficientG7 = (String) model.getStringValue("ballisticCoefficientG7");
        if (ballisticCoefficientG7 != null) {
            statement.bindString(4 + start, ballisticCoefficientG7);
        } else {
            statement.bindNull(4 + start);
        }

        String bulletWeightGrains = (String) model.getStringValue("bulletWeightGrains");
        if (bulletWeightGrains != null) {
            statement.bindString(5 + start, bulletWeightGrains);
        } else {
            statement.bindNull(5 + start);
        }

        String bulletWeightGrams = (String) model.getStringValue("bulletWeightGrams");
        if (bulletWeightGrams != null) {
            statement.bindString(6 + start, bulletWeightGrams);
        } else {
            statement.bindNull(6 + start);
        }

        String caliber = (String) model.getStringValue("caliber");
        if (caliber != null) {
            statement.bindString(7 + start, caliber);
        } else {
            statement.bindNull(7 + start);
        }

        String muzzleVelocityFeetPerSecond = (String) model.getStringValue("muzzleVelocityFeetPerSecond");
        if (muzzleVelocityFeetPerSecond != null) {
            statement.bindString(8 + start, muzzleVelocityFeetPerSecond);
        } else {
            statement.bindNull(8 + start);
        }

        String muzzleVelocityMetersPerSecond = (String) model.getStringValue("muzzleVelocityMetersPerSecond");
        if (muzzleVelocityMetersPerSecond != null) {
            statement.bindString(9 + start, muzzleVelocityMetersPerSecond);
        } else {
            statement.bindNull(9 + start);
        }

        String name = (String) model.getStringValue("name");
        if (name != null) {
            statement.bindString(10 + start, name);
        } else {
            statement.bindNull(10 + start);
        }

    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ModelContainer<AmmunitionEntity, ?> model) {
        // With start 0 the values fill positions 1 through 10, as for a plain insert.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final boolean exists(ModelContainer<AmmunitionEntity, ?> model, DatabaseWrapper wrapper) {
        // Counts the rows that match the externalId condition. Any count above zero means the row
        // is already present.
        return new Select(Method.count()).from(AmmunitionEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<AmmunitionEntity, ?> model) {
        // externalId is the only key column, so the clause is a single equality and exists matches
        // on that ID alone.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(AmmunitionEntity_Table.externalId.eq((Integer) model.getIntegerValue("externalId"))
        );
        return clause;
    }

    @Override
    public final AmmunitionEntity toModel(ModelContainer<AmmunitionEntity, ?> model) {
        // Builds a fresh entity. externalId and the manufacturer reference are assigned to fields
        // directly, and the remaining values go through setters.
        AmmunitionEntity ammunitionEntity = new AmmunitionEntity();

        ammunitionEntity.externalId = (Integer) model.getIntegerValue("externalId");

        // The nested manufacturer container is wrapped in a new ForeignKeyContainer. When none is
        // stored, the entity's field keeps whatever value AmmunitionEntity's constructor gave it.
        BaseModelContainer manufacturerEntityForeignKeyContainer = model.getInstance(model.getValue("manufacturerEntityForeignKeyContainer"), AmmunitionManufacturerEntity.class);
        if (manufacturerEntityForeignKeyContainer != null) {
            ammunitionEntity.manufacturerEntityForeignKeyContainer = new ForeignKeyContainer<AmmunitionManufacturerEntity>(manufacturerEntityForeignKeyContainer);
        }
        // The strings are handed to the setters as stored, not parsed.
        ammunitionEntity.setBallisticCoefficient((String) model.getStringValue("ballisticCoefficient"));

        ammunitionEntity.setBallisticCoefficientG7((String) model.getStringValue("ballisticCoefficientG7"));

        ammunitionEntity.setBulletWeightGrains((String) model.getStringValue("bulletWeightGrains"));

        ammunitionEntity.setBulletWeightGrams((String) model.getStringValue("bulletWeightGrams"));

        ammunitionEntity.setCaliber((String) model.getStringValue("caliber"));

        ammunitionEntity.setMuzzleVelocityFeetPerSecond((String) model.getStringValue("muzzleVelocityFeetPerSecond"));

        ammunitionEntity.setMuzzleVelocityMetersPerSecond((String) model.getStringValue("muzzleVelocityMetersPerSecond"));

        ammunitionEntity.setName((String) model.getStringValue("name"));

        return ammunitionEntity;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<AmmunitionEntity, ?> model) {
        // Each column is looked up by name. If a cursor lacks the column (index -1) or holds NULL
        // there, the key gets putDefault instead of a read that would fail.
        int index_externalId = cursor.getColumnIndex("externalId");
        if (index_externalId != -1 && !cursor.isNull(index_externalId)) {
            // getInt reads the integer column, which is boxed into the container as an Integer,
            // the type registered for this key in the constructor.
            model.put("externalId", cursor.getInt(index_externalId));
        } else {
            model.putDefault("externalId");
        }
        // A non-null manufacturer name becomes a new ForeignKeyContainer holding only that name.
        // The manufacturer row itself is not queried here.
        int index_manufacturerEntityForeignKeyContainer_name = cursor.getColumnIndex("manufacturerEntityForeignKeyContainer_name");
        if (index_manufacturerEntityForeignKeyContainer_name != -1 && !cursor.isNull(index_manufacturerEntityForeignKeyContainer_name)) {
            ModelContainer manufacturerEntityForeignKeyContainerModelContainer_tmp  = new ForeignKeyContainer  (AmmunitionManufacturerEntity.class);
            manufacturerEntityForeignKeyContainerModelContainer_tmp.put("name",cursor.getString(index_manufacturerEntityForeignKeyContainer_name));

            model.put("manufacturerEntityForeignKeyContainer", manufacturerEntityForeignKeyContainerModelContainer_tmp);
        } else {
            model.putDefault("manufacturerEntityForeignKeyContainer");
        }
        int index_ballisticCoefficient = cursor.getColumnIndex("ballisticCoefficient");
        if (index_ballisticCoefficient != -1 && !cursor.isNull(index_ballisticCoefficient)) {
            model.put("ballisticCoefficient", cursor.getString(index_ballisticCoefficient));
        } else {
            model.putDefault("ballisticCoefficient");
        }
        int index_ballisticCoefficientG7 = cursor.getColumnIndex("ballisticCoefficientG7");
        if (index_ballisticCoefficientG7 != -1 && !cursor.isNull(index_ballisticCoefficientG7)) {
            model.put("ballisticCoefficientG7", cursor.getString(index_ballisticCoefficientG7));
        } else {
            model.putDefault("ballisticCoefficientG7");
        }
        int index_bulletWeightGrains = cursor.getColumnIndex("bulletWeightGrains");
        if (index_bulletWeightGrains != -1 && !cursor.isNull(index_bulletWeightGrains)) {
            model.put("bulletWeightGrains", cursor.getString(index_bulletWeightGrains));
        } else {
            model.putDefault("bulletWeightGrains");
        }
        int index_bulletWeightGrams = cursor.getColumnIndex("bulletWeightGrams");
        if (index_bulletWeightGrams != -1 && !cursor.isNull(index_bulletWeightGrams)) {
            model.put("bulletWeightGrams", cursor.getString(index_bulletWeightGrams));
        } else {
            model.putDefault("bulletWeightGrams");
        }
        int index_caliber = cursor.getColumnIndex("caliber");
        if (index_caliber != -1 && !cursor.isNull(index_caliber)) {
            model.put("caliber", cursor.getString(index_caliber));
        } else {
            model.putDefault("caliber");
        }
        int index_muzzleVelocityFeetPerSecond = cursor.getColumnIndex("muzzleVelocityFeetPerSecond");
        if (index_muzzleVelocityFeetPerSecond != -1 && !cursor.isNull(index_muzzleVelocityFeetPerSecond)) {
            model.put("muzzleVelocityFeetPerSecond", cursor.getString(index_muzzleVelocityFeetPerSecond));
        } else {
            model.putDefault("muzzleVelocityFeetPerSecond");
        }
        int index_muzzleVelocityMetersPerSecond = cursor.getColumnIndex("muzzleVelocityMetersPerSecond");
        if (index_muzzleVelocityMetersPerSecond != -1 && !cursor.isNull(index_muzzleVelocityMetersPerSecond)) {
            model.put("muzzleVelocityMetersPerSecond", cursor.getString(index_muzzleVelocityMetersPerSecond));
        } else {
            model.putDefault("muzzleVelocityMetersPerSecond");
        }
        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.put("name", cursor.getString(index_name));
        } else {
            model.putDefault("name");
        }
    }

    @Override
    public final ForeignKeyContainer<AmmunitionEntity> toForeignKeyContainer(AmmunitionEntity model) {
        // Only externalId is copied, so the result identifies the ammunition row by its key and
        // carries none of its other fields.
        ForeignKeyContainer<AmmunitionEntity> foreignKeyContainer = new ForeignKeyContainer<>(AmmunitionEntity.class);

        foreignKeyContainer.put(AmmunitionEntity_Table.externalId, model.externalId);

        return foreignKeyContainer;
    }

    @Override
    public final String getTableName() {
        // The backticks let the name be placed directly into SQL.
        return "`AmmunitionEntity`";
    }
}
