/*
 * Reads and writes handload ammunition records through BaseRepository. Only the lookup by id is
 * overridden; it queries the entity table directly with DBFlow and converts the row into a model.
 */
package com.pelberio.drsconfigurator.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity;
import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity_Table;
import com.pelberio.drsconfigurator.repositories.base.BaseRepository;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.repositories.interfaces.EntityConverter;
import com.pelberio.shared.repositories.interfaces.HandloadAmmunitionRepository;

public class DBHandloadAmmunitionRepository extends BaseRepository<HandloadAmmunitionEntity, HandloadAmmunition> implements HandloadAmmunitionRepository {

    public DBHandloadAmmunitionRepository(EntityConverter<HandloadAmmunitionEntity, HandloadAmmunition> entityConverter) {
        super(entityConverter, HandloadAmmunitionEntity.class);
    }

    @Override
    public HandloadAmmunition read(long id) {
        // Selects the single row whose id matches. When there is none, null is returned without
        // calling the converter. A found row is converted with the deep flag set to false.
        HandloadAmmunitionEntity handloadAmmunitionEntity = SQLite.select()
                .from(HandloadAmmunitionEntity.class)
                .where(HandloadAmmunitionEntity_Table.id.eq(id))
                .querySingle();

        if (handloadAmmunitionEntity == null) {
            return null;
        }

        return getEntityConverter().convertToModel(handloadAmmunitionEntity, false);
    }
}
