/*
 * Shows an indoor floor plan image and overlays one tappable marker for each stored map marker. It
 * also makes the marker whose beacons match the winning beacon reported by a BeaconController
 * blink. onCreateView inflates the layout and starts a Glide load of the map background. 500 ms
 * after the image is ready, setUpMarkerAndBeaconListener measures the image in a one-shot pre-draw
 * pass, builds a MapMarkerGraphic per marker into mMapMarkerGraphicList, and starts a new
 * BeaconController whose winner callback drives the animations. The measured size and offset, the
 * marker list and the single open tooltip (mToolTipView) are shared between the fragment and its
 * inner marker class.
 */
package net.renrarix.situate.Maps;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.Location.BeaconController;
import net.renrarix.situate.LocationService.IntentFromClickIndoorMapBeacon;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Beacon;
import net.renrarix.situate.RoomDb.entity.IndoorMap;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarker;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarkerIcon;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapsBeaconFragment extends Fragment {
  /**
   * Bundle keys under which onSaveInstanceState stores the variant id and the map's remote id for
   * onCreateView to read back.
   */
  private static final String VARIANT_REMOTE_ID = "VARIANT_REMOTE_ID";
  private static final String INDOOR_MAP_REMOTE_ID = "INDOOR_MAP_REMOTE_ID";
  private FrameLayout frameLayout;
  private BeaconController mBeaconController;
  private long mVariantId;
  private IndoorMap mMap;
  private ImageView floorPlanImageView;
  private RelativeLayout relativeLayout;
  private ToolTipRelativeLayout mToolTipFrameLayout;
  private ToolTipView mToolTipView;
  /**
   * Holds the markers of the current view only; onCreateView clears it, and the winner callback
   * searches it in insertion order.
   */
  private List<MapMarkerGraphic> mMapMarkerGraphicList = new ArrayList<>();
  /**
   * Measured in the pre-draw pass of markerPosition; the MapMarkerGraphic constructor multiplies
   * the marker's fractional position by these, so they must be set before any marker is built.
   */
  private int widthImageView;
  private int heightImageView;

  /**
   * Absolute window-pixel distance between the top-left corners of relativeLayout and
   * floorPlanImageView; the marker constructor adds diffX to every marker's x position.
   */
  private int diffX;
  private int diffY;

  /**
   * Both values go straight into fields rather than into arguments; onSaveInstanceState and
   * onCreateView carry the variant id and the map's remote id across recreation.
   */
  public static MapsBeaconFragment newInstance(IndoorMap map, long variantId) {
    MapsBeaconFragment fragment = new MapsBeaconFragment();
    fragment.mVariantId = variantId;
    fragment.mMap = map;
    return fragment;
  }

  /**
   * Detaching and attaching runs onCreateView again, which drops the old markers and reloads the
   * image, so markers are placed again for the new screen size.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    //Recreates the fragment view
    getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    frameLayout = (FrameLayout) inflater.inflate(R.layout.maps_beacon_fragment, container, false);
    // A rebuilt view gets new markers, so those of the old view are dropped.
    mMapMarkerGraphicList.clear();

    mToolTipFrameLayout = frameLayout.findViewById(R.id.activity_main_tooltipframelayout);

    // The variant and the map are restored from the saved state because the fields set in
    // newInstance are lost when the fragment is recreated.
    if (savedInstanceState != null) {
      mVariantId = savedInstanceState.getLong(VARIANT_REMOTE_ID);
      mMap = IndoorMap.find(savedInstanceState.getLong(INDOOR_MAP_REMOTE_ID), mVariantId);
    }

    // setUpView assigns floorPlanImageView and relativeLayout, which everything that runs later
    // depends on; it uses mMap, so mMap must be set by newInstance or by the restore above.
    setUpView(frameLayout, mMap);

    setUpData(savedInstanceState);

    return frameLayout;
  }

  /**
   * Measurements are taken in a pre-draw callback because the image view has no size until layout
   * has run; the listener removes itself first so it runs only once. Returning true lets the frame
   * draw. Example: relativeLayout at window x 0 and the image at x 30 gives diffX 30.
   */
  public void markerPosition() {
    final ViewTreeObserver vto = floorPlanImageView.getViewTreeObserver();
    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        floorPlanImageView.getViewTreeObserver().removeOnPreDrawListener(this);

        //Get the height and width of ImageView
        heightImageView = floorPlanImageView.getMeasuredHeight();
        widthImageView = floorPlanImageView.getMeasuredWidth();

        //Create two Locations:
        int[] locationOfSource = new int[2];
        relativeLayout.getLocationInWindow(locationOfSource);
        int sourceX = locationOfSource[0];
        int sourceY = locationOfSource[1];

        int[] locationMarker = new int[2];
        floorPlanImageView.getLocationInWindow(locationMarker);

        int markerX = locationMarker[0];
        int markerY = locationMarker[1];

        //Calculate difference between Locations
        diffX = markerX - sourceX;
        if (diffX < 0)
          diffX *= -1;
        diffY = markerY - sourceY;
        if (diffY < 0)
          diffY *= -1;

        //Get Marker List
        List<IndoorMapMarker> result = IndoorMap.indoorMapMarkers(mMap.getId());
        //Add Markers as View
        addBeaconsMarkersToView(result);

        return true;
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putLong(VARIANT_REMOTE_ID, mVariantId);
    // The map is saved by remote id, matching the IndoorMap.find lookup in onCreateView.
    outState.putLong(INDOOR_MAP_REMOTE_ID, mMap.remote_id);
    super.onSaveInstanceState(outState);
  }

  private void setUpView(FrameLayout layout, IndoorMap map) {
    try {
      floorPlanImageView = layout.findViewById(R.id.maps_beacon_fragment_map_image_view);
      RequestOptions requestOptions = new RequestOptions()
          .centerCrop()
          .fitCenter()
          .diskCacheStrategy(DiskCacheStrategy.ALL);
      Glide.with(getActivity())
          .load(map.getMapBackground())
          .apply(requestOptions)
          .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
              // Returning false lets Glide handle the failure as usual; markers and the beacon
              // controller are set up only from onResourceReady, so a failed image leaves the map
              // without markers.
              return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              // Returning false below lets Glide still put the drawable into floorPlanImageView;
              // layout.post then queues the setup behind any pending layout work of the fragment
              // view.
              new Handler().postDelayed(new Runnable() { // use handler to set up markers and beacons 0.5 sec after the image is ready
                public void run() {
                  layout.post(() -> setUpMarkerAndBeaconListener());
                }
              }, 500);
              return false;
            }
          })
          .into(floorPlanImageView);

      relativeLayout = layout.findViewById(R.id.maps_beacon_fragment_linear_layout);
      // Tapping the map background closes any open tooltip.
      relativeLayout.setOnClickListener(view -> MapsBeaconFragment.this.clearSelectedMarker());

    } catch (NullPointerException exc) {
      exc.printStackTrace();
    }
  }

  /**
   * markerPosition only registers a listener, so markers are built at the next pre-draw, while the
   * beacon controller starts at once; a winner reported before that finds an empty list and
   * animates nothing.
   */
  final void setUpMarkerAndBeaconListener() {
    markerPosition(); //Calculate Marker Position
    setUpBeaconWinnerListener();
  }

  private void clearSelectedMarker() {
    if (mToolTipView != null) {
      mToolTipView.remove();
      mToolTipView = null;
    }
  }

  private void setUpData(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      mVariantId = savedInstanceState.getLong(VARIANT_REMOTE_ID);
    }
  }

  /*
  here is the triggering process
   */
  public void setUpBeaconWinnerListener() {
    Variant variant = Variant.find(mVariantId);
    // A new controller is made on every call, so the one before it stops scanning first.
    if (mBeaconController != null) {
      mBeaconController.stopUsingBeacons();
    }
    // The controller is built with the variant's application uuid.
    mBeaconController = new BeaconController(getActivity(), variant, variant.application().uuid);
    mBeaconController.setUpBeaconWinnerCreatedListener(new BeaconController.OnBeaconWinnerCreatedListener() {
      @Override
      public void beaconWinnerCreated(Integer majorId) {
        // The callback may arrive off the UI thread; animateBeaconsAfterWinnerCreated switches to
        // it before touching views.
        Log.v("beaconWinnerCreated", " " + majorId);
        animateBeaconsAfterWinnerCreated(majorId);
      }
    });
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onDestroy() {
    // Releases the Bluetooth stack and stops scanning so the controller does not outlive the
    // fragment.
    if (mBeaconController != null) {
      mBeaconController.clearBlueToothStack();
      mBeaconController.stopUsingBeacons();
    }
    super.onDestroy();
  }

  private void addBeaconsMarkersToView(List<IndoorMapMarker> result) {
    try {
      // An empty list adds no markers; an exception stops the loop but keeps the markers already
      // added.
      if (!result.isEmpty()) {
        for (IndoorMapMarker marker : result) {

          List<Beacon> beaconsList = getAssociatedMarkerBeacons(marker);

          // getPositionX and getPositionY are fractions of the image size, scaled in the
          // MapMarkerGraphic constructor.
          MapMarkerGraphic mainMapMarkerGraphicWithBeaconChild = new MapMarkerGraphic(marker, marker.getPositionX(), marker.getPositionY(), beaconsList);
          mainMapMarkerGraphicWithBeaconChild.animateAsWeakBeacon();
          mMapMarkerGraphicList.add(mainMapMarkerGraphicWithBeaconChild);//Add in a list for future updates
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The first marker in list order with a beacon whose major equals the winner's blinks, and every
   * other marker is reset; later matches are ignored. Example: marker A has majors {3} and marker
   * B has {5, 7}; winner 7 makes B blink and A shows its static icon.
   */
  private void animateBeaconsAfterWinnerCreated(long majorAsNumber) {
    // When the fragment is not attached, the callback is dropped.
    if (getActivity() != null) { //If the fragment is attached to an activity
      getActivity().runOnUiThread(new Runnable() { //run on UI Thread because animations works on UI
        @Override
        public void run() {
          for (MapMarkerGraphic mapMarkerGraphic : mMapMarkerGraphicList) {
            List<Beacon> beaconsOfAMarkers = mapMarkerGraphic.getBeaconTriggerList();
            if (beaconsOfAMarkers != null) {
              for (Beacon b : beaconsOfAMarkers) {
                if (majorAsNumber == b.major) {
                  //animate the marker of the strongest beacon
                  mapMarkerGraphic.animateAsStrongestBeacon();
                  //animate all other markers as weak beacons
                  animateWeakBeacon(mapMarkerGraphic);
                  //Stop looking
                  return;
                }
              }
            }

          }
        }
      });
    }
  }

  private void animateWeakBeacon(MapMarkerGraphic strongestBeaconMapGraphic) {
    for (MapMarkerGraphic mapMarkerGraphic : mMapMarkerGraphicList) {
      // Identity comparison, so only the exact winning marker object is skipped.
      if ((strongestBeaconMapGraphic != mapMarkerGraphic)) { //Every marker except the strongest one gets the weak animation
        mapMarkerGraphic.animateAsWeakBeacon();
      }
    }
  }

  /**
   * The marker's own trigger beacon comes first, followed by its content beacons; one beacon can
   * appear twice, which the winner search tolerates since one match is enough.
   */
  private List<Beacon> getAssociatedMarkerBeacons(IndoorMapMarker marker) {
    List<Beacon> listMarkerBeacons = new ArrayList<Beacon>();//declare a return list
    Beacon mainBeaconTriggerLinked = Beacon.find(marker.getBeaconId()); // Get the beacon linked to the marker
    if (mainBeaconTriggerLinked != null) {//Check if beacon returned null
      //Added original beacon trigger
      listMarkerBeacons.add(mainBeaconTriggerLinked);
    }
    //Added as well all beacon associated to retrieve content
    listMarkerBeacons.addAll(getAssociatedContentBeacons(marker));

    return listMarkerBeacons;
  }

  private List<Beacon> getAssociatedContentBeacons(IndoorMapMarker marker) { //retrieve beacons associated to get content
    List<Beacon> contentBeaconList = new ArrayList<Beacon>();//declare a return list
    JSONObject obj = null;
    try {
      // The variant's JSON is parsed again for every marker.
      obj = new JSONObject(Variant.find(mVariantId).json);
    } catch (JSONException exc) {
      exc.printStackTrace();
    }
    try {
      // A JSON error partway through returns the beacons collected up to that point.
      JSONArray beaconsArray = obj.getJSONObject("trigger_associations").getJSONArray("beacons");
      for (int n = 0; n < beaconsArray.length(); n++) { //Inspect beaconsArray Json
        JSONObject singleBeaconJsonRawData = beaconsArray.getJSONObject(n);
        // Example: a marker with associated item 12 and an entry {id 12, beacon_id 40} adds beacon
        // 40 if Beacon.find returns it.
        if (singleBeaconJsonRawData.getInt("id") == marker.getAssociatedItemId()) { //Get associated content
          Beacon foundBeacon = Beacon.find(singleBeaconJsonRawData.getLong("beacon_id")); //Only add the beacon if it was found
          if (foundBeacon != null) {
            contentBeaconList.add(foundBeacon);
          }
        }
      }
    } catch (JSONException e) {
    }
    return contentBeaconList;
  }

  /**
   * Each marker is two image views stacked at the same position: a static one that shows the icon
   * and carries the blink animation, and a transparent one that takes taps and anchors the
   * tooltip.
   */
  class MapMarkerGraphic implements ToolTipView.OnToolTipViewClickedListener {
    private ImageView imageViewForToolTip;
    private ImageView imageViewStatic;
    private TextView textViewToolTip;
    private ImageView imageViewToolTip;
    private IndoorMapMarker mapMarker;
    private static final int markerIconSize = 50;
    private List<Beacon> beaconTriggerList = new ArrayList<>();

    public MapMarkerGraphic(IndoorMapMarker mapMarker, Double x, Double y, List<Beacon> beaconsList) {
      this.beaconTriggerList = beaconsList;
      this.mapMarker = mapMarker;
      //Create a Layout for the Marker, positioned relative to the floor plan image
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(relativeLayout.getLayoutParams());
      // Example: x 0.5, width 800, diffX 30 gives 430, so leftMargin is 380 and the 100-pixel view
      // is centred on it; y 0.25 and height 600 give 138, so topMargin is 138 - 50 - 37 = 51.
      Double x_calc = x * widthImageView + diffX;
      Double y_calc = (y * heightImageView) - 12;

      layoutParams.leftMargin = x_calc.intValue() - markerIconSize;
      layoutParams.topMargin = y_calc.intValue() - markerIconSize - 37;
      layoutParams.height = 100;
      layoutParams.width = 100;

      //Set Static Image View
      imageViewStatic = new ImageView(getActivity());// Create the  View
      imageViewStatic.setLayoutParams(layoutParams);// Set the position

      //Set ToolTip Image View
      imageViewForToolTip = new ImageView(getActivity());// Add in View
      imageViewForToolTip.setLayoutParams(layoutParams);// Set the position
      imageViewForToolTip.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Any open tooltip, even one from another marker, is removed first, so only one tooltip
          // shows at a time.
          if (mToolTipView == null) {
            showToolTipView(mapMarker.getName(), mapMarker);
          } else {
            mToolTipView.remove();
            mToolTipView = null;
            showToolTipView(mapMarker.getName(), mapMarker);
          }
        }
      });
      imageViewForToolTip.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.beacon_circle_transparent)); //Assign drawable

      //THIS is marker and Behaviour config
      relativeLayout.addView(imageViewForToolTip, 1); //Paint it to background (first son)
      // Inserting at index 1 twice puts the static icon at 1 and pushes the transparent view to 2,
      // so the transparent view is drawn above the icon and gets the taps.
      relativeLayout.addView(imageViewStatic, 1); //Also add it so the logo is above the OnclickListener transparence image
    }


    private void showToolTipView(String title, IndoorMapMarker mapMarker) {

      // The colour string without "#" is parsed as hex, and subtracting 0x1000000 gives the opaque
      // ARGB int: "#336699" becomes 0xFF336699 as a signed int.
      Integer colorInt = Integer.parseInt(Variant.find(mVariantId).application().secondary_colour.replace("#", ""), 16) - 0x1000000 ;
      ToolTip toolTip = new ToolTip()
          .withContentView(LayoutInflater.from(getActivity())
              .inflate(R.layout.indoor_map_custum_tooltips, null))
          .withColor(colorInt)
          .withAnimationType(ToolTip.AnimationType.NONE);
      mToolTipView = mToolTipFrameLayout.showToolTipForView(toolTip, imageViewForToolTip);

      textViewToolTip = mToolTipView.findViewById(R.id.text_tool_tip);
      TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), textViewToolTip, Variant.find(mVariantId).application());
      imageViewToolTip = mToolTipView.findViewById(R.id.image_tool_tip);
      textViewToolTip.setText(title);
      // An empty thumbnail hides the image; otherwise Glide loads it into the tooltip.
      if (mapMarker.getThumbnail().isEmpty()) {
        imageViewToolTip.setVisibility(View.GONE);
      } else {

        RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide
            .with(getActivity())
            .load(mapMarker.getThumbnail())
            .apply(requestOptions)
            .into(imageViewToolTip);
      }
      mToolTipView.setOnToolTipViewClickedListener(this);
    }


    @Override
    public void onToolTipViewClicked(ToolTipView toolTipView) {
      // Only the tooltip recorded as current opens content; the reference is cleared, and nothing
      // starts when getIntent returns null.
      if (mToolTipView == toolTipView) {
        mToolTipView = null;
        Intent intent = IntentFromClickIndoorMapBeacon.getIntent(mapMarker, mVariantId, getActivity());
        if (intent != null) startActivity(intent);
      }
    }


    public List<Beacon> getBeaconTriggerList() {
      return beaconTriggerList;
    }

    public void setBeaconTriggerList(List<Beacon> beaconTriggerList) {
      this.beaconTriggerList = beaconTriggerList;
    }

    /**
     * Alpha fades from 1 to 0 in one second, and a repeat count of 5 makes six runs (about six
     * seconds). RESTART snaps the icon back to fully visible before each run.
     */
    public void animateAsStrongestBeacon() {
      final Animation animation = new AlphaAnimation(1, 0);
      // Change alpha from fully visible to invisible
      animation.setDuration(1000); // 1 second
      animation.setInterpolator(new LinearInterpolator());

      animation.setRepeatCount(5);

      //change repeat mode
      animation.setRepeatMode(Animation.RESTART);

      //Animate marker
      imageViewStatic.startAnimation(animation);
      imageViewStatic.invalidate();
    }

    /**
     * The icon is looked up once for the null check and again to read its drawable.
     */
    public void animateAsWeakBeacon() {
      // A former winner stops blinking. The drawable is cleared first so a failed icon lookup
      // never leaves the previous image in place.
      imageViewStatic.clearAnimation();
      imageViewStatic.setImageDrawable(null);
      if (IndoorMapMarkerIcon.getIndoorMarkerIconByRemoteId(mapMarker) != null) {
        imageViewStatic.setImageDrawable(IndoorMapMarkerIcon.getIndoorMarkerIconByRemoteId(mapMarker).getIconDrawable());
      } else {
        imageViewStatic.setImageResource(R.drawable.beacon_circle_gray);
      }
    }
  }

}
