/*
 * Adds column-count and clear-all-views operations to CustomAdapterProcessor.
 */
package com.pelberio.shared.ui.base.gridlayout;

public interface CustomGridAdapterProcessor extends CustomAdapterProcessor {

    void setColumnCount(int columnCount);

    void removeAllViews();

}
