package de.brivonex.hirmershopping

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Starts the app as its user does, from the launcher, twice: the first run and a later one. It does
 * Android's part (starting the app and the activities it asks for) and prints each screen.
 * Run it with the README's start command; it is not one of the tests.
 */
class AppStart : AppTest() {

    private var toasts = 0

    private fun show(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("== ${activity.javaClass.simpleName}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { println("   fragment ${it.javaClass.simpleName}") }
        activity.window.decorView.texts().filter { it.isNotBlank() }.forEach { println("   \"$it\"") }
        activity.findViewById<WebView>(R.id.main_webview)?.let { println("   web page: ${shadowOf(it).lastLoadedUrl}") }
        if (ShadowToast.shownToastCount() > toasts) println("   toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        ShadowDialog.getShownDialogs().filter { it.isShowing }
            .forEach { dialog -> println("   dialog: " + dialog.window!!.decorView.texts().filter { it.isNotBlank() }.joinToString(" | ")) }
    }

    private fun runFromLauncher() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = launchResolved(launcher)
        while (true) {
            show(activity)
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.component?.packageName != app.packageName) {
                println("   started ${next.action} ${next.dataString ?: ""}")
                break
            }
            activity = launch(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
        }
    }

    private fun launchResolved(intent: Intent): Activity {
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return launch(Class.forName(resolved).asSubclass(Activity::class.java), intent)
    }

    @Test
    fun start() {
        println("First run:")
        runFromLauncher()
        println("Later run:")
        runFromLauncher()
    }
}
