package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Fabric kit host (crash reports and analytics), which no registry serves. It
 * only records that the kits were started; nothing is sent anywhere.
 */
public class Fabric {

    private static Fabric instance;

    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static Fabric with(Fabric fabric) {
        instance = fabric;
        for (Object kit : fabric.kits) {
            Log.i("Fabric", "started " + kit.getClass().getSimpleName());
        }
        return fabric;
    }

    public static class Builder {
        private Object[] kits = new Object[0];

        public Builder(Context context) {
        }

        public Builder kits(Object... kits) {
            this.kits = kits;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            return this;
        }

        public Fabric build() {
            return new Fabric(kits);
        }
    }
}
