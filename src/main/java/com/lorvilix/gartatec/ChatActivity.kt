/*
 * Runs a Firestore chat between the signed-in user and a guide, tied to one reservation. onCreate
 * reads the guide uid and reservation id from the intent and builds a chat id from them. It then
 * sets up the list, loads the guide's name and photo, and checks for the chat's root document
 * under "mensajes". The listener on the "conversacion" subcollection is mounted when that root
 * already exists, or after the first send, which merges the root before adding the message. Each
 * snapshot replaces the contents of listaMensajes, which the adapter shares, and onDestroy removes
 * the listener.
 */
package com.lorvilix.gartatec

import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.lorvilix.gartatec.models.Mensaje

class ChatActivity : AppCompatActivity() {

    private val db = FirebaseFirestore.getInstance()
    private val storage = FirebaseStorage.getInstance()
    private val rvMensajes by lazy { findViewById<RecyclerView>(R.id.rvMensajes) }
    private val etMensaje by lazy { findViewById<EditText>(R.id.etMensaje) }
    private val ivEnviar by lazy { findViewById<ImageView>(R.id.ivEnviar) }
    private val imgProfile by lazy { findViewById<ImageView>(R.id.imgProfile) }
    private val nombreG by lazy { findViewById<TextView>(R.id.nombreG) }
    /**
     * The adapter holds this same list instance, so the listener changes it in place and then
     * notifies the adapter.
     */
    private val listaMensajes = mutableListOf<Mensaje>()

