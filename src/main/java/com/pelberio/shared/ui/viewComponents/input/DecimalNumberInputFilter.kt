/*
 * Provides an Android InputFilter that checks the full text an edit would produce against a
 * fraction-digit limit, using the default locale's decimal separator.
 */
package com.pelberio.shared.ui.viewComponents.input

import android.text.InputFilter
import android.text.Spanned
import java.text.DecimalFormat

class DecimalNumberInputFilter {

    companion object {

        // In locales with a comma separator a typed '.' is replaced by ','; input with
        // more fraction digits than allowed is rejected.
        fun createMaximumFractionDigitsFilter(maximumFractionDigits: Int): InputFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->

            val newValue = StringBuilder()
                .append(dest.subSequence(0, dstart).toString())
                .append(source.subSequence(start, end))
                .append(dest.subSequence(dend, dest.length).toString()).toString()

            // Returning null keeps the edit as typed, and an empty string drops the typed text;
            // any exception during the check also drops it.
            return@InputFilter try {
                // The format is read again on each edit, and a failing cast lands in the catch
                // below.
                val decimalFormat = DecimalFormat.getNumberInstance() as DecimalFormat
                val separator = decimalFormat.decimalFormatSymbols.decimalSeparator

                if (separator == ',' && newValue.lastIndexOf('.') >= 0) ","
                else {

                    val indexOfSeparator = newValue.lastIndexOf(separator)
                    // Example: with separator '.' and newValue "12.345", the index is 2 and
                    // fraction digits are 6 - 1 - 2 = 3, so a limit of 2 rejects the edit.
                    val fractionDigits = newValue.length - 1 - indexOfSeparator
                    if (indexOfSeparator != -1 && fractionDigits > maximumFractionDigits) ""
                    else null
                }
            } catch (t: Exception) {
                ""
            }
        }
    }
}
