/*
 * Picks the ammunition index as a BigDecimal: the database entry's externalId when DATABASE is
 * active, otherwise the handload index 0.
 */
@file:JvmName("SetBallisticDataRequestKt")

package com.pelberio.shared.bluetooth.binocular.connection.requests

import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import java.math.BigDecimal

/**
 * Throws if DATABASE is active but no ammunition is set.
 */
val BallisticCalibrationState.databaseAmmunitionIndex
    get() =
        if (activeAmmunition == AmmunitionType.DATABASE) BigDecimal.valueOf(databaseAmmunition.ammunition!!.externalId.toLong())
        else BigDecimal.valueOf(SetBallisticDataRequest.CALCULATION_DATA_AMMUNITION_HANDLOAD_INDEX.toLong())
