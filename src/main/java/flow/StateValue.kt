package flow

import kotlinx.coroutines.flow.StateFlow

/** A state the exchange screen's binding reads and observes. */
interface StateValue<T> : StateFlow<T>
