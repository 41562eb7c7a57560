/*
 * Loads the full manufacturer list without reading any filter from the model and shows one row per
 * manufacturer. A pick stores the row name as both the manufacturer id and the manufacturer name
 * in the model, and the bullet step later reads that id back.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps;

import android.content.Context;

import at.solvonex.mobile.csslib.async.AsyncTaskManager;

import com.pelberio.shared.R;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionContract;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionModel;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionItemMapper;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;

import java.util.ArrayList;
import java.util.List;

public class SelectAmmunitionStepManufacturer extends BaseSelectAmmunitionStep<List<AmmunitionManufacturer>> {

    private static final String TAG = "SelectAmmunitionStepManufacturer";


    private List<AmmunitionManufacturer> ammunitionManufacturerList;

    public SelectAmmunitionStepManufacturer(AsyncTaskManager asyncTaskManager, BaseTaskFactory taskFactory, BaseMeasurementSystemProxyFactory measurementSystemProxyFactory, SelectAmmunitionContract.View view) {
        // The format concatenates to TASK_KEY_LOAD_AMMUNITION_MANUFACTURERSStepManufacturer, which
        // differs from the bullet step's key.
        super(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view, String.format("%s%s", "TASK_KEY_LOAD_AMMUNITION_MANUFACTURERS", "StepManufacturer"));

    }

    @Override
    public String getStepTitle(Context context) {
        return context.getString(R.string.PRODUCT_CONFIGURATION_SELECT_AMMUNITION_MANUFACTURER_TITLE);
    }

    @Override
    public void getItems(SelectAmmunitionModel selectAmmunitionModel) {
        // The model argument is not read here; the task is built with no parameters.
        super.startGetItems(taskFactory.readAmmunitionManufacturersTask());
    }

    @Override
    public void saveAmmunitionSelectionState(SelectAmmunitionListItem selectAmmunitionListItem, SelectAmmunitionModel selectAmmunitionModel) {
        // Both fields get the row name, because the manufacturer mapper sets no id on its items.
        // The bullet step then passes this name as the manufacturer id to its load task.
        selectAmmunitionModel.setAmmunitionManufacturerId(selectAmmunitionListItem.getName());
        selectAmmunitionModel.setAmmunitionManufacturer(selectAmmunitionListItem.getName());
    }

    @Override
    protected void onAmmunitionDataLoaded(List<AmmunitionManufacturer> result) {
        // Keeps the loaded list on the step before mapping it into rows.
        this.ammunitionManufacturerList = result;
        ArrayList<SelectAmmunitionListItem> list = SelectAmmunitionItemMapper.mapAmmunitionManufacturers(result);
        view.showListItems(list);
    }

    @Override
    public String getPreviousSelectedTitle(SelectAmmunitionModel selectAmmunitionModel) {
        // Returns an empty title instead of a summary of earlier picks.
        return "";
    }
}
