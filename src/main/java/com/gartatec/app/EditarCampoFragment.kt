/*
 * Lets the signed-in user edit one profile field, named by the campo argument, and save it to
 * their document in the Firestore "usuarios" collection. onViewCreated fills the editor from the
 * arguments. For a phone number it shows a country spinner, and for a birth date it installs a
 * formatter that adds slashes as the user types. On save, a phone number is not written directly:
 * enviarCodigoVerificacion starts Firebase phone verification and either saves the number itself
 * or opens the code-entry screen. Other fields are mapped to a document key by
 * mapearCampoFirestore and updated at once. Async callbacks check sigueAbierta or isAdded before
 * touching the UI, because they can arrive after the user has left.
 */
package com.gartatec.app

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.lorvilix.gartatec.R
import java.util.concurrent.TimeUnit

class EditarCampoFragment : Fragment(R.layout.fragment_editar_campo) {
    private val args: EditarCampoFragmentArgs by navArgs()
    /**
     * Both are set in onViewCreated, before any click or verification callback that reads them can
     * run.
     */
    private lateinit var auth: FirebaseAuth
    private lateinit var db: FirebaseFirestore
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        db = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()

        // Lowercasing lets the comparisons below match any casing the caller passed, so "Teléfono"
        // becomes "teléfono". Phone and biography are checked in both accented and plain
        // spellings.
        val campo = args.campo.lowercase()
        val valorActual = args.valorActual

        val tvTitulo = view.findViewById<TextView>(R.id.tvTitulo)
        val etCampo = view.findViewById<EditText>(R.id.etCampo)
        val btnGuardar = view.findViewById<MaterialButton>(R.id.btnGuardar)
        val ivCerrar = view.findViewById<ImageView>(R.id.btnclose)
        val listaNumero = view.findViewById<Spinner>(R.id.listaNumero)

        // Only the first letter is raised again, so "fecha de nacimiento" shows as "Fecha de
        // nacimiento".
        tvTitulo.text = campo.replaceFirstChar { it.uppercase() }
        etCampo.setText(valorActual)

        // The watcher is added after setText, so the stored value is shown as it is and is not
        // reformatted.
        if (campo == "fecha de nacimiento") configurarEditTextFecha(etCampo)

        data class Pais(val nombre: String, val codigo: String, val emoji: String)

        val paises = listOf(
            Pais("MX", "+52", "\uD83C\uDDF2\uD83C\uDDFD"),
            Pais("USA", "+1", "\uD83C\uDDFA\uD83C\uDDF8"),
            Pais("CBA", "+57", "\uD83C\uDDE8\uD83C\uDDF4"),
            Pais("ESP", "+34", "\uD83C\uDDEA\uD83C\uDDF8"),
            Pais("ARG", "+54", "\uD83C\uDDE6\uD83C\uDDF7")
        )

        // Starts at the first country to match the spinner's initial selection. Both the spinner
        // listener and the save click capture this var, so save reads the latest choice.
        var codigoSeleccionado = paises[0].codigo

