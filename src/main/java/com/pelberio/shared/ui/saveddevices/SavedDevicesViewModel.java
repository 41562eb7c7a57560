/*
 * Backs a saved-devices screen that has two modes. In normal mode, tapping a device makes it
 * current and opens the main screen; in edit mode, taps toggle checkmarks and the delete menu item
 * removes the checked devices. On resume the list loads and the edit and delete menu streams, fed
 * by handleMenuItemClick, are subscribed. Every list load ends in updateViewItems, which drops the
 * previous per-item click subscriptions and wires new ones for the current mode before publishing
 * the list. Navigation is exposed as event streams for the view to observe.
 */
package com.pelberio.shared.ui.saveddevices;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType;

import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarViewModelComponent;
import com.pelberio.shared.usecases.DeleteSavedDeviceFromDatabaseUseCase;
import com.pelberio.shared.usecases.ReadAllSavedDevicesUseCase;
import com.pelberio.shared.usecases.SetAsCurrentDeviceUseCase;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class SavedDevicesViewModel<ScreenName extends BaseScreenName> extends BaseViewModel {
    public final ObservableString headerText = new ObservableString();
    public final ObservableString footerInfoText = new ObservableString();
    public final ObservableString footerButtonText = new ObservableString();
    /**
     * The list the view shows; a delete reads this list to find checked items, so it must hold the
     * edit-mode items when delete is pressed.
     */
    public final ObservableField<List<KeyOnlyViewItem>> savedDevices = new ObservableField<>();

    private final int headerTextResourceId;
    private final int footerInfoTextResourceId;
    private final int footerButtonTextResourceId;
    private final ResourceProvider resourceProvider;
    private final SchedulerProvider schedulerProvider;
    private final ReadAllSavedDevicesUseCase readAllSavedDevicesUseCase;
    private final DeleteSavedDeviceFromDatabaseUseCase deleteSavedDeviceFromDatabaseUseCase;
    private final SetAsCurrentDeviceUseCase setAsCurrentDeviceUseCase;
    private final ScreenName analyticsScreenName;
    @NonNull
    private final CompositeDisposable clickSubscriptions = new CompositeDisposable();
    /**
     * PublishSubjects pass events only to current subscribers, so an event emitted while nothing
     * is subscribed is lost.
     */
    private final PublishSubject<Object> openDeviceDiscoveryScreenStream = PublishSubject.create();
    private final PublishSubject<Object> openMainScreenStream = PublishSubject.create();
    private final PublishSubject<Object> editMenuItemClickStream = PublishSubject.create();
    private final PublishSubject<Object> deleteMenuItemClickStream = PublishSubject.create();
    private final PublishSubject<Integer> savedDeviceClickStream = PublishSubject.create();
    private final ToolbarViewModelComponent toolbarComponent;
    private final AnalyticsViewModelComponent<ScreenName> analyticsComponent;

    public SavedDevicesViewModel(@StringRes int headerTextResourceId,
                                 @StringRes int footerInfoTextResourceId,
                                 @StringRes int footerButtonTextResourceId,
                                 ResourceProvider resourceProvider,
                                 SchedulerProvider schedulerProvider,
                                 ReadAllSavedDevicesUseCase readAllSavedDevicesUseCase,
                                 DeleteSavedDeviceFromDatabaseUseCase deleteSavedDeviceFromDatabaseUseCase,
                                 SetAsCurrentDeviceUseCase setAsCurrentDeviceUseCase,
                                 ScreenName analyticsScreenName) {
        super();
        this.headerTextResourceId = headerTextResourceId;
        this.footerInfoTextResourceId = footerInfoTextResourceId;
        this.footerButtonTextResourceId = footerButtonTextResourceId;
        this.resourceProvider = resourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.readAllSavedDevicesUseCase = readAllSavedDevicesUseCase;
        this.deleteSavedDeviceFromDatabaseUseCase = deleteSavedDeviceFromDatabaseUseCase;
        this.setAsCurrentDeviceUseCase = setAsCurrentDeviceUseCase;
        this.analyticsScreenName = analyticsScreenName;
        this.toolbarComponent = addViewModelComponent(new ToolbarViewModelComponent());
        this.analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        headerText.set(resourceProvider.getString(headerTextResourceId));
        footerInfoText.set(resourceProvider.getString(footerInfoTextResourceId));
        footerButtonText.set(resourceProvider.getString(footerButtonTextResourceId));

        // Subscribed once at creation rather than on each resume; menu ids are routed into the
        // edit and delete streams.
        addLifecycleSubscription(toolbarComponent.getMenuItemPressedStream().subscribe(this::handleMenuItemClick,
                e -> Log.e(this, "Menu item pressed stream stopped.", e)));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume starts in normal mode: the edit item is visible, the delete item is hidden,
        // and the list is reloaded in normal mode.
        showEditMenuItem();

        analyticsComponent.trackScreenByName(analyticsScreenName);

        // Results are moved to the main thread because updateViewItems sets the bound fields.
        addLifecycleSubscription(
                loadViewItems(false)
                        .observeOn(schedulerProvider.getMainThreadScheduler())
                        .subscribe(viewItems -> updateViewItems(viewItems, false), e -> Log.e(this, "Error loading view items.", e)),
                SubscriptionType.RESUME
        );

        addLifecycleSubscription(subscribeForEditMenuItemClicks(), SubscriptionType.RESUME);

        addLifecycleSubscription(subscribeForDeleteMenuItemClicks(), SubscriptionType.RESUME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clickSubscriptions is not a lifecycle subscription, so it is disposed here explicitly;
        // anything added to it after dispose is disposed at once.
        clickSubscriptions.dispose();
    }

    public void onStartDiscoveryButtonClick() {
        openDeviceDiscoveryScreenStream.onNext(RxEmptyObject.OBJECT);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private Disposable subscribeForDeleteMenuItemClicks() {
        // For each delete click, the current items are streamed on the IO scheduler, only the
        // checked ones are kept, a delete Completable is built for each key, and concat runs them
        // one after another before reloading in normal mode. For example, three items with two
        // checked give two sequential deletes followed by one read. An error anywhere ends this
        // subscription.
        return deleteMenuItemClickStream
                .flatMapSingle(object ->
                        Observable.fromIterable(savedDevices.get())
                                .observeOn(schedulerProvider.getIOScheduler())
                                .filter(deviceViewItem -> deviceViewItem.isCheckmarkChecked.get())
                                .map(deviceViewItem -> deleteSavedDeviceFromDatabaseUseCase.execute(deviceViewItem.getKey()))
                                .toList()
                                .flatMapCompletable(Completable::concat)
                                .andThen(loadViewItems(false))
                )
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(viewItems -> {
                    // After a deletion the screen is back in normal mode, so the edit item is
                    // shown again.
                    updateViewItems(viewItems, false);
                    showEditMenuItem();
                }, e -> Log.e(this, "Error loading view items.", e));
    }

    @NonNull
    private Disposable subscribeForEditMenuItemClicks() {
        // Reloads the list in edit mode and then swaps the edit menu item for the delete item.
        return editMenuItemClickStream
                .observeOn(schedulerProvider.getIOScheduler())
                .flatMapSingle(object -> loadViewItems(true))
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(viewItems -> {
                    updateViewItems(viewItems, true);
                    showDeleteMenuItem();
                }, e -> Log.e(this, "Error loading view items.", e));
    }

    private Single<List<KeyOnlyViewItem>> loadViewItems(boolean isInEditMode) {
        // Maps each saved device to an item keyed by its id, passing the mode flag and its
        // negation; an empty device list yields an empty list, not an error.
        return readAllSavedDevicesUseCase.execute()
                .flatMap(devices -> Observable.fromIterable(devices)
                        .map(device -> new KeyOnlyViewItem(device.id, device.name, isInEditMode, !isInEditMode))
                        .toList());
    }

    private void updateViewItems(@NonNull List<KeyOnlyViewItem> viewItems, boolean isInEditMode) {
        // Click subscriptions of the previous items are dropped first, so the old items no longer
        // react.
        clickSubscriptions.clear();

        if (isInEditMode) {
            // In edit mode, each click flips that item's checkmark on the main thread;
            // flatMapCompletable watches all items at once and completes only when every click
            // stream has completed.
            clickSubscriptions.add(Observable.fromIterable(viewItems)
                    .flatMapCompletable(keyOnlyViewItem -> keyOnlyViewItem.getClicksStream()
                            .observeOn(schedulerProvider.getMainThreadScheduler())
                            .flatMapCompletable(o -> Completable.fromAction(() ->
                                    keyOnlyViewItem.isCheckmarkChecked.set(!keyOnlyViewItem.isCheckmarkChecked.get())))
                    )
                    .subscribe(() -> Log.d(this, "Finished subscribing for clicks on view items."),
                            e -> Log.e(this, "Saved device in edit mode click stream stopped.", e)));
        } else {
            // In normal mode, a click is mapped to the item's key, that device is set as current,
            // and openMainScreenStream fires on the main thread; an error for any item stops click
            // handling for all items until the next update.
            clickSubscriptions.add(Observable.fromIterable(viewItems)
                    .flatMap(keyOnlyViewItem -> keyOnlyViewItem.getClicksStream()
                            .map(object -> keyOnlyViewItem.getKey()))
                    .flatMapCompletable(key -> setAsCurrentDeviceUseCase.execute(key)
                            .observeOn(schedulerProvider.getMainThreadScheduler())
                            .doOnComplete(() -> openMainScreenStream.onNext(RxEmptyObject.OBJECT)))
                    .subscribe(() -> Log.d(this, "Finished subscribing for clicks on view items."),
                            e -> Log.e(this, "Saved device click stream stopped.", e)));
        }

        // The list is set last, after its click handling is already in place.
        savedDevices.set(viewItems);
    }

    private void handleMenuItemClick(int menuItemId) {
        // Menu ids other than edit and delete are ignored.
        if (menuItemId == R.id.menuActionEdit) {
            editMenuItemClickStream.onNext(RxEmptyObject.OBJECT);
        } else if (menuItemId == R.id.menuActionDelete) {
            deleteMenuItemClickStream.onNext(RxEmptyObject.OBJECT);
        }
    }

    /**
     * Edit and delete are never visible together; this method and showDeleteMenuItem swap them.
     */
    private void showEditMenuItem() {
        toolbarComponent.onChangeMenuItemVisibility(R.id.menuActionEdit, true);
        toolbarComponent.onChangeMenuItemVisibility(R.id.menuActionDelete, false);
    }

    private void showDeleteMenuItem() {
        toolbarComponent.onChangeMenuItemVisibility(R.id.menuActionEdit, false);
        toolbarComponent.onChangeMenuItemVisibility(R.id.menuActionDelete, true);
    }

    /**
     * Typed as Observable, so callers subscribe to navigation events instead of emitting them.
     */
    public Observable<Object> getOpenDeviceDiscoveryScreenStream() {
        return openDeviceDiscoveryScreenStream;
    }

    public Observable<Object> getOpenMainScreenStream() {
        return openMainScreenStream;
    }

    public ToolbarViewModelComponent getToolbarComponent() {
        return toolbarComponent;
    }

    public AnalyticsViewModelComponent<ScreenName> getAnalyticsComponent() {
        return analyticsComponent;
    }

}
