/*
 * One nearby-search result; place_id keeps the JSON key as its field name, so it needs no
 * annotation.
 */
package at.solvonex.mobile.csslib.location.web.dataobjects;

import java.io.Serializable;

public class PlaceSearchItem implements Serializable {

    public String id;

    public String icon;

    public String vicinity;

    public String name;

    public Geometry geometry;

    public String place_id;

}
