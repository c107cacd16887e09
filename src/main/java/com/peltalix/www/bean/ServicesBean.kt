/*
 * Groups service endpoint strings: RESTful and WebSocket addresses for the app and quote services,
 * plus register and payment links.
 */
package com.peltalix.www.bean

/**
 * Only type is var, so it can be reassigned after construction.
 */
data class ServicesBean(
    var type: String,
    val app: RealBean,
    val quote: QuoteBean,
    val links: LinksBean
) {
    data class RealBean(
        val restful: String,
        val websocket: String,
        val name: String
    )

    data class QuoteBean(
        val restful: String,
        val websocket: String
    )

    data class LinksBean(
        val register: String,
        val payment: String
    )
}
