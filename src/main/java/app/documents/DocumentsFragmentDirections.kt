/*
 * Builds the navigation action from the documents list to the document screen; actionToDocument(1)
 * gives the arguments docId -1, state 0, type 1 and editable true.
 */
package app.documents

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.quaralix.seonsoft.rkeym.R

/**
 * Actions are created only through the companion's factory; the private constructor is never
 * called.
 */
class DocumentsFragmentDirections private constructor() {
    /** Opens the document screen for a new document (id -1) of the given type. */
    private data class ActionToDocument(val type: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_documentsFragment_to_documentFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("docId", -1)
            result.putInt("state", 0)
            result.putInt("type", type)
            result.putBoolean("editable", true)
            return result
        }
    }

    companion object {
        fun actionToDocument(type: Int): NavDirections = ActionToDocument(type)
    }
}
