/*
 * Contract between the reticle preview screen and its presenter: the presenter follows the view's
 * lifecycle and hands computed preview items to the view to draw.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle;

import com.pelberio.drsconfigurator.models.ballistictable.ReticlePreviewCalculationItem;

import java.util.List;

public interface ReticleContract {

    interface View {
        void showReticlePreviewImage(List<ReticlePreviewCalculationItem> calculationItems);
    }

    interface Presenter {

        void onViewCreated();

        void onResume();

        void onDestroyView();

    }
}
