package com.elvoria.app

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.textfield.TextInputEditText

class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)


    }

    fun start_login(view: View) {
        val login = findViewById<TextInputEditText>(R.id.emailTextField).text.toString()
        val password = findViewById<TextInputEditText>(R.id.passwordTextField).text.toString()
        if (login.isNotEmpty() && password.isNotEmpty()) {
            val dialog = ProgressDialog.show(
                this,
                "Loading.",
                "Please wait...",
                true
            )

            val messageHandler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {

                    dialog.dismiss()

                    Toast.makeText(
                        this@LoginActivity,
                        "Something went wrong :(",
                        Toast.LENGTH_LONG
                    ).show()

                    findViewById<TextInputEditText>(R.id.emailTextField).error = "Invalid"
                    findViewById<TextInputEditText>(R.id.passwordTextField).error = "Invalid"
                }
            }
            messageHandler.sendMessageDelayed(Message(), 3000)
        } else {
            Toast.makeText(
                this,
                "Email and password must be not empty", Toast.LENGTH_LONG
            ).show()
        }


    }

    fun start_sign_up(view: View) {
        startActivity(Intent(this, RegisterActivity::class.java))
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
