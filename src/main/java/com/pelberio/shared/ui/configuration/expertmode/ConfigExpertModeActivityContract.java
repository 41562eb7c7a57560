/*
 * Constants through which the host activity and the expert-mode fragment exchange arguments and
 * results; the host must also supply the application controller that the fragment fetches in
 * onAttach.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.ui.base.ActivityClassProvider;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public interface ConfigExpertModeActivityContract extends ActivityClassProvider, ApplicationControllerProvider<BaseApplicationController> {

    /**
     * Bundle key under which newInstance stores the serialized args and onCreateViewModel reads
     * them back.
     */
    String EXTRA_AMMUNITION_ARGUMENT = "EXTRA_AMMUNITION_ARGUMENT";

    int REQUEST_SELECT_BALLISTIC_COEFFICIENT = 10002;

    String RESULT_BALLISTIC_COEFFICIENT = "RESULT_BALLISTIC_COEFFICIENT";
}
