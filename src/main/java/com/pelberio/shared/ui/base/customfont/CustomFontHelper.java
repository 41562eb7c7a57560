/*
 * Applies the app's registered font to a TextView, choosing the bold file when the current
 * typeface is bold and the regular one otherwise, including when no typeface is set. A null view
 * or any exception is only logged.
 */
package com.pelberio.shared.ui.base.customfont;

import android.util.Log;
import android.widget.TextView;

import com.pelberio.shared.helper.FontHelper;

public class CustomFontHelper {

    private static final String TAG = CustomFontHelper.class.getSimpleName();

    public static void setTypeFace(TextView textView) {
        try {
            if (textView == null) {
                Log.v(TAG, "Tried to set typeface on view that ist null");
                return;
            }

            if (textView.getTypeface() != null && textView.getTypeface().isBold()) {
                FontHelper.getInstance().setTypeface(textView, FontHelper.FONT_TYPE_BOLD);
            } else {
                FontHelper.getInstance().setTypeface(textView, FontHelper.FONT_TYPE_REGULAR);
            }
        } catch (Exception e) {
            Log.d(TAG, "Can't set type face", e);
        }
    }
}
