// Plain stand-in for the Facebook Audience Network SDK, which is not available here; not the real SDK.
package com.facebook.ads;

public interface Ad {
}
