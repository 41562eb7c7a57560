/*
 * Holds the file names of a regular and a bold font, both set only in the constructor and read
 * through getters.
 */
package com.pelberio.shared.helper;

public class FontConfiguration {

	private String fileNameRegularFont;
	private String fileNameBoldFont;

	public FontConfiguration(String fileNameRegularFont, String fileNameBoldFont) {
		this.fileNameRegularFont = fileNameRegularFont;
		this.fileNameBoldFont = fileNameBoldFont;
	}

	public String getFileNameRegularFont() {
		return fileNameRegularFont;
	}

	public String getFileNameBoldFont() {
		return fileNameBoldFont;
	}
}
