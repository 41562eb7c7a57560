/*
 * Loads and stores device configuration states with DBFlow, turning each entity into a DeviceState
 * with the measurement system the provider reports at the moment of the read. One configuration
 * can carry the current flag: saving with asCurrent set to true first clears that flag on every
 * row, then writes the model. Device info rows point to their configuration, so a device
 * identifier can be resolved to a state by way of read. Saving also attaches the device info row
 * that matches the identifier in the model's configuration info.
 */
package com.pelberio.drsconfigurator.repositories

import at.solvonex.mobile.csslib.log.Log
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity_Table
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity_Table
import com.pelberio.drsconfigurator.repositories.converter.toDomainModel
import com.pelberio.drsconfigurator.repositories.converter.toEntity
import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider
import java.util.UUID

class DBDeviceRepository(private val measurementSystemProvider: MeasurementSystemProvider) : DeviceRepository {

    override fun read(id: UUID): DeviceState? {
        val entity: DeviceConfigurationEntity? =
                SQLite.select().from(DeviceConfigurationEntity::class.java)
                        .where(DeviceConfigurationEntity_Table.uuid.eq(id.toString()))
                        .querySingle()

        return entity?.let {
            val measurementSystem = measurementSystemProvider.getCurrentMeasurementSystem()
            it.toDomainModel(measurementSystem)
        }
    }

    /**
     * Takes whichever row the query yields first, since no ordering or filter is applied.
     */
    override fun readFirst(): DeviceState? {
        val entity = SQLite.select().from(DeviceConfigurationEntity::class.java)
                .querySingle()

        return entity?.let {
            val measurementSystem = measurementSystemProvider.getCurrentMeasurementSystem()
            it.toDomainModel(measurementSystem)
        }
    }

    override fun readAll(): List<DeviceState> {
        return Select().from(DeviceConfigurationEntity::class.java)
            .queryList()
            .map {
                // The measurement system is fetched inside the mapping, once for every row.
                val measurementSystem = measurementSystemProvider.getCurrentMeasurementSystem()
                it.toDomainModel(measurementSystem)
            }

    }

    /**
     * Returns the row flagged current; if several rows carried the flag, only the one the query
     * yields is used.
     */
    override fun readCurrent(): DeviceState? {
        val entity = SQLite.select()
            .from(DeviceConfigurationEntity::class.java)
            .where(DeviceConfigurationEntity_Table.current.eq(true))
            .querySingle()

        return entity?.let {
            val measurementSystem = measurementSystemProvider.getCurrentMeasurementSystem()
            it.toDomainModel(measurementSystem)
        }
    }

    override fun readForDeviceIdentifier(deviceIdentifier: String): DeviceState? {
        val entity = SQLite.select().from(DeviceInfoEntity::class.java)
            .where(DeviceInfoEntity_Table.identifier.eq(deviceIdentifier))
            .querySingle()

        // Resolves in two steps, first the device info row by identifier, then its configuration
        // by uuid through read; null at either step gives null.
        return entity?.configuration?.let { read(UUID.fromString(it.uuid)) }
    }

    override fun save(model: DeviceState, asCurrent: Boolean?) {
        // Clearing every current flag before the write leaves this model as the only current
        // configuration once it is saved with the flag set.
        if (asCurrent == true) resetCurrentState()

        val deviceInfoEntity =  SQLite.select().from(DeviceInfoEntity::class.java)
            .where(DeviceInfoEntity_Table.identifier.eq(model.configuration.info.identifier))
            .querySingle()

        val entity: DeviceConfigurationEntity? =
                SQLite.select().from(DeviceConfigurationEntity::class.java)
                        .where(DeviceConfigurationEntity_Table.uuid.eq(model.configuration.id.toString()))
                        .querySingle()

        // An explicit asCurrent wins. With null, an existing row keeps its flag and a new row gets
        // false. For example, asCurrent null and a stored row marked current give true.
        val isCurrent =
            asCurrent ?: entity?.isCurrent ?: false

        // deviceInfoEntity is null when no device info matches the identifier, and it is passed on
        // as is.
        model.toEntity(entity, deviceInfoEntity, isCurrent).save()
    }

    override fun delete(model: DeviceState) {
        // When no row has this uuid, nothing is deleted.
        SQLite.select()
            .from(DeviceConfigurationEntity::class.java)
            .where(DeviceConfigurationEntity_Table.uuid.eq(model.configuration.id.toString()))
            .querySingle()?.delete()
    }

    /**
     * An exception is logged and not rethrown, so save goes on to write the model even when the
     * flags could not be cleared.
     */
    private fun resetCurrentState() {
        try {
            SQLite.update(DeviceConfigurationEntity::class.java)
                .set(DeviceConfigurationEntity_Table.current.eq(false))
                .where(DeviceConfigurationEntity_Table.current.eq(true))
                .execute()
        } catch (e: Exception) {
            Log.e(this, "Error while resetting current configuration", e)
        }
    }
}
