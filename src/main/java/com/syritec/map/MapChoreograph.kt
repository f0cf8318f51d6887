/*
 * Binds the map screen's state to a Google map with clustered markers and to a bottom sheet of
 * restaurant details, and turns user actions into the constructor callbacks. State enters through
 * invalidate; until the map arrives asynchronously, the state is kept in lastState and replayed
 * from onMapReady. The marker list is shared by showData, the viewport listener and the
 * image-loaded callback, each of which pushes it into the cluster manager. A flag set before
 * programmatic camera moves keeps those moves from being reported as viewport changes.
 */
package com.syritec.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.from
import com.google.maps.android.clustering.ClusterManager
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.syritec.common.dpToPx
import com.syritec.common.getLocalDistance
import com.syritec.common.orZero
import com.syritec.map.MapScreenContract.ProfileSlice
import com.syritec.map.adapter.DatePostsAdapter
import com.syritec.map.widget.BoundariesListener
import com.syritec.map.widget.MapHolder
import com.syritec.map.widget.MapMarker
import com.syritec.map.widget.MapMarkersRenderer
import com.syritec.models.AvatarResponse.Type
import com.syritec.models.post.RestaurantResponse
import com.syritec.yummmi.feature.map.R
import com.syritec.yummmi.feature.map.databinding.BottomSheetRestaurantInfoBinding
import com.syritec.yummmi.feature.map.databinding.ScreenMapBinding
import kotlin.math.roundToInt

