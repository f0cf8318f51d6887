/*
 * Drives a map screen that asks for location permissions when created and, if they are granted and
 * a last location is known, loads restaurants near that point. Restaurants from successive loads
 * collect in one set and are published to state as a list. Intents can start a new load, move the
 * camera and select a marker, drop the selection when it leaves the viewport, or open detail
 * screens through the feature launcher. Every state change goes through updateState or withState.
 */
package com.syritec.map

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.syritec.common.LastLocationProvider
import com.syritec.common.PermissionManager
import com.syritec.common.isAllGranted
import com.syritec.common.navigation.FeatureLauncher
import com.syritec.common.navigation.LauncherContract
import com.syritec.common.viewmodel.BaseViewModel
import com.syritec.models.post.RestaurantResponse
import com.syritec.profile.ProfileRepository
import com.syritec.repository.MapRepository
import com.syritec.resource.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MapScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val mapRepository: MapRepository,
    private val profileRepository: ProfileRepository,
    private val featureLauncher: FeatureLauncher,
    private val lastLocationProvider: LastLocationProvider,
    private val permissionManager: PermissionManager
) : BaseViewModel<MapScreenContract.Intent, MapScreenContract.State, MapScreenContract.Effect>(
    savedStateHandle
) {
    /**
     * Holds restaurants from every successful load. It is not cleared on failure, so a later
     * success publishes the older entries together with the new ones.
     */
    private val data = mutableSetOf<RestaurantResponse>()

    init {
        viewModelScope.launch {
            val permissions = permissionManager.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )

            // The location is read only when all requested permissions are granted. Otherwise no
            // location lookup is made.
            val lastLocation = if (permissions.isAllGranted()) {
                lastLocationProvider.getLastLocation()
            } else {
                null
            }

            // Granted permissions with no known last location end up in the else branch. There
            // isPermissionGranted is true, loading stops and no restaurants are fetched.
            if (lastLocation != null) {
                updateState {
                    copy(
                        isPermissionGranted = true
                    )
                }
                // The first load uses zoom 10, the same zoom as the initial state.
                makeCall(
                    LatLng(lastLocation.latitude, lastLocation.longitude),
                    10f
                )
            } else {
                updateState {
                    copy(
                        isPermissionGranted = permissions.isAllGranted(),
                        isLoading = false
                    )
                }
            }
        }
    }

    private fun makeCall(location: LatLng, zoom: Float) {
        // State is set before the coroutine starts, so the spinner, camera target and zoom update
        // at once, ahead of any network result.
        updateState {
            copy(
                isLoading = true,
                location = location,
                zoom = zoom
            )
        }

        viewModelScope.launch {
            // A failed profile load is not fatal. It becomes null, and the restaurant request
            // still runs after it, not in parallel.
            val getProfileResult =
                (profileRepository.getProfile() as? Resource.Success)?.data

            val getCloseRestaurantsResult =
                mapRepository.getRestaurants(location.latitude, location.longitude)

            if (getCloseRestaurantsResult is Resource.Success) {
                // Stored restaurants with the same id are replaced by the freshly loaded ones
                val toRemove = getCloseRestaurantsResult.data.data.mapNotNull { newResponse ->
                    data.find { it.id == newResponse.id }
                }

                // Removing the matched entries first lets the new objects win. A set's addAll
                // leaves an element that is already present in place instead of overwriting it.
                data.removeAll(toRemove)
                data.addAll(getCloseRestaurantsResult.data.data)

                // The first restaurant in the response becomes the selection, and the camera moves
                // to it. An empty response leaves the selection and the camera location as they
                // were.
                val selectedRestaurant = getCloseRestaurantsResult.data.data.firstOrNull()

                // Snapshot of the merged set, so state gets a list instead of the mutable set.
                val restaurants = data.toList()
                if (selectedRestaurant != null) {
                    updateState {
                        // If the profile load did not succeed, the current profile is kept.
                        copy(
                            isLoading = false,
                            data = restaurants,
                            profile = getProfileResult?.toSlice() ?: profile,
                            location = selectedRestaurant.location(),
                            selectedRestaurant = selectedRestaurant
                        )
                    }
                }

                if (selectedRestaurant == null) {
                    updateState {
                        copy(
                            isLoading = false,
                            data = restaurants,
                            profile = getProfileResult?.toSlice() ?: profile
                        )
                    }
                }
            }

            // On failure, the displayed list is emptied and the profile is left unchanged. The set
            // still keeps earlier results.
            if (getCloseRestaurantsResult is Resource.Failure) {
                updateState {
                    copy(
                        isLoading = false,
                        data = emptyList()
                    )
                }
                // Every failure kind is only printed to standard output.
                when (getCloseRestaurantsResult) {
                    is Resource.Failure.HttpFailure -> println(getCloseRestaurantsResult)
                    is Resource.Failure.NetworkFailure -> println(getCloseRestaurantsResult)
                    is Resource.Failure.UnknownFailure -> println(getCloseRestaurantsResult)
                }
            }
        }
    }

    override fun handleIntent(intent: MapScreenContract.Intent) {
        when (intent) {
            is MapScreenContract.Intent.OnRequestClick -> makeCall(intent.location, intent.zoom)
            is MapScreenContract.Intent.OnMarkerClick -> updateState {
                copy(
                    location = intent.location,
                    zoom = intent.zoom,
                    selectedRestaurant = data.firstOrNull { it.id == intent.id }
                )
            }

            is MapScreenContract.Intent.OnChangeViewPort -> withState {
                // The selection survives only while its location lies inside the new bounds.
                // Panning it off screen clears it.
                val updatedRestaurant = selectedRestaurant
                    ?.takeIf { intent.latLngBounds.contains(it.location()) }
                updateState {
                    copy(
                        selectedRestaurant = updatedRestaurant
                    )
                }
            }

            MapScreenContract.Intent.OnCloseDetails -> updateState {
                copy(selectedRestaurant = null)
            }

            is MapScreenContract.Intent.OnOpenPostDetails -> {
                featureLauncher.launchFeature(
                    LauncherContract.PostDetails(
                        postId = intent.postId
                    )
                )
            }

            is MapScreenContract.Intent.OnOpenRestaurantDetails -> withState {
                // Nothing is launched when no restaurant is selected.
                selectedRestaurant?.let {
                    featureLauncher.launchFeature(
                        LauncherContract.RestaurantDetails(restaurant = it)
                    )
                }
            }
        }
    }

    /**
     * Starts in loading with an empty placeholder profile. The init block turns loading off itself
     * only when no location is available; otherwise the restaurant load does so.
     */
    override fun initialState(savedStateHandle: SavedStateHandle): MapScreenContract.State {
        return MapScreenContract.State(
            isPermissionGranted = false,
            isLoading = true,
            data = emptyList(),
            profile = MapScreenContract.ProfileSlice("", "", null),
            zoom = 10f
        )
    }
}
