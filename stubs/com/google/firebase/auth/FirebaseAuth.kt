// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, a sign-in service that no
// registry here serves): keeps the signed-in user in memory, takes the user's id, name and e-mail
// from the claims of a Google id token, and sends no SMS. Only the members that the app calls.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import org.json.JSONObject
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        internal set

    val firebaseAuthSettings = FirebaseAuthSettings()

    fun signOut() {
        currentUser = null
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val claims = try {
            JSONObject(String(Base64.getUrlDecoder().decode(credential.idToken.split('.')[1])))
        } catch (e: Exception) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("Malformed id token"))
        }
        val user = FirebaseUser(this, claims.getString("sub"), claims.optString("name", null), claims.optString("email", null))
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)

class FirebaseAuthRecentLoginRequiredException(message: String) : FirebaseException(message)

class AuthResult internal constructor(val user: FirebaseUser)

open class AuthCredential internal constructor(internal val idToken: String)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken.orEmpty())
}

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    val displayName: String?,
    val email: String?
) {
    var phoneNumber: String? = null
        private set

    private val signedInAt = SystemClock.elapsedRealtime()

    /** As the service does, deleting the account asks for a sign-in in the last five minutes. */
    fun delete(): Task<Void?> {
        if (SystemClock.elapsedRealtime() - signedInAt > TimeUnit.MINUTES.toMillis(5)) {
            return Tasks.forException(FirebaseAuthRecentLoginRequiredException("This operation requires a recent sign-in"))
        }
        if (auth.currentUser === this) auth.signOut()
        return Tasks.forResult(null)
    }

    /** Succeeds only with the code that belongs to the number the verification was started for. */
    fun updatePhoneNumber(credential: PhoneAuthCredential): Task<Void?> {
        val sent = PhoneAuthProvider.sent[credential.verificationId]
            ?: return Tasks.forException(FirebaseAuthInvalidCredentialsException("Unknown verification id"))
        if (auth.firebaseAuthSettings.codeFor(sent) != credential.smsCode) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("The verification code is invalid"))
        }
        phoneNumber = sent
        return Tasks.forResult(null)
    }
}

/**
 * No number gets an SMS. As with the console's phone numbers for testing, a number listed in the
 * system property gartatec.auth.testPhoneNumbers ("+525512345678=123456,...") is told its code was
 * sent, and that code verifies it. A number given a code here is verified at once, as the real
 * client does when it fakes auto-retrieval.
 */
class FirebaseAuthSettings internal constructor() {
    internal val codes = mutableMapOf<String, String>()

    internal fun testCode(phoneNumber: String) = System.getProperty("gartatec.auth.testPhoneNumbers").orEmpty()
        .split(',').map { it.split('=') }.firstOrNull { it.size == 2 && it[0].trim() == phoneNumber }?.get(1)?.trim()

    internal fun codeFor(phoneNumber: String) = codes[phoneNumber] ?: testCode(phoneNumber)

    fun setAutoRetrievedSmsCodeForPhoneNumber(phoneNumber: String?, smsCode: String?) {
        if (phoneNumber != null && smsCode != null) codes[phoneNumber] = smsCode
    }
}

class PhoneAuthCredential internal constructor(internal val verificationId: String, val smsCode: String?) :
    AuthCredential("")

class PhoneAuthOptions private constructor(
    internal val auth: FirebaseAuth,
    internal val phoneNumber: String,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
) {
    class Builder internal constructor(private val auth: FirebaseAuth) {
        private var phoneNumber = ""
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }

        fun setTimeout(timeout: Long, unit: TimeUnit) = this

        fun setActivity(activity: Activity) = this

        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }

        fun build() = PhoneAuthOptions(auth, phoneNumber, callbacks!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}

object PhoneAuthProvider {
    internal val sent = mutableMapOf<String, String>()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(e: FirebaseException)

        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    class ForceResendingToken internal constructor()

    @JvmStatic
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        Handler(Looper.getMainLooper()).post {
            val settings = options.auth.firebaseAuthSettings
            val verificationId = UUID.randomUUID().toString()
            val autoCode = settings.codes[options.phoneNumber]
            if (autoCode != null) {
                sent[verificationId] = options.phoneNumber
                options.callbacks.onVerificationCompleted(PhoneAuthCredential(verificationId, autoCode))
            } else if (settings.testCode(options.phoneNumber) != null) {
                sent[verificationId] = options.phoneNumber
                options.callbacks.onCodeSent(verificationId, ForceResendingToken())
            } else {
                options.callbacks.onVerificationFailed(FirebaseException("No SMS service: cannot send a code to ${options.phoneNumber}"))
            }
        }
    }

    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
}
