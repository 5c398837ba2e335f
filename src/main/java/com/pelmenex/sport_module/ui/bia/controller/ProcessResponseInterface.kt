package com.pelmenex.sport_module.ui.bia.controller

interface ProcessResponseInterface<T> {

    /**
     * Call dan dönen sonucları işler
     */
    fun processResponse(response: T)
    /**
     * This receives the error body's text of a non-2xx response, or the failure of a call that
     * got no response.
     */
    fun processResponseError(response: Any?)
}
