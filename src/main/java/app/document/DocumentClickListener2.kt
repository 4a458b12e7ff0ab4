/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 collapses a TopSheetBehavior; any
 * other kind treats target as a DocumentsFragment and opens a new document according to the
 * application's mode. Mode 1 ignores the click while the list holds more than two rows, and mode 4
 * or higher asks for sale or order first.
 */
package app.document

import android.app.AlertDialog
import android.view.View
import androidx.navigation.fragment.findNavController
import app.documents.DocumentsFragmentDirections
import ru.quaralix.seonsoft.rkeym.RKeyMApplication
import ru.quaralix.seonsoft.rkeym.ui.document.topsheet.TopSheetBehavior
import ru.quaralix.seonsoft.rkeym.ui.documents.DocumentsFragment

class DocumentClickListener2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as TopSheetBehavior).setState(TopSheetBehavior.STATE_COLLAPSED)
            else -> {
                val fragment = target as DocumentsFragment
                val application = fragment.activity?.application as RKeyMApplication
                if (application.mode == 1) {
                    val list = fragment.binding!!.rvDocuments
                    val children = list.childCount
                    // childCount counts the attached row views, so three or more shown rows block
                    // opening another document.
                    if (children > 2) return
                }
                if (application.mode >= 4) {
                    val builder = AlertDialog.Builder(fragment.activity)
                    builder.setTitle("Добавить документ")
                    val options = arrayOf("Продажа", "Заказ")
                    // document kind picked in the dialog, starting at 1
                    var selection = 1
                    // Row 0 starts checked, matching selection's initial 1, so "OK" without a pick
                    // opens kind 1.
                    builder.setSingleChoiceItems(
                        options,
                        0
                    ) { _, which -> selection = which + 1 }
                    builder.setPositiveButton("OK") { _, _ ->
                        fragment.findNavController().navigate(DocumentsFragmentDirections.actionToDocument(selection))
                    }
                    builder.create().show()
                } else {
                    // Modes below 4, including mode 1 with at most two rows, always open kind 1.
                    fragment.findNavController().navigate(DocumentsFragmentDirections.actionToDocument(1))
                }
            }
        }
    }
}
