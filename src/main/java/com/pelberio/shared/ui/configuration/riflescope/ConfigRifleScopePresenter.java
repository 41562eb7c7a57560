/*
 * Loads the rifle scopes in a background task, turns them into list items that mark the currently
 * selected scope, and hands them to the view. onCreate registers the result listener before it
 * starts the task, and onDestroy removes that listener. The adapter holds the selection state that
 * both sides share: building the list seeds it from the initial id, and each click moves the check
 * mark from the old row to the new one before the clicked scope's external id is reported.
 */
package com.pelberio.shared.ui.configuration.riflescope;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;
import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.configuration.riflescope.recyclerview.RifleScopeAdapter;
import com.pelberio.shared.ui.configuration.riflescope.recyclerview.RifleScopeListItem;

import java.util.ArrayList;
import java.util.List;

public class ConfigRifleScopePresenter implements ConfigRifleScopeContract.Presenter {

    /**
     * Links the load task to its listener; the same key is used to register, start and unregister.
     */
    private static final String TASK_KEY_LOAD_RIFLE_SCOPES = "TASK_KEY_LOAD_RIFLE_SCOPES";

    /**
     * External id of the scope to mark when the list is built; if it is empty, no row starts
     * selected.
     */
    private final Optional<Integer> currentlySelectedRifleScopeId;
    private final ConfigRifleScopeContract.View view;
    private final AsyncTaskManager asyncTaskManager;
    private final BaseTaskFactory taskFactory;
    private final OnRifleScopeSelectedListener onRifleScopeSelectedListener;
    private final RifleScopeAdapter adapter;
    /**
     * Runs when the load task finishes, turning the loaded scopes into list items for the view.
     */
    private AsyncTaskListener<List<RifleScope>> asyncTaskListener = new SimpleAsyncTaskListener<List<RifleScope>>() {
        @Override
        public void onFinished(AsyncTaskKey taskKey, AsyncTaskResult<List<RifleScope>> result) {
            final List<RifleScope> rifleScopes = result.getData();
            final ArrayList<RifleScopeListItem> rifleScopeList = createRifleScopeList(rifleScopes);
            view.setListItems(rifleScopeList);
        }
    };

    public ConfigRifleScopePresenter(Optional<Integer> currentlySelectedRifleScopeId,
                                     OnRifleScopeSelectedListener onRifleScopeSelectedListener,
                                     ConfigRifleScopeContract.View view,
                                     RifleScopeAdapter adapter,
                                     AsyncTaskManager asyncTaskManager,
                                     BaseTaskFactory taskFactory) {
        this.currentlySelectedRifleScopeId = currentlySelectedRifleScopeId;
        this.onRifleScopeSelectedListener = onRifleScopeSelectedListener;
        this.view = view;
        this.adapter = adapter;
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
    }

    @Override
    public void onMenuConfirmClicked() {
    }

    @Override
    public void onRifleScopeClicked(RifleScopeListItem rifleScopeListItem, int selectedPosition) {

        final RifleScope rifleScope = rifleScopeListItem.getRifleScope();
        // The check mark moves first, then the listener receives the external id of the clicked
        // scope.
        setConfirmSymbolOnSelectedItem(rifleScopeListItem, selectedPosition);
        onRifleScopeSelectedListener.onRifleScopeSelected(rifleScope.getExternalId());
    }

    @Override
    public void onCreate() {
        // Registering before starting means the listener is already in place when the result
        // arrives.
        asyncTaskManager.registerListener(TASK_KEY_LOAD_RIFLE_SCOPES, asyncTaskListener);
        final ManagedAsyncTask task = this.taskFactory.createLoadRifleScopesTask();
        asyncTaskManager.startAsyncTask(new AsyncTaskKey(TASK_KEY_LOAD_RIFLE_SCOPES), false, task);
    }

    @Override
    public void onDestroy() {
        this.asyncTaskManager.unregisterListener(TASK_KEY_LOAD_RIFLE_SCOPES, asyncTaskListener);
    }

    /**
     * Builds one item per scope, in order. Every item except the first shows a divider, so three
     * scopes get false, true, true. An item whose external id equals the current id starts
     * selected, and the adapter stores that item and its index.
     */
    private ArrayList<RifleScopeListItem> createRifleScopeList(List<RifleScope> rifleScopes) {
        int itemIndex = 0;
        final ArrayList<RifleScopeListItem> rifleScopeListItems = new ArrayList<>();

        for (final RifleScope rifleScope : rifleScopes) {

            if (currentlySelectedRifleScopeId.hasValue() && currentlySelectedRifleScopeId.get().equals(rifleScope.getExternalId())) {
                final RifleScopeListItem rifleScopeListItem = new RifleScopeListItem(rifleScope, rifleScope.getName(), true, itemIndex > 0);
                rifleScopeListItems.add(rifleScopeListItem);
                adapter.setSelectedRifleScopeItem(rifleScopeListItem);
                adapter.setSelectedPosition(itemIndex);
            } else {
                final RifleScopeListItem rifleScopeListItem = new RifleScopeListItem(rifleScope, rifleScope.getName(), false, itemIndex > 0);
                rifleScopeListItems.add(rifleScopeListItem);
            }
            itemIndex++;
        }

        return rifleScopeListItems;
    }

    /**
     * Clears any previous selection and redraws its row, then marks the clicked item, stores it
     * and its position in the adapter and redraws that row. For example, clicking row 2 while row
     * 0 is selected redraws row 0 without the check mark and row 2 with it.
     */
    private void setConfirmSymbolOnSelectedItem(final RifleScopeListItem rifleScopeListItem, int selectedPosition) {
        if (adapter.getSelectedRifleScopeItem() != null) {
            adapter.getSelectedRifleScopeItem().setSelected(false);
            adapter.notifyItemChanged(adapter.getSelectedPosition());
        }
        rifleScopeListItem.setSelected(true);
        adapter.setSelectedRifleScopeItem(rifleScopeListItem);
        adapter.notifyItemChanged(selectedPosition);
        adapter.setSelectedPosition(selectedPosition);
    }
}
