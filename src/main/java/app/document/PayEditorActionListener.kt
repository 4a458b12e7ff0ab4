/*
 * On action 6 (EditorInfo.IME_ACTION_DONE), parses the payment field and prints the current
 * document as a sale, then closes the pay dialog. The printer gets a copy of the document, while
 * PrintSaleCallback gets the live document with the parsed amount.
 */
package app.document

import android.view.KeyEvent
import android.widget.TextView
import app.printer.PrinterController
import ru.quaralix.seonsoft.rkeym.RKeyMApplication
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody
import ru.quaralix.seonsoft.rkeym.ui.document.PayFragment

class PayEditorActionListener(val fragment: PayFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, e: KeyEvent?): Boolean {
        if (actionId == 6) {
            val document = fragment.viewModel.documentFlow.value as DocumentWithBody
            val application = fragment.activity?.application as RKeyMApplication
            val printer = PrinterController.getInstance(application)
            // A decimal comma is accepted: "12,5" becomes 12.5. Empty text is not sent.
            val printText = fragment.binding!!.inputView.text.toString().replace(',', '.')
                .toFloatOrNull() ?: return true
            printer.printSale(document.copy(), printText, false, PrintSaleCallback(fragment, printer, document, printText, application))
            fragment.dismiss()
        }
        // Returns true for every action, even when nothing is printed.
        return true
    }
}
