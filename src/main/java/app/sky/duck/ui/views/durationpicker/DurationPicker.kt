/*
 * Shows a dialog where the user picks a duration by scrolling two snapping lists, one for minutes
 * and one for seconds. newInstance puts the starting duration in the fragment arguments. onCreate
 * turns that duration into a TimeData, and onViewCreated scrolls each list to its minutes or
 * seconds value. On confirm, the first fully visible position of each list is read back and turned
 * into a Double by DurationHelper. That Double goes to the listener set with
 * onPositiveButtonClick, and the dialog then closes.
 */
package app.sky.duck.ui.views.durationpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.R
import app.sky.duck.ui.views.durationpicker.utils.DurationHelper
import app.sky.duck.ui.views.durationpicker.utils.TimeData
import app.sky.duck.ui.views.durationpicker.view.DurationPickerAdapter

private const val DURATION_KEY = "duration"

class DurationPicker : DialogFragment() {
    private val durationHelper = DurationHelper()

    /**
     * Stays null until onPositiveButtonClick is called, and then confirm only dismisses.
     */
    private var onPositiveButtonClickListener: ((Double) -> Unit)? = null

    private lateinit var minutesAdapter: DurationPickerAdapter
    private lateinit var secondsAdapter: DurationPickerAdapter

    private lateinit var cancelButton: Button
    private lateinit var confirmButton: Button

    private lateinit var minutesList: RecyclerView
    private lateinit var secondsList: RecyclerView

    private lateinit var initialTimeData: TimeData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        minutesAdapter = DurationPickerAdapter()
        secondsAdapter = DurationPickerAdapter()

        // With no arguments or no stored key, the picker starts from a duration of 0.0.
        val duration = arguments?.getDouble(DURATION_KEY, 0.0) ?: 0.0
        initialTimeData = durationHelper.toTimeData(duration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return layoutInflater.inflate(R.layout.duration_picker, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        minutesList = view.findViewById(R.id.minutes_list)
        secondsList = view.findViewById(R.id.seconds_list)
        confirmButton = view.findViewById(R.id.confirm_button)
        cancelButton = view.findViewById(R.id.cancel_button)

        minutesList.setHasFixedSize(true)
        secondsList.setHasFixedSize(true)
        minutesList.adapter = minutesAdapter
        secondsList.adapter = secondsAdapter

        // Each list needs its own snap helper so that scrolling settles on a single item, and the
        // settled item is the one the getters below read.
        val minutesSnapHelper = LinearSnapHelper()
        minutesSnapHelper.attachToRecyclerView(minutesList)
        val secondsSnapHelper = LinearSnapHelper()
        secondsSnapHelper.attachToRecyclerView(secondsList)

        cancelButton.setOnClickListener {
            dismiss()
        }

        confirmButton.setOnClickListener {
            // The duration is computed at click time from the current scroll positions, so it
            // reflects what the user scrolled to, not initialTimeData.
            onPositiveButtonClickListener?.invoke(duration)
            dismiss()
        }

        // Both adapters get the same item list, so list positions are what the getters return as
        // minutes and seconds.
        val items = durationHelper.createItems()
        secondsAdapter.items = items
        minutesAdapter.items = items
        // Positions can only be used once the adapters have their items, so these calls come after
        // the assignments above.
        minutesList.scrollToPosition(initialTimeData.minutes)
        secondsList.scrollToPosition(initialTimeData.seconds)
    }

    private val duration
        get() = durationHelper.fromTimeData(
            TimeData(
                minutes = this.minutes,
                seconds = this.seconds,
            )
        )

    /**
     * findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item is
     * fully visible, and that value is passed on to the duration unchanged.
     */
    private val seconds: Int
        get() = (secondsList.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()

    private val minutes: Int
        get() = (minutesList.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()

    /**
     * Replaces any earlier listener, because only one action is kept.
     */
    fun onPositiveButtonClick(action: (duration: Double) -> Unit) {
        onPositiveButtonClickListener = action
    }

    companion object {
        /**
         * Storing the duration in arguments, not in a field, lets onCreate read it back when the
         * framework recreates the fragment.
         */
        fun newInstance(duration: Double): DurationPicker {
            val dialog = DurationPicker()
            val args = bundleOf(DURATION_KEY to duration)
            dialog.arguments = args

            return dialog
        }
    }


}
