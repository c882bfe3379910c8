package net.renrarix.situate.utils;

import android.content.Context;

import java.util.Locale;

public class ServerHelpers {

    /**
     * The server keys its image versions by density, e.g. "xhdpi_url".
     */
    public static String getScreenDensityAsStringForServerAPI(Context context) {
        // A fixed locale keeps the key's lowercase the same whatever the device language, e.g.
        // "xhdpi_url" rather than a dotless i under Turkish.
        return DeviceUtils.getScreenDensity(context).name().toLowerCase(Locale.UK) + "_url";
    }
}
