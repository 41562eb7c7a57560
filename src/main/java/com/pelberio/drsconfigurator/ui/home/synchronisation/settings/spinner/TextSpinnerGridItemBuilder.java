/*
 * Builds the synchronisation settings grid rows: a checkbox for knock-down power and one text
 * spinner for each settings enum. Each spinner method walks every value of its enum in declaration
 * order. For each value it adds a list item that pairs a localized label with the enum value, and
 * it calls check once on a fresh SelectedPositionFinder, so the finder's index always matches the
 * list position. The private helper then puts the items and the found position into a
 * TextSpinnerListAdapter and wraps that in an enabled TextSpinnerGridItem.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.windforce.WindForceProxy;
import com.pelberio.drsconfigurator.models.configuration.settings.DisplayDuration;
import com.pelberio.drsconfigurator.models.configuration.settings.PointWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.StrokeWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.WindForce;
import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems.DisplayDurationTextSpinnerListItem;
import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems.PointWidthTextSpinnerListItem;
import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems.StrokeWidthTextSpinnerListItem;
import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems.TextSpinnerListItem;
import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner.listitems.WindForceTextSpinnerListItem;
import com.pelberio.shared.business.resourceprovider.ResourceProvider;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.GridItemCheckbox;

import java.util.ArrayList;

public class TextSpinnerGridItemBuilder {
    private Context context;
    private ResourceProvider resourceProvider;

    /**
     * The context is only used to build adapters; all labels and titles come from the resource
     * provider.
     */
    public TextSpinnerGridItemBuilder(final Context context, @NonNull final ResourceProvider resourceProvider) {
        this.context = context;
        this.resourceProvider = resourceProvider;
    }

    /**
     * The title is a resolved string resource; the passed flag goes through as the third
     * constructor argument, beside a constant true.
     */
    public GridItemCheckbox createKnockDownPowerGridItem(boolean isKnockDownPowerEnabled) {
        return new GridItemCheckbox(resourceProvider.getString(R.string.HOME_SETTINGS_KNOCKDOWNPOWER), true, isKnockDownPowerEnabled);
    }

    /**
     * The proxy supplies both the label for each wind force and the current wind force; labels are
     * resolved with this builder's resource provider.
     */
    public TextSpinnerGridItem<WindForceTextSpinnerListItem> createWindForceGridItem(final WindForceProxy windForceProxy) {
        ArrayList<TextSpinnerListItem> listItems = new ArrayList<>();
        SelectedPositionFinder selectedPositionFinder = new SelectedPositionFinder();
        for (WindForce windForce : WindForce.values()) {
            listItems.add(new WindForceTextSpinnerListItem(windForceProxy.getDisplayText(windForce, resourceProvider), windForce));
            // One check per added item keeps the indexes aligned; e.g. if the current force is the
            // third enum value, position 2 is selected. Identity comparison is sound for enum
            // constants.
            selectedPositionFinder.check(windForceProxy.getWindForce() == windForce);
        }
        // If no value matches, the position stays 0 and the first item is preselected.
        return createTextSpinnerListAdapter(R.string.HOME_SETTINGS_WINDFORCE, listItems, selectedPositionFinder.getSelectedPosition());
    }

    public TextSpinnerGridItem<DisplayDurationTextSpinnerListItem> createDisplayDurationGridItem(final DisplayDuration currentDisplayDuration) {
        ArrayList<TextSpinnerListItem> listItems = new ArrayList<>();
        // The unit word is looked up once and reused for every label.
        String seconds = resourceProvider.getString(R.string.NAME_FOR_SECONDS);
        SelectedPositionFinder selectedPositionFinder = new SelectedPositionFinder();
        for (DisplayDuration displayDuration : DisplayDuration.values()) {
            // Label is the seconds amount, a space, then the unit word; e.g. amount 5 with a unit
            // text of "s" gives "5 s".
            String text = String.format("%s %s", displayDuration.getSecondsAmount(), seconds);
            listItems.add(new DisplayDurationTextSpinnerListItem(text, displayDuration));
            // A null current duration matches no constant, which leaves position 0.
            selectedPositionFinder.check(displayDuration == currentDisplayDuration);
        }
        return createTextSpinnerListAdapter(R.string.HOME_SETTINGS_DISPLAYDURATION, listItems, selectedPositionFinder.getSelectedPosition());
    }

    public TextSpinnerGridItem<PointWidthTextSpinnerListItem> createPointWidthGridItem(final PointWidth currentPointWidth) {
        ArrayList<TextSpinnerListItem> listItems = new ArrayList<>();
        SelectedPositionFinder selectedPositionFinder = new SelectedPositionFinder();
        for (PointWidth pointWidth : PointWidth.values()) {
            // Each width constant carries its own string resource id, which becomes the label.
            listItems.add(new PointWidthTextSpinnerListItem(resourceProvider.getString(pointWidth.getResourceId()), pointWidth));
            selectedPositionFinder.check(pointWidth == currentPointWidth);
        }
        return createTextSpinnerListAdapter(R.string.HOME_SETTINGS_POINTWIDTH, listItems, selectedPositionFinder.getSelectedPosition());
    }

    public TextSpinnerGridItem<StrokeWidthTextSpinnerListItem> createStrokeWidthGridItem(final StrokeWidth currentStrokeWidth) {
        ArrayList<TextSpinnerListItem> listItems = new ArrayList<>();
        SelectedPositionFinder selectedPositionFinder = new SelectedPositionFinder();
        for (StrokeWidth strokeWidth : StrokeWidth.values()) {
            listItems.add(new StrokeWidthTextSpinnerListItem(resourceProvider.getString(strokeWidth.getResourceId()), strokeWidth));
            // Same index bookkeeping as the other spinners: one check for every item added.
            selectedPositionFinder.check(strokeWidth == currentStrokeWidth);
        }
        return createTextSpinnerListAdapter(R.string.STROKE_WIDTH_TITLE_TEXT, listItems, selectedPositionFinder.getSelectedPosition());
    }

    /**
     * Despite its name, returns the finished grid item: an adapter on the text item layout is
     * loaded with the items and the selection, then wrapped with the resolved title.
     */
    private TextSpinnerGridItem createTextSpinnerListAdapter(@StringRes int title, ArrayList<TextSpinnerListItem> listItems, int selectedPosition) {
        TextSpinnerListAdapter textSpinnerListAdapter = new TextSpinnerListAdapter(context, R.layout.spinner_item_text, R.id.spinnerItemText);
        textSpinnerListAdapter.setItems(listItems);
        textSpinnerListAdapter.setSelectedPosition(selectedPosition);
        return new TextSpinnerGridItem<>(resourceProvider.getString(title), true, textSpinnerListAdapter);
    }
}
