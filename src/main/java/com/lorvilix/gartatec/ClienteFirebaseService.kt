/*
 * Stores the signed-in user's new FCM token in the deviceToken field of their "usuarios" document;
 * without a signed-in user the token isn't saved. Incoming messages are ignored.
 */
package com.lorvilix.gartatec

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class ClienteFirebaseService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        FirebaseAuth.getInstance().currentUser?.uid?.let { uid ->
            FirebaseFirestore.getInstance().collection("usuarios").document(uid)
                .update("deviceToken", token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // No se procesan los mensajes entrantes
    }
}
