/*
 * Contract for a configuration summary screen: the presenter receives lifecycle callbacks, and the
 * view displays the finished list of rows.
 */
package com.pelberio.shared.ui.configuration.summary;

import com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem;

import java.util.List;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigurationSummaryContract {

	public interface View {

		void showConfiguration(List<SimpleKeyValueItem> list);
	}

	public interface Presenter {

		void onCreate();

		void onResume();

		void onDestroy();
	}
}
