/*
 * Tests the login screen's two ways in: browsing experiences without an account and Google
 * sign-in, whose result the test delivers to the activity itself. A chosen Google account must
 * become a Firebase user whose uid and profile come from the id token's claims, and a cancelled
 * one must leave the user signed out with a message.
 */
package com.lorvilix.gartatec

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    @Test
    fun verMasOpensExperienciasWithoutAccount() {
        launch()
        click(R.id.btnVerMas)
        assertEquals(R.id.experienciasFragment, destination())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun googleSignInSignsInWritesUserAndOpensExperiencias() {
        launch()
        click(R.id.btnGoogleSignIn)
        // The Google account service answers with the chosen account, as the host would.
        val account = GoogleSignInAccount.zab(JSONObject()
            .put("id", "g-123").put("tokenId", googleIdToken("cliente7", "Luis Pérez", "luis@example.com"))
            .put("email", "luis@example.com").put("displayName", "Luis Pérez")
            .put("expirationTime", "9999999999").put("obfuscatedIdentifier", "x").put("grantedScopes", JSONArray())
            .toString())
        answerSignIn(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))

        assertEquals("cliente7", FirebaseAuth.getInstance().currentUser?.uid)
        assertEquals(mapOf("nombre" to "Luis Pérez", "email" to "luis@example.com"), doc("usuarios/cliente7"))
        assertEquals(R.id.experienciasFragment, destination())
    }

    @Test
    fun cancelledSignInStaysOnLogin() {
        launch()
        click(R.id.btnGoogleSignIn)
        answerSignIn(Activity.RESULT_CANCELED, null)

        assertEquals(R.id.loginFragment, destination())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("No se pudo iniciar sesión con Google", toast())
    }

    private fun answerSignIn(resultCode: Int, data: Intent?) {
        // Takes the sign-in intent the app started for a result and answers it as the host would,
        // then lets the main looper run.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
        idle()
    }
}
