/*
 * Lets the user pick one value from a list of options passed as navigation args and saves it to
 * Firestore. It saves to the document usuarios/{uid}/PrefExp/datos, under the field named by
 * args.campo. The radio buttons are built at runtime from args.opciones, and the ones listed in
 * args.seleccionadas start checked. Tapping save writes with merge, so other preference fields in
 * the document survive. The screen closes only once the write succeeds.
 */
package com.gartatec.app

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.lorvilix.gartatec.R

class SeleccionarPrefFragment : Fragment(R.layout.fragment_seleccionar_pref) {

    /**
     * Read lazily from the fragment's arguments on first access, which happens in onViewCreated.
     */
    private val args: SeleccionarPrefFragmentArgs by navArgs()
    private lateinit var db: FirebaseFirestore
    private lateinit var auth: FirebaseAuth

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        db = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()

        val tvTitulo = view.findViewById<TextView>(R.id.tituloSeleccion)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroupSeleccion)
        val btnGuardar = view.findViewById<View>(R.id.btnGuardarSeleccion)
        val btnClose = view.findViewById<View>(R.id.closeSelectPref)

        tvTitulo.text = args.titulo

        // Generar RadioButtons dinámicamente
        args.opciones.forEach { opcion ->
            val rb = RadioButton(requireContext()).apply {
                text = opcion
                // seleccionadas may be null, and comparing with true turns that case into
                // unchecked.
                isChecked = args.seleccionadas?.contains(opcion) == true
                setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
                textSize = 16f
                buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.radio_orange_tint)

                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // setMargins takes pixels, so this spacing does not scale with screen density.
                    setMargins(0, 8, 0, 8)
                }
            }
            // RadioGroup gives each added button without an id a generated one, which is what
            // checkedRadioButtonId returns later.
            radioGroup.addView(rb)
        }

        btnClose.setOnClickListener {
            findNavController().navigateUp()
        }

        btnGuardar.setOnClickListener {
            // The value is -1 when nothing is checked, findViewById then returns null, and the tap
            // saves nothing and shows no message.
            val selectedId = radioGroup.checkedRadioButtonId
            val radioSeleccionado = radioGroup.findViewById<RadioButton>(selectedId)
            val seleccion = radioSeleccionado?.text?.toString()

            // Without a signed-in user the tap does nothing.
            auth.currentUser?.let { user ->
                if (seleccion != null) {
                    // The key comes from args.campo. For example, campo "idioma" with the
                    // "Español" option checked writes {idioma: "Español"}, and merge leaves other
                    // fields untouched.
                    val datos = mapOf(args.campo to seleccion)
                    db.collection("usuarios")
                        .document(user.uid)
                        .collection("PrefExp")
                        .document("datos")
                        .set(datos, SetOptions.merge())
                        .addOnSuccessListener {
                            // The screen closes only after the write succeeds. On failure it stays
                            // open with a toast. Once the user has left, or a second tap already
                            // closed it, there is nothing to close.
                            if (!isAdded || findNavController().currentDestination?.id != R.id.seleccionarPrefFragment) return@addOnSuccessListener
                            findNavController().navigateUp()
                        }
                        .addOnFailureListener {
                            // The toast needs a context, and the callback may arrive after the
                            // fragment has been removed.
                            if (!isAdded) return@addOnFailureListener
                            Toast.makeText(requireContext(), "Error al guardar preferencia", Toast.LENGTH_SHORT).show()
                        }
                }
            }
        }
    }
}
