/*
 * Repository of ballistic coefficient calculation inputs that adds reading the input that belongs
 * to one configuration, by its id.
 */
package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.BallisticCoefficientCalculationInput;

public interface BallisticCoefficientCalculationInputRepository extends Repository<BallisticCoefficientCalculationInput>{

    BallisticCoefficientCalculationInput readForConfiguration(long configurationId);

}