    private lateinit var adapter: MensajesAdapter
    private lateinit var uidCliente: String
    private lateinit var uidGuia: String
    private lateinit var idReserva: String
    private lateinit var idReservaLimpia: String
    private lateinit var idChat: String
    /**
     * Stays null until montarListener runs. enviarMensaje treats null as a first write and adds
     * timestampInicio only then.
     */
    private var listenerConversacion: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)

        // A missing extra or a signed-out user becomes an empty string here, so nothing fails at
        // this point.
        uidGuia = intent.getStringExtra("uidGuia").orEmpty()
        idReserva = intent.getStringExtra("idReserva").orEmpty()
        uidCliente = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()

        // 🔧 Limpiar idReserva: se conservan solo los primeros 5 segmentos separados por "-"
        idReservaLimpia = idReserva.split("-").take(5).joinToString("-")
        // For example, uidCliente "u2", uidGuia "u1" and cleaned reservation "a-b-c-d-e" give
        // "u1_u2_a-b-c-d-e".
        idChat = generarIdChat(uidCliente, uidGuia, idReservaLimpia)

        log("🧾 uidCliente: $uidCliente, uidGuia: $uidGuia, idReserva: $idReserva")
        log("🧾 idReservaLimpia: $idReservaLimpia")
        log("🧾 idChat generado: $idChat")

        configurarUI()
        cargarDatosGuia()
        verificarDocumentoRaiz()
    }

    private fun generarIdChat(uidA: String, uidB: String, reserva: String): String {
        // Sorting makes the id the same whichever participant is passed first, so both sides of
        // the chat reach the same document.
        val ordenado = listOf(uidA, uidB).sorted()
        return "${ordenado[0]}_${ordenado[1]}_$reserva"
    }

    private fun configurarUI() {
        adapter = MensajesAdapter(listaMensajes, uidCliente)
        // stackFromEnd anchors the items to the bottom, so a short conversation sits next to the
        // input field.
        val layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        rvMensajes.layoutManager = layoutManager
        rvMensajes.adapter = adapter

        ivEnviar.setOnClickListener {
            val texto = etMensaje.text.toString().trim()
            // Input that is only whitespace trims to empty and sends nothing. The field is cleared
            // before the async send, so the failure handlers put the text back.
            if (texto.isNotEmpty()) {
                etMensaje.setText("")
                log("📤 Enviando mensaje: $texto")
                enviarMensaje(texto)
            }
        }
    }

    private fun cargarDatosGuia() {
        db.collection("vendedor").document(uidGuia).get()
            .addOnSuccessListener { doc ->
                val nombre = doc.getString("nombre")?.trim().orEmpty()
                val apellido = doc.getString("apellido")?.trim().orEmpty()

                // "Ana" with an empty apellido shows "Ana". An apellido without a nombre, or
                // neither, falls back to "Guía".
                val nombreCompleto = when {
                    nombre.isNotEmpty() && apellido.isNotEmpty() -> "$nombre $apellido"
                    nombre.isNotEmpty() -> nombre
                    else -> "Guía"
                }

                nombreG.text = nombreCompleto
                log("👤 Nombre del guía cargado: $nombreCompleto")
            }
            .addOnFailureListener {
                log("❌ Error al cargar nombre del guía: ${it.message}")
                nombreG.text = "Guía"
            }

        // The guide's photo is read from a fixed path per guide uid. If it fails, imgProfile keeps
        // whatever the layout gives it.
        val ref = storage.reference.child("vendedores/$uidGuia/profile.jpg")
        ref.downloadUrl
            .addOnSuccessListener { uri ->
                // The user may have left the chat meanwhile; Glide refuses a destroyed activity.
                if (isDestroyed) return@addOnSuccessListener
                Glide.with(this)
                    .load(uri)
                    .placeholder(R.drawable.logonativswhite)
                    .error(R.drawable.logonativswhite)
                    .into(imgProfile)
                log("🖼️ Foto de perfil del guía cargada desde Storage")
            }
            .addOnFailureListener {
                log("⚠️ No se pudo cargar la foto del guía: ${it.message}")
            }
    }

    private fun verificarDocumentoRaiz() {
        val docRaiz = db.collection("mensajes").document(idChat)
        docRaiz.get()
            .addOnSuccessListener { doc ->
                if (doc.exists()) {
                    log("📁 Documento raíz ya existe, montando listener")
                    montarListener(docRaiz)
                } else {
                    // A new chat gets no listener here. The first successful send in enviarMensaje
                    // mounts it.
                    log("⚠️ Documento raíz aún no existe, listener no montado")
                }
            }
            .addOnFailureListener { e ->
                log("❌ Error al acceder al documento raíz: ${e.message}")
            }
    }

    private fun enviarMensaje(texto: String) {
        val docRaiz = db.collection("mensajes").document(idChat)
        // The server fills in the timestamp when it commits. The listener orders the conversation
        // by this field.
        val mensaje = mapOf(
            "texto" to texto,
            "autorId" to uidCliente,
            "timestamp" to FieldValue.serverTimestamp()
        )

        // A mounted listener means the chat already exists, and then its start time stays.
        val datosBase = mapOf(
            "participantes" to listOf(uidCliente, uidGuia),
            "activo" to true,
            "idReserva" to idReservaLimpia
        ) + if (listenerConversacion == null) mapOf("timestampInicio" to FieldValue.serverTimestamp()) else emptyMap()

        // The merge write keeps the root document's other fields. It rewrites the listed ones on
        // every send, timestampInicio only on the first. The message is added only after this
        // write succeeds.
        docRaiz.set(datosBase, SetOptions.merge())
            .addOnSuccessListener {
                log("✅ Documento raíz creado o actualizado")
                enviarMensajeYMontarListener(docRaiz, mensaje)
            }
            .addOnFailureListener { e ->
                log("❌ Error al crear documento raíz: ${e.message}")
                // Puts the unsent text back so the user can retry. No message was added, because
                // the add runs only after the root write succeeds.
                etMensaje.setText(texto)
            }
    }

    private fun enviarMensajeYMontarListener(docRaiz: DocumentReference, mensaje: Map<String, Any>) {
        docRaiz.collection("conversacion").add(mensaje)
            .addOnSuccessListener {
                log("✅ Mensaje enviado correctamente")
                // Runs after every successful send. montarListener removes the old registration
                // first, so repeated sends keep a single listener.
                montarListener(docRaiz)
            }
            .addOnFailureListener { e ->
                log("❌ Error al enviar mensaje: ${e.message}")
                // Restores the text after the root document has already been merged. Only the
                // message itself was not stored.
                etMensaje.setText(mensaje["texto"].toString())
            }
    }

    private fun montarListener(docRaiz: DocumentReference) {
        // A read or send that ends after the chat closed mounts nothing: onDestroy has run.
        if (isDestroyed) return
        log("📡 Montando listener en: mensajes/$idChat/conversacion")
        // Without this, each remount would add another listener, and every snapshot would rebuild
        // the list more than once.
        listenerConversacion?.remove()
        listenerConversacion = docRaiz.collection("conversacion")
            .orderBy("timestamp")
            .addSnapshotListener { snapshots, e ->
                if (e != null || snapshots == null) {
                    log("❌ Error al recibir mensajes: ${e?.message}")
                    return@addSnapshotListener
                }

                log("📥 Listener activado, mensajes recibidos: ${snapshots.size()}")
                // Each document in the ordered snapshot maps to one Mensaje, so the list always
                // mirrors the full conversation rather than deltas.
                val mensajes = snapshots.toObjects(Mensaje::class.java)
                log("📦 Mensajes parseados: ${mensajes.size}")

                listaMensajes.clear()
                listaMensajes.addAll(mensajes)
                adapter.notifyDataSetChanged()
                // Jumps to the newest message, which is last because of the ascending timestamp
                // order.
                rvMensajes.scrollToPosition(listaMensajes.size - 1)
            }
    }

    private fun log(msg: String) {
        Log.d("ChatCliente", msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This also covers a listener mounted by a send that finished while the activity was open.
        listenerConversacion?.remove()
        log("🛑 Listener cancelado")
    }
}
