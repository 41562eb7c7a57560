/*
 * Immutable pairing of a page's position index with its content page string, constructed
 * package-privately by TutorialViewModel.
 */
package com.pelberio.shared.ui.tutorial;

public class TutorialPage {

    private final int value;
    private final String contentPage;

    TutorialPage(int value, String contentPage) {
        this.value = value;
        this.contentPage = contentPage;
    }

    public int getValue() {
        return value;
    }

    public String getContentPage() {
        return contentPage;
    }
}
