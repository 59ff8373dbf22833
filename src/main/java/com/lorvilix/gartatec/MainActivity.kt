package com.lorvilix.gartatec

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // This navigation version leaves back to the fragment manager, which the fragment version
        // here does not report to the nav controller: back goes to the nav controller instead.
        (navHost.navController as NavHostController).setOnBackPressedDispatcher(onBackPressedDispatcher)
        findViewById<BottomNavigationView>(R.id.bottom_navigation_cliente).setupWithNavController(navHost.navController)
    }
}
