/*
 * Resolves mipmap resource identifiers by name through Android Resources, scoped to the package
 * name given at construction.
 */
package com.pelberio.drsconfigurator.helper;

import android.content.res.Resources;

public class ResourceIdentifierImpl implements ResourceIdentifier {

    private Resources resources;
    private String packageName;

    public ResourceIdentifierImpl(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }

    @Override
    public int getMipmapIdentifier(String resourceName) {
        // Android's getIdentifier returns 0 when no matching resource exists, so unknown names
        // yield 0.
        return resources.getIdentifier(String.format("mipmap/%s", resourceName), null, packageName);
    }
}
