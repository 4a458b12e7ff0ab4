package y3

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines.flow.MutableStateFlow, under the name MainViewModel gives it. */
interface q_2<T> : MutableStateFlow<T>
