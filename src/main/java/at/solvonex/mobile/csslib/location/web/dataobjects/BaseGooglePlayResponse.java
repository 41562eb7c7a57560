/*
 * Base for Places response objects, holding the status string that each JSON reply carries.
 */
package at.solvonex.mobile.csslib.location.web.dataobjects;

import java.io.Serializable;

public abstract class BaseGooglePlayResponse implements Serializable {
    public String status;
}
