package com.elvoria.app

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class YouAndMeActivity : AppCompatActivity() {

    var current_index = 0
    val list_questions = arrayOf("Are you looking for a woman?", "Do you like thin woman?",
            "Do you like fat woman?", "Are you ready for a serious relationship?")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_you_and_me)
        findViewById<TextView>(R.id.questionTV).text = list_questions[0]
    }

    fun next(view: View){
        if(current_index+1< list_questions.size) {
            current_index += 1
            findViewById<TextView>(R.id.questionTV).text = list_questions[current_index]
            return
        }
        val dialog = ProgressDialog.show(this, "Loading.",
            "Please wait...", true)


        val messageHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {

                dialog.dismiss()
                val intent = Intent(this@YouAndMeActivity, Matches::class.java)
                startActivity(intent)
            }
        }
        messageHandler.sendMessageDelayed(Message(), 3000)


    }

    fun open_privacy(view: View) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.freeprivacypolicy.com/privacy/view/cc8ddaeafc634a8eb2a563de54d6bbaa")
            )
        )
    }
}
