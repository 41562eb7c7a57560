/*
 * Defines the two sides of the screen for picking factory ammunition from a database. The View
 * shows the chosen ammunition's name, bullet weight in two units, muzzle velocity and ballistic
 * coefficient, and returns the user's current edits. The Presenter starts the selection, fills the
 * view, validates the two editable inputs and stores results in the configuration.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import com.pelberio.shared.ui.base.SaveInstanceStatePresenter;
import com.pelberio.shared.ui.base.custom.listitem.InputCheckable;
import com.pelberio.shared.ui.base.menu.ConfirmPresenter;
import com.pelberio.shared.ui.configuration.ammunition.AmmunitionViewModel;
import com.pelberio.shared.ui.configuration.ammunition.handload.AmmunitionHandloadViewModel;

public interface ConfigAmmunitionDatabaseContract {
    interface View {
        void startActivityForResult(Class clazz, int requestCode);
        void setAmmunitionText(String name);
        void setBulletWeightText(String bulletWeight, String bulletWeightInGrains);
        void showAllFields();
        /**
         * Hides every field except the ammunition row, which shows a prompt to choose; the
         * presenter uses this when nothing is selected.
         */
        void showOnlyAmmunitionWithChooseLabel();
        void setMuzzleVelocity(String muzzleVelocity);
        void setBallisticCoefficient(String ballisticCoefficient);
        void enableConfirmSymbol(boolean isEanbled);
        void setUnits(String bulletWeight, String bulletWeightImperial, String muzzleVelocity);
        void enableExpertModeButton(boolean isEanbled);
        /**
         * Hands the current ammunition state to the expert-mode screen.
         */
        void openExpertMode(AmmunitionViewModel ammunitionViewModel);

        String getMuzzleVelocity();
        String getBallisticCoefficient();
        String getBulletWeightInGrams();
    }

    interface Presenter extends SaveInstanceStatePresenter, ConfirmPresenter {
        void setView(View view);
        void selectDatabaseAmmunition();
        void showData();
        AmmunitionHandloadViewModel fillModelForHandload();

        void setMuzzleVelocityInputValidator(InputCheckable inputCheckable);
        void setBallisticCoefficientInputValidator(InputCheckable inputCheckable);
        boolean isAllInputValid();

        /**
         * Receives the external id returned by the selection screen and makes that ammunition the
         * configuration's selection.
         */
        void saveSelectedAmmunition(Integer ammunitionId);

        void saveExpertBallisticCoefficient(String ballisticCoefficient);
        void onExpertModeButtonClicked();

        void onMuzzleVelocityChanged(String muzzleVelocity);

        void onBallisticCoefficientChanged(String ballisticCoefficient);
    }
}
