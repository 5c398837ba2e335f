/*
 * Stores question answers as strings in the app's default shared preferences, keyed by question
 * id, for getAnswer to read back.
 */
package com.pelmenex.sport_module.ui.bia.controller

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PreferenceProvider(context: Context) {
    private val appContext = context.applicationContext
    private val preference:SharedPreferences
    get() =  PreferenceManager.getDefaultSharedPreferences(appContext)
    
    fun saveAnswer(qid:String, aid:String){
        preference.edit().putString(qid, aid).apply()
    }
    
    fun clear(){
        preference.edit().clear().apply()
    }
    
    /**
     * An unsaved qid yields the string "null", not a Kotlin null.
     */
    fun getAnswer(qid:String): String? {
        return preference.getString(qid,"null")
    }
}
