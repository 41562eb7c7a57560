/*
 * Holds the field mapping shared by ammunition types. Subclasses create the entity or model with
 * its identity and pass it in to have name, caliber and six ballistic quantities copied. Numbers
 * leave the model through bigDecimalFormat.format and come back through
 * bigDecimalFormat.parseNumber, so both directions must use the same formatter for a value to
 * survive a round trip. Both helpers fill and return the instance they are given instead of
 * creating one.
 */
package com.pelberio.drsconfigurator.repositories.converter;

import com.pelberio.drsconfigurator.entities.BaseAmmunitionEntity;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.repositories.converter.BaseConverter;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

@Deprecated
@kotlin.Deprecated(message = "Convert to entity mapping extensions.")
public abstract class BaseAmmunitionConverter<EntityType extends BaseAmmunitionEntity, ModelType extends BaseAmmunition>
        extends BaseConverter<EntityType, ModelType>
        implements EntityConverter<EntityType, ModelType> {
    /**
     * converts from {@link BaseAmmunition} to {@link BaseAmmunitionEntity}.
     */
    protected EntityType convertToEntity(ModelType ammunition, EntityType entity) {
        // Returns null if either side is missing. AmmunitionConverter ignores the return value and
        // keeps its own instance.
        if (ammunition == null || entity == null) return null;

        entity.setName(ammunition.getName());
        entity.setCaliber(ammunition.getCaliber());
        // The plain and G7 ballistic coefficients, bullet weight in grains and grams, and muzzle
        // velocity in feet and meters per second are each copied on their own. No conversion
        // between the paired units happens here.
        entity.setBallisticCoefficient(bigDecimalFormat.format(ammunition.getBallisticCoefficient()));
        entity.setBallisticCoefficientG7(bigDecimalFormat.format(ammunition.getBallisticCoefficientG7()));
        entity.setBulletWeightGrains(bigDecimalFormat.format(ammunition.getBulletWeightGrains()));
        entity.setBulletWeightGrams(bigDecimalFormat.format(ammunition.getBulletWeightGrams()));
        entity.setMuzzleVelocityFeetPerSecond(bigDecimalFormat.format(ammunition.getMuzzleVelocityFeetPerSecond()));
        entity.setMuzzleVelocityMetersPerSecond(bigDecimalFormat.format(ammunition.getMuzzleVelocityMetersPerSecond()));

        return entity;
    }

    /**
     * populates {@link BaseAmmunition} ammunition fields with data from {@link BaseAmmunitionEntity}
     */
    protected ModelType convertToModel(EntityType ammunitionEntity, ModelType ammunition) {
        if (ammunitionEntity == null || ammunition == null) return null;

        ammunition.setName(ammunitionEntity.getName());
        ammunition.setCaliber(ammunitionEntity.getCaliber());
        // The model is filled through its update methods rather than setters, and each stored
        // entity value is parsed before it is passed on.
        ammunition.updateBallisticCoefficient(bigDecimalFormat.parseNumber(ammunitionEntity.getBallisticCoefficient()));
        ammunition.updateBallisticCoefficientG7(bigDecimalFormat.parseNumber(ammunitionEntity.getBallisticCoefficientG7()));
        ammunition.updateBulletWeightGrains(bigDecimalFormat.parseNumber(ammunitionEntity.getBulletWeightGrains()));
        ammunition.updateBulletWeightGrams(bigDecimalFormat.parseNumber(ammunitionEntity.getBulletWeightGrams()));
        ammunition.updateMuzzleVelocityFeetPerSecond(bigDecimalFormat.parseNumber(ammunitionEntity.getMuzzleVelocityFeetPerSecond()));
        ammunition.updateMuzzleVelocityMetersPerSecond(bigDecimalFormat.parseNumber(ammunitionEntity.getMuzzleVelocityMetersPerSecond()));

        return ammunition;
    }
}
