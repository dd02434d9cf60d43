/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. Ads are not
 * rebuilt: no ad ever fills.
 */
package com.facebook.ads;

public class AdError {

    /** The only error this stand-in reports: no ad came. */
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
