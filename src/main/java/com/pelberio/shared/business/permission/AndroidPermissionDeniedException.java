/*
 * Unchecked exception that carries a permission string for the catcher to read through
 * getPermission. No message is passed to the superclass.
 */
package com.pelberio.shared.business.permission;

public class AndroidPermissionDeniedException extends RuntimeException {

    private final String permission;

    public AndroidPermissionDeniedException(final String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
