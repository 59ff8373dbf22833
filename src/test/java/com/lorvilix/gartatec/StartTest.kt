/*
 * Launches the app, prints the visible texts of its first screen, and checks that it opens on
 * login with the three-item bottom bar in order.
 */
package com.lorvilix.gartatec

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The README's start command runs this: it launches the app and prints its first screen. */
class StartTest : AppTest() {

    @Test
    fun startsOnLoginWithBottomBar() {
        launch()
        println("== " + activity.getString(R.string.app_name) + ": first screen ==")
        printTexts(activity.window.decorView)

        assertEquals(R.id.loginFragment, destination())
        assertEquals("Continuar con Google", text(R.id.btnGoogleSignIn))
        assertEquals("Ver más", text(R.id.btnVerMas))
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_cliente)
        assertEquals(listOf("Experiencias", "Reservaciones", "Mi perfil"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        assertTrue(bar.isShown)
    }

    /**
     * Walks the view tree depth first, skipping any view that is not VISIBLE together with its
     * children; buttons print too, being TextViews.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("[${view.javaClass.simpleName}] ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
