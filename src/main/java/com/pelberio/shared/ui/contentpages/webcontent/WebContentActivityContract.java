/*
 * Declares the extra key for page text, which evaluates to
 * "WebContentActivityContractFILE_CONTENT", and a getter for the web content activity class.
 */
package com.pelberio.shared.ui.contentpages.webcontent;

public interface WebContentActivityContract {
    String FILE_CONTENT = WebContentActivityContract.class.getSimpleName() + "FILE_CONTENT";

    Class<?> getWebContentActivityClass();

}
