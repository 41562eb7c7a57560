/*
 * Holds one reticle's identifiers, preview and full image references, name and its list of reticle
 * lines.
 */
package com.pelberio.shared.domain.models.source.riflescope

import java.util.UUID

class Reticle(
    val id: UUID,
    val externalId: Int,
    val previewImageId: String,
    val previewImagePath: String,
    val imageId: String,
    val imagePath: String,
    val name: String,
    val reticleLines: List<ReticleLine>
)
