/*
 * Product platform repository extending the shared generic Repository with one extra lookup keyed
 * only by a rifle-scope flag.
 */
package com.pelberio.drsconfigurator.application.contract.repositories;

import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.repositories.interfaces.Repository;

public interface ProductPlatformRepository extends Repository<ProductPlatform> {

    ProductPlatform read(boolean isRifleScope);
}
