/*
 * Persists device information rows with DBFlow and maps them to DeviceInfo domain objects. Lookups
 * go by hardware identifier or by name, and each returns the single row the query yields. Saving
 * reuses the row found for the model's identifier. Rows without a linked configuration can be
 * purged in one pass, which reports the identifiers that were removed.
 */
package com.pelberio.drsconfigurator.repositories

import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceInfoRepository
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity_Table
import com.pelberio.drsconfigurator.repositories.converter.toDomainModel
import com.pelberio.drsconfigurator.repositories.converter.toEntity
import java.util.UUID

class DBDeviceInfoRepository : DeviceInfoRepository {

    override fun read(identifier: String): DeviceInfo? {
        val entity = SQLite.select().from(DeviceInfoEntity::class.java)
                .where(DeviceInfoEntity_Table.identifier.eq(identifier))
                .querySingle()
        return entity?.toDomainModel()
    }

    override fun readForName(name: String): DeviceInfo? {
        val entity = SQLite.select().from(DeviceInfoEntity::class.java)
            .where(DeviceInfoEntity_Table.name.eq(name))
            .querySingle()
        return entity?.toDomainModel()
    }

    /**
     * True when at least one stored row already uses this name, so a caller can turn away a
     * duplicate before saving.
     */
    override fun isNameTaken(newName: String): Boolean {
        val entity = SQLite.select().from(DeviceInfoEntity::class.java)
            .where(DeviceInfoEntity_Table.name.eq(newName))
            .querySingle()
        return entity != null
    }

    override fun readAll(): List<DeviceInfo> {
        return Select().from(DeviceInfoEntity::class.java)
                .queryList()
                .map { it.toDomainModel() }
    }

    /**
     * Null when the device is unknown or has no configuration linked; otherwise the
     * configuration's uuid string is parsed back into a UUID, and UUID.fromString throws if that
     * string is malformed.
     */
    override fun getConfigurationId(identifier: String): UUID? {
        val entity = SQLite.select().from(DeviceInfoEntity::class.java)
            .where(DeviceInfoEntity_Table.identifier.eq(identifier))
            .querySingle()
        return entity?.configuration?.let { UUID.fromString(it.uuid) }
    }

    override fun save(deviceInfo: DeviceInfo) {
        val entity = SQLite.select().from(DeviceInfoEntity::class.java)
                .where(DeviceInfoEntity_Table.identifier.eq(deviceInfo.identifier))
                .querySingle()
        deviceInfo.toEntity(entity).save()
    }

    override fun deleteAllWithoutConfiguration(): List<String> {
        // Every row is loaded and filtered in memory, so each matching entity is then deleted one
        // at a time.
        val deletedList = Select().from(DeviceInfoEntity::class.java)
            .queryList().filter {
                it.configuration == null
            }
        deletedList.map{
            it.delete()
        }
        // The identifiers come from the entity objects already deleted, which still hold their
        // field values in memory.
        return deletedList.map { it.identifier }
    }
}
