/*
 * Drives an indeterminate progress dialog and ties it to RxJava streams. Each showProgress-style
 * method returns a transformer that opens the dialog on subscribe, switches to an error state with
 * an OK button on error, and hides the dialog and runs the stored completion action on completion.
 * The cancelable variants also stop the stream through takeUntil on cancelStream, which fires when
 * the negative button calls onProgressCancel. The onProgressComplete field is shared state: every
 * show call overwrites it, so the most recent show decides what the positive button and a
 * completion will run.
 */
package com.pelberio.shared.ui.dialog.indeterminate;

import androidx.databinding.ObservableBoolean;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.R;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.ui.components.dialog.DialogViewItem;
import com.pelberio.shared.ui.dialog.BaseDialogViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

public class ProgressViewModelComponent extends BaseDialogViewModelComponent {

    public final ObservableString progressText = new ObservableString();
    public final ObservableBoolean buttonVisible = new ObservableBoolean();
    /**
     * A PublishSubject emits only to subscribers that are present at that moment. A cancel that is
     * sent before a transformed stream subscribes is therefore lost.
     */
    private final PublishSubject<Object> cancelStream = PublishSubject.create();
    private final ResourceProvider resourceProvider;
    /**
     * This is null on every transformer path, because those paths call show with null. callSafely
     * then skips it.
     */
    private Action onProgressComplete;

    public ProgressViewModelComponent(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    private void setProgressText(String progressText) {
        this.progressText.set(progressText);
    }

    @SuppressWarnings("UnusedReturnValue")
    public Boolean getButtonVisible() {
        return buttonVisible.get();
    }

    void setButtonVisible(Boolean buttonVisible) {
        this.buttonVisible.set(buttonVisible);
    }

    /**
     * Steps run in order: the base show, then the stored action, then the text, then the error is
     * cleared, then the buttons are reset. For example, with cancelable set to true the negative
     * button reads the cancel string and the positive button is empty.
     */
    public void show(String title, boolean cancelable, String progressText, Action onProgressComplete) {
        super.show(title, cancelable);
        this.onProgressComplete = onProgressComplete;
        this.progressText.set(progressText);
        hideErrorMessage();
        resetDialogButtons(cancelable);
    }

    /**
     * A shown item opens a non-cancelable dialog that uses the item's content as progress text and
     * a no-op completion action. Any other item hides the dialog.
     */
    public void render(DialogViewItem dialogViewItem) {
        if (dialogViewItem.isShown()) {
            show(dialogViewItem.getTitle(), false, dialogViewItem.getContent(), () -> {
            });
        } else {
            hide();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public <T> ObservableTransformer<T, T> showNonCancelableProgress(final String title, final String progressText, final String errorText) {
        // doOnDispose fires only when the downstream disposes the stream, not when it completes or
        // errors normally. After an error the dialog stays open in its error state.
        return observable -> observable.doOnSubscribe(disposable -> show(title, false, progressText, null))
                .doOnDispose(ProgressViewModelComponent.this::hideIfNoErrorIsShown)
                .doOnError(e -> handleOnError(errorText))
                .doOnComplete(ProgressViewModelComponent.this::onProgressComplete);
    }

    public CompletableTransformer showNonCancelableProgressFromCompletable(final String title, final String progressText, final String errorText) {
        return completable -> completable.doOnSubscribe(disposable -> show(title, false, progressText, null))
                .doOnDispose(ProgressViewModelComponent.this::hideIfNoErrorIsShown)
                .doOnError(e -> handleOnError(errorText))
                .doOnComplete(ProgressViewModelComponent.this::onProgressComplete);
    }

    @SuppressWarnings("WeakerAccess")
    public <T> ObservableTransformer<T, T> showProgress(final String title, final String progressText, final String errorText,
                                                        final Action onProgressCancel) {

        // takeUntil sits after the doOn hooks. When cancelStream emits, takeUntil disposes the
        // upstream, which triggers hideIfNoErrorIsShown, and it completes downstream without
        // passing through doOnComplete, so the completion action does not run on cancel. Each
        // subscribed stream runs its own onProgressCancel.
        return observable -> observable.doOnSubscribe(disposable -> show(title, true, progressText, null))
                .doOnDispose(ProgressViewModelComponent.this::hideIfNoErrorIsShown)
                .doOnError(e -> handleOnError(errorText))
                .doOnComplete(ProgressViewModelComponent.this::onProgressComplete)
                .takeUntil(cancelStream.doOnNext(o -> callSafely(onProgressCancel)));
    }

    @SuppressWarnings("UnusedReturnValue")
    public <T> ObservableTransformer<T, T> showProgress(String title, String progressText, String errorText) {
        // A null cancel action is skipped by callSafely.
        return showProgress(title, progressText, errorText, null);
    }

    /**
     * The dialog opens with empty text, and each emitted string then replaces the progress text,
     * so the stream's items are the status messages.
     */
    public ObservableTransformer<String, String> showProgress(String title, String errorText, Action onProgressCancel) {
        return observable -> observable.doOnSubscribe(disposable -> show(title, true, "", null))
                .doOnNext(this::setProgressText)
                .doOnError(e -> handleOnError(errorText))
                .doOnComplete(ProgressViewModelComponent.this::onProgressComplete)
                .takeUntil(cancelStream.doOnNext(o -> callSafely(onProgressCancel)));
    }

    @Override
    public void onPositiveButtonClick() {
        super.onPositiveButtonClick();
        onProgressComplete();
    }

    @Override
    public void onNegativeButtonClick() {
        // Hides the dialog and signals cancelStream, which ends every cancelable stream that is
        // currently subscribed.
        super.onNegativeButtonClick();
        onProgressCancel();
    }

    private void onProgressComplete() {
        hide();
        callSafely(onProgressComplete);
    }

    private void onProgressCancel() {
        hide();
        cancelStream.onNext(RxEmptyObject.OBJECT);
    }

    /**
     * The negative button is cleared and the positive button reads OK, so the user can only leave
     * the error through onPositiveButtonClick.
     */
    private void handleOnError(String errorText) {
        errorMessage.set(errorText);
        negativeButtonText.set("");
        positiveButtonText.set(resourceProvider.getString(R.string.DIALOG_BUTTON_OK));
    }

    private void resetDialogButtons(boolean cancelable) {
        // notify explicitly so bound views refresh even when the text did not change
        String previousNegativeText = negativeButtonText.get();
        negativeButtonText.set(cancelable ? resourceProvider.getString(R.string.DIALOG_BUTTON_CANCEL) : "");
        // set notifies only when the value changes. The null check avoids a second notification
        // when the old value was null. For example, going from "" to "" makes set stay silent, and
        // notifyChange fires here instead.
        if (previousNegativeText != null) {
            negativeButtonText.notifyChange();
        }

        String previousPositiveText = positiveButtonText.get();
        positiveButtonText.set("");
        if (previousPositiveText != null) {
            positiveButtonText.notifyChange();
        }
    }

    /**
     * Exceptions from the action are logged and swallowed, so a failing callback cannot break the
     * dialog flow or the stream that called it.
     */
    private void callSafely(Action action) {
        if (action != null) {
            try {
                action.run();
            } catch (Exception e) {
                Log.e(this, "Could not execute action.");
            }
        }
    }
}
