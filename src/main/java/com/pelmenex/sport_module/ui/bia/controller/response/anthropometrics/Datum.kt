/*
 * Holds one body-measurement record as read from JSON. The identifiers are Long, while the date
 * and every measurement stay as text. Snake_case keys map onto camelCase properties. Unknown keys
 * go to a side map, which the any-getter emits again after the ordered fields.
 */
package com.pelmenex.sport_module.ui.bia.controller.response.anthropometrics

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("id", "reg_date", "uid", "waist", "hips", "chest", "neck", "arm_r", "arm_l", "wrist_r", "wrist_l", "thigh_r", "thigh_l", "calf_r", "calf_l")
class Datum {

    @JsonProperty("id")
    var id: Long? = null
    @JsonProperty("reg_date")
    var regDate: String? = null
    @JsonProperty("uid")
    var uid: Long? = null
    /**
     * Measurements are Strings, so any arithmetic on them must parse them first. A null means the
     * key was missing or null in the input, and under NON_NULL it is left out on output.
     */
    @JsonProperty("waist")
    var waist: String? = null
    @JsonProperty("hips")
    var hips: String? = null
    @JsonProperty("chest")
    var chest: String? = null
    @JsonProperty("neck")
    var neck: String? = null
    @JsonProperty("arm_r")
    var armR: String? = null
    @JsonProperty("arm_l")
    var armL: String? = null
    @JsonProperty("wrist_r")
    var wristR: String? = null
    @JsonProperty("wrist_l")
    var wristL: String? = null
    @JsonProperty("thigh_r")
    var thighR: String? = null
    @JsonProperty("thigh_l")
    var thighL: String? = null
    @JsonProperty("calf_r")
    var calfR: String? = null
    @JsonProperty("calf_l")
    var calfL: String? = null
    @JsonIgnore
    private val additionalProperties = HashMap<String, Any?>()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any?> {
        return this.additionalProperties
    }

    /**
     * A repeated key replaces the value stored earlier.
     */
    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        this.additionalProperties[name] = value
    }

}
