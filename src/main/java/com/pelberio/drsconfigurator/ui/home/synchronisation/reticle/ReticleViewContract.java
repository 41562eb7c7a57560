/*
 * Contract for the reticle drawing view and its presenter, built on the shared base reticle
 * contracts typed to ReticleItem. The view adds calls that draw knock-down power, distance and
 * wind-force values at a given position, start coordinate and size. It can also hide knock-down
 * power and show a reticle line image with box points. The presenter adds a detached-from-window
 * callback.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle;

import androidx.annotation.DrawableRes;

import com.pelberio.drsconfigurator.models.ReticleItem;
import com.pelberio.shared.helper.Point;
import com.pelberio.shared.helper.Size;
import com.pelberio.shared.ui.reticle.BaseReticleViewContract;
import com.pelberio.shared.ui.reticle.ReticleValueDisplayPosition;

import java.util.List;

public interface ReticleViewContract {

    interface View extends BaseReticleViewContract.View<ReticleItem> {

        void showKnockDownPowerValues(List<Integer> knockDownPowerValues, ReticleValueDisplayPosition position, Point valueStartCoordinate, Size valueSize);

        void hideKnockDownPower();

        void showDistanceValues(List<Integer> distanceValues, ReticleValueDisplayPosition position, Point valueStartCoordinate, Size valueSize);

        void showWindForce(String windForce, ReticleValueDisplayPosition position, Point valueStartCoordinate, Size valueSize);

        void showReticleLineImage(@DrawableRes int reticleLineResourceId, List<Integer> boxPoint);

    }

    interface Presenter extends BaseReticleViewContract.Presenter<ReticleItem> {

        void onDetachedFromWindow();

    }
}
