/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. Ads are not
 * rebuilt: no ad ever fills.
 */
package com.facebook.ads;

public interface Ad {
}
