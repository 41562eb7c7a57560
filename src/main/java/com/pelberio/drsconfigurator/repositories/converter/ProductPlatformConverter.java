/*
 * Maps a product platform, identified by id, to its entity and back. It carries the ammunition
 * release date and the ammunition database, which is held as a list of manufacturers.
 */
package com.pelberio.drsconfigurator.repositories.converter;

import com.pelberio.drsconfigurator.entities.ProductPlatformEntity;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.repositories.converter.BaseConverter;

@Deprecated
@kotlin.Deprecated(message = "Convert to entity mapping extensions.")
public class ProductPlatformConverter extends BaseConverter<ProductPlatformEntity, ProductPlatform> {

    @Override
    public ProductPlatformEntity convertToEntity(ProductPlatform productPlatform) {
        if(productPlatform==null) return null;
        ProductPlatformEntity productPlatformEntity = new ProductPlatformEntity(productPlatform.getId());
        // Converts the full manufacturer tree to entities, including each manufacturer's
        // ammunition.
        productPlatformEntity.setAmmunitionDatabase(new AmmunitionManufacturerConverter().convertToEntities(productPlatform.getAmmunitionDatabase()));
        productPlatformEntity.setReleaseDateAmmunition(productPlatform.getReleaseDateAmmunition());
        return productPlatformEntity;
    }

    @Override
    public ProductPlatform convertToModel(ProductPlatformEntity productPlatformEntity, boolean skipChildren) {
        if(productPlatformEntity ==null) return null;
        ProductPlatform platform = new ProductPlatform(productPlatformEntity.getId());
        // With skipChildren false the chain runs platform, then manufacturers with their
        // ammunition, and each ammunition gets a manufacturer without ammunition. With true the
        // database is left unset, while the id and release date are still copied.
        if (!skipChildren) {
            platform.setAmmunitionDatabase(new AmmunitionManufacturerConverter().convertToModels(productPlatformEntity.getAmmunitionDatabase(), skipChildren));
        }
        platform.setReleaseDateAmmunition(productPlatformEntity.getReleaseDateAmmunition());
        return platform;
    }
}
