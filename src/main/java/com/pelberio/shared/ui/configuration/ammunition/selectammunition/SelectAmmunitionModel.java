package com.pelberio.shared.ui.configuration.ammunition.selectammunition;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelberio.shared.helper.ParcelHelper;

/**
 * Carries the picker's progress between step screens: the manufacturer id and name, the caliber
 * name, the ammunition id, and the step index (0 manufacturer, 1 caliber, 2 bullet, per the
 * presenter). It travels as a Parcelable through intent extras and saved state. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them: manufacturer id,
 * manufacturer, ammunition id, caliber name, step.
 */
public class SelectAmmunitionModel implements Parcelable {

    private String AmmunitionManufacturerId;
    private String AmmunitionManufacturer;
    private int currentStep;
    /**
     * Boxed, so it stays null until a step sets it.
     */
    private Integer ammunitionId;
    private String AmmunitionCaliberName;

    public SelectAmmunitionModel() {
        // A new model starts at the first step, the manufacturer list.
        currentStep = 0;
    }

    protected SelectAmmunitionModel(Parcel in) {
        AmmunitionManufacturerId = in.readString();
        AmmunitionManufacturer = in.readString();
        ammunitionId = in.readInt();
        AmmunitionCaliberName = in.readString();
        currentStep = in.readInt();
    }

    public static final Creator<SelectAmmunitionModel> CREATOR = new Creator<SelectAmmunitionModel>() {
        @Override
        public SelectAmmunitionModel createFromParcel(Parcel in) {
            return new SelectAmmunitionModel(in);
        }

        @Override
        public SelectAmmunitionModel[] newArray(int size) {
            return new SelectAmmunitionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AmmunitionManufacturerId);
        dest.writeString(AmmunitionManufacturer);
        ParcelHelper.writeInteger(dest, ammunitionId);
        dest.writeString(AmmunitionCaliberName);
        dest.writeInt(currentStep);
    }

    public String getAmmunitionManufacturerId() {
        return AmmunitionManufacturerId;
    }

    public void setAmmunitionManufacturerId(String ammunitionManufacturerId) {
        AmmunitionManufacturerId = ammunitionManufacturerId;
    }

    public Integer getAmmunitionId() {
        return ammunitionId;
    }

    public void setAmmunitionId(Integer ammunitionCaliberNameId) {
        this.ammunitionId = ammunitionCaliberNameId;
    }

    public String getAmmunitionCaliberName() {
        return AmmunitionCaliberName;
    }

    public void setAmmunitionCaliberName(String ammunitionCaliberName) {
        AmmunitionCaliberName = ammunitionCaliberName;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public String getAmmunitionManufacturer() {
        return AmmunitionManufacturer;
    }

    public void setAmmunitionManufacturer(String ammunitionManufacturer) {
        AmmunitionManufacturer = ammunitionManufacturer;
    }

}
