/*
 * Builds the tutorial page list and exposes the page navigation state to the view. In the
 * constructor, resource ids are turned into pages. onCreate publishes the list and sets the button
 * visibility for page 0. Each later page change recalculates which of the previous and next
 * buttons are visible. Button clicks are only forwarded as streams for the view to act on.
 */
package com.pelberio.shared.ui.tutorial;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;

import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.MaybeSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class TutorialViewModel<ScreenName extends BaseScreenName> extends BaseViewModel {

    @NonNull
    public final ObservableBoolean isNextButtonVisible = new ObservableBoolean();
    @NonNull
    public final ObservableBoolean isPrevButtonVisible = new ObservableBoolean();

    /**
     * A MaybeSubject accepts a single success, so only the first close click is delivered and
     * later ones are ignored.
     */
    @NonNull private final MaybeSubject<Object> closeTutorialButtonStream = MaybeSubject.create();
    @NonNull private final PublishSubject<Object> previousPageButtonStream = PublishSubject.create();
    @NonNull private final PublishSubject<Object> nextPageButtonStream = PublishSubject.create();
    /**
     * Replays the page list to subscribers that attach after onCreate.
     */
    @NonNull private final BehaviorSubject<List<TutorialPage>> tutorialPageListStream = BehaviorSubject.create();
    @NonNull private final AnalyticsViewModelComponent<ScreenName> analyticsComponent;
    @NonNull private final ResourceProvider resourceProvider;
    @NonNull private final ScreenName analyticsScreenName;
    private final List<TutorialPage> tutorialPages = new ArrayList<>();

    public TutorialViewModel(@NonNull int[] tutorialPageResourceIds,
                             @NonNull ResourceProvider resourceProvider,
                             @NonNull ScreenName analyticsScreenName) {
        this.resourceProvider = resourceProvider;
        this.analyticsScreenName = analyticsScreenName;

        // Must run after resourceProvider is assigned, because each page's content string is
        // resolved through it.
        initializeTutorialPages(tutorialPageResourceIds);

        analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Publishes the same list instance that backs the visibility calculation.
        tutorialPageListStream.onNext(tutorialPages);
        setVisibilityOfPrevAndNextButton(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        analyticsComponent.trackScreenByName(analyticsScreenName);
    }

    public void onViewPageChanged(int currentPageNumber) {
        setVisibilityOfPrevAndNextButton(currentPageNumber);
    }

    public void onCloseTutorialButtonClick() {
        closeTutorialButtonStream.onSuccess(RxEmptyObject.OBJECT);
    }

    public void onPreviousPageButtonClick() {
        previousPageButtonStream.onNext(RxEmptyObject.OBJECT);
    }

    public void onNextPageButtonClick() {
        nextPageButtonStream.onNext(RxEmptyObject.OBJECT);
    }

    private void initializeTutorialPages(@NonNull int[] tutorialPageResourceIds) {
        for (int i = 0; i < tutorialPageResourceIds.length; i++) {
            int contentPageId = tutorialPageResourceIds[i];
            // The page value is its position in the id array, and its content is the resolved
            // string.
            tutorialPages.add(new TutorialPage(i, resourceProvider.getString(contentPageId)));
        }
    }

    private void setVisibilityOfPrevAndNextButton(int currentPageNumber) {
        // With 3 pages, size - 1 is 2: page 2 hides next, page 1 shows both buttons and page 0
        // hides previous. With no pages, page 0 hides both buttons.
        if (currentPageNumber >= tutorialPages.size() - 1) {
            isNextButtonVisible.set(false);
        } else {
            isNextButtonVisible.set(true);
        }
        if (currentPageNumber < 1) {
            isPrevButtonVisible.set(false);
        } else {
            isPrevButtonVisible.set(true);
        }
    }

    @NonNull
    public Maybe<Object> getCloseTutorialButtonStream() {
        return closeTutorialButtonStream;
    }

    @NonNull
    public Observable<Object> getPreviousPageButtonStream() {
        return previousPageButtonStream;
    }

    @NonNull
    public Observable<Object> getNextPageButtonStream() {
        return nextPageButtonStream;
    }

    @NonNull
    public Observable<List<TutorialPage>> getTutorialPageListStream() {
        return tutorialPageListStream;
    }

    @NonNull
    public AnalyticsViewModelComponent<ScreenName> getAnalyticsComponent() {
        return analyticsComponent;
    }
}
