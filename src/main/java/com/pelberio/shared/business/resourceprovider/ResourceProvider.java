package com.pelberio.shared.business.resourceprovider;

/**
 * The resource provider the business layer is handed; the same provider the ui layer uses.
 */
public interface ResourceProvider extends com.pelberio.shared.ui.resource.ResourceProvider {
}
