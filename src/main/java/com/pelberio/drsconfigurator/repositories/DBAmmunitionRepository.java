/*
 * Queries ammunition rows from SQLite through DBFlow and converts them to shared Ammunition models
 * with the converter from BaseRepository. Single reads match the externalId column. Filtered reads
 * need both caliber and manufacturer name to match. Both list reads sort by ammunition name
 * ascending. Each method returns null when its query returns null, and passes followForeignKeys
 * straight to the converter.
 */
package com.pelberio.drsconfigurator.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.drsconfigurator.entities.AmmunitionEntity;
import com.pelberio.drsconfigurator.entities.AmmunitionEntity_Table;
import com.pelberio.drsconfigurator.repositories.base.BaseRepository;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

import java.util.List;

public class DBAmmunitionRepository extends BaseRepository<AmmunitionEntity, Ammunition> implements AmmunitionRepository {

    public DBAmmunitionRepository(EntityConverter<AmmunitionEntity, Ammunition> entityConverter) {
        super(entityConverter, AmmunitionEntity.class);
    }

    @Override
    public Ammunition read(Integer id, boolean followForeignKeys) {
        // The id argument is compared with externalId, so callers must pass that value.
        AmmunitionEntity entity = SQLite.select()
                .from(AmmunitionEntity.class)
                .where(AmmunitionEntity_Table.externalId.eq(id))
                .querySingle();

        if (entity == null) {
            return null;
        }

        return getEntityConverter().convertToModel(entity, followForeignKeys);
    }

    @Override
    public List<Ammunition> readWithCaliberName(String caliberName, String manufacturerName, boolean followForeignKeys) {
        // The manufacturer is matched on the name stored in the foreign-key column, so no join is
        // made. The caller passes the manufacturer's name, and the caliber is likewise compared by
        // name.
        List<AmmunitionEntity> entities = SQLite.select()
                .from(AmmunitionEntity.class)
                .where(AmmunitionEntity_Table.caliber.eq(caliberName))
                .and(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.eq(manufacturerName))
                .orderBy(AmmunitionEntity_Table.name, true)
                .queryList();

        if (entities == null) {
            return null;
        }

        return getEntityConverter().convertToModels(entities, followForeignKeys);
    }

    @Override
    public List<Ammunition> readAll(boolean followForeignKeys) {
        List<AmmunitionEntity> entities = SQLite.select()
                .from(AmmunitionEntity.class)
                .orderBy(AmmunitionEntity_Table.name, true)
                .queryList();

        if (entities == null) {
            return null;
        }

        return getEntityConverter().convertToModels(entities, followForeignKeys);
    }
}
