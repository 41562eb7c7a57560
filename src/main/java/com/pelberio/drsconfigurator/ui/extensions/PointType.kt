/*
 * Turns the v2 point-type enum into spinner view data by pairing each of its thirty constants with
 * a display string, a preview image and a separate image resource. toImageTextSpinnerViewItem
 * builds the whole spinner by passing every enum value through the private toImageTextSpinnerItem,
 * which takes its title from toDisplayResId and its picture from toPreviewImageResId. toImageResId
 * is the only lookup table exposed outside the object. All three lookups are exhaustive when
 * expressions with no else branch, so adding an enum constant stops compilation until every table
 * has a branch for it.
 */
package com.pelberio.drsconfigurator.ui.extensions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelberio.drsconfigurator.R
import com.pelberio.shared.ui.viewComponents.spinner.ImageTextSpinnerItem
import com.pelberio.shared.ui.viewComponents.spinner.ImageTextSpinnerViewItem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider

/**
 * Inside this object the simple name PointType resolves to the object, so the enum is always
 * written with its full package path.
 */
object PointType {

    /**
     * Builds the spinner for one setting. The list holds one item per enum constant, in the order
     * values() returns them. The selected item is built from the receiver in the same way, so it
     * carries the same title, preview image and payload as the matching list entry. Example: a
     * receiver of POINT_3 gives thirty list items and a selected item whose payload is POINT_3 and
     * whose title comes from R.string.POINT_TYPE_3. Each call makes thirty-two asResourceString
     * calls: one for the title, one per list entry and one for the selected item.
     */
    fun com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.toImageTextSpinnerViewItem(
        titleResId: Int,
        resourceProvider: ResourceProvider
    ): ImageTextSpinnerViewItem<com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType> =
        ImageTextSpinnerViewItem(
            title = titleResId.asResourceString(resourceProvider),
            spinnerItems = com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.values()
                .map { it.toImageTextSpinnerItem(resourceProvider) },
            selectedItem = toImageTextSpinnerItem(resourceProvider)
        )

    /**
     * Builds one spinner entry whose payload is the enum constant itself, so a chosen entry maps
     * straight back to its PointType; the picture is the preview image, not the one from
     * toImageResId.
     */
    private fun com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.toImageTextSpinnerItem(
        resourceProvider: ResourceProvider
    ): ImageTextSpinnerItem<com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType> =
        ImageTextSpinnerItem(
            title = toDisplayResId().asResourceString(resourceProvider),
            imageResourceId = toPreviewImageResId(),
            payload = this
        )

    @StringRes
    private fun com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.toDisplayResId(): Int =
        when (this) {
            // The order of branches here has no effect on the spinner, whose list order comes from
            // values().
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_1 -> R.string.POINT_TYPE_1
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_2 -> R.string.POINT_TYPE_2
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_3 -> R.string.POINT_TYPE_3
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_4 -> R.string.POINT_TYPE_4
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_5 -> R.string.POINT_TYPE_5
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_6 -> R.string.POINT_TYPE_6
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_7 -> R.string.POINT_TYPE_7
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_8 -> R.string.POINT_TYPE_8
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_9 -> R.string.POINT_TYPE_9
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_10 -> R.string.POINT_TYPE_10
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_11 -> R.string.POINT_TYPE_11
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_12 -> R.string.POINT_TYPE_12
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_13 -> R.string.POINT_TYPE_13
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_14 -> R.string.POINT_TYPE_14
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_15 -> R.string.POINT_TYPE_15
            // A misspelled resource name fails the build, because R fields exist only for
            // resources that are actually defined.
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_16 -> R.string.POINT_TYPE_16
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_17 -> R.string.POINT_TYPE_17
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_18 -> R.string.POINT_TYPE_18
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_19 -> R.string.POINT_TYPE_19
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_20 -> R.string.POINT_TYPE_20
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_21 -> R.string.POINT_TYPE_21
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_22 -> R.string.POINT_TYPE_22
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_23 -> R.string.POINT_TYPE_23
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_24 -> R.string.POINT_TYPE_24
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_25 -> R.string.POINT_TYPE_25
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_26 -> R.string.POINT_TYPE_26
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_27 -> R.string.POINT_TYPE_27
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_28 -> R.string.POINT_TYPE_28
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_29 -> R.string.POINT_TYPE_29
            // This is the last constant; a new POINT_31 would need a branch here, in toImageResId
            // and in toPreviewImageResId, plus matching string and mipmap resources.
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_30 -> R.string.POINT_TYPE_30
        }

