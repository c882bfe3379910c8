/*
 * Start-up screen: initialises Crashlytics crash reporting and the Twitter kit, shows a
 * full-screen splash fragment with the status bar coloured from the stored style container,
 * subscribes to the global notification topic, reports Bluetooth and GPS provider status and
 * starts the permission check. Moving on to the app list goes through the static goToAppList,
 * which needs no reference to this activity.
 */
package net.renrarix.situate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import io.fabric.sdk.android.Fabric;

import net.renrarix.situate.FcmNotification.FcmTopicsManager;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.PermissionRequestManager;
import net.renrarix.situate.utils.ProviderStatusUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends Activity {

    private static final String SPLASH_FRAGMENT_TAG = "SPLASH_FRAGMENT_TAG";
    /**
     * A static reference to the application context lets the static goToAppList start an
     * activity without keeping this activity once it is gone; it is set on every onCreate.
     */
    private static Context context;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that goToAppList and the status calls below use the
        // application context.
        context = getApplicationContext();
        startCrashlyticsFabric();
        startTwitterFabric();
        setUpView();
        setUpColor();
        ProviderStatusUtils.sendAnalyticsEventOfBluetoothAndGPSProviderStatus(context,0l);
        InitializePermission();

    }



    private void setUpView(){

        // requestWindowFeature has to run before setContentView, so the window is configured
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_activity);

        // After recreation the fragment manager restores the tagged fragment, so a new one is
        // added only when none exists; setRetainInstance keeps that same instance across
        // configuration changes.
        if (getFragmentManager().findFragmentByTag(SPLASH_FRAGMENT_TAG) == null) {

            SplashFragment splashFragment = new SplashFragment();
            splashFragment.setRetainInstance(true);
            getFragmentManager().beginTransaction().add(R.id.container, splashFragment, SPLASH_FRAGMENT_TAG).commit();

        }

    }

    private void setUpColor(){
        ColourManager colourManager = new ColourManager(null, Container.getStyleContainer());
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        subscribeGlobalTopic();

    }


    /**
     * Works only after onCreate has run at least once, because context is set there.
     * FLAG_ACTIVITY_NEW_TASK is needed because the application context is not an activity, and
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing app list in its task.
     */
    public static void goToAppList(){

        Intent intent = new Intent(context, AppListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Starts the permission check through the PermissionRequestManager.
     */
    private void InitializePermission() {
        PermissionRequestManager.InitialisePermission(this);
    }

    private void  startCrashlyticsFabric(){
        // Fabric is set up only once per process, so recreating the splash screen does not
        // initialise it again.
        if (!Fabric.isInitialized()) {
            Fabric.with(new Fabric.Builder(this)
                    .kits(new Crashlytics(), new Answers()).debuggable(true).build());
        }
    }

    private void startTwitterFabric(){

        // The Twitter key and secret are read from string resources.
        TwitterAuthConfig authConfig =  new TwitterAuthConfig(getResources().getString(R.string.twitter_key),getResources().getString(R.string.twitter_secret));
        TwitterConfig config = new TwitterConfig.Builder(this)
                .twitterAuthConfig(authConfig)
                .debug(true)
                .build();
        Twitter.initialize(config);
    }

    private void subscribeGlobalTopic(){

        FcmTopicsManager.subscribeGlobalTopic(context);

    }




}
