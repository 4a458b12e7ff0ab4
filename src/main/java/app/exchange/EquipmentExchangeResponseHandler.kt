package app.exchange

/** ResponseHandler under the name the exchange code gives it (kind 0 reads the server's answer). */
typealias EquipmentExchangeResponseHandler = ResponseHandler
