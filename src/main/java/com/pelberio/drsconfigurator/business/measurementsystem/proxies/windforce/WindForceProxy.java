/*
 * Holds a WindForce setting and exposes display text for it in a long form and a short form.
 * Subclasses supply the formatting through two-argument methods that take the constant explicitly,
 * and the one-argument public methods feed them the stored field.
 */
package com.pelberio.drsconfigurator.business.measurementsystem.proxies.windforce;

import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use new models and display extensions!")
public abstract class WindForceProxy {

    protected WindForce windForce;

    public WindForceProxy(WindForce windForce) throws IllegalArgumentException {
        this.windForce = windForce;
    }

    public abstract String getDisplayText(WindForce windForce, ResourceProvider resourceProvider);

    /**
     * This is declared protected, but the subclasses widen it to public, so callers holding a
     * subclass can also pass any constant directly.
     */
    protected abstract String getShortDisplayText(WindForce windForce, ResourceProvider resourceProvider);

    /**
     * The stored windForce is read at call time, so setWindForce changes what later calls render.
     */
    public String getDisplayText(ResourceProvider resourceProvider) {
        return getDisplayText(windForce, resourceProvider);
    }

    public String getShortDisplayText(ResourceProvider resourceProvider) {
        return getShortDisplayText(windForce, resourceProvider);
    }

    public WindForce getWindForce() {
        return windForce;
    }

    public void setWindForce(WindForce windForce) {
        this.windForce = windForce;
    }
}
