/*
 * Converts metres to miles; for example, 1000 metres gives 0.62137.
 */
package net.renrarix.situate.Location;

public class LocationUtils {

    public static Float metresToMiles(Float metres){
        return (metres/1000)*0.62137f;
    }
}
