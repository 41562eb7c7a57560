/*
 * Carries an ammunition choice as a Parcelable: an external ammunition id, flags for handload
 * ammunition and for overridden muzzle velocity and ballistic coefficient, the override values,
 * and a nested handload view model. writeToParcel and the Parcel constructor must keep the same
 * field order, because a Parcel is read back positionally.
 */
package com.pelberio.shared.ui.configuration.ammunition;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.pelberio.shared.helper.BigDecimalFormat;
import com.pelberio.shared.helper.ParcelHelper;
import com.pelberio.shared.ui.configuration.ammunition.handload.AmmunitionHandloadViewModel;

import java.math.BigDecimal;

public class AmmunitionViewModel implements Parcelable {

    /**
     * Required by Parcelable; rebuilds an instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<AmmunitionViewModel> CREATOR = new Parcelable.Creator<AmmunitionViewModel>() {
        @Override
        public AmmunitionViewModel createFromParcel(Parcel source) {
            return new AmmunitionViewModel(source);
        }

        @Override
        public AmmunitionViewModel[] newArray(int size) {
            return new AmmunitionViewModel[size];
        }
    };
    private Integer externalAmmunitionId;

    /**
     * The three flags start false, so a default instance has no overrides and is not handload
     * ammunition.
     */
    private Boolean isMuzzleVelocityIsOverwritten = false;
    @Nullable
    private BigDecimal overwrittenMuzzleVelocity;

    private Boolean isBallisticCoefficientOverwritten = false;
    @Nullable
    private BigDecimal overwrittenBallisticCoefficient;

    private Boolean isHandloadAmmunition = false;
    private AmmunitionHandloadViewModel ammunitionHandloadViewModel;

    public AmmunitionViewModel() {

    }

    /**
     * Reads in write order: id, handload flag, muzzle flag, coefficient flag, the two override
     * values as strings, then the nested model.
     */
    protected AmmunitionViewModel(Parcel in) {
        this.externalAmmunitionId = in.readInt();
        this.isHandloadAmmunition = ParcelHelper.readBoolean(in);
        this.isMuzzleVelocityIsOverwritten = ParcelHelper.readBoolean(in);
        this.isBallisticCoefficientOverwritten = ParcelHelper.readBoolean(in);
        // Override values travel as text; a null string parses back to null, and any other text is
        // parsed with the same default-locale format that wrote it.
        this.overwrittenMuzzleVelocity = BigDecimalFormat.getInstance().parseNumber(in.readString());
        this.overwrittenBallisticCoefficient = BigDecimalFormat.getInstance().parseNumber(in.readString());
        // Uses the nested class's loader so its CREATOR can be found.
        this.ammunitionHandloadViewModel = in.readParcelable(AmmunitionHandloadViewModel.class.getClassLoader());
    }


    public Integer getExternalAmmunitionId() {
        return externalAmmunitionId;
    }

    public void setExternalAmmunitionId(Integer externalAmmunitionId) {
        this.externalAmmunitionId = externalAmmunitionId;
    }

    public Boolean getIsMuzzleVelocityIsOverwritten() {
        return isMuzzleVelocityIsOverwritten;
    }

    public void setIsMuzzleVelocityIsOverwritten(Boolean muzzleVelocityIsOverwritten) {
        isMuzzleVelocityIsOverwritten = muzzleVelocityIsOverwritten;
    }

    @Nullable
    public BigDecimal getOverwrittenMuzzleVelocity() {
        return overwrittenMuzzleVelocity;
    }

    public void setOverwrittenMuzzleVelocity(@Nullable BigDecimal muzzleVelocity) {
        this.overwrittenMuzzleVelocity = muzzleVelocity;
    }

    public Boolean getIsBallisticCoefficientOverwritten() {
        return isBallisticCoefficientOverwritten;
    }

    public void setIsBallisticCoefficientOverwritten(Boolean ballisticCoefficientOverwritten) {
        isBallisticCoefficientOverwritten = ballisticCoefficientOverwritten;
    }

    @Nullable
    public BigDecimal getOverwrittenBallisticCoefficient() {
        return overwrittenBallisticCoefficient;
    }

    public void setOverwrittenBallisticCoefficient(@Nullable BigDecimal ballisticCoefficient) {
        this.overwrittenBallisticCoefficient = ballisticCoefficient;
    }

    public Boolean getIsHandloadAmmunition() {
        return isHandloadAmmunition;
    }

    public void setIsHandloadAmmunition(Boolean handloadAmmunition) {
        isHandloadAmmunition = handloadAmmunition;
    }

    public AmmunitionHandloadViewModel getAmmunitionHandloadViewModel() {
        return ammunitionHandloadViewModel;
    }

    public void setAmmunitionHandloadViewModel(AmmunitionHandloadViewModel ammunitionHandloadViewModel) {
        this.ammunitionHandloadViewModel = ammunitionHandloadViewModel;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeInteger(dest, this.externalAmmunitionId);
        ParcelHelper.writeBoolean(dest, this.isHandloadAmmunition);
        ParcelHelper.writeBoolean(dest, this.isMuzzleVelocityIsOverwritten);
        ParcelHelper.writeBoolean(dest, this.isBallisticCoefficientOverwritten);
        // A null override is written as a null string; otherwise, for example, 850.5 becomes
        // "850.5" in a '.' locale, with no grouping.
        dest.writeString(BigDecimalFormat.getInstance().format(overwrittenMuzzleVelocity));
        dest.writeString(BigDecimalFormat.getInstance().format(overwrittenBallisticCoefficient));
        // Written last, so the constructor reads it last; flags are passed on to the nested model.
        dest.writeParcelable(this.ammunitionHandloadViewModel, flags);
    }
}
