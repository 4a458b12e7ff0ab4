/*
 * One OnClickListener serves two dialogs, chosen by dialogType. Type 0 saves the text of
 * LicFragment's input as "lic_number" in the activity's shared preferences. Any other type treats
 * the dialog as a DatePickerDialog and copies the picked date into DocumentFragment's calendar,
 * the current document's date and the date field.
 */
package app.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import java.util.Calendar
import ru.quaralix.seonsoft.rkeym.LicFragment
import ru.quaralix.seonsoft.rkeym.MainActivity
import ru.quaralix.seonsoft.rkeym.ui.document.DocumentFragment

/**
 *
 * Слушатель для диалоговых окон
 *
 * @param fragment фрагмент или экран
 * @param dialogType тип диалогового окна
 */

class DialogClickListener(
    private val fragment: Fragment,
    private val dialogType: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (dialogType) {
            0 -> {
                // The cast throws if the fragment is not a LicFragment. It also lets later lines
                // use LicFragment's members.
                fragment as LicFragment
                val sp: SharedPreferences = (fragment.requireActivity() as MainActivity).getSharedPref()
                val editor = sp.edit()
                editor.putString("lic_number", fragment.binding!!.input.text.toString())
                // apply saves the preference without blocking the click.
                editor.apply()
            }
            else -> {
                fragment as DocumentFragment
                // Any type other than 0 requires both a DocumentFragment and a DatePickerDialog,
                // or the cast throws.
                dialog as DatePickerDialog
                fragment.calendar[Calendar.YEAR] =
                    dialog.datePicker.year
                // DatePicker and Calendar both count months from 0, so the value is copied
                // unchanged.
                fragment.calendar[Calendar.MONTH] =
                    dialog.datePicker.month
                fragment.calendar[Calendar.DAY_OF_MONTH] =
                    dialog.datePicker.dayOfMonth
                // The document in the flow's current value is changed in place rather than
                // replaced.
                fragment.viewModel.documentFlow.value.date = fragment.calendar.time
                fragment.binding!!.dateField.setText(
                    fragment.calendar.time.formatTakeDateToString())
            }
        }
    }
}
