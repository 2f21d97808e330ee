/*
 * Hosts the saga. It creates or restores a LinkSagaContext, passes each incoming intent to it,
 * resumes it on every onResume and writes it into saved state. When handleIntent returns true, the
 * activity finishes. If the activity is already finishing, the intent is started again with
 * FLAG_ACTIVITY_FORWARD_RESULT.
 */
package com.gallerio.internal

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class LinkWebActivity: AppCompatActivity() {

  private var sagaContext: LinkSagaContext? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.sagaContext = LinkSagaContext.createOrRestore(intent, savedInstanceState)

    if (LinkSagaContext.handleIntent(this, intent, sagaContext)) {
          finish()
      } else if (intent != null && this.isFinishing) {
      intent.flags = (Intent.FLAG_ACTIVITY_FORWARD_RESULT)
      startActivity(intent)
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(this.intent)

    if (LinkSagaContext.handleIntent(this, intent, sagaContext)) {
        finish()
    } else if (intent != null && this.isFinishing) {
      intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
      startActivity(intent)
    }
    // The new intent is stored only after handling, so later reads of intent see the latest
    // callback.
    setIntent(intent)
    this.overridePendingTransition(0, 0)
  }

  override fun finish() {
    super.finish()
    this.overridePendingTransition(0, 0)
  }

  override fun onResume() {
    super.onResume()
    sagaContext?.resume(this)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    sagaContext?.saveState(outState)
  }
}
