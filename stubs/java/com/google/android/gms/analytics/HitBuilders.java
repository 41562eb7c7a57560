// Plain stand-in for Google Analytics' HitBuilders (see GoogleAnalytics.java): a screen view hit as a map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        /**
         * Unlike Google Analytics' builder, this one has no setters, so every hit is this same
         * fixed map.
         */
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("hitType", "screenview");
            return hit;
        }
    }
}
