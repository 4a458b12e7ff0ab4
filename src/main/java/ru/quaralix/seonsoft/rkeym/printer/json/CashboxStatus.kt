package ru.quaralix.seonsoft.rkeym.printer.json

import kotlinx.serialization.Serializable

/** The printer's state as /cashboxstatus.json gives it under "status". */
@Serializable
class CashboxStatus(@JvmField val cycle: Cycle? = null) {
    /** The cycle (shift); cycleIsOpen is 1 while it is open, 0 when closed. */
    @Serializable
    class Cycle(@JvmField val cycleIsOpen: Int = 0)
}
