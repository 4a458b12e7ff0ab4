package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A [StateValue] its view model writes. */
interface MutableStateValue<T> : StateValue<T>, MutableStateFlow<T>
