/*
 * Tests the indoor floor plan and the outdoor map pages under Robolectric. The checks cover marker
 * icons, the tooltip that opens an item, the marker's return after recreation, the winning
 * beacon's blinking marker, and the overlay, route line and marker of the outdoor map. Each test
 * stores automatic location as off before opening its page. floorPlanOf advances the main looper
 * and fires pre-draw passes until the plan's views exist, then the tests inspect those views and
 * the intents started from taps.
 */
package net.renrarix.situate;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import net.renrarix.situate.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.GroundOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the indoor map page and waits for the floor plan and its markers.
     */
    private RelativeLayout openFloorPlan() throws Exception {
        new Settings(context).updateSettingForKey(Settings.AUTOMATIC_LOCATION, false);
        return floorPlanOf(ScreensTest.openContent("Floor plan"));
    }

    private static RelativeLayout floorPlanOf(ContentActivity content) {
        RelativeLayout floor = content.findViewById(R.id.maps_beacon_fragment_linear_layout);
        // Each round advances the looper by 600 ms and fires a pre-draw pass. It stops at three
        // children, with index 1 the marker icon and index 2 the view that shows the tooltip, or
        // fails after 10 seconds.
        Host.runUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            content.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            return floor.getChildCount() == 3;
        }, 10000);
        return floor;
    }

    @Test
    public void indoorMapShowsItsMarkerWhoseTooltipOpensTheItemBehindIt() throws Exception {
        RelativeLayout floor = openFloorPlan();
        ImageView icon = (ImageView) floor.getChildAt(1);
        assertNotNull("the marker's own icon", icon.getDrawable());

        // Clicking the view at index 2 adds a tooltip to the tooltip frame, a sibling reached
        // through the floor plan's parent.
        floor.getChildAt(2).performClick();
        ToolTipRelativeLayout tooltips = ((View) floor.getParent()).findViewById(R.id.activity_main_tooltipframelayout);
        ToolTipView tooltip = (ToolTipView) tooltips.getChildAt(0);
        assertEquals("Trams", ((TextView) tooltip.findViewById(R.id.text_tool_tip)).getText().toString());

        // Tapping the tooltip asks for the item behind the marker: content 1003 of variant 10.
        tooltip.performClick();
        Intent opened = Host.nextStartedIntent();
        assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1003L, opened.getLongExtra(ContentActivity.CONTENT_REMOTE_ID, 0));
        assertEquals(10L, opened.getLongExtra("VARIANT_REMOTE_ID", 0));
    }

    @Test
    public void indoorMapComesBackWithItsMarkerWhenTheSystemRecreatesItsScreen() throws Exception {
        new Settings(context).updateSettingForKey(Settings.AUTOMATIC_LOCATION, false);
        ActivityController<ContentActivity> screen = Robolectric.buildActivity(ContentActivity.class,
                ScreensTest.openContent("Floor plan").getIntent()).setup();

        // recreate destroys the activity and builds a new instance from its saved state, which
        // must draw the marker again.
        screen.recreate();

        assertNotNull(((ImageView) floorPlanOf(screen.get()).getChildAt(1)).getDrawable());
    }

    @Test
    public void markerOfTheWinningBeaconBlinks() throws Exception {
        // Bluetooth is turned on before the page opens, while openFloorPlan still stores automatic
        // location as off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        RelativeLayout floor = openFloorPlan();

        PartsTest.hear(PartsTest.iBeacon(PartsTest.APP_UUID, 7, -60));

        // A blinking marker has an animation set on its icon view at index 1.
        assertNotNull(floor.getChildAt(1).getAnimation());
    }

    @Test
    public void outdoorMapDrawsItsOverlayPolylineAndMarkerWhichOpensItsItem() throws Exception {
        new Settings(context).updateSettingForKey(Settings.AUTOMATIC_LOCATION, false);
        ContentActivity content = ScreensTest.openContent("Getting here");
        ViewPager pager = content.findViewById(R.id.activity_content_view_pager);
        MapView map = null;
        // Scans the pager's children for the first MapView, stopping once one is found.
        for (int i = 0; i < pager.getChildCount() && map == null; i++) {
            if (pager.getChildAt(i) instanceof MapView) map = (MapView) pager.getChildAt(i);
        }
        GroundOverlay overlay = null;
        Polyline polyline = null;
        Marker marker = null;
        // If several overlays of one type were present, the last of each would be kept.
        for (Overlay each : map.getOverlays()) {
            if (each instanceof GroundOverlay) overlay = (GroundOverlay) each;
            if (each instanceof Polyline) polyline = (Polyline) each;
            if (each instanceof Marker) marker = (Marker) each;
        }
        assertNotNull(overlay.getImage());
        assertEquals(0.4f, overlay.getTransparency(), 0.001f);
        assertEquals(3, polyline.getActualPoints().size());
        // Alpha 204 is 204/255, which is 80% opacity.
        assertEquals(Color.argb(204, 0xE5, 0x39, 0x35), polyline.getOutlinePaint().getColor());
        assertEquals(6f, polyline.getOutlinePaint().getStrokeWidth(), 0);
        assertTrue(polyline.getOutlinePaint().getPathEffect() instanceof DashPathEffect);
        assertEquals("Main entrance", marker.getTitle());

        // Measuring, laying out and drawing at 480 by 800 gives the map a size and a projection,
        // which toPixels needs.
        map.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 480, 800);
        map.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888)));
        Point onScreen = map.getProjection().toPixels(marker.getPosition(), null);
        // The tap is 10 pixels above the marker's projected point, so it falls on the icon, which
        // osmdroid draws above its position by default.
        MotionEvent tap = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                onScreen.x, onScreen.y - 10, 0);
        // Passing the tap straight to the marker opens node 101.
        marker.onSingleTapConfirmed(tap, map);
        Intent opened = Host.nextStartedIntent();
        assertEquals(NodeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101L, opened.getLongExtra("NODE_ID", 0));
    }
}
