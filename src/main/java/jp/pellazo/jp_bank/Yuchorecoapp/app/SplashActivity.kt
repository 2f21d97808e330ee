/*
 * Acts as a pass-through launcher: once its layout is drawn, it rebuilds the launch intent for
 * MainActivity and then removes itself.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: shows the splash layout, then hands the launch intent (its data, such as a login
 * link, and its extras, such as "FCM") on to MainActivity and closes.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Posted so the splash is laid out and drawn before MainActivity replaces it.
        window.decorView.post {
            val main = Intent(this, MainActivity::class.java)
            // Copying the action too lets MainActivity treat the launch as if it had been started
            // directly.
            main.action = intent.action
            main.data = intent.data
            intent.extras?.let { main.putExtras(it) }
            startActivity(main)
            // Because the splash is finished, pressing back in MainActivity does not return to it.
            finish()
        }
    }
}
