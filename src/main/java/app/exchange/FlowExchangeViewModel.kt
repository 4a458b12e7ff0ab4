package app.exchange

import flow.MutableStateValue
import app.network.RequestEventListeners

/** The exchange code's name for MainViewModel: one view model under two names. */
typealias FlowExchangeViewModel = MainViewModel

/** The documents' progress, counted by updateDocuments. */
internal val FlowExchangeViewModel.progressState: MutableStateValue<Int>
    get() = currentDocuments

/** Told of the request queue's events; on the finish event it applies the server's answer. */
internal val FlowExchangeViewModel.finishedListener: RequestEventListeners.Listener
    get() = this
