/*
 * Shows listing ads as markers on a map, with a horizontal, page-snapping strip of ad cards in a
 * bottom sheet, and keeps the selected marker and the visible card in step. The location
 * permission result from onCreate decides whether the camera starts at the device's last location
 * or at a center read from resources. Camera moves and data updates that arrive before onMapReady
 * are stored as pending Runnables and run once the map exists. Camera idle events feed a
 * BehaviorSubject that is debounced and forwarded to the listing callback as visible bounds.
 * Markers are keyed by each ad's internal key in a bidirectional map, so a tapped marker finds its
 * card and a scrolled card finds its marker.
 */
package tj.somon.somontj.ui.listing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.realm.OrderedCollectionChangeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

import timber.log.Timber;

import tj.somon.somontj.R;
import tj.somon.somontj.helper.OnAdapterSingleClickListener;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.LiteAdOrderType;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.ui.base.AdChanges;

public class MapListingFragment extends BaseListingFragment
        implements OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener {

    /**
     * Request code passed to startResolutionForResult in showLocationSettingDialog;
     * onActivityResult recenters the camera when a result with this code comes back.
     */
    private static final int REQUEST_CHECK_SETTINGS = 789;
    @BindView(R.id.nsvBottom)
    View mBottomSheet;
    @BindView(R.id.rvMapAds)
    RecyclerView mRvAds;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    private FusedLocationProviderClient mFusedLocationClient;
    private Unbinder mUnbinder;
    /**
     * Controls the sheet holding the card strip: it is hideable, collapsed to the peek height on
     * creation and while loading, and expanded from collapsed when a marker is selected.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    /**
     * Null until onMapReady; code that needs it either checks it or defers work through
     * mPendingInitialPositionMove and mPendingMapUpdate.
     */
    @Nullable
    private GoogleMap mMap;
    /**
     * Created in onStart and set to null in onStop, so it exists only between those calls;
     * onCameraIdle pushes the visible bounds into it.
     */
    private BehaviorSubject<LatLngBounds> mBehaviorSubject;
    /**
     * Holds the permission request subscription made in onCreate; it is disposed in onStop.
     */
    private Disposable mSubscribe;
    /**
     * Holds the debounced camera-bounds subscription made in onStart; it is disposed in onStop.
     */
    private Disposable mSubscribe1;
    /**
     * Set just before the programmatic camera move in restoreState so that the idle event it
     * causes is not reported as new bounds; onCameraIdle clears it after every idle event. For
     * example, restoring a saved zoom moves the camera, idle fires with skip=true, no bounds are
     * emitted, and the flag returns to false.
     */
    private AtomicBoolean mIgnoreMapIdleEvent = new AtomicBoolean();
    private FastItemAdapter<LineLiteAdViewModel> mFastItemAdapter = new FastItemAdapter<>();
    private AdListingFavoriteClickEvent<LineLiteAdViewModel> favoriteEventHook;
    private LinearLayoutManager mLayoutManager;
    /**
     * Maps an ad's internal key to its marker and back; addMarkersOnMap clears and refills it each
     * time data is shown, so it holds only markers on the current map and only ads with
     * coordinates.
     */
    private BiMap<String, Marker> mMarkerMap = HashBiMap.create();
    /**
     * Internal key of the marker last chosen by tap; saveState records the visible card's key only
     * when this is non-null.
     */
    @Nullable
    private String mSelectedAdKey;
    private RxPermissions mRxPermissions;
    /**
     * True while the permission request subscription is active; saveState skips storing the camera
     * position during that time.
     */
    private boolean mPermissionRequest = false;
    @Nullable
    private Runnable mPendingInitialPositionMove;
    /**
     * Latest data update received before the map was ready; each new call to show replaces the
     * previous one, so only the newest data is drawn in onMapReady.
     */
    @Nullable
    private Runnable mPendingMapUpdate;

    static MapListingFragment newInstance() {
        final Bundle args = new Bundle();
        MapListingFragment fragment = new MapListingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        mRxPermissions = new RxPermissions(activity);
        // RxPermissions emits one boolean that is true only if both location permissions are
        // granted. A grant reads the last location through requestLocation, and a denial moves to
        // the resource center. Because the map is usually not ready yet, that move is normally
        // stored as pending.
        mSubscribe = mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .doOnSubscribe(disposable -> mPermissionRequest = true)
                .doFinally(() -> mPermissionRequest = false)
                .subscribe(granted -> {
                    if (granted) {
                        requestLocation();
                    } else {
                        moveCameraToInitialPosition(null);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ad_map_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // With item animations off, the notify calls in showMapData update the cards without
        // animated transitions.
        mRvAds.setItemAnimator(null);
        mRvAds.setAdapter(mFastItemAdapter);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvAds.setLayoutManager(mLayoutManager);

        mFastItemAdapter.withOnClickListener(new OnAdapterSingleClickListener<>((v, adapter, item, position) -> {
            mListingUICallback.onItemClicked(item.getLiteAd(), position);
            // Returning false leaves the click unconsumed after the callback has opened the ad.
            return false;
        }));

        // The hook logs favorite clicks and then hands them to the base event class, which reports
        // them through mListingUICallback.
        favoriteEventHook = new AdListingFavoriteClickEvent<LineLiteAdViewModel>(mListingUICallback) {
            @Override
            public void onClick(View v, int position, FastAdapter<LineLiteAdViewModel> fastAdapter, LineLiteAdViewModel item) {
                Timber.v("FavoriteClickedEvent (MAP): adId=%d at %d", item.getLiteAd().getId(), position);
                super.onClick(v, position, fastAdapter, item);
            }

            @Nullable
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                LineLiteAdViewModel.LiteAdViewHolder holder = (LineLiteAdViewModel.LiteAdViewHolder) viewHolder;
                Timber.v("FavoriteClickedEvent (MAP): onBind %s ", holder.cbFavorite);

                // Returning the favorite checkbox binds this hook to that view only, so taps on it
                // go here rather than to the item click listener.
                return holder.cbFavorite;
            }
        };
        mFastItemAdapter.withEventHook(favoriteEventHook);
        // When a scroll settles, the first visible card's ad is looked up in mMarkerMap and its
        // marker is highlighted. Cards and markers are built from the same ads with coordinates,
        // so each card has a marker.
        mRvAds.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (position != -1) {
                        LineLiteAdViewModel item = mFastItemAdapter.getAdapterItem(position);
                        if (item != null) {
                            String key = item.getLiteAd().getInternalKey();
                            Marker marker = mMarkerMap.get(key);
                            displayAsSelected(marker);
                        }
                    }
                }
            }
        });
        // Snapping makes the strip rest on one card at a time, so the first visible position is
        // the card the user settled on.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRvAds);

        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        mBottomSheetBehavior.setHideable(true);
        // The peek height keeps a top handle visible while the sheet is collapsed.
        mBottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.map_listing_top_handle_height));
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NestedScrollSupportMapFragment mapFragment = (NestedScrollSupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            // When the map fragment's listener fires, the outer listing is told to stop scrolling,
            // so map drags are not taken by the parent.
            mapFragment.setListener(() -> {
                if (mListingUICallback != null) {
                    mListingUICallback.disableScroll();
                }
            });

            changeLocationButtonPosition(mapFragment.getView());

            // onMapReady on this fragment receives the map asynchronously; until then mMap stays
            // null.
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Looks up two child views by numeric id inside the map view and finds the location button in
     * the parent of the first. It returns early if the map view or the first view is missing, then
     * places the button with raw pixel margins of 30 on the left and bottom.
     */
    private void changeLocationButtonPosition(View googleMapView) {
        if (googleMapView == null) return;

        final int map_location_view_id = Integer.parseInt("1");
        final int map_location_button_id = Integer.parseInt("2");

        if (googleMapView.findViewById(map_location_view_id) == null) return;

        final View locationButton = ((View) googleMapView.findViewById(map_location_view_id).getParent()).findViewById(map_location_button_id);
        final RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        // position at the bottom left
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.setMargins(30, 0, 0, 30);
    }

    @Override
    public void onStart() {
        super.onStart();
        mBehaviorSubject = BehaviorSubject.create();
        // Debouncing by 1000 ms lets only the last bounds of a burst reach the callback. For
        // example, three idle events 300 ms apart produce one onCameraIdle callback, one second
        // after the third. Errors are only logged.
        mSubscribe1 = mBehaviorSubject
                .subscribeOn(Schedulers.io())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bounds -> mListingUICallback.onCameraIdle(bounds), Timber::e);

    }

    @Override
    public void onStop() {
        // Completing the subject ends the debounced stream; the field is then nulled and a new
        // subject is built in the next onStart.
        mBehaviorSubject.onComplete();
        mBehaviorSubject = null;
        mSubscribe.dispose();
        mSubscribe1.dispose();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both clients are rebuilt in the next onCreate.
        mFusedLocationClient = null;
        mRxPermissions = null;
    }

    @Override
    public void onCameraMove() {
        // ignore
    }

    @Override
    public void onCameraIdle() {
        Timber.v("onCameraIdle (skip=%s)", mIgnoreMapIdleEvent.get());

        // Only camera settles not caused by restoreState report their bounds; the flag is reset
        // below whatever its value was.
        if (!mIgnoreMapIdleEvent.get()) {
            VisibleRegion visibleRegion = mMap.getProjection().getVisibleRegion();
            mBehaviorSubject.onNext(visibleRegion.latLngBounds);
        }

        mIgnoreMapIdleEvent.set(false);
    }

    @Override
    public void show(AdChanges changes, ListingViewState state, String timeZone, Category category) {
        super.show(changes, state, timeZone, category);

        // The base class handles the data first; the map part waits for onMapReady if the map is
        // not yet available.
        if (mMap == null) {
            mPendingMapUpdate = () -> showMapData(changes, state, timeZone);
        } else {
            showMapData(changes, state, timeZone);
        }
    }

    @Override
    protected void saveState(ListingViewState state) {
        Timber.v("saveState");
        // The scroll state is always saved. The camera is saved only when the map exists and no
        // permission dialog is pending.
        state.setScrollState(mRvAds.getLayoutManager().onSaveInstanceState());
        if (mMap != null && !mPermissionRequest) {
            final CameraPosition cameraPosition = mMap.getCameraPosition();
            state.setMapCameraPosition(cameraPosition.target);
            state.setMapCameraZoom(cameraPosition.zoom);
        }
        // The key saved is that of the first visible card, which is not necessarily the tapped
        // marker's key if the user scrolled afterwards.
        if (mSelectedAdKey != null) {
            int position = ((LinearLayoutManager) mRvAds.getLayoutManager()).findFirstVisibleItemPosition();
            if (position != -1 && position < mFastItemAdapter.getItemCount()) {
                LineLiteAdViewModel item = mFastItemAdapter.getAdapterItem(position);
                if (item != null) {
                    state.setSelectedAdKey(item.getLiteAd().getInternalKey());
                }
            }

        }
    }

    @Override
    protected void restoreState(@Nullable ListingViewState state) {
        Timber.v("restoreState state=%s", state);
        // A null state means nothing to restore, and the current camera and selection are kept.
        if (state == null) {
            return;
        }
        Parcelable scrollState = state.getScrollState();
        mRvAds.getLayoutManager().onRestoreInstanceState(scrollState);

        String selectedAdKey = state.getSelectedAdKey();
        // A missing or unknown key yields no marker, so no selection is shown.
        Marker marker = mMarkerMap.get(selectedAdKey);
        if (marker != null) {
            setSelectedMarker(marker);
        }

        if (mMap != null) {
            final LatLng position = state.getMapCameraPosition();
            final Float zoom = state.getMapCameraZoom();
            if (zoom != null && position != null) {
                // Raising the flag before moveCamera keeps the resulting idle event from
                // triggering a bounds reload.
                mIgnoreMapIdleEvent.set(true);

                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(position, zoom);
                mMap.moveCamera(update);
            }
        } else {
            Timber.v("restoreState: map is not ready -> no zoom/position can be restored");
        }
    }

    @Override
    public void showLoadingProgress() {
        super.showLoadingProgress();
        mProgressBar.setVisibility(View.VISIBLE);
        // Collapsing the sheet while loading hides the cards that are about to be replaced.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void hideLoadingProgress(boolean isRefreshing, boolean isEmpty, LiteAdOrderType orderType) {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Timber.v("onMarkerClick: %s", marker.getTag());
        setSelectedMarker(marker);
        // Returning true consumes the tap, so the map's default behavior of centering on the
        // marker and opening an info window does not run.
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Timber.v("onMapReady");

        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        // The location layer is enabled only when both permissions are already granted; otherwise
        // the camera goes straight to the resource center.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        } else {
            moveCameraToInitialPosition(null);
        }

        googleMap.setBuildingsEnabled(true);
        googleMap.setOnCameraMoveListener(this);
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnMarkerClickListener(this);

        googleMap.setOnMyLocationButtonClickListener(() -> {
            showLocationSettingDialog();
            // Returning false keeps the default behavior of moving the camera to the user's
            // location while the settings check runs.
            return false;
        });

        // The pending camera move runs before the pending data update, so a camera position
        // restored from saved state overrides the initial position.
        if (mPendingInitialPositionMove != null) {
            mPendingInitialPositionMove.run();
            mPendingInitialPositionMove = null;
        }
        if (mPendingMapUpdate != null) {
            mPendingMapUpdate.run();
            mPendingMapUpdate = null;
        }

    }

    /**
     * Checks whether device settings satisfy a high-accuracy request with a 30 s interval and a 5
     * s fastest interval. Only failures that offer a resolution show the system dialog, whose
     * result arrives in onActivityResult with REQUEST_CHECK_SETTINGS.
     */
    private void showLocationSettingDialog() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        Activity activity = getActivity();
        if (activity != null) {
            SettingsClient client = LocationServices.getSettingsClient(activity);
            Task<LocationSettingsResponse> task = client
                    .checkLocationSettings(builder.build());

            task.addOnFailureListener(activity, e -> {
                if (e instanceof ResolvableApiException) {
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                        Timber.e(sendEx);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whatever the resultCode, the camera moves to the center from the country_center
        // resources.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            moveCameraToInitialPosition(null);
        }
    }

    private void showMapData(AdChanges changes, ListingViewState state, String timeZone) {
        Timber.v("showMapData (hasState=%s)", state != null);
        // All markers are removed and rebuilt, so highlight state held on old markers is lost and
        // must be reapplied below.
        mMap.clear();
        addMarkersOnMap(changes.mAds, state);

        // One shared Glide request builder serves every card, with the same placeholder for
        // loading, error and null images.
        RequestBuilder<Drawable> builder = Glide.with(this)
                .asDrawable()
                .placeholder(R.drawable.photo_placeholder)
                .error(R.drawable.photo_placeholder)
                .fallback(R.drawable.photo_placeholder)
                .apply(RequestOptions.centerCropTransform());

        List<LineLiteAdViewModel> items = new ArrayList<>();
        for (final LiteAd ad : changes.mAds) {
            // Ads without coordinates get neither a card nor a marker, which keeps the card list
            // and mMarkerMap aligned.
            if (ad.getCoordinates() != null) {
                LineLiteAdViewModel item = new LineLiteAdViewModel(ad).withTimeZone(timeZone);
                item.withRequestBuilder(builder);
                items.add(item);
            }
        }
        mFastItemAdapter.setNewList(items);
        // If any change range array is missing, the whole list is redrawn instead of applying
        // ranged updates.
        if (changes.deletionRanges == null || changes.insertionRanges == null
                || changes.changeRanges == null) {
            mFastItemAdapter.notifyDataSetChanged();
            restoreState(state);
        } else {

            // update the FastItemAdapter
            // first remove items
            for (int i = changes.deletionRanges.length - 1; i >= 0; i--) {
                OrderedCollectionChangeSet.Range range = changes.deletionRanges[i];
                mFastItemAdapter.notifyAdapterItemRangeRemoved(range.startIndex, range.length);
            }
            // then insert the new ones
            for (OrderedCollectionChangeSet.Range range : changes.insertionRanges) {
                mFastItemAdapter.notifyAdapterItemRangeInserted(range.startIndex, range.length);
            }
            // update the changed elements
            for (OrderedCollectionChangeSet.Range range : changes.changeRanges) {
                mFastItemAdapter.notifyAdapterItemRangeChanged(range.startIndex, range.length);
            }

            restoreState(state);
            // Without saved state, the rebuilt markers are all orange, so the previously tapped
            // ad's marker is highlighted again if it still exists.
            if (state == null && mSelectedAdKey != null) {
                Marker marker = mMarkerMap.get(mSelectedAdKey);
                if (marker != null) {
                    displayAsSelected(marker);
                }
            }
        }

    }

    @Override
    public void setListingUICallback(ListingUICallback listingUICallback) {
        super.setListingUICallback(listingUICallback);
        // The hook exists only after onCreateView; before that, the new callback is passed to it
        // when it is created.
        if (favoriteEventHook != null) {
            favoriteEventHook.setCallback(mListingUICallback);
        }
    }

    /**
     * Highlights the marker, finds its key through the inverse map, and scrolls the strip to the
     * first card with that key. A collapsed sheet is expanded, while a hidden one stays hidden.
     */
    private void setSelectedMarker(Marker marker) {
        Timber.v("setSelectedMarker: %s", marker.getTag());
        displayAsSelected(marker);

        mSelectedAdKey = mMarkerMap.inverse().get(marker);
        List<LineLiteAdViewModel> adapterItems = mFastItemAdapter.getAdapterItems();
        for (int i = 0; i < adapterItems.size(); i++) {
            LineLiteAdViewModel item = adapterItems.get(i);
            if (ObjectsCompat.equals(item.getLiteAd().getInternalKey(), mSelectedAdKey)) {

                mLayoutManager.scrollToPosition(i);
                break;
            }
        }

        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * The selected marker is the one with z-index 1. The first such marker found is reset to the
     * small orange icon, so at most one marker stays highlighted. The new marker is drawn at twice
     * the size and raised above the others.
     */
    private void displayAsSelected(Marker marker) {
        Timber.v("displayAsSelected: %s", marker.getTag());
        Set<Map.Entry<String, Marker>> entries = mMarkerMap.entrySet();
        for (Map.Entry<String, Marker> entry : entries) {
            Marker oldSelectedMarker = entry.getValue();
            if (oldSelectedMarker.getZIndex() == 1) {
                oldSelectedMarker.setZIndex(0);
                oldSelectedMarker.setIcon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_i_map_orange, 1f));
                break;
            }
        }

        marker.setIcon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_i_map_bigred, 2f));
        marker.setZIndex(1);
    }

    /**
     * Each marker's tag is the ad's index in the full list, skipped ads included. For example, if
     * the first ad has no coordinates, the second ad's marker is tagged 1. Without state, all
     * markers start orange at z-index 0; with state, the saved key's marker is enlarged and
     * raised.
     */
    private void addMarkersOnMap(List<LiteAd> list, @Nullable ListingViewState state) {
        mMarkerMap.clear();
        final String selectedAdKey = state != null ? state.getSelectedAdKey() : null;
        for (int i = 0; i < list.size(); i++) {
            final LiteAd ad = list.get(i);
            final String internalKey = ad.getInternalKey();
            if (ad.getCoordinates() == null) continue;

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(ad.getCoordinates().getLatitude(), ad.getCoordinates().getLongitude()))
                    .visible(true);
            if (state == null) {
                markerOptions.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_i_map_orange, 1f));
                markerOptions.zIndex(0);
            } else {
                final boolean selectedAd = ObjectsCompat.equals(selectedAdKey, internalKey);
                if (selectedAd) {
                    markerOptions.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_i_map_bigred, 2f));
                } else {
                    markerOptions.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_i_map_orange, 1f));
                }
                markerOptions.zIndex(selectedAd ? 1 : 0);
            }
            Marker marker = mMap.addMarker(markerOptions);
            marker.setTag(i);

            mMarkerMap.put(internalKey, marker);
        }
    }

    /**
     * Renders the drawable into a bitmap scaled by size; for example, an intrinsic 24×32 drawable
     * at size 2 gives a 48×64 bitmap. A drawable without an intrinsic size would give a zero width
     * or height.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId, float size) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        int w = (int) (vectorDrawable.getIntrinsicWidth() * size);
        int h = (int) (vectorDrawable.getIntrinsicHeight() * size);
        vectorDrawable.setBounds(0, 0, w, h);
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bm);
    }

    private void requestLocation() {
        FragmentActivity activity = getActivity();

        // Both permissions are checked again because this can run after the grant result; if the
        // activity is gone or a permission is missing, nothing happens.
        if (activity != null &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // the map may not be ready yet; onMapReady enables the location layer then
            if (mMap != null) {
                mMap.setMyLocationEnabled(true);
            }
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(getActivity(), location -> {
                        LatLng latLng = null;
                        // A null last location, common when no fix has been cached, falls back to
                        // the resource center through moveCameraToInitialPosition(null).
                        if (location == null) {
                            Timber.w("getLastLocation: null");
                        } else {
                            latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        }
                        // The callback may run after the fragment is detached, so the camera moves
                        // only while an activity is attached.
                        if (getActivity() != null) {
                            moveCameraToInitialPosition(latLng);
                        }
                    })
                    .addOnFailureListener(getActivity(), e -> {
                        Timber.w(e, "getLastLocation");
                        if (getActivity() != null) {
                            moveCameraToInitialPosition(null);
                        }
                    });
        }

    }

    /**
     * A null latLng is replaced by the center read as floats from the country_center_lat and
     * country_center_lng dimension resources. The zoom comes from an integer resource. If the map
     * is not ready, the move is stored and replaces any earlier pending move.
     */
    private void moveCameraToInitialPosition(LatLng latLng) {
        if (latLng == null) {
            TypedValue latValue = new TypedValue();
            getResources().getValue(R.dimen.country_center_lat, latValue, true);
            double lat = latValue.getFloat();

            TypedValue lngValue = new TypedValue();
            getResources().getValue(R.dimen.country_center_lng, lngValue, true);
            double lng = lngValue.getFloat();

            latLng = new LatLng(lat, lng);
        }
        CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(latLng, getResources().getInteger(R.integer.default_zoom));
        if (mMap == null) {
            final CameraUpdate finalZoom = zoom;
            mPendingInitialPositionMove = () -> {
                mMap.moveCamera(finalZoom);
            };
        } else {
            mMap.moveCamera(zoom);
        }
    }
}
