/*
 * Base fragment that shows a configuration summary as a key-value list. Subclasses must assign the
 * presenter. The presenter supplies rows through showConfiguration and is told to clean up when
 * the view is destroyed.
 */
package com.pelberio.shared.ui.configuration.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.adapter.KeyValueListAdapter;
import com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;
import com.pelberio.shared.ui.base.gridlayout.CustomAdapterProcessor;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@kotlin.Deprecated(message = "Sharing whole fragments and presenters/view models is discouraged and should be replaced by sharing simple ui components")
public abstract class BaseConfigurationSummaryFragment extends SwarovskiSharedFragment implements ConfigurationSummaryContract.View {

	protected ConfigurationSummaryContract.Presenter presenter;

	private CustomAdapterProcessor configListLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_result_configuration, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		configListLayout = view.findViewById(R.id.llResultScreenConfigurationList);
	}

	@Override
	public void onDestroyView() {
		// The presenter must be assigned by the subclass before the view is torn down, or this
		// call throws NullPointerException.
		presenter.onDestroy();
		super.onDestroyView();
	}

	@Override
	public void showConfiguration(List<SimpleKeyValueItem> configuration) {
		// Before onViewCreated the layout is still null, so these items are dropped, not queued.
		if (configListLayout != null) {
			BaseAdapter<SimpleKeyValueItem> adapter = new KeyValueListAdapter();
			// The presenter must pass an ArrayList; any other List implementation throws
			// ClassCastException here.
			adapter.setItems((ArrayList<SimpleKeyValueItem>) configuration);
			// Each call installs a fresh adapter, replacing the previous rows entirely.
			configListLayout.setAdapter(adapter, true);
		}
	}
}
