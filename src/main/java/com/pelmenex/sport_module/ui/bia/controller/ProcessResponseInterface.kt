package com.pelmenex.sport_module.ui.bia.controller

interface ProcessResponseInterface<T> {

    /**
     * Call dan dönen sonucları işler
     */
    fun processResponse(response: T)
    /**
     * This receives the body of a non-2xx response, which Retrofit leaves null.
     */
    fun processResponseError(response: Any?)
}
