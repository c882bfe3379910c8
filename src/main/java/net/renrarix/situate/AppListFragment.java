/*
 * Shows the applications in a ListView through an ApplicationAdapter, ordered either by name or by
 * distance from the device. onCreate builds one GpsController, and onCreateView attaches the
 * adapter. onStart chooses the sort order each time the fragment becomes visible, and onStop halts
 * GPS use. The host must be an AppListActivity, because sorting, declining the dialog and tapping
 * a row all cast getActivity() to it to move the highlight or navigate.
 */
package net.renrarix.situate;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import net.renrarix.situate.Location.GpsController;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.adapters.ApplicationAdapter;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.Settings;

public class AppListFragment extends Fragment {

    private ApplicationAdapter mApplicationAdapter;
    private GpsController mGpsController;
    /**
     * Handed only to the GpsController constructor in onCreate.
     */
    private int tenMinutes = 600;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Built once in onCreate, so the same controller is reused across every start and stop
        // cycle. onStop only halts its GPS use and keeps the instance.
        mGpsController = new GpsController(getActivity(), tenMinutes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applist_fragment, container, false);

        ListView listView = view.findViewById(R.id.list_view);
        // The adapter must exist before onStart runs, because both sort paths there call
        // mApplicationAdapter. The fragment lifecycle calls onCreateView before onStart.
        setUpListViewApplicationAdapter(listView);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Permission and location state are read again on each start, so changes made while the
        // fragment was stopped take effect.
        Settings settings = new Settings(getActivity());

        // if user has blocked allowing app to determine location, or has location services turned off,
        // sort list alphabetically...
        if (!mGpsController.canGetLocation()
                || !settings.getCoarseLocationPermission())
            sortByName();
            // ...otherwise sort by distance
         else
            sortByDistance(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards against onStop arriving without a controller, so stopUsingGPS is never called on
        // null.
        if(mGpsController!=null) {
            mGpsController.stopUsingGPS();
        }
    }

    private void setUpListViewApplicationAdapter(ListView listView) {

        // The adapter gets the full result of applications.all() and the shared style container.
        // The second argument is 0.
        mApplicationAdapter = new ApplicationAdapter(getActivity(),
                0,
                applications.all(),
                Container.getStyleContainer());

        mApplicationAdapter.setApplicationInterface(new ApplicationAdapter.ApplicationInterface() {
            @Override
            public void goToApplication(applications application) {
                ((AppListActivity)getActivity()).goToVariantList(application);
            }

            @Override
            public void uninstallApplication(applications application) {
                // Only installed applications are uninstalled. For any other application, only the
                // "not installed" message is shown.
                if (application.isInstalled()) {
                    // Both messages are shown from this call, one before and one after
                    // application.uninstall runs.
                    CroutonSnackbar.showCustomViewCroutonRed(getActivity(), getResources().getString(R.string.message_uninstalling));
                    application.uninstall(getActivity());
                    CroutonSnackbar.showCustomViewCroutonRed(getActivity(), getResources().getString(R.string.message_uninstalled));
                    // Refreshes the rows so they show the changed installed state.
                    mApplicationAdapter.notifyDataSetChanged();
                }
                else
                    CroutonSnackbar.showCustomViewCroutonRed(getActivity(), getResources().getString(R.string.message_not_installed));

            }
        });

        listView.setAdapter(mApplicationAdapter);
    }

    /**
     * Stops GPS before sorting, so no further location updates reach the adapter and reorder the
     * list after the A–Z sort.
     */
    public void sortByName() {
        ((AppListActivity) getActivity()).highlightAZ();

        if (mGpsController != null)
            mGpsController.stopUsingGPS();

        mApplicationAdapter.sortByName();
    }

    /**
     * If location cannot be read, the dialog path is taken and the list is not re-sorted.
     * Otherwise every location update goes to adapter.updateLocations. The listener is set before
     * startUpdates so the first fix is not missed.
     */
    public void sortByDistance(boolean waitForUserSelection) {
        ((AppListActivity) getActivity()).highlightNearby();
        if (!mGpsController.canGetLocation()) {
            displayGeolocationDialog(waitForUserSelection);
        } else {
            mGpsController.setOnLocationUpdateListener(location -> mApplicationAdapter.updateLocations(location));
            mGpsController.startUpdates();
        }
    }

    public void onTermUpdated(String term) {
        mApplicationAdapter.search(term);
    }

    /**
     * When waitForUserSelection is true, the prompt appears even after it has been shown once.
     * onStart passes false, so the automatic prompt appears only while the stored flag allows it.
     */
    private void displayGeolocationDialog(boolean waitForUserSelection) {
        final Settings settings = new Settings(getActivity());
        if (settings.displayGeolocationPrompt() || waitForUserSelection) {
            final Intent settingsIntent =
                    new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.geolocation_dialog_title);
            builder.setMessage(R.string.geolocation_dialog_message);
            builder.setNegativeButton(R.string.geolocation_dialog_negative,
                    (dialog, id) -> ((AppListActivity) getActivity()).highlightAZ());
            builder.setPositiveButton(R.string.geolocation_dialog_positive,
                    (dialog, id) -> getActivity().startActivity(settingsIntent));
            // The flag is cleared before the dialog is shown, so later automatic calls from
            // onStart stay silent whichever button is pressed.
            settings.updateDisplayGeolocationPrompt(false);
            builder.show();
        }
    }
}
