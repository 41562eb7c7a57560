/*
 * Lists concrete ammunition for the caliber and manufacturer already stored in the model, and
 * records the picked item's id as the ammunition id. It depends on the model's caliber name and
 * manufacturer id being filled first, because both are passed to the load task.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps;

import android.content.Context;

import at.solvonex.mobile.csslib.async.AsyncTaskManager;

import com.pelberio.shared.R;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionContract;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionModel;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionItemMapper;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;

import java.util.ArrayList;
import java.util.List;

public class SelectAmmunitionStepBullet extends BaseSelectAmmunitionStep<List<Ammunition>> {

    public SelectAmmunitionStepBullet(AsyncTaskManager asyncTaskManager, BaseTaskFactory taskFactory, BaseMeasurementSystemProxyFactory measurementSystemProxyFactory, SelectAmmunitionContract.View view) {
        // Uses its own fixed listener key, which differs from the manufacturer step's key.
        super(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view, "TASK_KEY_LOAD_AMMUNITIONS");
    }

    @Override
    public String getStepTitle(Context context) {
        return context.getString(R.string.PRODUCT_CONFIGURATION_SELECT_AMMUNITION_BULLET_TITLE);
    }

    @Override
    public void getItems(SelectAmmunitionModel selectAmmunitionModel) {
        super.startGetItems(taskFactory.getAmmunitionsTask(selectAmmunitionModel.getAmmunitionCaliberName(), selectAmmunitionModel.getAmmunitionManufacturerId()));
    }

    @Override
    protected void onAmmunitionDataLoaded(List<Ammunition> result) {
        // Rows are named through the measurement-system proxy factory held by the base step.
        ArrayList<SelectAmmunitionListItem> list = SelectAmmunitionItemMapper.mapAmmunition(result, measurementSystemProxyFactory);
        view.showListItems(list);
    }

    @Override
    public void saveAmmunitionSelectionState(SelectAmmunitionListItem selectAmmunitionListItem, SelectAmmunitionModel selectAmmunitionModel) {
        // Only the id is stored; the list item's name is not written to the model.
        selectAmmunitionModel.setAmmunitionId(selectAmmunitionListItem.getId());
    }

    @Override
    public String getPreviousSelectedTitle(SelectAmmunitionModel selectAmmunitionModel) {
        // Joins manufacturer and caliber with one space: manufacturer M and caliber C give "M C".
        // A null value prints as "null".
        String previousSelectedTitle = String.format("%s %s", selectAmmunitionModel.getAmmunitionManufacturer(), selectAmmunitionModel.getAmmunitionCaliberName());
        return previousSelectedTitle;
    }
}
