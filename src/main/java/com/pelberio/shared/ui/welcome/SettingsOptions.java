/*
 * Holds the string resource ids and a settings-icon flag that configure the settings footer shown
 * by SettingsViewModelComponent. An id of -1 for the country text or the info label text switches
 * that row or label off; every other id is resolved unconditionally, so it must point to a real
 * string resource.
 */
package com.pelberio.shared.ui.welcome;

public class SettingsOptions {
    private final boolean shouldShowSettingsIcon;
    /**
     * Each int field holds a string resource id that SettingsViewModelComponent resolves through
     * ResourceProvider.getString.
     */
    private final int localisationFooterTitle;
    /**
     * -1 removes the country row from the settings list.
     */
    private final int localisationFooterCountryText;
    private final int localisationFooterLanguageText;
    /**
     * Shown as the value of the language row; it is a fixed resource, not read from user settings.
     */
    private final int localisationFooterCurrentLanguageText;
    private final int localisationFooterUnitText;
    /**
     * Only one of the imperial and metric texts is shown, chosen by the user's stored measurement
     * system.
     */
    private final int localisationFooterImperialSystemText;
    private final int localisationFooterMetricSystemText;
    /**
     * -1 leaves the info label unset.
     */
    private final int localisationFooterInfoLabelText;

    /**
     * Performs no validation; the -1 checks below are the only special values.
     */
    public SettingsOptions(boolean shouldShowSettingsIcon,
                           int localisationFooterTitle,
                           int localisationFooterCountryText,
                           int localisationFooterLanguageText,
                           int localisationFooterCurrentLanguageText,
                           int localisationFooterUnitText,
                           int localisationFooterImperialSystemText,
                           int localisationFooterMetricSystemText,
                           int localisationFooterInfoLabelText) {
        this.shouldShowSettingsIcon = shouldShowSettingsIcon;
        this.localisationFooterTitle = localisationFooterTitle;
        this.localisationFooterCountryText = localisationFooterCountryText;
        this.localisationFooterLanguageText = localisationFooterLanguageText;
        this.localisationFooterCurrentLanguageText = localisationFooterCurrentLanguageText;
        this.localisationFooterUnitText = localisationFooterUnitText;
        this.localisationFooterImperialSystemText = localisationFooterImperialSystemText;
        this.localisationFooterMetricSystemText = localisationFooterMetricSystemText;
        this.localisationFooterInfoLabelText = localisationFooterInfoLabelText;
    }

    public boolean shouldShowCountry() {
        // For example, passing -1 here makes this false, so refreshSettings builds only the
        // language and unit rows.
        return localisationFooterCountryText != -1;
    }

    public boolean shouldShowSettingsIcon() {
        return shouldShowSettingsIcon;
    }

    public boolean shouldShowLocalisationFooterInfoLabelText() {
        return localisationFooterInfoLabelText != -1;
    }

    public int getLocalisationFooterTitle() {
        return localisationFooterTitle;
    }

    public int getLocalisationFooterCountryText() {
        return localisationFooterCountryText;
    }

    public int getLocalisationFooterLanguageText() {
        return localisationFooterLanguageText;
    }

    public int getLocalisationFooterCurrentLanguageText() {
        return localisationFooterCurrentLanguageText;
    }

    public int getLocalisationFooterUnitText() {
        return localisationFooterUnitText;
    }

    public int getLocalisationFooterImperialSystemText() {
        return localisationFooterImperialSystemText;
    }

    public int getLocalisationFooterMetricSystemText() {
        return localisationFooterMetricSystemText;
    }

    public int getLocalisationFooterInfoLabelText() {
        return localisationFooterInfoLabelText;
    }
}
