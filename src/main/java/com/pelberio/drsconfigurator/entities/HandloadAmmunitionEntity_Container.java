/*
 * Converts HandloadAmmunitionEntity rows between a DBFlow key-value model container and SQLite. It
 * handles four directions: filling ContentValues, binding prepared statements, reading a Cursor
 * into the container, and building a model object from the container. Keys read from the holder
 * are the ones registered in columnMap by the constructor. Column keys come from
 * HandloadAmmunitionEntity_Table. The device configuration reference travels as a nested
 * container, and only its "id" is written to or read from the
 * deviceConfigurationEntityForeignKeyContainer_id column. The "insert" binders leave out id, and
 * the full binders put id first and then reuse the insert binders, so both paths share one column
 * order.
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
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity;

/**
 * Adapter used when a HandloadAmmunitionEntity is handled as a generic ModelContainer rather than
 * as a typed object; every method takes the container and reads values by string key.
 */
public final class HandloadAmmunitionEntity_Container extends ModelContainerAdapter<HandloadAmmunitionEntity>  {

    /**
     * Registers each container key with its Java type; the foreign key is registered as
     * ForeignKeyContainer rather than long, because the holder keeps a nested container for it and
     * not the raw id.
     */
    public  HandloadAmmunitionEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition){
        super(databaseDefinition);
        this.columnMap.put("id", long.class);
        this.columnMap.put("uuid", String.class);
        this.columnMap.put("deviceConfigurationEntityForeignKeyContainer", ForeignKeyContainer.class);
        this.columnMap.put("manufacturer", String.class);
        this.columnMap.put("ballisticCoefficient", String.class);
        this.columnMap.put("ballisticCoefficientG7", String.class);
        this.columnMap.put("bulletWeightGrains", String.class);
        this.columnMap.put("bulletWeightGrams", String.class);
        this.columnMap.put("caliber", String.class);
        this.columnMap.put("muzzleVelocityFeetPerSecond", String.class);
        this.columnMap.put("muzzleVelocityMetersPerSecond", String.class);
        this.columnMap.put("name", String.class);
    }

    /**
     * Writes every column except id, so a key with no value is stored as explicit SQL NULL instead
     * of being left out; on an update this clears any earlier value in that column.
     */
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<HandloadAmmunitionEntity, ?> holder) {
        {
            // Each string column below repeats this pattern: read by the columnMap key, then put
            // the value or putNull under the table's cursor key.
            String _value = holder.getStringValue("uuid");
            if (_value != null) {
                contentValues.put(HandloadAmmunitionEntity_Table.uuid.getCursorKey(), _value);
            } else {
                contentValues.putNull(HandloadAmmunitionEntity_Table.uuid.getCursorKey());
            }
        }
        {
            // getInstance turns whatever is stored under the foreign key into a
            // DeviceConfigurationEntity container; only its "id" reaches the table, and no other
            // field of the referenced row is written.
            ModelContainer _containerFor = holder.<ModelContainer<?, ?>>getInstance(holder.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
            if (_containerFor != null) {
                contentValues.put(HandloadAmmunitionEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), _containerFor.getLngValue("id"));
            } else {
                contentValues.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
            }
        }
        {
            String _value = holder.getStringValue("manufacturer");
            if (_value != null) {
                contentValues.put(HandloadAmmunitionEntity_Table.manufacturer.getCursorKey(), _value);
            } else {
                contentValues.putNull(HandloadAmmunitionEntity_Table.manufacturer.getCursorKey());
            }
        }
        {
            String _value = holder.getStringValue("ballisticCoefficient");
            if (_value != null) {
                contentValues.put(HandloadAmmunitionEntity_Table.ballisticCoefficient.getCursorKey(), _value);
            } else {
                contentValues.putNull(HandloadAmmunitionEntity_Table.ballisticCoefficient.getCursorKey());
            }
        }
        {
            String _value = holder.getStringValue("ballisticCoefficientG7");
            if (_value != null) {
                contentValues.put(HandloadAmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey(), _value);
            } else {
                contentValues.putNull(HandloadAmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey());
            }
        }
        {
            String _value = holder.getStringValue("bulletWeightGrains");
            if (_value != null) {
                contentValues.put(HandloadAmmunitionEntity_Table.bulletWeightGrains.getCursorKey(), _value);
            } else {
                contentValues.putNull(HandloadAmmunitionEntity_Table.bulletWeightGrains.getCursorKey());
            }
        }
        {
            String _value = holder.getStringValue("bulletWeightGrams");
            if (_value != null) {
                contentValues.put(HandloadAmmunitionEntity_Table.bulletWeightGrams.getCursorKey(), _value);
            } else {
                contentValues.putNull(HandloadAmmunitionEntity_Table.bulletWeightGrams.getCursorKey());
            }
        }
        {
            String _value = holder.getStringValue("caliber");
            if (_value != null) {
                contentValues.put(HandloadAmmunitionEntity_Table.caliber.getCursorKey(), _value);
            } else {
                contentValues.putNull(HandloadAmmunitionEntity_Table.caliber.getCursorKey());
            }
        }
        {
            String _value = holder.getStringValue("muzzleVelocityFeetPerSecond");
            if (_value != null) {
                contentValues.put(HandloadAmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey(), _value);
            } else {
                contentValues.putNull(HandloadAmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey());
            }
        }
        {
            String _value = holder.getStringValue("muzzleVelocityMetersPerSecond");
            if (_value != null) {
                contentValues.put(HandloadAmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey(), _value);
            } else {
                contentValues.putNull(HandloadAmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey());
            }
        }
        {
            String _value = holder.getStringValue("name");
            if (_value != null) {
                contentValues.put(HandloadAmmunitionEntity_Table.name.getCursorKey(), _value);
            } else {
                contentValues.putNull(HandloadAmmunitionEntity_Table.name.getCursorKey());
            }
        }
    }

    public final void bindToContentValues(ContentValues contentValues, ModelContainer<HandloadAmmunitionEntity, ?> holder) {
        // Puts id first and then delegates, so this yields the same values as the insert variant
        // plus the primary key.
        contentValues.put(HandloadAmmunitionEntity_Table.id.getCursorKey(), holder.getLngValue("id"));
        bindToInsertValues(contentValues,holder);
    }

    /**
     * Binds 11 values to 1-based SQLite positions shifted by location: with location 0, uuid goes
     * to 1, the foreign key to 2 and name to 11. The order must match the placeholders of the
     * statement being bound, or values land in the wrong columns.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<HandloadAmmunitionEntity, ?> holder, int location) {
        {
            String _value = holder.getStringValue("uuid");
            if (_value != null) {
                statement.bindString(1 + location, _value);
            } else {
                statement.bindNull(1 + location);
            }
        }
        {
            // Foreign key slot: binds the referenced row's id as a long, or NULL when no device
            // configuration is attached.
            ModelContainer _containerFor = holder.<ModelContainer<?, ?>>getInstance(holder.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
            if (_containerFor != null) {
                statement.bindLong(2 + location, _containerFor.getLngValue("id"));
            } else {
                statement.bindNull(2 + location);
            }
        }
        {
            String _value = holder.getStringValue("manufacturer");
            if (_value != null) {
                statement.bindString(3 + location, _value);
            } else {
                statement.bindNull(3 + location);
            }
        }
        {
            String _value = holder.getStringValue("ballisticCoefficient");
            if (_value != null) {
                statement.bindString(4 + location, _value);
            } else {
                statement.bindNull(4 + location);
            }
        }
        {
            String _value = holder.getStringValue("ballisticCoefficientG7");
            if (_value != null) {
                statement.bindString(5 + location, _value);
            } else {
                statement.bindNull(5 + location);
            }
        }
        {
            String _value = holder.getStringValue("bulletWeightGrains");
            if (_value != null) {
                statement.bindString(6 + location, _value);
            } else {
                statement.bindNull(6 + location);
            }
        }
        {
            String _value = holder.getStringValue("bulletWeightGrams");
            if (_value != null) {
                statement.bindString(7 + location, _value);
            } else {
                statement.bindNull(7 + location);
            }
        }
        {
            String _value = holder.getStringValue("caliber");
            if (_value != null) {
                statement.bindString(8 + location, _value);
            } else {
                statement.bindNull(8 + location);
            }
        }
        {
            String _value = holder.getStringValue("muzzleVelocityFeetPerSecond");
            if (_value != null) {
                statement.bindString(9 + location, _value);
            } else {
                statement.bindNull(9 + location);
            }
        }
        {
            String _value = holder.getStringValue("muzzleVelocityMetersPerSecond");
            if (_value != null) {
                statement.bindString(10 + location, _value);
            } else {
                statement.bindNull(10 + location);
            }
        }
        {
            String _value = holder.getStringValue("name");
            if (_value != null) {
                // Last slot, so with location 0 the statement needs exactly 11 parameters for this
                // method alone.
                statement.bindString(11 + location, _value);
            } else {
                statement.bindNull(11 + location);
            }
        }
    }

    /**
     * id takes position 1 and location 1 shifts every other value up by one, for example uuid to
     * 2, the foreign key to 3 and name to 12, giving 12 parameters in all.
     */
    public final void bindToStatement(DatabaseStatement statement, ModelContainer<HandloadAmmunitionEntity, ?> holder) {
        statement.bindLong(1  , holder.getLngValue("id"));
        bindToInsertStatement(statement, holder, 1);
    }

    public final boolean exists(ModelContainer<HandloadAmmunitionEntity, ?> holder, DatabaseWrapper wrapper) {
        // An id of 0 or below short-circuits to false with no query; otherwise a COUNT over rows
        // with this id decides, so an id set in memory but never stored still returns false.
        return holder.getLngValue("id") > 0 && new Select(Method.count())
                .from(HandloadAmmunitionEntity.class).where(getPrimaryConditionClause(holder))
                .count(wrapper) > 0;
    }

    public final Class<HandloadAmmunitionEntity> getModelClass() {
        return HandloadAmmunitionEntity.class;
    }

    public final ConditionGroup getPrimaryConditionClause(ModelContainer<HandloadAmmunitionEntity, ?> holder) {
        ConditionGroup clause = ConditionGroup.clause();
        // The primary key is the single id column, so the clause is one equality; exists depends
        // on it.
        clause.and(HandloadAmmunitionEntity_Table.id.eq(holder.getLngValue("id")));
        return clause;
    }

    public final String getTableName() {
        // Backticks quote the identifier for SQLite, matching the quoted cursor keys used
        // elsewhere.
        return "`HandloadAmmunitionEntity`";
    }

    public final HandloadAmmunitionEntity toModel(ModelContainer<HandloadAmmunitionEntity, ?> holder) {
        // id and uuid are assigned as fields directly, while the other string columns go through
        // their setters.
        HandloadAmmunitionEntity model = new HandloadAmmunitionEntity();
        model.id=holder.getLngValue("id");
        
        String uuid_value = holder.getStringValue("uuid");
        model.uuid=uuid_value;
        
        {
            // When no foreign key is stored, the model's field keeps whatever the new model starts
            // with; otherwise it gets a fresh ForeignKeyContainer wrapping the nested container.
            ModelContainer object = holder.<ModelContainer<?, ?>>getInstance(holder.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
            if (object != null) {
                ForeignKeyContainer<DeviceConfigurationEntity> asforeignKey = new ForeignKeyContainer<DeviceConfigurationEntity>(object);
                model.deviceConfigurationEntityForeignKeyContainer=asforeignKey;
            }
        }
        
        String manufacturer_value = holder.getStringValue("manufacturer");
        model.setManufacturer(manufacturer_value);
        
        String ballisticCoefficient_value = holder.getStringValue("ballisticCoefficient");
        model.setBallisticCoefficient(ballisticCoefficient_value);
        
        String ballisticCoefficientG7_value = holder.getStringValue("ballisticCoefficientG7");
        model.setBallisticCoefficientG7(ballisticCoefficientG7_value);
        
        String bulletWeightGrains_value = holder.getStringValue("bulletWeightGrains");
        model.setBulletWeightGrains(bulletWeightGrains_value);
        
        String bulletWeightGrams_value = holder.getStringValue("bulletWeightGrams");
        model.setBulletWeightGrams(bulletWeightGrams_value);
        
        String caliber_value = holder.getStringValue("caliber");
        model.setCaliber(caliber_value);
        
        String muzzleVelocityFeetPerSecond_value = holder.getStringValue("muzzleVelocityFeetPerSecond");
        model.setMuzzleVelocityFeetPerSecond(muzzleVelocityFeetPerSecond_value);
        
        String muzzleVelocityMetersPerSecond_value = holder.getStringValue("muzzleVelocityMetersPerSecond");
        model.setMuzzleVelocityMetersPerSecond(muzzleVelocityMetersPerSecond_value);
        
        String name_value = holder.getStringValue("name");
        model.setName(name_value);
        return model;
    }

    /**
     * Looks columns up by unquoted name; getColumnIndex returns -1 for a column missing from the
     * query's projection, so partial projections and NULL values both fall back to putDefault
     * instead of failing.
     */
    public final void loadFromCursor(Cursor cursor, ModelContainer<HandloadAmmunitionEntity, ?> holder) {
        {
            int index_id= cursor.getColumnIndex("id");
            if(index_id != -1 && !cursor.isNull(index_id)){
                holder.put("id", cursor.getLong(index_id));
            }else{
                holder.putDefault("id");
            }
        }
        {
            int index_uuid= cursor.getColumnIndex("uuid");
            if(index_uuid != -1 && !cursor.isNull(index_uuid)){
                holder.put("uuid", cursor.getString(index_uuid));
            }else{
                holder.putDefault("uuid");
            }
        }
        {
            // The foreign key column becomes a new nested container holding only "id", so the rest
            // of the device configuration is not loaded here.
            int index_deviceConfigurationEntityForeignKeyContainer_id= cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
            if(index_deviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer_id)){
                ForeignKeyContainer asForeignKeyContainer=new ForeignKeyContainer(DeviceConfigurationEntity.class);
                asForeignKeyContainer.put("id", cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer_id));
                holder.put("deviceConfigurationEntityForeignKeyContainer", asForeignKeyContainer);
            }else{
                holder.putDefault("deviceConfigurationEntityForeignKeyContainer");
            }
        }
        {
            int index_manufacturer= cursor.getColumnIndex("manufacturer");
            if(index_manufacturer != -1 && !cursor.isNull(index_manufacturer)){
                holder.put("manufacturer", cursor.getString(index_manufacturer));
            }else{
                holder.putDefault("manufacturer");
            }
        }
        {
            int index_ballisticCoefficient= cursor.getColumnIndex("ballisticCoefficient");
            if(index_ballisticCoefficient != -1 && !cursor.isNull(index_ballisticCoefficient)){
                holder.put("ballisticCoefficient", cursor.getString(index_ballisticCoefficient));
            }else{
                holder.putDefault("ballisticCoefficient");
            }
        }
        {
            int index_ballisticCoefficientG7= cursor.getColumnIndex("ballisticCoefficientG7");
            if(index_ballisticCoefficientG7 != -1 && !cursor.isNull(index_ballisticCoefficientG7)){
                holder.put("ballisticCoefficientG7", cursor.getString(index_ballisticCoefficientG7));
            }else{
                holder.putDefault("ballisticCoefficientG7");
            }
        }
        {
            int index_bulletWeightGrains= cursor.getColumnIndex("bulletWeightGrains");
            if(index_bulletWeightGrains != -1 && !cursor.isNull(index_bulletWeightGrains)){
                holder.put("bulletWeightGrains", cursor.getString(index_bulletWeightGrains));
            }else{
                holder.putDefault("bulletWeightGrains");
            }
        }
        {
            int index_bulletWeightGrams= cursor.getColumnIndex("bulletWeightGrams");
            if(index_bulletWeightGrams != -1 && !cursor.isNull(index_bulletWeightGrams)){
                holder.put("bulletWeightGrams", cursor.getString(index_bulletWeightGrams));
            }else{
                holder.putDefault("bulletWeightGrams");
            }
        }
        {
            int index_caliber= cursor.getColumnIndex("caliber");
            if(index_caliber != -1 && !cursor.isNull(index_caliber)){
                holder.put("caliber", cursor.getString(index_caliber));
            }else{
                holder.putDefault("caliber");
            }
        }
        {
            int index_muzzleVelocityFeetPerSecond= cursor.getColumnIndex("muzzleVelocityFeetPerSecond");
            if(index_muzzleVelocityFeetPerSecond != -1 && !cursor.isNull(index_muzzleVelocityFeetPerSecond)){
                holder.put("muzzleVelocityFeetPerSecond", cursor.getString(index_muzzleVelocityFeetPerSecond));
            }else{
                holder.putDefault("muzzleVelocityFeetPerSecond");
            }
        }
        {
            int index_muzzleVelocityMetersPerSecond= cursor.getColumnIndex("muzzleVelocityMetersPerSecond");
            if(index_muzzleVelocityMetersPerSecond != -1 && !cursor.isNull(index_muzzleVelocityMetersPerSecond)){
                holder.put("muzzleVelocityMetersPerSecond", cursor.getString(index_muzzleVelocityMetersPerSecond));
            }else{
                holder.putDefault("muzzleVelocityMetersPerSecond");
            }
        }
        {
            int index_name= cursor.getColumnIndex("name");
            if(index_name != -1 && !cursor.isNull(index_name)){
                holder.put("name", cursor.getString(index_name));
            }else{
                holder.putDefault("name");
            }
        }
    }

    /**
     * Copies only the primary key, which is all another row needs to point at this one.
     */
    public final ForeignKeyContainer<HandloadAmmunitionEntity> toForeignKeyContainer(HandloadAmmunitionEntity model) {
        ForeignKeyContainer<HandloadAmmunitionEntity> foreignKeyContainer = new ForeignKeyContainer<HandloadAmmunitionEntity>(HandloadAmmunitionEntity.class);
        foreignKeyContainer.put(HandloadAmmunitionEntity_Table.id, model.id);
        return foreignKeyContainer;
    }
}
