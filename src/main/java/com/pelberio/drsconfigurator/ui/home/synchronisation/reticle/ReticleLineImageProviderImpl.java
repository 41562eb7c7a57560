/*
 * Resolves a reticle line image by building a mipmap resource name from three settings and looking
 * it up through ResourceIdentifier. Each setting maps to a short code, and null or unmatched
 * values fall back to "m" for the widths and "1" for wind. If the lookup yields 0, a warning is
 * logged and a fixed default image id is returned, so the result is never 0.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle;

import android.support.annotation.DrawableRes;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.helper.ResourceIdentifier;
import com.pelberio.drsconfigurator.models.configuration.settings.PointWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.StrokeWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.WindForce;

public class ReticleLineImageProviderImpl implements ReticleLineImageProvider {

    private static final String TAG = ReticleLineImageProviderImpl.class.getSimpleName();
    private ResourceIdentifier resourceIdentifier;

    public ReticleLineImageProviderImpl(ResourceIdentifier resourceIdentifier) {
        this.resourceIdentifier = resourceIdentifier;
    }

    @Override
    @DrawableRes
    public int getReticleLineImage(StrokeWidth strokeWidth, PointWidth pointWidth, WindForce windForce) {
        // Example: SMALL, LARGE, FIVE_AND_TEN_METERS gives "reticle_line_strokes_pointl_wind2".
        // All nulls give "reticle_line_strokem_pointm_wind1", the same name as the fallback
        // resource below.
        String reticleLineIdentifier = String.format("reticle_line_stroke%s_point%s_wind%s",
                getStrokeWidthIdentifier(strokeWidth),
                getPointWidthIdentifier(pointWidth),
                getWindForceIdentifier(windForce));

        int imageResourceId = resourceIdentifier.getMipmapIdentifier(reticleLineIdentifier);

        // A zero id is treated as "no resource with that name".
        if (imageResourceId == 0) {
            // Nulls were already mapped to default codes above, so this branch only changes the
            // log text.
            if (strokeWidth == null || pointWidth == null || windForce == null) {
                Log.w(TAG, "No reticle line image found. One of the parameters was null.");
            } else {
                Log.w(TAG, String.format("No reticle line image found for %s %s %s", strokeWidth, pointWidth, windForce));
            }

            // load a representative stroke image by default
            imageResourceId = R.mipmap.reticle_line_strokem_pointm_wind1;
        }

        return imageResourceId;
    }

    private String getStrokeWidthIdentifier(StrokeWidth strokeWidth) {
        if (strokeWidth == null) {
            return "m";
        }

        switch (strokeWidth) {
            case SMALL:
                return "s";
            case MEDIUM:
                return "m";
            case LARGE:
                return "l";
            // Covers any StrokeWidth constant besides the three listed; such values are treated as
            // medium.
            default:
                return "m";
        }
    }

    private String getPointWidthIdentifier(PointWidth pointWidth) {
        if (pointWidth == null) {
            return "m";
        }

        switch (pointWidth) {
            case SMALL:
                return "s";
            case MEDIUM:
                return "m";
            case LARGE:
                return "l";
            default:
                return "m";
        }
    }

    private String getWindForceIdentifier(WindForce windForce) {
        if (windForce == null) {
            // Null maps to "1", the same code as THREE_AND_SIX_METERS.
            return "1";
        }

        switch (windForce) {
            case THREE_AND_SIX_METERS:
                return "1";
            case FIVE_AND_TEN_METERS:
                return "2";
            default:
                return "1";
        }
    }
}
