/*
 * Shows the reticle preview. The fragment inflates its layout and builds a ReticlePresenter from
 * the application controller's async task manager, task factory and user settings manager. It then
 * forwards view-created, resume and destroy-view to that presenter. When the presenter delivers
 * calculation items, they are wrapped with the fixed reticle image into a ReticleItem and handed
 * to ReticleView.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.models.ReticleItem;
import com.pelberio.drsconfigurator.models.ballistictable.ReticlePreviewCalculationItem;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;

import java.util.List;

public class ReticleFragment extends SwarovskiSharedFragment implements ReticleContract.View {
    private ReticleContract.Presenter presenter;
    private ReticleView reticleView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reticle, container, false);

        // The cast assumes the layout's reticleView id is a ReticleView.
        reticleView = (ReticleView) view.findViewById(R.id.reticleView);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ApplicationController applicationController = ApplicationController.getInstance(getContext());
        // The presenter is created only after onCreateView, so reticleView exists before any
        // result can be shown. The lifecycle calls onResume after this, so presenter is set there.
        presenter = new ReticlePresenter(this, applicationController.getAsyncTaskManager(), applicationController.getTaskFactory(), applicationController.getUserSettingsManager());
        presenter.onViewCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        // The presenter stops listening before the base class tears down the view, so a late
        // result does not reach a destroyed view.
        presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void showReticlePreviewImage(List<ReticlePreviewCalculationItem> calculationItems) {
        // A new item is built per result and replaces the one the view held before.
        ReticleItem reticleItem = new ReticleItem();
        reticleItem.setImageResourceId(R.mipmap.reticle);
        reticleItem.setReticlePreviewCalculationItems(calculationItems);

        reticleView.setReticleItem(reticleItem);
    }
}
