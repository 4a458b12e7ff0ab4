package flow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One state shared as the MutableStateFlow that MainViewModel and the exchange code hold and as the
 * names ProductsProgressBinding reads it under.
 */
class SharedStateValue<T>(value: T) : MutableStateValue<T>,
    MutableStateFlow<T> by MutableStateFlow(value)
