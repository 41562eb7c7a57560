/*
 * Drives an AlertDialog from the state of a dialog view-model component. After onViewCreated, a
 * true isShown creates and shows a fresh dialog, and a false one dismisses the current dialog.
 * Changes to the button texts retitle or hide the two buttons. A dismissal reports back through
 * onDialogDismissed, and button clicks go to the view model's click handlers. Subclasses only
 * supply the content view through createDialogView.
 */
package com.pelberio.shared.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;

import com.pelberio.shared.R;
import com.pelberio.shared.helper.databinding.RxDataBinding;
import com.pelberio.shared.helper.functional.SafeSupplier;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.base.fragments.SwarovskiBaseFragmentComponent;

public abstract class BaseDialogFragmentComponent<ViewModelComponentType extends BaseDialogViewModelComponent> extends SwarovskiBaseFragmentComponent {
    private final ViewModelComponentProvider<ViewModelComponentType> viewModelComponentProvider;

    private final SafeSupplier<SchedulerProvider> schedulerProviderSupplier;
    /**
     * Latest dialog built by showDialog. It is null until the first show and is kept after
     * dismissal.
     */
    private AlertDialog dialog;

    public BaseDialogFragmentComponent(final ViewModelComponentProvider<ViewModelComponentType> viewModelComponentProvider,
                                       final SafeSupplier<SchedulerProvider> schedulerProviderSupplier) {
        this.viewModelComponentProvider = viewModelComponentProvider;
        this.schedulerProviderSupplier = schedulerProviderSupplier;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final SchedulerProvider schedulerProvider = schedulerProviderSupplier.get();

        // All three streams replay their latest value, so the current state is applied as soon as
        // the view exists. Every handler runs on the main thread because it touches views.
        addLifecycleSubscription(RxDataBinding.fromObservableBooleanReplayLatest(viewModelComponentProvider.getViewModelComponent().isShown)
                .observeOn(schedulerProvider.getMainThreadScheduler()).subscribe(shouldShow -> {
                    if (shouldShow) {
                        showDialog();
                    } else {
                        dismissDialog();
                    }
                }, e -> Log.e(this, "Is dialog shown stream stopped!", e)));

        // Until a dialog has been shown, these updates stop at the null check in
        // updateDialogButton. showDialog applies the current texts itself after show().
        addLifecycleSubscription(RxDataBinding.fromObservableFieldReplayLatest(getViewModelComponentProvider().getViewModelComponent().negativeButtonText)
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(this::updateNegativeButton));

        addLifecycleSubscription(RxDataBinding.fromObservableFieldReplayLatest(getViewModelComponentProvider().getViewModelComponent().positiveButtonText)
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(this::updatePositiveButton));
    }

    private void updatePositiveButton(final String newPositiveButtonText) {
        // The listener is set on the button view and replaces the dialog's own click handling. A
        // click therefore goes only to the view model, whose handler hides the dialog through
        // isShown.
        updateDialogButton(newPositiveButtonText, DialogInterface.BUTTON_POSITIVE, view -> getViewModelComponentProvider().getViewModelComponent().onPositiveButtonClick());
    }


    private void updateNegativeButton(final String newNegativeButtonText) {
        updateDialogButton(newNegativeButtonText, DialogInterface.BUTTON_NEGATIVE, view -> getViewModelComponentProvider().getViewModelComponent().onNegativeButtonClick());
    }

    /**
     * Each call builds a new dialog from the view model's current title and message and from the
     * subclass's view.
     */
    private AlertDialog createDialog() {

        // Both buttons are added with placeholder text so they exist and can be updated or hidden later
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                .setTitle(getViewModelComponentProvider().getViewModelComponent().title.get())
                .setMessage(getViewModelComponentProvider().getViewModelComponent().message.get())
                .setView(createDialogView())
                .setPositiveButton("set positive text empty if not needed", (d, v) -> {
                })
                .setNegativeButton("set negative text empty if not needed", (d, v) -> {
                })
                .setOnDismissListener(d -> getViewModelComponentProvider().getViewModelComponent().onDialogDismissed()).create();
        // A touch outside never closes the dialog. Only back-press cancelling varies, set from
        // isCancelable in showDialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void showDialog() {
        // A dialog already on screen has been dismissed before this point, because the view
        // model's show() sets isShown to false and then to true.
        dialog = createDialog();
        dialog.setCancelable(viewModelComponentProvider.getViewModelComponent().isCancelable());
        dialog.show();
        // Focus and button texts are applied only after show(), since AlertDialog creates its
        // message and button views when first shown.
        setMessageFocus();
        final String newPositiveButtonText = getViewModelComponentProvider().getViewModelComponent().positiveButtonText.get();
        updatePositiveButton(newPositiveButtonText);
        final String newNegativeButtonText = getViewModelComponentProvider().getViewModelComponent().negativeButtonText.get();
        updateNegativeButton(newNegativeButtonText);
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    private void updateDialogButton(final String buttonText, final int buttonId, final View.OnClickListener onClickListener) {
        if (getDialog() == null) {
            return;
        }

        final Button button = getDialog().getButton(buttonId);

        if (button == null) {
            return;
        }

        setButtonState(buttonText, button, onClickListener);
    }

    private void setButtonState(final String buttonText, final Button button, final View.OnClickListener onClickListener) {
        // A null or empty text removes the button with GONE and drops its listener. For example,
        // hidePositiveButton stores "" and takes the positive button out of the layout.
        if (buttonText == null || buttonText.equals("")) {
            button.setOnClickListener(null);
            button.setVisibility(View.GONE);

        } else {
            button.setOnClickListener(onClickListener);
            button.setVisibility(View.VISIBLE);
            button.setText(buttonText);
        }
    }

    private void setMessageFocus() {

        final View message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            // Making the message focusable in touch mode lets requestFocus take effect while the
            // user interacts by touch.
            message.setFocusableInTouchMode(true);
            message.setFocusable(true);
            message.requestFocus();
        }
    }

    public ViewModelComponentProvider<ViewModelComponentType> getViewModelComponentProvider() {
        return viewModelComponentProvider;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Called by createDialog on every show, so each shown dialog receives the view returned by
     * that call.
     */
    protected abstract View createDialogView();
}
