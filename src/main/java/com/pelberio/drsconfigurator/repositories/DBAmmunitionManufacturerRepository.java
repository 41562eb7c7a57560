/*
 * Reads ammunition manufacturers from SQLite through DBFlow queries and turns the entity rows into
 * shared models with the EntityConverter held by BaseRepository. Single lookups go by name, and
 * the full list is sorted by name ascending. followForeignKeys is passed unchanged to the
 * converter, which decides how much related data gets loaded.
 */
package com.pelberio.drsconfigurator.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.drsconfigurator.entities.AmmunitionManufacturerEntity;
import com.pelberio.drsconfigurator.entities.AmmunitionManufacturerEntity_Table;
import com.pelberio.drsconfigurator.repositories.base.BaseRepository;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.repositories.interfaces.AmmunitionManufacturerRepository;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

import java.util.List;

public class DBAmmunitionManufacturerRepository extends BaseRepository<AmmunitionManufacturerEntity, AmmunitionManufacturer> implements AmmunitionManufacturerRepository {

    public DBAmmunitionManufacturerRepository(EntityConverter<AmmunitionManufacturerEntity, AmmunitionManufacturer> entityConverter) {
        super(entityConverter, AmmunitionManufacturerEntity.class);
    }

    @Override
    public AmmunitionManufacturer read(String name, boolean followForeignKeys) {
        AmmunitionManufacturerEntity entity = SQLite.select()
                .from(AmmunitionManufacturerEntity.class)
                .where(AmmunitionManufacturerEntity_Table.name.eq(name))
                .querySingle();

        // When no row has this name, null is returned without calling the converter.
        if (entity == null) {
            return null;
        }

        return getEntityConverter().convertToModel(entity, followForeignKeys);
    }

    @Override
    public List<AmmunitionManufacturer> readAll(boolean followForeignKeys) {
        // The true argument to orderBy selects ascending order by name.
        List<AmmunitionManufacturerEntity> entities = SQLite.select()
                .from(AmmunitionManufacturerEntity.class)
                .orderBy(AmmunitionManufacturerEntity_Table.name, true)
                .queryList();

        // Null from queryList is passed on as null rather than turned into an empty list, so
        // callers may see either.
        if (entities == null) {
            return null;
        }

        return getEntityConverter().convertToModels(entities, followForeignKeys);
    }
}
