/*
 * Hosts a navigation graph and turns LauncherContract values from the injected FeatureLauncher
 * into screen changes. In onCreate the activity collects the launcher's navFlow. Once its
 * subscription is active, and only on a fresh start, it requests the Map contract. That contract
 * comes back through the same flow and navigates with MapFeatureLauncher and this activity's
 * NavController. PostDetails and RestaurantDetails contracts go to LegacyFeatureLauncher together
 * with this activity.
 */
package com.syritec.app_entry

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.syritec.common.PermissionManager
import com.syritec.common.navigation.FeatureLauncher
import com.syritec.common.navigation.LauncherContract
import com.syritec.common.navigation.LegacyFeatureLauncher
import com.syritec.map.MapFeatureLauncher
import com.syritec.yummmi.app_entry.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.onSubscription

@AndroidEntryPoint
class FeatureActivity : Hilt_FeatureActivity(R.layout.activity_feature) {

    @Inject
    lateinit var featureLauncher: FeatureLauncher

    @Inject
    lateinit var legacyFeatureLauncher: LegacyFeatureLauncher

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Resolved on first access, inside collect, once the layout passed to the constructor is in
     * place; the cast requires the container to hold a NavHostFragment.
     */
    internal val navController: NavController by lazy {
        (findViewById<FragmentContainerView>(R.id.container).getFragment<Fragment>() as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection pauses below STARTED, so navigation never runs while stopped. A new collector
        // receives only contracts emitted after it subscribes.
        lifecycleScope.launchWhenStarted {
            // Sending from onSubscription ensures this collector is registered before the Map
            // contract is emitted; with no replay, a tryEmit made earlier would be lost.
            featureLauncher.navFlow.onSubscription {
                // Skipped when the activity is recreated, so a restored back stack is not pushed
                // to Map a second time.
                if (savedInstanceState == null) {
                    featureLauncher.launchFeature(LauncherContract.Map)
                }
            }.collect { contract ->
                when (contract) {
                    LauncherContract.Map -> {
                        MapFeatureLauncher.launch(
                            navController = navController,
                            destination = R.id.navigateToMapFeature
                        )
                    }
                    is LauncherContract.PostDetails -> {
                        legacyFeatureLauncher.openPostDetails(this@FeatureActivity, contract.postId)
                    }
                    is LauncherContract.RestaurantDetails -> {
                        legacyFeatureLauncher.openRestaurantDetails(this@FeatureActivity, contract.restaurant)
                    }
                }
            }
        }
    }
}
