package com.pelberio.shared.business.measurementsystem.proxies;

/**
 * @deprecated Use display extensions from ui module
 */
@Deprecated
@kotlin.Deprecated(message = "Use display extensions from ui module")
public class ProxyConstants {
    public static final String DISPLAY_TEXT_SEPARATOR = " · ";
}
