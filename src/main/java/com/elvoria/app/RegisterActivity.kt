package com.elvoria.app

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox

class RegisterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)


    }


    fun sign_up(view: View) {
        if (!findViewById<AppCompatCheckBox>(R.id.checkbox_old).isChecked) {
            Toast.makeText(
                this,
                "You must be 18", Toast.LENGTH_LONG
            ).show()
            return
        }
        val password = findViewById<EditText>(R.id.passwordED).text.toString()
        if (password.length < 6) {
            Toast.makeText(
                this,
                "The password is too short", Toast.LENGTH_LONG
            ).show()
            return
        }

        val email = findViewById<EditText>(R.id.emailED).text.toString()
        if (!email.contains("@")) {
            Toast.makeText(
                this,
                "Invalid email", Toast.LENGTH_LONG
            ).show()
            return
        }

        if (findViewById<EditText>(R.id.nameED).text.toString()
                .isEmpty() || findViewById<EditText>(R.id.last_nameED).text.toString().isEmpty()
        ) {
            Toast.makeText(
                this,
                "All fields must be filled", Toast.LENGTH_LONG
            ).show()
            return
        }
        val dialog = ProgressDialog.show(
            this,
            "Loading.",
            "Please wait...",
            true
        )


        val messageHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                dialog.dismiss()
                val intent = Intent(this@RegisterActivity, YouAndMeActivity::class.java)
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
