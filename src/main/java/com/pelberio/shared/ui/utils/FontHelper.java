/*
 * Builds one FontHelper on first use, registering two font files from the fonts/ asset folder
 * under the FONT_TYPE_REGULAR and FONT_TYPE_BOLD keys and passing them to the library base class,
 * which CustomFontHelper then uses by type key.
 */
package com.pelberio.shared.ui.utils;

import java.util.ArrayList;
import java.util.List;

public class FontHelper extends at.solvonex.mobile.csslib.helper.FontHelper {
    private static final String FONTS_FOLDER = "fonts/";

    public static final int FONT_TYPE_REGULAR = 0;
    public static final int FONT_TYPE_BOLD = 1;

    private static FontHelper instance;

    public static FontHelper getInstance() {
        if (instance == null) {
            List<FontType> fontFamily = new ArrayList<>();

            // The file name constants are declared further down, but as compile-time constant
            // strings they are already set whenever this runs.
            addFont(fileNameRegularFont, fontFamily, FONT_TYPE_REGULAR);
            addFont(fileNameBoldFont, fontFamily, FONT_TYPE_BOLD);
            instance = new FontHelper(FONTS_FOLDER, fontFamily);
        }

        return instance;
    }

    /**
     * The last parameter is the type key stored with the file name, and it receives either the
     * regular or the bold key.
     */
    private static void addFont(final String fileNameFont, List<FontType> fontFamily, int fontTypeRegular) {
        fontFamily.add(new FontType(fontTypeRegular, fileNameFont));
    }

    //*** Font family ***
    private static final String fileNameRegularFont = "SwarovskiFutura-Light.otf";
    private static final String fileNameBoldFont = "SwarovskiFutura-Med.otf";

    //*** Constructors ***
    private FontHelper(String fontPath, List<FontType> fontFamily) {
        super(fontPath, fontFamily);
    }
}
