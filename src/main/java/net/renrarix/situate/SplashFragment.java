package net.renrarix.situate;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

import net.renrarix.situate.CustomForm.FormAnswerPostApi;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.FormAnswer;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.api.Request;
import net.renrarix.situate.api.UrlGenerator;
import net.renrarix.situate.api.parsers.AdminPageUpdateParser;
import net.renrarix.situate.api.parsers.AppUpdateParser;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.ConnectivityMonitor;
import net.renrarix.situate.utils.Settings;

/**
 * The splash screen's work: once connected it posts the form answers kept offline, fetches the app
 * catalogue and then the admin pages, and opens the app list. Offline, or when a fetch fails, the
 * app list opens with what is stored.
 */
public class SplashFragment extends Fragment {

    private boolean started = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.splash_fragment, container, false);
        new ColourManager(null, Container.getStyleContainer()).applySplashBackgroundImage(view, getActivity());
        return view;
    }

    /**
     * Retained across recreation, so the fetch runs once per start of the app.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (started) return;
        started = true;
        SplashActivity splashActivity = (SplashActivity) getActivity();
        new ConnectivityMonitor(splashActivity, splashActivity, new ConnectivityMonitor.OnConnectedListener() {
            @Override
            public void onConnected() {
                // Kept answers are posted before the catalogue fetch begins. A failed post is
                // logged and the next answer is still tried.
                postKeptFormAnswers(splashActivity);
                fetchAppUpdates(splashActivity);
            }

            @Override
            public void onCancel() {
                // Cancelling opens the app list without posting answers or fetching.
                SplashActivity.goToAppList();
            }
        }).splashEnsureConnection();
    }

    /**
     * Form answers kept while there was no connection are posted now.
     */
    private void postKeptFormAnswers(SplashActivity splashActivity) {
        List<FormAnswer> kept = FormAnswer.getAll();
        // A null list counts as no kept answers.
        for (int i = 0; kept != null && i < kept.size(); i++) {
            try {
                new FormAnswerPostApi(splashActivity, kept.get(i)).postJSON();
            } catch (IOException e) {
                Log.w(SplashFragment.class.getName(), "Form answer kept", e);
            }
        }
    }

    /**
     * The time is taken before each request, so changes made while it runs come with the next one.
     */
    private void fetchAppUpdates(SplashActivity splashActivity) {
        Settings settings = new Settings(splashActivity);
        UrlGenerator urlGenerator = new UrlGenerator(splashActivity);
        String appUpdateTime = DatabaseUtils.currentDateToString();
        new Request(splashActivity).process(urlGenerator.appUpdateUrlString(), new AppUpdateParser(splashActivity), new Request.OnResultListener() {
            @Override
            public void onSuccess() {
                // The time is stored only on success, so after a failure the last update time
                // stays as it was.
                settings.updateLastAppUpdate(appUpdateTime);
                String adminPageUpdateTime = DatabaseUtils.currentDateToString();
                // Admin pages are fetched only after the catalogue succeeds; when the catalogue
                // fails they are not requested at all.
                new Request(splashActivity).process(urlGenerator.adminPageUpdateUrlString(), new AdminPageUpdateParser(splashActivity), new Request.OnResultListener() {
                    @Override
                    public void onSuccess() {
                        settings.updateLastAdminPageUpdate(adminPageUpdateTime);
                        SplashActivity.goToAppList();
                    }

                    @Override
                    public void onFailure() {
                        // The catalogue time is already saved at this point, so only the admin
                        // page time stays old.
                        SplashActivity.goToAppList();
                    }
                });
            }

            @Override
            public void onFailure() {
                SplashActivity.goToAppList();
            }
        });
    }
}
