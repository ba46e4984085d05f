/* Stand-in for the Audience Network ad SDK, which is an ad service: an ad that callbacks name. */
package com.facebook.ads;

public interface Ad {
}
