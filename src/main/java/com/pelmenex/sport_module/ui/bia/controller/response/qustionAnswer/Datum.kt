/*
 * Binds one record with id, reg_date, uid, qid and aid keys to nullable fields. Unknown keys are
 * collected by the any-setter and written back by the any-getter, and null fields are omitted on
 * write.
 */
package com.pelmenex.sport_module.ui.bia.controller.response.qustionAnswer

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("id", "reg_date", "uid", "qid", "aid")
class Datum {

    @JsonProperty("id")
    var id: Int? = null
    /**
     * The snake_case key reg_date maps to regDate, and the value is kept as the raw string without
     * being parsed.
     */
    @JsonProperty("reg_date")
    var regDate: String? = null
    /**
     * Bound as Long here, whereas Data binds its uid key as a String.
     */
    @JsonProperty("uid")
    var uid: Long? = null
    @JsonProperty("qid")
    var qid: Int? = null
    @JsonProperty("aid")
    var aid: Int? = null

    @JsonIgnore
    private val additionalProperties = HashMap<String, Any?>()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any?> {
        return this.additionalProperties
    }

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        this.additionalProperties[name] = value
    }

}
