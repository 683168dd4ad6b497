/*
 * Binds an EditFieldWidget into a row with a title, an edit box, a required marker, a list arrow
 * and a click overlay. A full bind redraws every part, while a payload bind redraws only the parts
 * whose Payload flag is set. The holder watches its own edit box. Each change recomputes the
 * required marker and, for Text and Number fields, reports the text with the adapter position.
 * List, Date and Duration fields block typing and report taps on the overlay instead.
 */
package app.sky.duck.presentation.widgets.edit.field

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import app.sky.duck.util.setPureDigitsInput

import com.google.android.material.textview.MaterialTextView

class EditFieldViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_edit_field),
  TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

  /**
   * Set at the start of each bind; the update helpers read it with !!, so they may run only after
   * a bind.
   */
  private var widget: EditFieldWidget? = null

  private val title: MaterialTextView = itemView.findViewById(R.id.title)
  private val input: AppCompatEditText = itemView.findViewById(R.id.input)
  private val required: MaterialTextView = itemView.findViewById(R.id.required)
  private val listArrow: AppCompatImageView = itemView.findViewById(R.id.list_arrow)
  private val clickOverlay: View = itemView.findViewById(R.id.click_overlay)

  init {
    // Registered once for the holder's life, so it also fires when updateText calls setText during
    // binding, not only when the user types.
    input.addTextChangedListener(this)
  }

  override fun bind(widget: Widget) {
    this.widget = widget as EditFieldWidget

    updateTitle()
    updateHint()
    updateEditType()
    updateText()
    // Runs after updateText so it reads the newly bound text; a required field bound with empty
    // text shows the marker.
    updateRequired()
  }

  override fun bind(widget: Widget, payload: Any) {
    this.widget = widget as EditFieldWidget
    with(payload as Payload) {
      if (updateTitle) {
        updateTitle()
      }

      if (updateHint) {
        updateHint()
      }

      if (updateText) {
        updateText()
      }

      if (updateRequired) {
        updateRequired()
      }

      if (updateEditType) {
        updateEditType()
      }
    }
  }

  private fun updateTitle() {
    title.text = widget!!.title
  }

  private fun updateHint() {
    input.hint = widget!!.hint
  }

  private fun updateText() {
    input.setText(widget!!.text)
  }

  private fun updateRequired() {
    updateRequiredVisibility(input.text?.toString() ?: "")
  }

  private fun updateEditType() {
    input.imeOptions = EditorInfo.IME_ACTION_DONE
    input.setOnEditorActionListener(this)
    when (widget?.editType) {
      EditType.Text -> setupTextInput()
      EditType.Number -> setupNumberInput()
      EditType.List -> {
        setupListInput()
        // Only list fields show the arrow; a holder recycled from another type had it hidden.
        listArrow.visibility = View.VISIBLE
      }
      EditType.Date -> setupDateInput()
      EditType.Duration -> setupDurationInput()
      else -> {}
    }
  }

  private fun updateRequiredVisibility(text: String?) {
    // The marker is VISIBLE only when the field is required and the text is empty; null text or a
    // field that is not required gives GONE, so a required field holding "5" gives GONE.
    required.visibility = when (widget?.required == true) {
      true -> when (text?.isEmpty() == true) {
        true -> View.VISIBLE
        else -> View.GONE
      }
      else -> View.GONE
    }
  }

  private fun setupTextInput() {
    input.inputType = InputType.TYPE_CLASS_TEXT
    input.maxLines = 1
    hideListInput()
  }

  private fun setupNumberInput() {
    hideListInput()
    input.setPureDigitsInput()
  }

  /**
   * Resetting first hides the arrow, then the overlay is shown, so a Date field blocks typing and
   * takes taps but shows no arrow.
   */
  private fun setupDateInput() {
    hideListInput()
    setupListInput()
  }

  private fun setupDurationInput() {
    hideListInput()
    setupListInput()
  }

  private fun setupListInput() {
    input.inputType = InputType.TYPE_NULL
    clickOverlay.setOnClickListener(this)
    clickOverlay.visibility = View.VISIBLE
  }

  private fun hideListInput() {
    listArrow.visibility = View.GONE
    clickOverlay.setOnClickListener(null)
    clickOverlay.visibility = View.GONE
  }

  override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE || (event != null
        && event.action == KeyEvent.ACTION_DOWN
        && event.keyCode == KeyEvent.KEYCODE_ENTER)
    ) {
      v.clearFocus()
    }
    // Returning false leaves the action unconsumed, so the editor's default handling still runs
    // after focus is cleared.
    return false
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    //no-op
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    var text = s?.toString() ?: ""

    updateRequiredVisibility(text)

    widget?.run {
      // List, Date and Duration values are not reported here; those fields report only taps
      // through onClick.
      if (editType == EditType.Number || editType == EditType.Text) {
        onWidgetActionListener?.onInputChanged(adapterPosition, text)
      }
    }
  }

  override fun onClick(v: View) {
    onWidgetActionListener?.onWidgetClick(adapterPosition)
  }

  override fun afterTextChanged(s: Editable?) {
    //no-op
  }
}
