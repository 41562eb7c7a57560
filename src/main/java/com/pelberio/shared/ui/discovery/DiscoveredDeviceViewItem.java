/*
 * Extends KeyOnlyViewItem with a discovered service UUID, passing the key, display text and both
 * display flags unchanged to the superclass constructor.
 */
package com.pelberio.shared.ui.discovery;

import com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem;

import java.util.UUID;

public class DiscoveredDeviceViewItem extends KeyOnlyViewItem {

    /**
     * Set once in the constructor; nothing checks it, so callers may store null.
     */
    public final UUID discoveredServiceUuid;

    public DiscoveredDeviceViewItem(final String key,
                                    final String displayText,
                                    final boolean showCheckmark,
                                    final boolean showArrow,
                                    final UUID discoveredServiceUuid) {
        super(key, displayText, showCheckmark, showArrow);
        this.discoveredServiceUuid = discoveredServiceUuid;
    }
}