        if (campo == "teléfono" || campo == "telefono") {
            listaNumero.visibility = View.VISIBLE

            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                paises.map { "${it.emoji} ${it.nombre} (${it.codigo})" }
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            listaNumero.adapter = adapter

            // Position indexes paises directly, because the adapter's labels were built from the
            // same list in the same order.
            listaNumero.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    codigoSeleccionado = paises[position].codigo
                }
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }

        ivCerrar.setOnClickListener {
            findNavController().navigateUp()
        }

        btnGuardar.setOnClickListener {
            val nuevoValor = etCampo.text.toString().trim()

            if (nuevoValor.isEmpty()) {
                mostrarToast("El campo no puede estar vacío")
                return@setOnClickListener
            }

            if (campo == "teléfono" || campo == "telefono") {
                // Non-digits are stripped before counting, so "(55) 1234-5678" becomes
                // "5512345678"; Spain's numbers have 9 digits, the other countries' 10.
                val numeroLimpio = nuevoValor.replace("[^\\d]".toRegex(), "")
                // With "+34", "612345678" passes the count. With "+52", the same input fails
                // because 10 digits are needed.
                val digitos = if (codigoSeleccionado == "+34") 9 else 10
                if (numeroLimpio.length != digitos) {
                    mostrarToast("El número debe tener $digitos dígitos")
                    return@setOnClickListener
                }

                // For example "+52" plus "5512345678" gives "+525512345678". The phone branch
                // returns here; the number is written only once it is verified.
                val numeroCompleto = "$codigoSeleccionado$numeroLimpio"
                enviarCodigoVerificacion(numeroCompleto)
                return@setOnClickListener
            }

            if (campo == "fecha de nacimiento") {
                // Checks only the shape: two, two and four digits with slashes between them. The
                // watcher produces that shape once eight digits are typed.
                val regex = Regex("^\\d{2}/\\d{2}/\\d{4}$")
                if (!regex.matches(nuevoValor)) {
                    mostrarToast("Formato inválido. Usa dd/mm/aaaa")
                    return@setOnClickListener
                }
            }

            // With no signed-in user, the click ends silently and shows no toast.
            val uid = auth.currentUser?.uid ?: return@setOnClickListener
            // Phone fields never reach this point. Any other unmapped name, such as "correo",
            // yields null.
            val campoFirestore = mapearCampoFirestore(campo)
            if (campoFirestore == null) {
                mostrarToast("Campo no reconocido")
                return@setOnClickListener
            }

            // Firestore update changes a single key and fails, reaching the failure listener, if
            // the user's document does not exist.
            db.collection("usuarios").document(uid)
                .update(campoFirestore, nuevoValor)
                .addOnSuccessListener {
                    // Once the user has left this screen (or a second tap already saved), there is
                    // nothing to close.
                    if (!sigueAbierta()) return@addOnSuccessListener
                    mostrarToast("${campo.replaceFirstChar { it.uppercase() }} actualizado")
                    findNavController().navigateUp()
                }
                .addOnFailureListener {
                    // Only isAdded is checked here, since a failure causes no navigation that a
                    // later result could conflict with.
                    if (isAdded) mostrarToast("Error al guardar")
                }
        }
    }

    /**
     * Verification ends in one of three callbacks. The 60-second timeout bounds how long automatic
     * code retrieval is attempted for this number.
     */
    private fun enviarCodigoVerificacion(numeroFormateado: String) {
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(numeroFormateado)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                // Instant or auto-retrieved verification needs no code: the number is saved here,
                // as the code-entry screen does after onCodeSent.
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    val user = auth.currentUser ?: return
                    user.updatePhoneNumber(credential).addOnSuccessListener {
                        // Firestore is written only after updatePhoneNumber succeeds on the auth
                        // account, so the stored number matches the verified one.
                        db.collection("usuarios").document(user.uid).update("telefono", numeroFormateado)
                            .addOnSuccessListener {
                                if (!sigueAbierta()) return@addOnSuccessListener
                                Toast.makeText(requireContext(), "Verificación automática completada", Toast.LENGTH_SHORT).show()
                                findNavController().navigateUp()
                            }
                            .addOnFailureListener { if (isAdded) mostrarToast("Error al guardar") }
                    }.addOnFailureListener { e -> if (isAdded) mostrarToast("Error al verificar: ${e.message}") }
                }

                override fun onVerificationFailed(e: FirebaseException) {
                    // A failure can arrive after the fragment is detached, and requireContext
                    // would then throw.
                    if (!isAdded) return
                    Toast.makeText(requireContext(), "Error al verificar: ${e.message}", Toast.LENGTH_LONG).show()
                }

                override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                    // Not when the user has left, or an earlier tap's code already opened it.
                    if (!sigueAbierta()) return
                    // The verificationId and the full number are passed on, so the next screen can
                    // build the credential and save the same string.
                    val action = EditarCampoFragmentDirections
                        .actionEditarCampoFragmentToVerificarCodigoFragment(verificationId, numeroFormateado)
                    findNavController().navigate(action)
                }
            })
            .build()

        PhoneAuthProvider.verifyPhoneNumber(options)
    }


    private fun configurarEditTextFecha(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.hint = "dd/mm/aaaa"

        // Ten characters fit exactly "dd/mm/aaaa".
        editText.filters = arrayOf(InputFilter.LengthFilter(10))

        // Reformats the typed digits as dd/mm/aaaa while the user writes
        editText.addTextChangedListener(object : TextWatcher {
            // Guards against re-entry caused by our own setText call
            var isUpdating = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The setText below fires onTextChanged again. The flag makes that nested call
                // return at once.
                if (isUpdating) return
                isUpdating = true

                // The text is rebuilt from digits only, and a slash follows the 2nd and 4th digits
                // only when another digit comes after them. For example, "1203" gives "12/03" and
                // "12031990" gives "12/03/1990". "12" stays "12", so a slash the user deletes is
                // not added back straight away.
                val texto = s.toString().replace("[^\\d]".toRegex(), "")
                val formato = StringBuilder()

                for (i in texto.indices) {
                    formato.append(texto[i])
                    if ((i == 1 || i == 3) && i < texto.length - 1) {
                        formato.append("/")
                    }
                }

                editText.setText(formato.toString())
                // The caret goes to the end after each rebuild. coerceAtMost keeps it within the
                // text if the length filter shortened it.
                editText.setSelection(formato.length.coerceAtMost(editText.text.length))

                isUpdating = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Converts the lowercased field name to its Firestore key. Both spellings of biography map to
     * one key, and phone is handled elsewhere.
     */
    private fun mapearCampoFirestore(campo: String): String? = when (campo) {
        "nombre" -> "nombre"
        "biografía", "biografia" -> "biografia"
        "fecha de nacimiento" -> "fechaNacimiento"
        "apellidos" -> "apellidos"
        else -> null
    }


    /** False once the user has left this screen, or an earlier tap's result already moved on. */
    private fun sigueAbierta() = isAdded && findNavController().currentDestination?.id == R.id.editarCampoFragment

    private fun mostrarToast(msg: String) {
        // requireContext throws when the fragment is detached, which is why async callers check
        // isAdded before calling this.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
