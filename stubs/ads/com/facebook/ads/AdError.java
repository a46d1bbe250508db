// Stand-in for Facebook Audience Network's AdError (ad service, not rebuilt).
package com.facebook.ads;

public class AdError {
}
