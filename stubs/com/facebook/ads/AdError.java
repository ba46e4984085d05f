/* Stand-in for the Audience Network ad SDK, which is an ad service: the error that onError hands on. */
package com.facebook.ads;

public class AdError {
}
