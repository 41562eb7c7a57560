/*
 * Mutable holder of one selection row's name, manufacturer name, id and divider flag, filled
 * through its setters.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview;

/**
 * One row of a step of the ammunition selection: a manufacturer, a caliber or a bullet.
 */
public class SelectAmmunitionListItem {

    private String name;
    private String manufacturerName;
    /**
     * Boxed, so it stays null until setId is called.
     */
    private Integer id;
    /**
     * False unless set, so a row shows no divider by default.
     */
    private boolean showDivider;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
