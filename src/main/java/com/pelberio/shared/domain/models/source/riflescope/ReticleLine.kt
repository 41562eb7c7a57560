/*
 * Describes one reticle line by correction factors, name and integer horizontal and vertical
 * offsets.
 */
package com.pelberio.shared.domain.models.source.riflescope

import java.math.BigDecimal

class ReticleLine(
    val externalId: Int,
    val correctionFactor: BigDecimal,
    val correctionFactorMoa: BigDecimal,
    val horizontalOffset: Int,
    val name: String,
    val verticalOffset: Int
)
