/*
 * Translates DeviceConfigurationEntity rows between SQLite and DBFlow model containers, which hold
 * a model's fields as name-keyed values rather than as a typed object. On the write side,
 * bindToInsertValues and bindToInsertStatement emit every column except id, and
 * bindToContentValues and bindToStatement put id first and then delegate to them. On the read
 * side, loadFromCursor fills a container from a cursor row and fetches the linked ammunition row
 * with a separate query; toModel then turns a container into a DeviceConfigurationEntity object.
 * Dates pass through the DateConverter fetched once in the constructor, and booleans pass through
 * the Boolean converter looked up from FlowManager on each use. Statement bind positions are fixed
 * offsets, so they must line up with the placeholder order of whatever statement the caller
 * prepared.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.BaseModelContainer;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.pelberio.drsconfigurator.entities.AmmunitionEntity;
import com.pelberio.drsconfigurator.entities.AmmunitionEntity_Table;

import java.util.Date;

/**
 * Adapter for DeviceConfigurationEntity; every override is final, and the only state held beyond
 * the inherited column map is the date converter.
 */
public final class DeviceConfigurationEntity_Container extends ModelContainerAdapter<com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity> {

    /**
     * Converts the three Date fields (lastModified, lastSynchronized, calibrationModified) to Long
     * database values and back; it is assigned once in the constructor and reused by every read
     * and write path.
     */
    private final DateConverter typeConverterDate;
    /**
     * Registers each container key with the Java type it carries, in the same field order the bind
     * methods use. The holder is used only to obtain the Date converter.
     */
    public DeviceConfigurationEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // id is the only key registered as the primitive long; every other scalar is a boxed type
        // or String, so those values may be null.
        columnMap.put("id", long.class);
        columnMap.put("uuid", String.class);
        columnMap.put("calibrationUuid", String.class);
        columnMap.put("databaseAmmunitionUuid", String.class);
        // The foreign key is registered under the entity type AmmunitionEntity, not under the
        // integer externalId that is actually stored in the selectedAmmunition_externalId column.
        columnMap.put("selectedAmmunition", AmmunitionEntity.class);
        columnMap.put("isMuzzleVelocityOverwritten", Boolean.class);
        columnMap.put("overwrittenMuzzleVelocityFeetPerSecond", String.class);
        columnMap.put("overwrittenMuzzleVelocityMeterPerSecond", String.class);
        columnMap.put("isBallisticCoefficientOverwritten", Boolean.class);
        columnMap.put("overwrittenBallisticCoefficient", String.class);
        columnMap.put("overwrittenBallisticCoefficientG7", String.class);
        columnMap.put("overwrittenZeroRangeMeters", String.class);
        columnMap.put("overwrittenZeroRangeYards", String.class);
        columnMap.put("completed", Boolean.class);
        columnMap.put("initial", Boolean.class);
        columnMap.put("current", Boolean.class);
        columnMap.put("lastModified", Date.class);
        columnMap.put("lastSynchronized", Date.class);
        columnMap.put("isHandloadAmmunition", Boolean.class);
        columnMap.put("calculationModel", String.class);
        columnMap.put("calibrationModified", Date.class);
        // The cast assumes the holder's converter for Date is a DateConverter; any other
        // registered converter would throw ClassCastException here and the adapter would never be
        // built.
        typeConverterDate = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<DeviceConfigurationEntity> getModelClass() {
            return DeviceConfigurationEntity.class;
        }

