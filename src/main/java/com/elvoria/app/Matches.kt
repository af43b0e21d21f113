/*
 * Matches screen: an activity that only inflates activity_matches and adds no behavior of its own.
 */
package com.elvoria.app

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class Matches : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matches)
    }
}
