package flow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One state shared under the names MainViewModel and the exchange code give it (y3.q_2) and the
 * names ProductsProgressBinding reads it under.
 */
class SharedStateValue<T>(value: T) : MutableStateValue<T>, y3.q_2<T>,
    MutableStateFlow<T> by MutableStateFlow(value)
