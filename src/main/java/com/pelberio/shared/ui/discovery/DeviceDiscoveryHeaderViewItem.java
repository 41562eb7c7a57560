/*
 * Immutable holder for the discovery header's text, title and error flag, which are all fixed at
 * construction and exposed through getters.
 */
package com.pelberio.shared.ui.discovery;

public class DeviceDiscoveryHeaderViewItem {

    private final String text;
    private final String title;
    private final boolean showError;

    public DeviceDiscoveryHeaderViewItem(String text, String title, boolean showError) {
        this.text = text;
        this.title = title;
        this.showError = showError;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowError() {
        return showError;
    }
}
