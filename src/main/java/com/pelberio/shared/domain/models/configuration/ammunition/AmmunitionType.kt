/*
 * Two ammunition kinds, HANDLOAD and DATABASE, with no attached data.
 */
package com.pelberio.shared.domain.models.configuration.ammunition

enum class AmmunitionType {
    HANDLOAD, DATABASE
}
