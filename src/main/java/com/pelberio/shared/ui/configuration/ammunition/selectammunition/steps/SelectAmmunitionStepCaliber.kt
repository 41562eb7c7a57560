/*
 * Drives the caliber step of the ammunition selection flow: it reloads the manufacturer picked in
 * an earlier step, turns its calibers into list items sorted by name, and writes the chosen
 * caliber name back into the shared SelectAmmunitionModel. Loading goes through the base step's
 * startGetItems with a task from the task factory, and onAmmunitionDataLoaded takes the loaded
 * manufacturer and hands the sorted list to the view.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps

import android.content.Context
import at.solvonex.mobile.csslib.async.AsyncTaskManager
import com.pelberio.shared.R
import com.pelberio.shared.business.async.BaseTaskFactory
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory
import com.pelberio.shared.models.AmmunitionManufacturer
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionContract
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionModel
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionItemMapper
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem

/**
 * The task key handed to the base step is the plain concatenation
 * "TASK_KEY_LOAD_AMMUNITION_MANUFACTURERSStepCaliber".
 */
internal class SelectAmmunitionStepCaliber(
        asyncTaskManager: AsyncTaskManager,
        taskFactory: BaseTaskFactory,
        measurementSystemProxyFactory: BaseMeasurementSystemProxyFactory<*, *>,
        view: SelectAmmunitionContract.View)
    : BaseSelectAmmunitionStep<AmmunitionManufacturer>(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view, String.format("%s%s", "TASK_KEY_LOAD_AMMUNITION_MANUFACTURERS", "StepCaliber")) {

    override fun getStepTitle(context: Context): String {
        return context.getString(R.string.PRODUCT_CONFIGURATION_SELECT_AMMUNITION_CALIBER_TITLE)
    }

    override fun getItems(selectAmmunitionModel: SelectAmmunitionModel) {
        // Needs ammunitionManufacturerId to already hold the manufacturer chosen before this step.
        super.startGetItems(taskFactory.readAmmunitionManufacturerTask(selectAmmunitionModel.ammunitionManufacturerId))
    }

    override fun saveAmmunitionSelectionState(listItem: SelectAmmunitionListItem, selectAmmunitionModel: SelectAmmunitionModel) {
        // Only the caliber's display name is kept in the model, not an id.
        selectAmmunitionModel.ammunitionCaliberName = listItem.name
    }

    override fun getPreviousSelectedTitle(selectAmmunitionModel: SelectAmmunitionModel): String {
        // The selection from the previous step is the manufacturer, so its name serves as the
        // previous title.
        return selectAmmunitionModel.ammunitionManufacturer
    }

    override fun onAmmunitionDataLoaded(result: AmmunitionManufacturer) {
        // The sort is stable, so calibers with equal names keep the order the mapper produced.
        val caliberList = SelectAmmunitionItemMapper.mapAmmunitionManufacturerToCalibers(result).sortedWith(compareBy { it.name })
        view.showListItems(ArrayList(caliberList))
    }
}
