/*
 * Describes ammunition by manufacturer, caliber and name, each possibly null.
 */
package com.pelberio.shared.domain.models.configuration.ammunition

interface AmmunitionInfo {
    val manufacturerName: String?
    val caliber: String?
    val name: String?
}
