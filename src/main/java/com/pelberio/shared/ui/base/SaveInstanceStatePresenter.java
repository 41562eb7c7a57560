/*
 * Lets a presenter write its state into a Bundle and restore it from a possibly null one.
 */
package com.pelberio.shared.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface SaveInstanceStatePresenter {

    Bundle onSaveInstanceState();

    void onRestoreSaveInstanceState(@Nullable Bundle savedInstanceState);
}
