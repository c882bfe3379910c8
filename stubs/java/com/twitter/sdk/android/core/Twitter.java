package com.twitter.sdk.android.core;

/**
 * Stand-in for the Twitter kit, which no registry serves: it keeps the configuration it is given
 * and signs in to nothing.
 */
public class Twitter {

    private static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
