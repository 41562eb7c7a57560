/*
 * Text-entry variant of ListItemLayout that fills the value slot with a plain text EditText.
 */
package com.pelberio.shared.ui.base.custom.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.EditText;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.TextInputViewItem;

/**
 * @deprecated Use TextInputListItem from shared ui module instead.
 */
@Deprecated
public class TextListItemLayout extends ListItemLayout<TextInputViewItem> {

    public TextListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs from the base constructor; replaces the etValue stub with edittext_text, whose root
     * must be an EditText for the cast to succeed.
     */
    protected void initValueView() {
        ViewStub viewStub = findViewById(R.id.etValue);
        viewStub.setLayoutResource(R.layout.edittext_text);
        value = (EditText) viewStub.inflate();
    }
}
