/*
 * Gives view-model fragments a toolbar confirm action. When the white confirm item is picked, it
 * runs the subclass's onMenuConfirmClicked, hides the keyboard and, by default, finishes the host
 * activity. enableConfirmSymbol swaps the white and gray items to show the action as enabled or
 * disabled.
 */
package com.pelberio.shared.ui.base.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import at.solvonex.mobile.csslib.mvvm.fragment.ViewModelFragment;
import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;

import com.pelberio.shared.R;

/**
 * The MenuConfirmViewModelFragment class implements the 'confirm' functionality for any fragment which needs it.
 * <p>
 * Derive from this class in order to have the confirm button in the toolbar.
 */
public abstract class MenuConfirmViewModelFragment<T extends ViewModel> extends ViewModelFragment<T> {

    private Menu menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Kept so enableConfirmSymbol can find the items later; until this runs, menu is null and
        // enableConfirmSymbol does nothing.
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the white item confirms; the gray item falls through to super, so a disabled tick
        // triggers nothing here.
        if (item.getItemId() == R.id.menuConfirmWhite) {
            onMenuConfirmClicked();
            closeKeyboard();
            if (shouldFinishActivityOnMenuConfirm()) {
                getActivity().finish();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the activity's root view. It needs the fragment to be attached,
        // since getActivity is not null-checked.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Enables or disables the tick in the menu
     *
     * @param enable defines if the tick in menu is enabled or not
     */
    public void enableConfirmSymbol(boolean enable) {
        if (menu != null) {
            MenuItem menuConfirmWhite = menu.findItem(R.id.menuConfirmWhite);
            MenuItem menuConfirmGray = menu.findItem(R.id.menuConfirmGray);
            // If either item is missing, neither visibility changes, so this method never leaves
            // both ticks shown or both hidden.
            if (menuConfirmWhite != null && menuConfirmGray != null) {
                if (enable) {
                    menuConfirmWhite.setVisible(true);
                    menuConfirmGray.setVisible(false);
                } else {
                    menuConfirmWhite.setVisible(false);
                    menuConfirmGray.setVisible(true);
                }
            }
        }
    }

    public abstract void onMenuConfirmClicked();

    /**
     * Return false to keep the activity open after confirm.
     */
    protected boolean shouldFinishActivityOnMenuConfirm() {
        return true;
    }

    @Override
    protected boolean shouldRetainViewModel() {
        return true;
    }
}
