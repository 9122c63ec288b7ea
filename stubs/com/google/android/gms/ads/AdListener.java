// Stand-in for the ads SDK's AdListener, which is not served here. Its callbacks are never called.
package com.google.android.gms.ads;

public abstract class AdListener {
}
