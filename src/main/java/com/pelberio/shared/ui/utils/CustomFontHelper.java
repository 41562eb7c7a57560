/*
 * Applies the app's custom font to a TextView through the shared FontHelper, picking the bold font
 * when the view's current typeface is bold and the regular one otherwise; a null view or any
 * failure is only logged.
 */
package com.pelberio.shared.ui.utils;

import android.util.Log;
import android.widget.TextView;

public class CustomFontHelper {

    private static final String TAG = CustomFontHelper.class.getSimpleName();

    public static void setTypeFace(TextView view) {
        try {
            if (view == null) {
                Log.v(TAG, "Tried to set typeface on view that ist null");
                return;
            }

            // A view with no typeface set reports null here and falls through to the regular font.
            if (view.getTypeface() != null && view.getTypeface().isBold()) {
                FontHelper.getInstance().setTypeface(view, FontHelper.FONT_TYPE_BOLD);
            } else {
                FontHelper.getInstance().setTypeface(view, FontHelper.FONT_TYPE_REGULAR);
            }
        } catch (Exception e) {
            Log.d(TAG, "Can't set type face", e);
        }
    }
}
