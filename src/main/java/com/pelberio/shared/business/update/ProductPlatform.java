/*
 * Mutable description of one product-data release: release dates for the ammunition and
 * rifle-scope data, three Boolean flags, and optional lists of ammunition manufacturers and rifle
 * scopes. It extends BallisticModel, whose constructor takes an id. Its getters and setters
 * perform no checks, so callers may store null in any field, including the Boolean flags.
 */
package com.pelberio.shared.business.update;

import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.base.BallisticModel;

import java.util.Date;
import java.util.List;

public class ProductPlatform extends BallisticModel {
    private Date releaseDateAmmunition;
    private Date releaseDateRifleScopes;

    /**
     * The flags are boxed Booleans starting at false; a setter can still store null, and unboxing
     * that null throws a NullPointerException.
     */
    private Boolean isSOA = false;
    private Boolean isInitialData = false;
    private Boolean isPlatformSwitched = false;

    /**
     * Both lists stay null until set, so readers must tell "not loaded" apart from an empty list.
     */
    private List<AmmunitionManufacturer> ammunitionDatabase = null;
    private List<RifleScope> rifleScopeDatabase = null;

    /**
     * The no-argument form passes id 0 to BallisticModel.
     */
    public ProductPlatform() {
        super(0L);
    }

    public ProductPlatform(long id) {
        super(id);
    }

    public Date getReleaseDateAmmunition() {
        return releaseDateAmmunition;
    }

    public void setReleaseDateAmmunition(Date releaseDateAmmunition) {
        this.releaseDateAmmunition = releaseDateAmmunition;
    }

    public Date getReleaseDateRifleScopes() {
        return releaseDateRifleScopes;
    }

    public void setReleaseDateRifleScopes(Date releaseDateRifleScopes) {
        this.releaseDateRifleScopes = releaseDateRifleScopes;
    }

    public List<AmmunitionManufacturer> getAmmunitionDatabase() {
        return ammunitionDatabase;
    }

    public void setAmmunitionDatabase(List<AmmunitionManufacturer> ammunitionDatabase) {
        this.ammunitionDatabase = ammunitionDatabase;
    }

    public List<RifleScope> getRifleScopeDatabase() {
        return rifleScopeDatabase;
    }

    public void setRifleScopeDatabase(List<RifleScope> rifleScopeDatabase) {
        this.rifleScopeDatabase = rifleScopeDatabase;
    }

    public Boolean getIsSOA() {
        return isSOA;
    }

    public void setIsSOA(Boolean SOA) {
        isSOA = SOA;
    }

    public Boolean getIsInitialData() {
        return isInitialData;
    }

    public void setIsInitialData(Boolean initialData) {
        isInitialData = initialData;
    }

    public Boolean getIsPlatformSwitched() {
        return isPlatformSwitched;
    }

    public void setIsPlatformSwitched(Boolean platformSwitched) {
        isPlatformSwitched = platformSwitched;
    }
}
