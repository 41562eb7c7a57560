/*
 * Repository of handload ammunition that adds lookup of one record by id.
 */
package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.HandloadAmmunition;

public interface HandloadAmmunitionRepository extends Repository<HandloadAmmunition> {

    HandloadAmmunition read(long id);
}
