package com.pelberio.shared.ui.viewComponents.input

/**
 * Lists the state TextInputContainer.render reads to draw one labelled text field.
 */
interface TextInputContainerViewItem {

    val title: String
    val value: String
    val valueUnit: String
    val isErrorTextVisible: Boolean
    val errorText: String
    val isEnabled: Boolean
    val isVisible: Boolean
}
