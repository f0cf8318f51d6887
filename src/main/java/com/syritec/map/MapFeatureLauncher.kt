/*
 * Navigates the NavController to a destination id, with no arguments or options.
 */
package com.syritec.map

import androidx.navigation.NavController

object MapFeatureLauncher {

    fun launch(
        navController: NavController,
        destination: Int,
    ) {
        navController.navigate(destination)
    }

}
