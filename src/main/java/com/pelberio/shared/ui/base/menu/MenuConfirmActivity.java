/*
 * Base activity that adds the confirm menu to the options menu; it does not handle item clicks
 * itself.
 */
package com.pelberio.shared.ui.base.menu;

import android.view.Menu;
import android.view.MenuInflater;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.BaseActivity;

@Deprecated()
@kotlin.Deprecated(message = "Use ConfirmMenuFragmentComponent from ui module instead.")
public abstract class MenuConfirmActivity extends BaseActivity {

    /**
     * Inflates the 'confirm' menu into the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        // Inflating before calling super means the superclass receives a menu that already holds
        // the confirm items.
        menuInflater.inflate(R.menu.menu_confirm_activity, menu);

        return super.onCreateOptionsMenu(menu);
    }
}
