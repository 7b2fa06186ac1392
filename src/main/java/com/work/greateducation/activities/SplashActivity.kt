/*
 * Shows the splash layout for two seconds, then opens the login screen and closes itself.
 */
package com.work.greateducation.activities

import androidx.lifecycle.lifecycleScope
import com.zalbenor.library.base.BaseActivity
import com.work.greateducation.R
import com.work.greateducation.databinding.ActivitySplashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun init() {
        super.init()

        // Running in lifecycleScope ties the coroutine to this activity, so if it is destroyed
        // during the delay, login is never started.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(2000)
            }
            LoginActivityStarter.start(context)
            // Finishing removes the splash from the back stack, so Back on login does not return
            // here.
            finish()
        }
    }
}
