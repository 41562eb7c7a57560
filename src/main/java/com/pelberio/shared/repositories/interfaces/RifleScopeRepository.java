/*
 * Repository of rifle scopes that adds lookup by id with optional child reading.
 */
package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.RifleScope;

public interface RifleScopeRepository extends Repository<RifleScope> {

    RifleScope read(Integer rifleScopeId, boolean readChildren);

}
