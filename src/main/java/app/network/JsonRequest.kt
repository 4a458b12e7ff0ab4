package app.network

/** network.JsonRequest under the name the printer's buttons use. */
typealias JsonRequest = network.JsonRequest
