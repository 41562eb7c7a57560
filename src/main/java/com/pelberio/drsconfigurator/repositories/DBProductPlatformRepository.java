/*
 * Reads the product platform record from SQLite. The query has no filter, so it yields whichever
 * single row querySingle returns, which assumes at most one row is stored.
 */
package com.pelberio.drsconfigurator.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.drsconfigurator.application.contract.repositories.ProductPlatformRepository;
import com.pelberio.drsconfigurator.entities.ProductPlatformEntity;
import com.pelberio.drsconfigurator.repositories.base.BaseRepository;
import com.pelberio.drsconfigurator.repositories.converter.ProductPlatformConverter;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

public class DBProductPlatformRepository extends BaseRepository<ProductPlatformEntity, ProductPlatform> implements ProductPlatformRepository {

    public DBProductPlatformRepository(EntityConverter<ProductPlatformEntity, ProductPlatform> entityConverter) {
        super(entityConverter, ProductPlatformEntity.class);
    }

    @Override
    public ProductPlatform read(boolean followForeignKeys) {
        ProductPlatformEntity entity = SQLite.select()
                .from(ProductPlatformEntity.class)
                .querySingle();

        // An empty table yields null.
        if (entity == null) {
            return null;
        }

        // A new ProductPlatformConverter is created here, so the converter passed to the
        // constructor is not used for this read.
        return new ProductPlatformConverter().convertToModel(entity, followForeignKeys);
    }
}