class MapChoreograph(
    private val binding: ScreenMapBinding,
    private val bsBinding: BottomSheetRestaurantInfoBinding,
    onRequestAction: (location: LatLng, zoom: Float) -> Unit,
    private val onMarkerClick: (id: Long, zoom: Float, location: LatLng) -> Unit,
    private val onViewportChanged: (bounds: LatLngBounds) -> Unit,
    private val onCloseDetailsClick: () -> Unit,
    private val onClose: () -> Unit,
    private val onOpenPostDetails: (id: Long) -> Unit,
    private val onOpenRestaurantDetails: () -> Unit,
) : OnMapReadyCallback, MapMarkersRenderer.Callback {

    private val context: Context
        get() = binding.root.context

    private var lastState: MapScreenContract.State? = null

    private var map: GoogleMap? = null
    private var mapRenderer: MapMarkersRenderer? = null
    /**
     * Set just before a programmatic camera move so the next viewport change is not reported
     * through onViewportChanged. The boundaries listener clears it after one event.
     */
    private var isAutoPositionChanged: Boolean = false
    private var markers: List<MapMarker> = listOf()
    private val mapHolder = MapHolder()

    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> =
        from(bsBinding.root).apply {
            // A peek height of 1 px leaves only a one-pixel strip when the sheet is collapsed.
            peekHeight = 1
            setBottomSheetCallback(object : BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // This also fires for programmatic collapses, such as showData collapsing an
                    // expanded sheet when no restaurant is selected.
                    if (newState == STATE_COLLAPSED) {
                        onCloseDetailsClick()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

    init {
        // The map arrives asynchronously, so map stays null until onMapReady runs and invalidate
        // shows loading meanwhile.
        binding.map.getFragment<SupportMapFragment>().getMapAsync(this)

        binding.cvSearch.setOnClickListener {
            // Clicks before the map is ready are ignored, because there is no camera position to
            // report yet.
            val map = this.map ?: return@setOnClickListener
            val position = map.cameraPosition
            onRequestAction(position.target, position.zoom)
        }

        binding.ivBack.setOnClickListener { onClose() }

        bsBinding.root.setOnClickListener {
            onOpenRestaurantDetails()
        }
    }

    /**
     * Every state is stored so onMapReady can replay the latest one. The my-location layer is
     * switched on once the permission is granted and is never switched off here.
     */
    fun invalidate(state: MapScreenContract.State) {
        lastState = state
        map?.let { map ->
            if (state.isPermissionGranted && !map.isMyLocationEnabled) {
                map.isMyLocationEnabled = true
            }
        }
        // The progress bar stays visible while the map is null or the state is loading; showData
        // is the only place that hides it.
        if (map != null && !state.isLoading) {
            showData(state.data, state.location, state.zoom, state.profile, state.selectedRestaurant)
        } else {
            showLoading()
        }
    }

    /**
     * Updates the sheet, moves the camera for a selection and rebuilds the markers. The sheet is
     * updated before the early return, so a null location still opens or closes the sheet but
     * leaves the previous markers on the map.
     */
    private fun showData(
        data: List<RestaurantResponse>,
        location: LatLng?,
        zoom: Float,
        profile: ProfileSlice,
        selected: RestaurantResponse?,
    ): Unit = with(binding) {
        pbProgress.isGone = true
        if (selected != null) {
            bottomSheetBehavior.state = STATE_EXPANDED
            showRestaurantInfo(selected)
        } else {
            bottomSheetBehavior.state = STATE_COLLAPSED
        }
        val map = this@MapChoreograph.map
        if (map == null || location == null) {
            return
        }

        if (selected != null) {
            // Set before animating so the viewport event this 300 ms move causes is not sent back
            // through onViewportChanged.
            isAutoPositionChanged = true
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoom), 300, null)
        }

        // Every marker uses the profile avatar URL as its icon URL, with the selected or normal
        // pin drawable. For example, with three restaurants and selected id 2, only the marker
        // with id 2 gets the selected pin.
        markers = data.map { response ->
            val isSelected = selected != null && response.id == selected.id
            val iconId = if (isSelected) {
                R.drawable.ic_default_pin_image_selected
            } else {
                R.drawable.ic_default_pin_image
            }
            MapMarker(
                icon = MapMarker.Icon.Placeholder(profile.avatar.orEmpty(), iconId),
                titleText = response.name,
                subtiteText = response.category?.name.orEmpty(),
                isSelected = isSelected,
                id = response.id,
                location = LatLng(response.latitude, response.longitude),
            )
        }

        setMarkers(markers)
    }

    /**
     * Replaces all cluster items and then re-clusters. If the cluster manager is not available,
     * nothing is added, but the markers field already holds the new list for the viewport listener
     * to use.
     */
    private fun setMarkers(markers: List<MapMarker>) {
        withMapAndClusterManager { _, cluster ->
            cluster.clearItems()
            cluster.addItems(markers)
            cluster.cluster()
        }
    }

    private fun showLoading() = with(binding) {
        pbProgress.isVisible = true
    }

    override fun onMapReady(map: GoogleMap) {
        // Setup must come first so that the replayed invalidate sees a non-null map and draws data
        // instead of loading.
        setupMap(map)
        lastState?.let { invalidate(it) }
    }

    // Runs the block only once both the map and its cluster manager are ready.
    private fun withMapAndClusterManager(block: (GoogleMap, ClusterManager<MapMarker>) -> Unit) {
        val map = map ?: return
        val clusterManager = mapHolder.clusterManager ?: return
        block.invoke(map, clusterManager)
    }

    private fun setupMap(map: GoogleMap) {
        this.map = map
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        map.isBuildingsEnabled = true
        map.isTrafficEnabled = false
        map.isIndoorEnabled = false
        // If the style resource fails to load, the error is printed and the map keeps its default
        // style.
        try {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ui: UiSettings = map.uiSettings
        ui.isMyLocationButtonEnabled = false
        ui.isMapToolbarEnabled = false
        ui.isCompassEnabled = false

        // On each viewport event, the change is reported unless it was programmatic, and the flag
        // is reset after that single event. For example, after animateCamera the first event is
        // swallowed and the next pan is reported. All current markers are then updated and
        // re-clustered.
        val listener = BoundariesListener(map) {
            if (!isAutoPositionChanged) onViewportChanged.invoke(it)
            isAutoPositionChanged = false
            withMapAndClusterManager { _, cluster ->
                markers.forEach { cluster.updateItem(it) }
                cluster.cluster()
            }
        }

        val cluster = ClusterManager<MapMarker>(context, map)
        // The click passes the current camera zoom. Returning true consumes the click, so the
        // map's default marker behaviour does not run.
        cluster.setOnClusterItemClickListener {
            onMarkerClick.invoke(it.id, map.cameraPosition.zoom, it.location)
            true
        }
        // Passing this as the callback routes finished icon loads to onImageLoaded.
        mapRenderer = MapMarkersRenderer(context, this, map, cluster)
        cluster.renderer = mapRenderer

        mapHolder.initialize(map, cluster, listener)
    }

    /**
     * Applies a loaded icon to every marker whose icon URL matches. Because showData gives all
     * markers the same profile avatar URL, one load updates every marker, re-clustering after each
     * one.
     */
    override fun onImageLoaded(icon: MapMarker.Icon) {
        withMapAndClusterManager { _, cluster ->
            markers.filter { it.icon.url == icon.url }.forEach { marker ->
                marker.icon = icon
                cluster.updateItem(marker)
                cluster.cluster()
            }
        }
    }

    /**
     * A new layout manager and a new adapter are created on every call, so each selection rebuilds
     * the posts row.
     */
    private fun showRestaurantInfo(data: RestaurantResponse) = with(bsBinding) {
        imgRestaurant.loadImage(data.avatar, roundedCorners = 10f, width = 100f, height = 100f)

        rvDatePosted.layoutManager = LinearLayoutManager(root.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        val datePostsAdapter = DatePostsAdapter {
            onOpenPostDetails.invoke(it.id)
        }
        val list = data.mapPoint?.posts.orEmpty()

        datePostsAdapter.setPosts(list)
        tvRestaurantName.text = data.name
        // The distance is multiplied by 1000 before formatting, so 1.5 becomes 1500, and a null
        // distance becomes 0.
        tvRestaurantDistance.text = data.distance.orZero().times(1000).getLocalDistance(binding.root.context)
        tvRestaurantAddress.text = data.address
        tvRestaurantCuisine.text = data.category?.name
        tvRestaurantPictureCount.text = data.pictureCount.toString()

        rvDatePosted.adapter = datePostsAdapter

        // The visitors block shows only when the visitor count is positive. All three avatars are
        // hidden first and then revealed one per visitor, so visitors past the third get no
        // avatar.
        if (data.mapPoint?.visitorsCount.orZero() > 0) {
            clUsersView.isVisible = true
            imgFirstVisitor.isGone = true
            imgSecondVisitor.isGone = true
            imgThirdVisitor.isGone = true

            val visitors = data.mapPoint?.visitors.orEmpty()
            visitors.forEachIndexed { index, visitor ->
                when (index) {
                    0 -> {
                        clUsersView.isVisible = true
                        imgFirstVisitor.isVisible = true
                        imgFirstVisitor.loadImage(
                            visitor.avatar?.getPresentAvatarFromType(Type.SMALL),
                            applyCircle = true,
                            width = 40f,
                            height = 40f,
                        )
                    }
                    1 -> {
                        imgSecondVisitor.isVisible = true
                        imgSecondVisitor.loadImage(
                            visitor.avatar?.getPresentAvatarFromType(Type.SMALL),
                            applyCircle = true,
                            width = 40f,
                            height = 40f,
                        )
                    }
                    2 -> {
                        imgThirdVisitor.isVisible = true
                        imgThirdVisitor.loadImage(
                            visitor.avatar?.getPresentAvatarFromType(Type.SMALL),
                            applyCircle = true,
                            width = 40f,
                            height = 40f,
                        )
                    }
                }
            }

            val visitorsList = data.mapPoint?.visitors.orEmpty()
            if (visitorsList.isNotEmpty()) {
                // With four visitors this reads as the first visitor's first name followed by "and
                // 3 others have been here". With one visitor it reads as the name followed by "has
                // been here".
                val text = if (visitorsList.size > 1) {
                    "${visitorsList[0].firstName.orEmpty()} and ${visitorsList.size - 1} others have been here"
                } else {
                    "${visitorsList[0].firstName.orEmpty()} has been here"
                }
                bsBinding.tvVisitors.text = text

            } else {
                // A positive count with an empty visitor list still hides the block and clears the
                // text.
                bsBinding.tvVisitors.text = ""
                clUsersView.isGone = true
            }
        } else {
            clUsersView.isGone = true
        }
    }
}

// Picasso keeps only weak references to targets, so in-flight targets are held here until done.
private val pendingTargets = mutableSetOf<Target>()

// Loads the image at url, optionally resized to width x height (dp) and rounded. A missing (null or
// empty) url shows the placeholder.
private fun ImageView.loadImage(
    url: String?,
    applyCircle: Boolean = false,
    roundedCorners: Float? = null,
    width: Float? = null,
    height: Float? = null,
) {
    // Placeholder and error use the same drawable, so a failed load looks the same as a missing
    // URL.
    val creator = Picasso.get().load(url?.ifEmpty { null })
        .placeholder(R.drawable.ic_syritec_large_white)
        .error(R.drawable.ic_syritec_large_white)
    // Resizing happens only when both sizes are given. The dp values are converted to pixels, and
    // centerCrop then fills the box, cropping overflow.
    if (width != null && height != null) {
        creator.resize(
            width.dpToPx(context).roundToInt(),
            height.dpToPx(context).roundToInt(),
        )
        creator.centerCrop()
    }
    // A custom target is used instead of loading into the view directly, so the bitmap can be
    // wrapped in a rounded or circular drawable before it is shown.
    val target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            pendingTargets.remove(this)
            val drawable: RoundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(this@loadImage.context.resources, bitmap)
            drawable.isCircular = applyCircle
            // Setting cornerRadius clears isCircular, so a given radius wins over applyCircle.
            if (roundedCorners != null) {
                drawable.cornerRadius = roundedCorners.dpToPx(this@loadImage.context)
            }
            this@loadImage.setImageDrawable(drawable)
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            pendingTargets.remove(this)
            this@loadImage.setImageDrawable(errorDrawable)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            this@loadImage.setImageDrawable(placeHolderDrawable)
        }
    }
    // The target is added before the load starts so it stays referenced while the load runs. Both
    // the success and failure callbacks remove it.
    pendingTargets.add(target)
    creator.into(target)
}
