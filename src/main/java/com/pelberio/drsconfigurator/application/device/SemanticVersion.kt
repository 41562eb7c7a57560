/*
 * A four-part version number, parsed from a four-digit string and compared part by part.
 */
package com.pelberio.drsconfigurator.application.device

import at.solvonex.mobile.csslib.utils.Optional

import com.pelberio.drsconfigurator.application.extensions.toOptional

data class SemanticVersion(val major: Int, val minor: Int, val bugfix: Int, val suffix: Int) {
    operator fun compareTo(other: SemanticVersion): Int {
        return listOf(
                major - other.major,
                minor - other.minor,
                bugfix - other.bugfix,
                suffix - other.suffix
        ).firstOrNull { x -> x != 0 } ?: 0
    }

    companion object {
        val UpgradeBarrierForV2u1 = SemanticVersion(1, 3, 0, 0)
        fun tryCreate(value: String?): Optional<SemanticVersion> {
            if (value == null || value.length != 4 || !value.all { it.isDigit() })
                return Optional.empty()

            return SemanticVersion(
                    major = value[0].digitToInt(),
                    minor = value[1].digitToInt(),
                    bugfix = value[2].digitToInt(),
                    suffix = value[3].digitToInt()
            ).toOptional()
        }
    }

    override fun toString(): String {
        return "$major.$minor.$bugfix.$suffix"
    }
}
