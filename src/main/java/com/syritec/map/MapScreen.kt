/*
 * Hosts the map screen as a Hilt fragment. The screen binding, the bottom-sheet binding and a
 * MapChoreograph are created through delegates tied to this fragment. Each choreograph callback
 * turns a user action into an Intent sent to MapScreenViewModel. Each new State is passed to the
 * choreograph's invalidate, and effects are matched but cause no action.
 */
package com.syritec.map

import androidx.fragment.app.viewModels
import com.syritec.common.LifecycleDelegate
import com.syritec.common.fragment.FragmentViewBindingDelegate
import com.syritec.yummmi.feature.map.databinding.ScreenMapBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapScreen : Hilt_MapScreen<
        MapScreenViewModel,
        MapScreenContract.State,
        MapScreenContract.Intent,
        MapScreenContract.Effect
    >() {

    override val viewModel: MapScreenViewModel by viewModels()

    override val binding by FragmentViewBindingDelegate(ScreenMapBinding::class.java, this)
    // The bottom-sheet binding is read from the screen binding, not inflated separately.
    private val bsBinding by LifecycleDelegate(this) { binding.BottomSheetBehaviorRestaurantInfo }
    private val choreographer by LifecycleDelegate(this) {
        MapChoreograph(
            binding,
            bsBinding,
            onRequestAction = { location, zoom ->
                viewModel.sendIntent(MapScreenContract.Intent.OnRequestClick(location, zoom))
            },
            onMarkerClick = { id, zoom, location ->
                viewModel.sendIntent(MapScreenContract.Intent.OnMarkerClick(id, zoom, location))
            },
            onViewportChanged = { bounds ->
                viewModel.sendIntent(MapScreenContract.Intent.OnChangeViewPort(bounds))
            },
            onCloseDetailsClick = {
                viewModel.sendIntent(MapScreenContract.Intent.OnCloseDetails)
            },
            onClose = { activity?.onBackPressed() },
            onOpenPostDetails = { id ->
                viewModel.sendIntent(MapScreenContract.Intent.OnOpenPostDetails(id))
            },
            onOpenRestaurantDetails = {
                viewModel.sendIntent(MapScreenContract.Intent.OnOpenRestaurantDetails)
            }
        )
    }

    override fun handleState(state: MapScreenContract.State) {
        choreographer.invalidate(state)
    }

    override fun handleEffect(effect: MapScreenContract.Effect) {
        // The when is exhaustive, so adding a new Effect forces a branch here. Stub currently does
        // nothing.
        when (effect) {
            MapScreenContract.Effect.Stub -> Unit
        }
    }

}
