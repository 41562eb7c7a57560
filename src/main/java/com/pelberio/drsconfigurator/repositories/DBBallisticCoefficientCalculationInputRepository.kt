package com.pelberio.drsconfigurator.repositories

import com.raizlabs.android.dbflow.sql.language.SQLite
import com.pelberio.drsconfigurator.application.contract.repositories.BallisticCoefficientCalculationInputRepository
import com.pelberio.drsconfigurator.entities.BallisticCoefficientCalculationInputEntity
import com.pelberio.drsconfigurator.entities.BallisticCoefficientCalculationInputEntity_Table
import com.pelberio.drsconfigurator.repositories.converter.toDomainModel
import com.pelberio.drsconfigurator.repositories.converter.toEntity
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInputState
import java.util.UUID

class DBBallisticCoefficientCalculationInputRepository : BallisticCoefficientCalculationInputRepository {

    /**
     * Returns null when no row matches both identifiers; the UUIDs are compared in their string
     * form.
     */
    override fun read(calibrationId: UUID, ammunitionId: UUID): BallisticCoefficientCalculationInputState? {
        val entity = SQLite.select()
            .from(BallisticCoefficientCalculationInputEntity::class.java)
            .where(BallisticCoefficientCalculationInputEntity_Table.calibrationUuid.eq(calibrationId.toString()))
            .and(BallisticCoefficientCalculationInputEntity_Table.ammunitionUuid.eq(ammunitionId.toString()))
            .querySingle()
            ?: return null

        return entity.toDomainModel()
    }

    override fun save(model: BallisticCoefficientCalculationInputState) {
        // The row found here, or null when no row has this id, is handed to toEntity, and the
        // resulting entity is saved in either case.
        val entity = SQLite.select()
            .from(BallisticCoefficientCalculationInputEntity::class.java)
            .where(BallisticCoefficientCalculationInputEntity_Table.uuid.eq(model.id.toString()))
            .querySingle()

        model.toEntity(entity).save()
    }
}
