/*
 * Base class for the UI tests. Before each test it clears Firestore, signs out and sets a new temp
 * storage directory. A test then calls launch to start MainActivity through Robolectric's
 * controller. The helpers act on views and then idle the main looper, so posted work runs before
 * assertions. put and doc write and read documents by slash-separated path.
 */
package com.lorvilix.gartatec

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Base64

/** Starts the app as a person would, at MainActivity, on an empty database and signed out. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var activity: MainActivity
    lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    /**
     * A getter, so every use asks FirebaseFirestore.getInstance again rather than keeping one
     * instance.
     */
    val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    @Before
    fun emptyDatabase() {
        db.clearPersistence()
        FirebaseAuth.getInstance().signOut()
        System.setProperty("gartatec.storage.dir", java.nio.file.Files.createTempDirectory("storage").toString())
    }

    fun launch(): MainActivity {
        // setup takes the activity through create, start, post-create, resume and visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, for work done on other threads. */
    fun idleUntil(condition: () -> Boolean) {
        // The loop stops after ten seconds even if the condition never holds, leaving the caller's
        // assertions to report it. The 20 ms sleeps give other threads time to post their results.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    /** A Google id token as the account service issues it: the claims are what the app reads. */
    fun googleIdToken(uid: String, name: String, email: String): String {
        // sub becomes the signed-in uid. The default signIn() gives currentUser.uid cliente1,
        // which the tests assert.
        val claims = """{"sub":"$uid","name":"$name","email":"$email"}"""
        // Base64url without padding, as used for the segments of a JSON web token.
        val enc = Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString("""{"alg":"RS256"}""".toByteArray()) + "." +
            enc.encodeToString(claims.toByteArray()) + ".firma"
    }

    fun signIn(uid: String = "cliente1", name: String = "Ana López", email: String = "ana@example.com") {
        // The id token is passed as the credential with no access token.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(googleIdToken(uid, name, email), null))
        idle()
    }

    fun put(path: String, data: Map<String, Any?>) {
        // set replaces the whole document, so seeding the same path twice keeps only the second
        // map.
        ref(path).set(data)
        idle()
    }

    /**
     * Yields null for a missing document, which the delete tests rely on.
     */
    fun doc(path: String): Map<String, Any?>? = ref(path).get().result.data

    private fun ref(path: String): DocumentReference {
        // Segments alternate collection and document names, so a path needs an even count. For
        // example, usuarios/cliente1/reservas/r1 becomes collection usuarios, document cliente1,
        // collection reservas, document r1.
        val parts = path.split("/")
        var doc = db.collection(parts[0]).document(parts[1])
        for (i in 2 until parts.size step 2) doc = doc.collection(parts[i]).document(parts[i + 1])
        return doc
    }

    /**
     * Null when the nav controller has no current destination.
     */
    fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    fun navigate(id: Int) {
        activity.findNavController(R.id.nav_host_fragment).navigate(id)
        idle()
    }

    /** Leaves the current screen at once, before any pending callback runs. */
    fun leave(close: Int) {
        activity.findViewById<View>(close).performClick()
        // Applying the transactions directly, without idling, pops the screen while its looper
        // callbacks stay queued.
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.executePendingTransactions()
    }

    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun tab(id: Int) {
        // Setting selectedItemId runs the same listener as a tap, so the nav controller moves to
        // that tab's destination.
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_cliente).selectedItemId = id
        idle()
    }

    fun confirmDialog() {
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    fun type(id: Int, value: String) {
        // No idle here: tests call click next, which idles.
        activity.findViewById<android.widget.EditText>(id).setText(value)
    }
}
