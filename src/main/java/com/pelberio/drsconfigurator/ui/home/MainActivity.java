package com.pelberio.drsconfigurator.ui.home;

import android.os.Bundle;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.ui.base.BaseActivity;

/**
 * The launcher: hosts the {@link MainFragment} with the home header and the welcome or configuration screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
