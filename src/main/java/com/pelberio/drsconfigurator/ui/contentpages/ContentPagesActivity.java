/*
 * Opened from the home screen's about action; on creation it inflates the content pages layout
 * through its binding and makes that root the whole screen.
 */
package com.pelberio.drsconfigurator.ui.contentpages;

import android.os.Bundle;

import com.pelberio.drsconfigurator.databinding.ActivityContentPagesBinding;
import com.pelberio.drsconfigurator.ui.base.BaseActivity;

public class ContentPagesActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityContentPagesBinding.inflate(getLayoutInflater()).getRoot());
    }
}
