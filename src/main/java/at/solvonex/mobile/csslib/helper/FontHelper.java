package at.solvonex.mobile.csslib.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import at.solvonex.mobile.csslib.log.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the fonts of a font folder in the assets and applies them to text views. Subclasses name the fonts by type.
 */
public class FontHelper {

    /**
     * A font file registered for a font type.
     */
    public static class FontType {

        private final int type;
        private final String fileName;

        public FontType(int type, String fileName) {
            this.type = type;
            this.fileName = fileName;
        }
    }

    private final String fontFolderName;
    private final Map<Integer, String> fontFiles = new HashMap<>();
    private final Map<Integer, Typeface> typefaces = new HashMap<>();

    protected FontHelper(String fontFolderName, List<FontType> toRegisterFonts) {
        this.fontFolderName = fontFolderName;
        for (FontType fontType : toRegisterFonts) {
            fontFiles.put(fontType.type, fontType.fileName);
        }
    }

    /**
     * @return the typeface of the given font type, loaded from the assets once; null if there is none.
     */
    public synchronized Typeface getTypeface(int fontType, Context context) {
        Typeface typeface = typefaces.get(fontType);
        String fileName = fontFiles.get(fontType);
        if (typeface == null && fileName != null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontFolderName + fileName);
                typefaces.put(fontType, typeface);
            } catch (RuntimeException e) {
                Log.w(this, "Could not load font " + fontFolderName + fileName, e);
            }
        }
        return typeface;
    }

    /**
     * Sets the typeface of the given font type on the text view, if there is one.
     */
    public void setTypeface(TextView textView, int fontType) {
        Typeface typeface = getTypeface(fontType, textView.getContext());
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
