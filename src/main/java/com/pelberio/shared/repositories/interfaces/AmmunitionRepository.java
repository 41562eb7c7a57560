/*
 * Repository of ammunition that adds lookups by id and by caliber name plus gun name, each
 * optionally reading children.
 */
package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.Ammunition;

import java.util.List;

public interface AmmunitionRepository extends Repository<Ammunition> {

    Ammunition read(Integer id, boolean readChildren);

    List<Ammunition> readWithCaliberName(String caliberName, String gunName, boolean readChildren);

}
