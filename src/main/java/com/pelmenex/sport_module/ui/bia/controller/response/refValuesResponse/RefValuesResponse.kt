/*
 * Top-level shape of the reference-values response: a status code, a message and a list of
 * RefDatum entries, with unknown keys kept in a side map through the Jackson any-getter and
 * any-setter.
 */
package com.pelmenex.sport_module.ui.bia.controller.response.refValuesResponse

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("statusCode", "uiMessage", "data")
class RefValuesResponse {
    @JsonProperty("statusCode")
    var statusCode: Int? = null
    @JsonProperty("uiMessage")
    var uiMessage: String? = null
    /**
     * Stays null when the key is absent, and is then omitted on output.
     */
    @JsonProperty("data")
    var data: List<RefDatum>? = null
    @JsonIgnore
    private val additionalProperties = HashMap<String, Any?>()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any?> {
        return this.additionalProperties
    }

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        // A repeated unknown key overwrites the earlier value.
        this.additionalProperties[name] = value
    }

}
