/*
 * Offers two ways on: browse experiences without an account, or sign in with Google. The Google
 * account from the result launcher is exchanged for a Firebase credential, and the name and email
 * are merged into usuarios/<uid> in Firestore. Navigation happens only once that write succeeds.
 * Every failure ends in a short toast, which is skipped when the fragment is no longer added.
 */
package com.gartatec.app

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.databinding.FragmentLoginBinding

class LoginFragment : Fragment(R.layout.fragment_login) {

    /**
     * Both Firebase instances are fetched on first use, not when the fragment is constructed.
     */
    private val auth by lazy { FirebaseAuth.getInstance() }
    private val db by lazy { FirebaseFirestore.getInstance() }

    // Registered at construction, as the Activity Result API requires.
    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        GoogleSignIn.getSignedInAccountFromIntent(result.data)
            .addOnSuccessListener { account -> entrarConGoogle(account) }
            .addOnFailureListener { toast("No se pudo iniciar sesión con Google") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLoginBinding.bind(view)

        binding.btnVerMas.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_experienciasFragment)
        }

        binding.btnGoogleSignIn.setOnClickListener {
            // The ID token is requested for the web client id because entrarConGoogle turns that
            // token into the Firebase credential.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            googleSignIn.launch(GoogleSignIn.getClient(requireActivity(), options).signInIntent)
        }
    }

    private fun entrarConGoogle(account: GoogleSignInAccount) {
        // Only the ID token is passed; the access token is null.
        auth.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
            .addOnSuccessListener { result ->
                // Merged, so a returning user keeps the rest of the profile; the editors only
                // update() this document, which needs it to exist.
                val usuario = mapOf("nombre" to account.displayName, "email" to account.email)
                // The document id is the Firebase uid, so each account has exactly one profile
                // document.
                db.collection("usuarios").document(result.user.uid)
                    .set(usuario, SetOptions.merge())
                    .addOnSuccessListener {
                        // The write finishes asynchronously, and navigating from a fragment that
                        // is no longer added would fail.
                        if (isAdded) findNavController().navigate(R.id.action_loginFragment_to_experienciasFragment)
                    }
                    .addOnFailureListener { toast("No se pudo guardar tu perfil") }
            }
            .addOnFailureListener { toast("No se pudo iniciar sesión") }
    }

    private fun toast(msg: String) {
        if (isAdded) Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
