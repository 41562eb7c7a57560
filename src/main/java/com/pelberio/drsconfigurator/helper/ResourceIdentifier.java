/*
 * Looks up a mipmap resource's numeric identifier from its name.
 */
package com.pelberio.drsconfigurator.helper;

public interface ResourceIdentifier {

    int getMipmapIdentifier(String resourceName);
}
