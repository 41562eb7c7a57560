/*
 * Hosts the tutorial layout in its own activity, which is not finished when the user touches
 * outside it. It hands out the application-wide controller to hosted fragments through the
 * provider interface.
 */
package com.pelberio.drsconfigurator.ui.home.tutorial;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;

public class TutorialActivity extends AppCompatActivity implements ApplicationControllerProvider<ApplicationController> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_wrapper);

        setFinishOnTouchOutside(false);
    }

    @Override
    public ApplicationController getApplicationController() {
        // Looks the controller up on each call instead of caching it.
        return ApplicationController.getInstance(this);
    }

}
