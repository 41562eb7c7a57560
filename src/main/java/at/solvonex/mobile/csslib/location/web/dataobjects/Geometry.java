package at.solvonex.mobile.csslib.location.web.dataobjects;

public class Geometry {

    public Location location;

    public class Location {
        public double lat;
        public double lng;
    }
}
