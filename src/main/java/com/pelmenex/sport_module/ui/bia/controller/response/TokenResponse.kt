/*
 * Maps a JSON object carrying a token string. Any other keys are kept in a side map so that they
 * are written back out when the object is serialized again.
 */
package com.pelmenex.sport_module.ui.bia.controller.response

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("token")
class TokenResponse {

    @JsonProperty("token")
    var token: String? = null
    @JsonIgnore
    private val additionalProperties = HashMap<String, Any?>()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any?> {
        return this.additionalProperties
    }

    /**
     * Jackson calls this for each key not bound to token. A repeated key overwrites the earlier
     * value.
     */
    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        this.additionalProperties[name] = value
    }

}
