package app.ui

import java.util.Date

/** The document's take date as the date field shows it: FormatUtils.formatDate. */
fun Date.formatTakeDateToString(): String = FormatUtils.formatDate(this)