    @Override
    public final void bindToInsertValues(ContentValues values, ModelContainer<DeviceConfigurationEntity, ?> model) {
            String v = model.getStringValue("uuid");
            if (v != null) {
                values.put(DeviceConfigurationEntity_Table.uuid.getCursorKey(), v);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.uuid.getCursorKey());
            }
            String v1 = model.getStringValue("calibrationUuid");
            if (v1 != null) {
                values.put(DeviceConfigurationEntity_Table.calibrationUuid.getCursorKey(), v1);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.calibrationUuid.getCursorKey());
            }
            String v2 = model.getStringValue("databaseAmmunitionUuid");
            if (v2 != null) {
                values.put(DeviceConfigurationEntity_Table.databaseAmmunitionUuid.getCursorKey(), v2);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.databaseAmmunitionUuid.getCursorKey());
            }
            // getInstance wraps whatever is stored under selectedAmmunition as a container of
            // AmmunitionEntity, so its externalId can be read by name. The column value is that
            // integer, not the ammunition object.
            ModelContainer o3 = model.getInstance(model.getValue("selectedAmmunition"), AmmunitionEntity.class);
            if (o3 != null) {
                Integer v3 = o3.getIntegerValue("externalId");
                // There are two paths to NULL: the ammunition exists but has no externalId (here),
                // or no ammunition is set at all (the outer else).
                if (v3 != null) {
                    values.put(DeviceConfigurationEntity_Table.selectedAmmunition_externalId.getCursorKey(), v3);
                }
                else {
                    values.putNull(DeviceConfigurationEntity_Table.selectedAmmunition_externalId.getCursorKey());
                }
            }
            else {
                // Here the column name is a backquoted literal and not the table property's cursor
                // key, so it has to stay spelled exactly like the column
                // selectedAmmunition_externalId.
                values.putNull("`selectedAmmunition_externalId`");
            }
            // The Boolean converter's database value is cast to Integer, so the registered Boolean
            // converter must yield Integer. A null result is written as SQL NULL. The same pattern
            // repeats for every Boolean column below.
            Integer v5 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("isMuzzleVelocityOverwritten"));
            if (v5 != null) {
                values.put(DeviceConfigurationEntity_Table.isMuzzleVelocityOverwritten.getCursorKey(), v5);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.isMuzzleVelocityOverwritten.getCursorKey());
            }
            String v6 = model.getStringValue("overwrittenMuzzleVelocityFeetPerSecond");
            if (v6 != null) {
                values.put(DeviceConfigurationEntity_Table.overwrittenMuzzleVelocityFeetPerSecond.getCursorKey(), v6);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.overwrittenMuzzleVelocityFeetPerSecond.getCursorKey());
            }
            String v7 = model.getStringValue("overwrittenMuzzleVelocityMeterPerSecond");
            if (v7 != null) {
                values.put(DeviceConfigurationEntity_Table.overwrittenMuzzleVelocityMeterPerSecond.getCursorKey(), v7);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.overwrittenMuzzleVelocityMeterPerSecond.getCursorKey());
            }
            Integer v8 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("isBallisticCoefficientOverwritten"));
            if (v8 != null) {
                values.put(DeviceConfigurationEntity_Table.isBallisticCoefficientOverwritten.getCursorKey(), v8);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.isBallisticCoefficientOverwritten.getCursorKey());
            }
            String v9 = model.getStringValue("overwrittenBallisticCoefficient");
            if (v9 != null) {
                values.put(DeviceConfigurationEntity_Table.overwrittenBallisticCoefficient.getCursorKey(), v9);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.overwrittenBallisticCoefficient.getCursorKey());
            }
            String v10 = model.getStringValue("overwrittenBallisticCoefficientG7");
            if (v10 != null) {
                values.put(DeviceConfigurationEntity_Table.overwrittenBallisticCoefficientG7.getCursorKey(), v10);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.overwrittenBallisticCoefficientG7.getCursorKey());
            }
            String v11 = model.getStringValue("overwrittenZeroRangeMeters");
            if (v11 != null) {
                values.put(DeviceConfigurationEntity_Table.overwrittenZeroRangeMeters.getCursorKey(), v11);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.overwrittenZeroRangeMeters.getCursorKey());
            }
            String v12 = model.getStringValue("overwrittenZeroRangeYards");
            if (v12 != null) {
                values.put(DeviceConfigurationEntity_Table.overwrittenZeroRangeYards.getCursorKey(), v12);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.overwrittenZeroRangeYards.getCursorKey());
            }
            Integer v13 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("completed"));
            if (v13 != null) {
                values.put(DeviceConfigurationEntity_Table.completed.getCursorKey(), v13);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.completed.getCursorKey());
            }
            Integer v14 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("initial"));
            if (v14 != null) {
                values.put(DeviceConfigurationEntity_Table.initial.getCursorKey(), v14);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.initial.getCursorKey());
            }
            Integer v15 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("current"));
            if (v15 != null) {
                values.put(DeviceConfigurationEntity_Table.current.getCursorKey(), v15);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.current.getCursorKey());
            }
            // model.getValue is cast to Date, so the container must hold a Date or null under this
            // key. The converter turns it into the Long that is stored, and a null Long becomes
            // NULL.
            Long v16 = typeConverterDate.getDBValue((Date) model.getValue("lastModified"));
            if (v16 != null) {
                values.put(DeviceConfigurationEntity_Table.lastModified.getCursorKey(), v16);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.lastModified.getCursorKey());
            }
            Long v17 = typeConverterDate.getDBValue((Date) model.getValue("lastSynchronized"));
            if (v17 != null) {
                values.put(DeviceConfigurationEntity_Table.lastSynchronized.getCursorKey(), v17);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.lastSynchronized.getCursorKey());
            }
            Integer v18 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("isHandloadAmmunition"));
            if (v18 != null) {
                values.put(DeviceConfigurationEntity_Table.isHandloadAmmunition.getCursorKey(), v18);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.isHandloadAmmunition.getCursorKey());
            }
            String v19 = model.getStringValue("calculationModel");
            if (v19 != null) {
                values.put(DeviceConfigurationEntity_Table.calculationModel.getCursorKey(), v19);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.calculationModel.getCursorKey());
            }
            // calibrationModified is the last column written, and it matches the last
            // insert-statement position (20 + start).
            Long v20 = typeConverterDate.getDBValue((Date) model.getValue("calibrationModified"));
            if (v20 != null) {
                values.put(DeviceConfigurationEntity_Table.calibrationModified.getCursorKey(), v20);
            }
            else {
                values.putNull(DeviceConfigurationEntity_Table.calibrationModified.getCursorKey());
            }

        }

    @Override
    public final void bindToContentValues(ContentValues values, ModelContainer<DeviceConfigurationEntity, ?> model) {
            // getLngValue returns a primitive long, so id can never be written as NULL through
            // this method.
            values.put(DeviceConfigurationEntity_Table.id.getCursorKey(), model.getLngValue("id"));
            bindToInsertValues(values, model);
        }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<DeviceConfigurationEntity, ?> model, int start) {
            String v = model.getStringValue("uuid");
            if (v != null) {
                statement.bindString(1 + start, v);
            }
            else {
                statement.bindNull(1 + start);
            }
            String v1 = model.getStringValue("calibrationUuid");
            if (v1 != null) {
                statement.bindString(2 + start, v1);
            }
            else {
                statement.bindNull(2 + start);
            }
            String v2 = model.getStringValue("databaseAmmunitionUuid");
            if (v2 != null) {
                statement.bindString(3 + start, v2);
            }
            else {
                statement.bindNull(3 + start);
            }
            // The ammunition foreign key occupies position 4 + start. Both the missing-ammunition
            // case and the missing-externalId case bind NULL, so the placeholder count never
            // changes.
            ModelContainer o3 = model.getInstance(model.getValue("selectedAmmunition"), AmmunitionEntity.class);
            if (o3 != null) {
                Integer v3 = o3.getIntegerValue("externalId");
                if (v3 != null) {
                    // The Integer externalId is unboxed and widened to long for bindLong; SQLite
                    // stores it as an integer either way.
                    statement.bindLong(4 + start, v3);
                }
                else {
                    statement.bindNull(4 + start);
                }
            }
            else {
                statement.bindNull(4 + start);
            }
            // Booleans are bound as longs holding the converter's Integer value; a null converter
            // result binds NULL at the same position.
            Integer v5 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("isMuzzleVelocityOverwritten"));
            if (v5 != null) {
                statement.bindLong(5 + start, v5);
            }
            else {
                statement.bindNull(5 + start);
            }
            String v6 = model.getStringValue("overwrittenMuzzleVelocityFeetPerSecond");
            if (v6 != null) {
                statement.bindString(6 + start, v6);
            }
            else {
                statement.bindNull(6 + start);
            }
            String v7 = model.getStringValue("overwrittenMuzzleVelocityMeterPerSecond");
            if (v7 != null) {
                statement.bindString(7 + start, v7);
            }
            else {
                statement.bindNull(7 + start);
            }
            Integer v8 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("isBallisticCoefficientOverwritten"));
            if (v8 != null) {
                statement.bindLong(8 + start, v8);
            }
            else {
                statement.bindNull(8 + start);
            }
            String v9 = model.getStringValue("overwrittenBallisticCoefficient");
            if (v9 != null) {
                statement.bindString(9 + start, v9);
            }
            else {
                statement.bindNull(9 + start);
            }
            String v10 = model.getStringValue("overwrittenBallisticCoefficientG7");
            if (v10 != null) {
                statement.bindString(10 + start, v10);
            }
            else {
                statement.bindNull(10 + start);
            }
            String v11 = model.getStringValue("overwrittenZeroRangeMeters");
            if (v11 != null) {
                statement.bindString(11 + start, v11);
            }
            else {
                statement.bindNull(11 + start);
            }
            String v12 = model.getStringValue("overwrittenZeroRangeYards");
            if (v12 != null) {
                statement.bindString(12 + start, v12);
            }
            else {
                statement.bindNull(12 + start);
            }
            Integer v13 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("completed"));
            if (v13 != null) {
                statement.bindLong(13 + start, v13);
            }
            else {
                statement.bindNull(13 + start);
            }
            Integer v14 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("initial"));
            if (v14 != null) {
                statement.bindLong(14 + start, v14);
            }
            else {
                statement.bindNull(14 + start);
            }
            Integer v15 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("current"));
            if (v15 != null) {
                statement.bindLong(15 + start, v15);
            }
            else {
                statement.bindNull(15 + start);
            }
            // Dates are bound as the Long the DateConverter returns, at positions 16, 17 and 20
            // (plus start) for lastModified, lastSynchronized and calibrationModified.
            Long v16 = typeConverterDate.getDBValue((Date) model.getValue("lastModified"));
            if (v16 != null) {
                statement.bindLong(16 + start, v16);
            }
            else {
                statement.bindNull(16 + start);
            }
            Long v17 = typeConverterDate.getDBValue((Date) model.getValue("lastSynchronized"));
            if (v17 != null) {
                statement.bindLong(17 + start, v17);
            }
            else {
                statement.bindNull(17 + start);
            }
            Integer v18 = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("isHandloadAmmunition"));
            if (v18 != null) {
                statement.bindLong(18 + start, v18);
            }
            else {
                statement.bindNull(18 + start);
            }
            String v19 = model.getStringValue("calculationModel");
            if (v19 != null) {
                statement.bindString(19 + start, v19);
            }
            else {
                statement.bindNull(19 + start);
            }
            Long v20 = typeConverterDate.getDBValue((Date) model.getValue("calibrationModified"));
            if (v20 != null) {
                statement.bindLong(20 + start, v20);
            }
            else {
                statement.bindNull(20 + start);
            }

        }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ModelContainer<DeviceConfigurationEntity, ?> model) {
            statement.bindLong(1 , model.getLngValue("id"));
            bindToInsertStatement(statement, model, 1);
        }

    @Override
    public final boolean exists(ModelContainer<DeviceConfigurationEntity, ?> model, DatabaseWrapper wrapper) {
            // Short-circuits: an id of 0 or below returns false without touching the database.
            // Otherwise it counts rows matching the primary-key clause. For example, id 0 yields
            // false even if a row with id 0 is stored, while id 7 yields true only if the count
            // query finds a row with id 7.
            return ((model.getLngValue("id") > 0) && new Select(Method.count()).from(DeviceConfigurationEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0);
        }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<DeviceConfigurationEntity, ?> model) {
            ConditionGroup clause = ConditionGroup.clause();
            clause.and(DeviceConfigurationEntity_Table.id.eq(model.getLngValue("id")));
            return clause;
        }

    @Override
    public final DeviceConfigurationEntity toModel(ModelContainer<DeviceConfigurationEntity, ?> container) {
            DeviceConfigurationEntity model = new DeviceConfigurationEntity();
            model.id = container.getLngValue("id");
            model.uuid = container.getStringValue("uuid");
            model.calibrationUuid = container.getStringValue("calibrationUuid");
            model.databaseAmmunitionUuid = container.getStringValue("databaseAmmunitionUuid");
            // The nested value is wrapped as an AmmunitionEntity container and handed to
            // AmmunitionEntity's own container adapter, so that adapter's toModel decides how the
            // ammunition object is built.
            BaseModelContainer o = container.getInstance(container.getValue("selectedAmmunition"), AmmunitionEntity.class);
            if (o != null) {
                com.pelberio.drsconfigurator.entities.AmmunitionEntity modelTopLevel = ((com.pelberio.drsconfigurator.entities.AmmunitionEntity) FlowManager.getContainerAdapter(AmmunitionEntity.class).toModel(o));
                model.selectedAmmunition = modelTopLevel;
            }
            model.isMuzzleVelocityOverwritten = container.getBooleanValue("isMuzzleVelocityOverwritten");
            model.overwrittenMuzzleVelocityFeetPerSecond = container.getStringValue("overwrittenMuzzleVelocityFeetPerSecond");
            model.overwrittenMuzzleVelocityMeterPerSecond = container.getStringValue("overwrittenMuzzleVelocityMeterPerSecond");
            model.isBallisticCoefficientOverwritten = container.getBooleanValue("isBallisticCoefficientOverwritten");
            model.overwrittenBallisticCoefficient = container.getStringValue("overwrittenBallisticCoefficient");
            model.overwrittenBallisticCoefficientG7 = container.getStringValue("overwrittenBallisticCoefficientG7");
            model.overwrittenZeroRangeMeters = container.getStringValue("overwrittenZeroRangeMeters");
            model.overwrittenZeroRangeYards = container.getStringValue("overwrittenZeroRangeYards");
            // completed, initial, current, lastModified, lastSynchronized, handload and
            // calculationModel go through setters, so any logic in those setters runs during
            // conversion; the other fields are assigned directly.
            model.setCompleted(container.getBooleanValue("completed"));
            model.setInitial(container.getBooleanValue("initial"));
            model.setCurrent(container.getBooleanValue("current"));
            model.setLastModified(typeConverterDate.getModelValue(container.getLongValue("lastModified")));
            model.setLastSynchronized(typeConverterDate.getModelValue(container.getLongValue("lastSynchronized")));
            model.setHandloadAmmunition(container.getBooleanValue("isHandloadAmmunition"));
            model.setCalculationModel(container.getStringValue("calculationModel"));
            // Unlike the other two dates, calibrationModified is assigned directly to the field
            // rather than through a setter.
            model.calibrationModified = typeConverterDate.getModelValue(container.getLongValue("calibrationModified"));
            return model;
        }

    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<DeviceConfigurationEntity, ?> model) {
            int index = cursor.getColumnIndex("id");
            // primary key
            if (index != -1 && !cursor.isNull(index)) {
                model.put("id", cursor.getLong(index));
            }
            else {
                model.putDefault("id");
            }
            int index1 = cursor.getColumnIndex("uuid");
            if (index1 != -1 && !cursor.isNull(index1)) {
                model.put("uuid", cursor.getString(index1));
            }
            else {
                model.putDefault("uuid");
            }
            int index2 = cursor.getColumnIndex("calibrationUuid");
            if (index2 != -1 && !cursor.isNull(index2)) {
                model.put("calibrationUuid", cursor.getString(index2));
            }
            else {
                model.putDefault("calibrationUuid");
            }
            int index3 = cursor.getColumnIndex("databaseAmmunitionUuid");
            if (index3 != -1 && !cursor.isNull(index3)) {
                model.put("databaseAmmunitionUuid", cursor.getString(index3));
            }
            else {
                model.putDefault("databaseAmmunitionUuid");
            }
            // The foreign key column is named selectedAmmunition_externalId, while the container
            // key is selectedAmmunition; the stored integer is used only to look up the related
            // row.
            int index4 = cursor.getColumnIndex("selectedAmmunition_externalId");
            if (index4 != -1 && !cursor.isNull(index4)) {
                // Runs a separate query for each loaded row, selecting the AmmunitionEntity whose
                // externalId equals the stored integer. The result is loaded into a new container
                // built from newDataInstance, and that container's raw data is stored under
                // selectedAmmunition, which is the form toModel and the bind methods later unwrap
                // with getInstance.
                model.put("selectedAmmunition", new Select().from(AmmunitionEntity.class).where().and(AmmunitionEntity_Table.externalId.eq(cursor.getInt(index4))).queryModelContainer( model.getInstance(model.newDataInstance(), AmmunitionEntity.class)).getData());
            }
            else {
                model.putDefault("selectedAmmunition");
            }
            int index5 = cursor.getColumnIndex("isMuzzleVelocityOverwritten");
            if (index5 != -1 && !cursor.isNull(index5)) {
                // The stored integer is turned back into a Boolean by the same FlowManager
                // converter used on the write side, so both directions stay consistent; the other
                // Boolean columns below follow the same path.
                model.put("isMuzzleVelocityOverwritten", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index5)));
            }
            else {
                model.putDefault("isMuzzleVelocityOverwritten");
            }
            int index6 = cursor.getColumnIndex("overwrittenMuzzleVelocityFeetPerSecond");
            if (index6 != -1 && !cursor.isNull(index6)) {
                model.put("overwrittenMuzzleVelocityFeetPerSecond", cursor.getString(index6));
            }
            else {
                model.putDefault("overwrittenMuzzleVelocityFeetPerSecond");
            }
            int index7 = cursor.getColumnIndex("overwrittenMuzzleVelocityMeterPerSecond");
            if (index7 != -1 && !cursor.isNull(index7)) {
                model.put("overwrittenMuzzleVelocityMeterPerSecond", cursor.getString(index7));
            }
            else {
                model.putDefault("overwrittenMuzzleVelocityMeterPerSecond");
            }
            int index8 = cursor.getColumnIndex("isBallisticCoefficientOverwritten");
            if (index8 != -1 && !cursor.isNull(index8)) {
                model.put("isBallisticCoefficientOverwritten", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index8)));
            }
            else {
                model.putDefault("isBallisticCoefficientOverwritten");
            }
            int index9 = cursor.getColumnIndex("overwrittenBallisticCoefficient");
            if (index9 != -1 && !cursor.isNull(index9)) {
                model.put("overwrittenBallisticCoefficient", cursor.getString(index9));
            }
            else {
                model.putDefault("overwrittenBallisticCoefficient");
            }
            int index10 = cursor.getColumnIndex("overwrittenBallisticCoefficientG7");
            if (index10 != -1 && !cursor.isNull(index10)) {
                model.put("overwrittenBallisticCoefficientG7", cursor.getString(index10));
            }
            else {
                model.putDefault("overwrittenBallisticCoefficientG7");
            }
            int index11 = cursor.getColumnIndex("overwrittenZeroRangeMeters");
            if (index11 != -1 && !cursor.isNull(index11)) {
                model.put("overwrittenZeroRangeMeters", cursor.getString(index11));
            }
            else {
                model.putDefault("overwrittenZeroRangeMeters");
            }
            int index12 = cursor.getColumnIndex("overwrittenZeroRangeYards");
            if (index12 != -1 && !cursor.isNull(index12)) {
                model.put("overwrittenZeroRangeYards", cursor.getString(index12));
            }
            else {
                model.putDefault("overwrittenZeroRangeYards");
            }
            int index13 = cursor.getColumnIndex("completed");
            if (index13 != -1 && !cursor.isNull(index13)) {
                model.put("completed", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index13)));
            }
            else {
                model.putDefault("completed");
            }
            int index14 = cursor.getColumnIndex("initial");
            if (index14 != -1 && !cursor.isNull(index14)) {
                model.put("initial", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index14)));
            }
            else {
                model.putDefault("initial");
            }
            int index15 = cursor.getColumnIndex("current");
            if (index15 != -1 && !cursor.isNull(index15)) {
                model.put("current", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index15)));
            }
            else {
                model.putDefault("current");
            }
            int index16 = cursor.getColumnIndex("lastModified");
            if (index16 != -1 && !cursor.isNull(index16)) {
                // The stored long is turned into a Date by typeConverterDate, the same converter
                // that produced it on write; the container therefore holds a Date under this key.
                model.put("lastModified", typeConverterDate.getModelValue(cursor.getLong(index16)));
            }
            else {
                model.putDefault("lastModified");
            }
            int index17 = cursor.getColumnIndex("lastSynchronized");
            if (index17 != -1 && !cursor.isNull(index17)) {
                model.put("lastSynchronized", typeConverterDate.getModelValue(cursor.getLong(index17)));
            }
            else {
                model.putDefault("lastSynchronized");
            }
            int index18 = cursor.getColumnIndex("isHandloadAmmunition");
            if (index18 != -1 && !cursor.isNull(index18)) {
                model.put("isHandloadAmmunition", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index18)));
            }
            else {
                model.putDefault("isHandloadAmmunition");
            }
            int index19 = cursor.getColumnIndex("calculationModel");
            if (index19 != -1 && !cursor.isNull(index19)) {
                model.put("calculationModel", cursor.getString(index19));
            }
            else {
                model.putDefault("calculationModel");
            }
            int index20 = cursor.getColumnIndex("calibrationModified");
            if (index20 != -1 && !cursor.isNull(index20)) {
                // calibrationModified is read last, and a missing or NULL column ends with
                // putDefault like every other field.
                model.put("calibrationModified", typeConverterDate.getModelValue(cursor.getLong(index20)));
            }
            else {
                model.putDefault("calibrationModified");
            }

        }

    @Override
    public final ForeignKeyContainer<DeviceConfigurationEntity> toForeignKeyContainer(DeviceConfigurationEntity model) {
            ForeignKeyContainer container = new ForeignKeyContainer(DeviceConfigurationEntity.class);
            container.put(DeviceConfigurationEntity_Table.id, model.id);
            return container;
        }

    @Override
    public final String getTableName() {
            // The name is wrapped in backquotes so it can be placed directly into SQL text as a
            // quoted identifier.
            return "`DeviceConfigurationEntity`";
        }

}
