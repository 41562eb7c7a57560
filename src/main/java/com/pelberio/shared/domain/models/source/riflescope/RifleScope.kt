/*
 * Read-only description of one rifle scope: its click corrections, turret and table settings, zoom
 * range with separate display values, product availability flags and the reticles it offers.
 */
package com.pelberio.shared.domain.models.source.riflescope

import java.math.BigDecimal
import java.util.UUID

/**
 * As a plain class rather than a data class, two instances are equal only when they are the same
 * object.
 */
class RifleScope(
    val id: UUID,
    val externalId: Int,
    val nodeOrder: Int,
    val correctionFactorPerClick: BigDecimal,
    val horizontalCorrectionFactorPerClick: BigDecimal,
    val reticleOnFirstLayer: Boolean,
    val defaultZoomForReticle: BigDecimal,
    val moaPrecision: Int,
    val name: String,
    val numberOfClicks: Int,
    val numberOfClicksEngraved: Int,
    val pbcProductNumberPrefix: String,
    val clickCountPerTurn: Int,
    val pxcCorrectionFactorPerClick: BigDecimal,
    val pxcMoaPerCompleteTurn: BigDecimal,
    val turretType: Int,
    val pxcTableType: Int,
    val tableType: TableType,
    val zoomRangeFrom: BigDecimal,
    val zoomRangeFromDisplay: BigDecimal,
    val zoomRangeTo: BigDecimal,
    val zoomRangeToDisplay: BigDecimal,
    val pbcAvailable: Boolean,
    val pxcAvailable: Boolean,
    val pxcProductNumberPrefix: String,
    val reticles: List<Reticle>,
    val maxHorizontalClicks: BigDecimal
)
