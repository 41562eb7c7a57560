/*
 * Drives one step of the three-step ammunition picker. At construction it picks a step object from
 * the model's index and pushes that step's title and subtitle to the view. loadData and onDestroy
 * delegate item loading and its release to that step. A click lets the step record its choice in
 * the shared model. The presenter then either asks the view to open the next step with a copied
 * model, or to close with the chosen ammunition id. The model is saved to the bundle so the
 * fragment can restore the same step.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition;

import android.content.Context;
import android.os.Bundle;

import at.solvonex.mobile.csslib.async.AsyncTaskManager;

import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps.SelectAmmunitionStep;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps.SelectAmmunitionStepBullet;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps.SelectAmmunitionStepCaliber;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps.SelectAmmunitionStepManufacturer;

public class SelectAmmunitionPresenter implements SelectAmmunitionContract.Presenter {
    private final static String TAG = SelectAmmunitionPresenter.class.getSimpleName();
    /**
     * Step indices run from 0 to numberOfSteps - 1; a click on the last index ends the selection.
     */
    private static final int numberOfSteps = 3;
    private AsyncTaskManager asyncTaskManager;
    private BaseTaskFactory taskFactory;
    private BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    private SelectAmmunitionContract.View view;
    private SelectAmmunitionModel selectAmmunitionModel;
    /**
     * Chosen once in the constructor and never replaced, so one presenter serves exactly one step.
     */
    private SelectAmmunitionStep currentStep;
    private AmmunitionRepository ammunitionRepository;
    private ConfigurationRepository ballisticConfigurationRepository;
    private ConfigurationObserverRegistry configurationObserverRegistry;

    public SelectAmmunitionPresenter(AsyncTaskManager asyncTaskManager, BaseTaskFactory taskFactory,
                                     BaseMeasurementSystemProxyFactory measurementSystemProxyFactory, SelectAmmunitionContract.View view,
                                     SelectAmmunitionModel selectAmmunitionModel, Context context, AmmunitionRepository ammunitionRepository,
                                     ConfigurationRepository ballisticConfigurationRepository, ConfigurationObserverRegistry configurationObserverRegistry) {
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
        this.view = view;
        this.ammunitionRepository = ammunitionRepository;
        this.ballisticConfigurationRepository = ballisticConfigurationRepository;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.configurationObserverRegistry = configurationObserverRegistry;
        this.selectAmmunitionModel = selectAmmunitionModel;

        // steps: 0 manufacturer, 1 caliber, 2 bullet
        switch (selectAmmunitionModel.getCurrentStep()) {
            // default shares case 0's body, so an unknown index such as 5 falls back to the
            // manufacturer step.
            default:
            case 0:
                currentStep = new SelectAmmunitionStepManufacturer(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view);
                break;
            case 1:
                currentStep = new SelectAmmunitionStepCaliber(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view);
                break;
            case 2:
                currentStep = new SelectAmmunitionStepBullet(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view);
                break;
        }

        this.view.setTitle(currentStep.getStepTitle(context));
        this.view.setSubTitle(currentStep.getPreviousSelectedTitle(this.selectAmmunitionModel));
    }

    @Override
    public void onListItemClicked(SelectAmmunitionListItem listItem) {
        // The step writes its choice into the shared model first, so the copy and the closing id
        // below include it.
        currentStep.saveAmmunitionSelectionState(listItem, selectAmmunitionModel);

        // Check, if there is no next Steps left.
        int nextStep = selectAmmunitionModel.getCurrentStep() + 1;
        // For example, at step 1 nextStep is 2, which is less than 3, so the bullet step opens. At
        // step 2, nextStep is 3, which is not less than 3, so closeSteps returns the ammunition
        // id.
        if (nextStep < numberOfSteps) {
            // keep Model in a clear modelCurrentStep
            SelectAmmunitionModel modelCurrentStep = new SelectAmmunitionModel();
            modelCurrentStep.setAmmunitionCaliberName(selectAmmunitionModel.getAmmunitionCaliberName());
            modelCurrentStep.setAmmunitionId(selectAmmunitionModel.getAmmunitionId());
            modelCurrentStep.setAmmunitionManufacturerId(selectAmmunitionModel.getAmmunitionManufacturerId());
            modelCurrentStep.setAmmunitionManufacturer(selectAmmunitionModel.getAmmunitionManufacturer());

            modelCurrentStep.setCurrentStep(nextStep);
            view.loadNextStep(modelCurrentStep);

        } else {
            view.closeSteps(selectAmmunitionModel.getAmmunitionId());
        }

    }

    @Override
    public void loadData() {
        // The step loads items for the selections made so far in the model.
        currentStep.getItems(selectAmmunitionModel);
    }

    @Override
    public void onDestroy() {
        currentStep.unregisterGetItems();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Saves the model, including any choice already recorded by a click, under the key the
        // fragment restores from.
        outState.putParcelable(SelectAmmunitionContract.View.SELECT_AMMUNITION_CURRENT_STEP, selectAmmunitionModel);
    }

}
