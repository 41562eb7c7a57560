/*
 * Serializable data object holding a location as latitude and longitude doubles in public fields.
 */
package at.solvonex.mobile.csslib.location.web.dataobjects;

import java.io.Serializable;

public class Geometry implements Serializable {

    public Location location;

    public class Location implements Serializable {
        public double lat;
        public double lng;
    }
}
