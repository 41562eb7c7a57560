/*
 * Checks that a ViewModelStore returns each added view model under the UUID it handed out, that
 * the default store is a single shared instance, and that a removed id then returns null.
 */
package at.solvonex.mobile.csslib.mvvm.viewmodel.store;

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;

import org.junit.Test;

import java.util.UUID;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ViewModelStoreTest {

    @Test
    public void returnsTheSameViewModelForTheSameKeyUntilRemoved() {
        ViewModelStore store = ViewModelStores.defaultStore();
        ViewModel first = new BaseViewModel() { };
        ViewModel second = new BaseViewModel() { };

        UUID firstId = store.addViewModel(first);
        UUID secondId = store.addViewModel(second);

        assertSame(first, store.getViewModel(firstId));
        assertSame(second, store.getViewModel(secondId));
        // defaultStore returns the same instance on each call, so view models added through one
        // reference can be seen through another.
        assertSame(store, ViewModelStores.defaultStore());

        store.removeViewModel(firstId);
        // Only firstId is removed; the second view model stays in the shared default store.
        assertNull(store.getViewModel(firstId));
    }
}
