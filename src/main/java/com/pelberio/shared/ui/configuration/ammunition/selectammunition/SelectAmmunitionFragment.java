/*
 * Shows one step of the ammunition picker as a list and acts as the view for its presenter. On
 * attach it takes the application controller from the host activity. When the view is created it
 * binds the list, picks the step model, and builds the presenter, which immediately sets the title
 * and subtitle. A click goes to the presenter. The presenter then either starts another instance
 * of the host activity for the next step, passing a fresh model, or sets a result with the
 * ammunition id and finishes. The model is saved with the instance state so a recreated screen
 * resumes the same step.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;
import com.pelberio.shared.ui.configuration.ammunition.SelectAmmunitionActivityContract;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionItemAdapter;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;

import java.util.ArrayList;

public class SelectAmmunitionFragment extends SwarovskiSharedFragment implements SelectAmmunitionContract.View, SelectAmmunitionItemAdapter.Listener {

    private BaseApplicationController applicationController;
    private SelectAmmunitionActivityContract selectAmmunitionActivityContract;
    private SelectAmmunitionContract.Presenter presenter;

    TextView subTitle;
    RecyclerView rvSelectAmmunitionItems;
    /**
     * Same object the presenter holds and fills in on clicks; onResume reads its step index for
     * analytics.
     */
    private SelectAmmunitionModel selectAmmunitionModel;

    private SelectAmmunitionItemAdapter adapter;

    public static SelectAmmunitionFragment newInstance() {
        return new SelectAmmunitionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_config_ammunition_select_ammunition, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement ApplicationControllerProvider or a RuntimeException is thrown.
        // The cast below also requires SelectAmmunitionActivityContract, and a failed cast is
        // rethrown as a ClassCastException naming the host.
        try {
            if (!(context instanceof ApplicationControllerProvider)) {
                throw new RuntimeException(context.toString() + " must implement ApplicationControllerProvider");
            }

            selectAmmunitionActivityContract = (SelectAmmunitionActivityContract) context;
            applicationController = selectAmmunitionActivityContract.getApplicationController();

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement BallisticConfigurationIdProver");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        subTitle = view.findViewById(R.id.selectAmmunitionSubTitle);
        rvSelectAmmunitionItems = view.findViewById(R.id.rvSelectAmmunitionItems);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.onSaveInstanceState();
        rvSelectAmmunitionItems.setLayoutManager(linearLayoutManager);
        adapter = new SelectAmmunitionItemAdapter();
        adapter.setListener(this);
        rvSelectAmmunitionItems.setAdapter(adapter);

        // The model comes from the intent extra first; saved state overrides it after recreation.
        // If both are null, a new model at step 0 is used, for example on the first screen opened
        // without an extra.
        selectAmmunitionModel = getActivity().getIntent().getParcelableExtra(SelectAmmunitionContract.View.SELECT_AMMUNITION_CURRENT_STEP);
        // loads last step when state changed
        if (savedInstanceState != null) {
            selectAmmunitionModel = savedInstanceState.getParcelable(SelectAmmunitionContract.View.SELECT_AMMUNITION_CURRENT_STEP);
        }

        if (selectAmmunitionModel == null) {
            selectAmmunitionModel = new SelectAmmunitionModel();
        }

        // The presenter's constructor calls setTitle and setSubTitle at once, so subTitle must
        // already be bound above.
        presenter = new SelectAmmunitionPresenter(
                applicationController.getAsyncTaskManager(),
                applicationController.getTaskFactory(),
                applicationController.getMeasurementSystemProxyFactory(),
                this,
                selectAmmunitionModel,
                getContext(),
                applicationController.getPersistenceModule().getAmmunitionRepository(),
                applicationController.getPersistenceModule().getConfigurationRepository(),
                applicationController.getConfigurationObserverRegistry()
                );
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so items are requested again each time the screen becomes visible.
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // track the screen name of the current step (0 manufacturer, 1 caliber, 2 bullet)
        switch (this.selectAmmunitionModel.getCurrentStep())
        {
            case 0: applicationController.getAnalyticsManager().trackScreenName(getActivity(), BaseScreenName.MANUFACTURER);
                break;
            case 1: applicationController.getAnalyticsManager().trackScreenName(getActivity(), BaseScreenName.CALIBER);
                break;
            case 2: applicationController.getAnalyticsManager().trackScreenName(getActivity(), BaseScreenName.BULLET);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes the current model under SELECT_AMMUNITION_CURRENT_STEP, which
        // onViewCreated reads back after recreation.
        presenter.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Lets the current step drop its pending item loading so no results arrive after the
        // fragment is gone.
        presenter.onDestroy();
    }

    @Override
    public void setTitle(String title) {
        // Assumes the host is an AppCompatActivity; without a support action bar, nothing is
        // changed.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setSubTitle(String title) {
        // A null or empty title leaves the subtitle view as the layout defines it, so no blank
        // line is shown.
        if (title != null && !title.isEmpty()) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(title);
        }
    }

    @Override
    public void loadNextStep(SelectAmmunitionModel currentStepModel) {
        // Each step runs in a new instance of the host activity class, started for a result with
        // the next step's model as an extra.
        Intent intent = new Intent(getContext(), selectAmmunitionActivityContract.getActivityClass());
        intent.putExtra(SELECT_AMMUNITION_CURRENT_STEP, currentStepModel);
        startActivityForResult(intent, SelectAmmunitionActivityContract.RESULT_CODE_AMMUNITION_SELECTION);
    }

    @Override
    public void showListItems(final ArrayList<SelectAmmunitionListItem> listItems) {
        // Guards against results arriving before onViewCreated has created the adapter.
        if (adapter != null) {
            adapter.updateItems(listItems);
        }
    }

    @Override
    public void closeSteps(Integer ammunitionId) {
        // The ammunition id can be null if no step stored one; it is put into the extra as given.
        Intent intent = new Intent();
        intent.putExtra(SelectAmmunitionActivityContract.EXTRA_AMMUNITION_ID, ammunitionId);
        // When this activity is embedded in a parent, the result and finish go to the parent
        // instead.
        if (getActivity().getParent() == null) {
            getActivity().setResult(SelectAmmunitionActivityContract.RESULT_CODE_AMMUNITION_SELECTION_FINISHED, intent);
            getActivity().finish();

        } else {
            getActivity().getParent().setResult(SelectAmmunitionActivityContract.RESULT_CODE_AMMUNITION_SELECTION_FINISHED, intent);
            getActivity().getParent().finish();
        }
    }

    @Override
    public void onSelectAmmunitionItemClicked(SelectAmmunitionListItem listItem) {
        presenter.onListItemClicked(listItem);
    }
}