    /**
     * Public counterpart of the preview lookup that returns the mipmap without the _preview
     * suffix, e.g. POINT_12 to R.mipmap.point_type_12; the spinner builders in this object do not
     * call it.
     */
    @DrawableRes
    fun com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.toImageResId(): Int =
        when (this) {
            // Each branch mirrors the same-numbered branch in toPreviewImageResId, so a constant's
            // two images differ only by the _preview suffix in the resource name.
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_1 -> R.mipmap.point_type_1
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_2 -> R.mipmap.point_type_2
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_3 -> R.mipmap.point_type_3
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_4 -> R.mipmap.point_type_4
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_5 -> R.mipmap.point_type_5
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_6 -> R.mipmap.point_type_6
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_7 -> R.mipmap.point_type_7
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_8 -> R.mipmap.point_type_8
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_9 -> R.mipmap.point_type_9
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_10 -> R.mipmap.point_type_10
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_11 -> R.mipmap.point_type_11
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_12 -> R.mipmap.point_type_12
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_13 -> R.mipmap.point_type_13
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_14 -> R.mipmap.point_type_14
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_15 -> R.mipmap.point_type_15
            // Entries are matched by number alone, so swapping two right-hand sides would show the
            // wrong picture for both constants without any build error.
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_16 -> R.mipmap.point_type_16
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_17 -> R.mipmap.point_type_17
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_18 -> R.mipmap.point_type_18
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_19 -> R.mipmap.point_type_19
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_20 -> R.mipmap.point_type_20
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_21 -> R.mipmap.point_type_21
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_22 -> R.mipmap.point_type_22
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_23 -> R.mipmap.point_type_23
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_24 -> R.mipmap.point_type_24
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_25 -> R.mipmap.point_type_25
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_26 -> R.mipmap.point_type_26
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_27 -> R.mipmap.point_type_27
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_28 -> R.mipmap.point_type_28
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_29 -> R.mipmap.point_type_29
            // As in the other tables, the when has no else branch, so every constant yields a
            // concrete mipmap id.
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_30 -> R.mipmap.point_type_30
        }

    /**
     * Supplies the image shown next to each spinner title; it is private, and within this object
     * only toImageTextSpinnerItem calls it.
     */
    @DrawableRes
    private fun com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.toPreviewImageResId(): Int =
        when (this) {
            // POINT_1 maps to R.mipmap.point_type_1_preview, and every other branch follows the
            // same pattern with its own number.
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_1 -> R.mipmap.point_type_1_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_2 -> R.mipmap.point_type_2_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_3 -> R.mipmap.point_type_3_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_4 -> R.mipmap.point_type_4_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_5 -> R.mipmap.point_type_5_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_6 -> R.mipmap.point_type_6_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_7 -> R.mipmap.point_type_7_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_8 -> R.mipmap.point_type_8_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_9 -> R.mipmap.point_type_9_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_10 -> R.mipmap.point_type_10_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_11 -> R.mipmap.point_type_11_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_12 -> R.mipmap.point_type_12_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_13 -> R.mipmap.point_type_13_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_14 -> R.mipmap.point_type_14_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_15 -> R.mipmap.point_type_15_preview
            // These preview ids, not the base ids from toImageResId, are the ones that end up in
            // ImageTextSpinnerItem.imageResourceId.
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_16 -> R.mipmap.point_type_16_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_17 -> R.mipmap.point_type_17_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_18 -> R.mipmap.point_type_18_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_19 -> R.mipmap.point_type_19_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_20 -> R.mipmap.point_type_20_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_21 -> R.mipmap.point_type_21_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_22 -> R.mipmap.point_type_22_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_23 -> R.mipmap.point_type_23_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_24 -> R.mipmap.point_type_24_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_25 -> R.mipmap.point_type_25_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_26 -> R.mipmap.point_type_26_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_27 -> R.mipmap.point_type_27_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_28 -> R.mipmap.point_type_28_preview
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_29 -> R.mipmap.point_type_29_preview
            // This is the final branch; since the when is exhaustive, no fallback image is needed
            // for an unknown value.
            com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType.POINT_30 -> R.mipmap.point_type_30_preview
        }
}
