package com.pelberio.shared.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import at.solvonex.mobile.csslib.utils.SafeCallable;

public abstract class BaseActivity extends AppCompatActivity {

    @Nullable
    private SafeCallable<Boolean> onBackPressedInterceptor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must still run first; an activity that cannot rebuild from saved state
        // closes right after.
        if (savedInstanceState != null && !canRestoreInstanceState()) {
            finish();
        }
    }

    /**
     * @return false if the activity cannot be recreated from a saved instance state and closes instead
     */
    protected boolean canRestoreInstanceState() {
        return true;
    }

    public void setOnBackPressedInterceptor(@Nullable SafeCallable<Boolean> onBackPressedInterceptor) {
        this.onBackPressedInterceptor = onBackPressedInterceptor;
    }

    @Override
    public void onBackPressed() {
        if (onBackPressedInterceptor != null) {
            Boolean intercepted = onBackPressedInterceptor.call();
            // A null or false answer counts as not intercepted and falls through to the default
            // back handling.
            if (intercepted != null && intercepted) {
                return;
            }
        }
        super.onBackPressed();
    }

    /** The toolbar's up arrow where neither the activity nor a fragment took it: the same as the back key. */
    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through the interceptor too.
        onBackPressed();
        return true;
    }
}
