/*
 * Data-binding adapter that turns a textFontTypeface string into a bold or normal style and hands
 * it to the shared FontHelper instance.
 */
package com.pelberio.shared.ui.base.databinding;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.pelberio.shared.ui.utils.FontHelper;

public class TextViewBindingAdapter {

    private static final String KEY_BOLD = "bold";
    private static final String KEY_REGULAR = "regular";


    @BindingAdapter({"android:textFontTypeface"})
    public static void setSwarovskiFont(TextView view, String typeface) {
        // Only the exact string "bold" gives Typeface.BOLD; "regular" or any other value gives
        // NORMAL, and a null string throws NullPointerException.
        FontHelper.getInstance().setTypeface(view, typeface.equals(KEY_BOLD) ? Typeface.BOLD : Typeface.NORMAL);
    }
}
