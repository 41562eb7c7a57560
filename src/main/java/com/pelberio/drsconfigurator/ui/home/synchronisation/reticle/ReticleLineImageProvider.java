/*
 * Maps a stroke width, point width and wind force setting to the drawable resource id of the
 * matching reticle line image.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle;

import android.support.annotation.DrawableRes;

import com.pelberio.drsconfigurator.models.configuration.settings.PointWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.StrokeWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.WindForce;

public interface ReticleLineImageProvider {
    @DrawableRes
    int getReticleLineImage(StrokeWidth strokeWidth, PointWidth pointWidth, WindForce windForce);
}
