/*
 * Wraps a Branch deep-link session for one activity. initBuilder stores the caller's activity and
 * result callback, creates AppPrefs, and builds a session builder wired to branchListener. When
 * Branch finishes initialising, the listener turns the returned JSON or error into a string
 * through Utils.handleDeeplinkJsonObject and passes it to the stored callback. forceNewSession
 * marks an intent, so that Branch is asked to open a new session.
 */
package com.bellavex.customer.branchio

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.bellavex.customer.utils.AppPrefs
import com.bellavex.customer.utils.Utils
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

class BranchIOManager {
    lateinit var builder: Branch.InitSessionBuilder
    private lateinit var listener: (String?) -> Unit
    private var activity: Activity? = null
    private lateinit var appPrefs: AppPrefs
    var isStartedMainHandler: Boolean = false

    /**
     * Must run before builder, listener or appPrefs is used. They are lateinit, and branchListener
     * reads both listener and appPrefs when Branch calls back. branchListener is a property
     * initialiser, so it is already non-null here even though it is declared further down.
     */
    fun initBuilder(activity: Activity, listener: (String?) -> Unit) {
        Log.e("BRANCH", " - initBuilder")
        this.listener = listener
        this.activity = activity
        appPrefs = AppPrefs(activity)
        builder = Branch.sessionBuilder(activity).withCallback(branchListener)
    }

    /**
     * Returns the same intent with the extra added, or null when given null.
     */
    fun forceNewSession(intent: Intent?): Intent? {
        Log.e("BRANCH", " - forceNewSession")
        return intent?.apply {
            putExtra("branch_force_new_session", true)
        }
    }

    private val branchListener = object : Branch.BranchReferralInitListener {
        override fun onInitFinished(jsonObject: JSONObject?, branchError: BranchError?) {
            Log.e("BRANCH", " - BranchReferralInitListener ${Gson().toJson(jsonObject)}")
            val s = Utils.handleDeeplinkJsonObject(jsonObject, branchError, appPrefs)
            listener(s)
        }
    }
}
