package com.elvoria.app

import android.content.Context

class Saver(
    val ctx: Context
) {

    private val SOURCE_KEY = "SOURCE"

    fun save_source(source: String){
        val sharedPreferences = ctx.getSharedPreferences("config",Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(SOURCE_KEY, source)
        editor.commit()
    }

    fun get_source(): String{
        return ctx.getSharedPreferences("config",Context.MODE_PRIVATE)
            .getString(SOURCE_KEY, "") as String
    }
}
