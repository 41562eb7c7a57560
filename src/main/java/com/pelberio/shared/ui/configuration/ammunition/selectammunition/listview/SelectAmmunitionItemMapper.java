/*
 * Turns loaded ammunition data into the flat item list shown at a selection step: the calibers of
 * one manufacturer, the manufacturer list, or concrete ammunition. Every mapper sets showDivider
 * on all items but the first one added, so only the top row has no divider. Each mapper returns a
 * newly built list.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.AmmunitionManufacturer;

import java.util.ArrayList;
import java.util.List;

public class SelectAmmunitionItemMapper {

    /**
     * Keeps one item per distinct caliber name, in first-seen order, by scanning the items already
     * added. The kept item carries the external id of the first ammunition with that caliber. A
     * null manufacturer or a null ammunition list gives an empty list. Example: calibers A, B, A
     * give items A (no divider) and B (divider), because count only grows when an item is actually
     * added.
     */
    public static ArrayList<SelectAmmunitionListItem> mapAmmunitionManufacturerToCalibers(AmmunitionManufacturer ammunitionManufacturer) {

        ArrayList<SelectAmmunitionListItem> list = new ArrayList<>();

        if (ammunitionManufacturer == null || ammunitionManufacturer.getAmmunition() == null) {
            return list;
        }


        int count = 0;
        for (Ammunition ammunition : ammunitionManufacturer.getAmmunition()) {
            SelectAmmunitionListItem item = new SelectAmmunitionListItem();
            item.setName(ammunition.getCaliber());
            item.setId(ammunition.getExternalId());
            item.setShowDivider(count != 0);

            // skip calibers whose name is already listed
            boolean contains = false;
            for (SelectAmmunitionListItem existingItem : list) {
                if (existingItem.getName().equals(item.getName())) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                continue;
            }

            list.add(item);
            count++;
        }

        return list;
    }

    public static ArrayList<SelectAmmunitionListItem> mapAmmunitionManufacturers(List<AmmunitionManufacturer> ammunitionManufacturerList) {

        ArrayList<SelectAmmunitionListItem> list = new ArrayList<>();

        if (ammunitionManufacturerList == null) {
            return list;
        }
        int count = 0;
        for (AmmunitionManufacturer ammunitionManufacturer : ammunitionManufacturerList) {
            SelectAmmunitionListItem item = new SelectAmmunitionListItem();
            // name and manufacturerName both carry the manufacturer name; no id is set.
            item.setName(ammunitionManufacturer.getName());
            item.setManufacturerName(ammunitionManufacturer.getName());
            item.setShowDivider(count != 0);
            list.add(item);
            count++;
        }

        return list;
    }

    /**
     * Item names come from the measurement-system proxy built for each ammunition rather than from
     * a raw field, and ids are the external ids.
     */
    public static ArrayList<SelectAmmunitionListItem> mapAmmunition(List<Ammunition> result, BaseMeasurementSystemProxyFactory measurementSystemProxyFactory) {
        int count = 0;
        ArrayList<SelectAmmunitionListItem> list = new ArrayList<>();
        for (Ammunition ammunition : result) {
            SelectAmmunitionListItem item = new SelectAmmunitionListItem();
            item.setName(measurementSystemProxyFactory.createProxy(ammunition).getName());
            item.setId(ammunition.getExternalId());
            item.setShowDivider(count != 0);

            list.add(item);
            count++;
        }
        return list;
    }
}
