/*
 * A labelled text field whose EditText is supplied as a layout child: addView moves the first
 * EditText into the input slot, and render then fills title, unit and error from a
 * TextInputContainerViewItem. Text set by render is kept away from onValueChanged, and the field's
 * text is not overwritten while the user is editing it. render and focus need an EditText child,
 * because value is only assigned in addView.
 */
package com.pelberio.shared.ui.viewComponents.input

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import at.solvonex.mobile.csslib.log.java.Log
import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher

import com.pelberio.shared.ui.R
import com.pelberio.shared.ui.databinding.TextInputContainerBinding
import com.pelberio.shared.ui.extensions.applyDefaultTextStyle
import com.pelberio.shared.ui.extensions.clearFocusOnEditorDone
import com.pelberio.shared.ui.extensions.show
import com.pelberio.shared.ui.extensions.showKeyboard
import com.pelberio.shared.ui.viewComponents.ViewComponent

class TextInputContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ViewComponent<TextInputContainerViewItem>(context, attrs, defStyleAttr, defStyleRes) {

    var onValueChanged: ((String) -> Unit)? = null
    /**
     * Assigned only by addView; using it before an EditText child is added throws.
     */
    private lateinit var value: EditText
    private val binding = TextInputContainerBinding.inflate(LayoutInflater.from(context), this, true)

    private val valueTextWatcher = object : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable) {
            onValueChanged?.invoke(s.toString())
        }
    }

    fun focus() {
        value.requestFocus()
        value.showKeyboard()
    }

    override fun render(viewItem: TextInputContainerViewItem) {

        // Read before setText so the focus and selection checks below use the text as it was.
        val isTextEmpty = value.text.isNullOrEmpty()

        enableLayout(viewItem.isEnabled)

        show(viewItem.isVisible)
        binding.title.text = viewItem.title
        binding.valueUnit.text = viewItem.valueUnit
        binding.error.text = viewItem.errorText
        binding.error.show(viewItem.isErrorTextVisible)

        // Removed before setText so programmatic updates do not reach onValueChanged; it is
        // re-added below only when enabled.
        value.removeTextChangedListener(valueTextWatcher)

        // A focused, non-empty, enabled field keeps what the user typed: with "12" typed and a
        // view item value of "12.0", the field still shows "12".
        if (!value.hasFocus() || isTextEmpty || !viewItem.isEnabled) {
            value.setText(viewItem.value)
        }

        // Selects the text that was just set, so typing replaces it.
        if (value.hasFocus() && isTextEmpty) {
            value.selectAll()
        }

        // Replaced on every render, so losing focus restores the latest view item value, for
        // example turning "12" into "12.0".
        value.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                value.setText(viewItem.value)
            }
        }

        if (viewItem.isEnabled) {
            value.addTextChangedListener(valueTextWatcher)
        } else {
            value.applyDefaultTextStyle()
            binding.valueUnit.applyDefaultTextStyle()
        }

        value.clearFocusOnEditorDone()

        // A click anywhere on the row focuses the field and shows the keyboard.
        binding.root.setOnClickListener {
            focus()
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {

        // The view inflated from this class's own binding takes the normal path; every other child
        // goes through the EditText check.
        if (child?.id == R.id.root) {
            super.addView(child, index, params)
            return
        }

        // Only the first EditText is accepted while the input slot is still empty; later children
        // and any that are not EditText are logged and dropped.
        if (binding.inputContainer.childCount == 0 && child is EditText) {
            binding.inputContainer.addView(child, index, params)
            value = child

        } else {
            Log.w(
                this,
                "Input list item should contain exactly one EditText as child! Ignoring other children..."
            )
        }
    }

    private fun enableLayout(isEnabled: Boolean) {
        binding.title.isEnabled = isEnabled
        value.isEnabled = isEnabled
        binding.valueUnit.isEnabled = isEnabled
    }
}
