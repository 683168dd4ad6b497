package app.sky.duck.util

import android.text.InputType
import android.text.method.DigitsKeyListener

import androidx.appcompat.widget.AppCompatEditText

private const val DIGITS = "0123456789"

/**
 * Sets up the [EditText] to accept only digits from 0 to 9.
 *
 * Any other input is prohibited, including `.`, `-`, `,`, or any other character.
 */
fun AppCompatEditText.setPureDigitsInput() {
    // The input type is cleared first; the digits listener assigned last decides which characters
    // are accepted.
    inputType = InputType.TYPE_NULL
    setRawInputType(InputType.TYPE_NULL)
    keyListener = DigitsKeyListener.getInstance(DIGITS)
}
