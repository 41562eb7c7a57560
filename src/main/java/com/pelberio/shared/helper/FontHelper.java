/*
 * Builds one shared font helper whose base class is given the fonts folder and a list pairing the
 * regular and bold font types with their file names. getInstance creates it on the first call and
 * returns that same object afterwards; addFontIfNotEmpty drops null or empty names before they are
 * registered.
 */
package com.pelberio.shared.helper;

import java.util.ArrayList;
import java.util.List;

public class FontHelper extends at.solvonex.mobile.csslib.helper.FontHelper {

    private static final String FONTS_FOLDER = "fonts/";

    /**
     * Type ids passed to setTypeface to pick the registered regular or bold file.
     */
    public static final int FONT_TYPE_REGULAR = 0;

    public static final int FONT_TYPE_BOLD = 1;

    private static FontHelper instance;

    private static final String fileNameRegularFont = "News Gothic BT Reg.ttf";
    private static final String fileNameBoldFont = "News Gothic Bd BT Reg.ttf";

    private FontHelper(String fontFolderName, List<FontType> toRegisterFonts) {
        super(fontFolderName, toRegisterFonts);
    }

    public static FontHelper getInstance() {
        if (instance == null) {
            List<FontType> toRegisterFonts = new ArrayList<>();

            addFontIfNotEmpty(fileNameRegularFont, toRegisterFonts, FONT_TYPE_REGULAR);
            addFontIfNotEmpty(fileNameBoldFont, toRegisterFonts, FONT_TYPE_BOLD);

            instance = new FontHelper(FONTS_FOLDER, toRegisterFonts);

        }
        return instance;
    }

    private static void addFontIfNotEmpty(String fileName, List<FontType> toRegisterFonts, int fontType) {
        if (fileName != null && !fileName.isEmpty()) {
            toRegisterFonts.add(new FontType(fontType, fileName));
        }
    }
}
