/*
 * Holds the observable state a dialog view binds to and turns button clicks into streams. Callers
 * use the show overloads to set the title, message and button texts and raise isShown. hide or
 * onDialogDismissed lowers it again, and the button and error setters change the dialog while it
 * is open. showDialog wraps this in a Single that resolves with the first button clicked.
 */
package com.pelberio.shared.ui.dialog;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;

import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.helper.rx.RxEmptyObject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseDialogViewModelComponent extends BaseViewModelComponent {

    public final ObservableBoolean isShown = new ObservableBoolean();
    public final ObservableString title = new ObservableString();
    public final ObservableString message = new ObservableString();
    public final ObservableString errorMessage = new ObservableString();

    /**
     * Null means no button text. The view hides any button whose text is null or empty.
     */
    public final ObservableString negativeButtonText = new ObservableString(null);
    public final ObservableString positiveButtonText = new ObservableString(null);

    /**
     * Read by the view only when it builds the dialog, so a change takes effect on the next show.
     */
    private boolean cancelable = true;
    private final PublishSubject<Object> negativeButtonClicksStream = PublishSubject.create();
    private final PublishSubject<Object> positiveButtonClicksStream = PublishSubject.create();

    public void show(final String title, boolean cancelable) {
        // Lowering isShown first makes the following set(true) a real change. A dialog already on
        // screen is therefore dismissed and rebuilt with the new values.
        hide();
        this.cancelable = cancelable;
        this.title.set(title);
        isShown.set(true);
    }

    /**
     * This overload always makes the dialog non-cancelable.
     */
    public void show(String title, String message) {
        this.message.set(message);
        show(title, false);
    }

    public void show(final String title, final String message, final String positiveBtnText, final String negativeBtnText) {
        this.positiveButtonText.set(positiveBtnText);
        this.negativeButtonText.set(negativeBtnText);
        show(title, message);
    }

    public Single<Boolean> showDialog(final String title, final String message, final String positiveButtonText, final String negativeButtonText) {
        final Observable<Boolean> positiveClicksStream = getPositiveButtonClicksStream().map(o -> true);
        final Observable<Boolean> negativeClicksStream = getNegativeButtonClicksStream().map(o -> false);
        // The show action runs only on subscription, and the first click from either subject
        // decides the result: true for positive, false for negative. A dismissal through
        // onDialogDismissed sends nothing to either subject, so in that case the Single keeps
        // waiting.
        return Completable.fromAction(() -> show(title, message, positiveButtonText, negativeButtonText))
                .andThen(Observable.merge(positiveClicksStream, negativeClicksStream).firstOrError());
    }

    public void hide() {
        isShown.set(false);
    }

    public void hideIfNoErrorIsShown() {
        // Null and empty both count as no error, which matches hideErrorMessage storing an empty
        // string.
        if (this.errorMessage.get() == null || "".equals(this.errorMessage.get())) {
            hide();
        }
    }

    public void onDialogDismissed() {
        isShown.set(false);
    }

    public void showErrorMessage(String errorMessage) {
        this.errorMessage.set(errorMessage);
    }

    public void hideErrorMessage() {
        this.errorMessage.set("");
    }


    public boolean isCancelable() {
        return cancelable;
    }

    public void showNegativeButton(final String negativeButtonText) {
        this.negativeButtonText.set(negativeButtonText);
        // notifyChange sends the text to observers again, so the view reapplies it even if set
        // reported no change.
        this.negativeButtonText.notifyChange();
    }

    public void hideNegativeButton() {
        this.negativeButtonText.set("");
    }

    public void showPositiveButton(final String positiveButtonText) {
        this.positiveButtonText.set(positiveButtonText);
        this.positiveButtonText.notifyChange();
    }

    public void hidePositiveButton() {
        this.positiveButtonText.set("");
    }

    public void onNegativeButtonClick() {
        // The dialog is hidden before the click is published, so subscribers already see isShown
        // as false.
        hide();
        negativeButtonClicksStream.onNext(RxEmptyObject.OBJECT);
    }

    public void onPositiveButtonClick() {
        hide();
        positiveButtonClicksStream.onNext(RxEmptyObject.OBJECT);
    }

    public PublishSubject<Object> getNegativeButtonClicksStream() {
        return negativeButtonClicksStream;
    }

    public PublishSubject<Object> getPositiveButtonClicksStream() {
        return positiveButtonClicksStream;
    }

    public boolean hasErrorMessage() {
        return !TextUtils.isEmpty(errorMessage.get());
    }
}
