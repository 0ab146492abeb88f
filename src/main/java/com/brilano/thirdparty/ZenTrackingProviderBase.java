/*
 * Gives ITrackingProvider implementations a default onCreate that only writes a debug log line
 * naming the concrete class.
 */
package com.brilano.thirdparty;

import android.os.Bundle;
import android.util.Log;

public abstract class ZenTrackingProviderBase implements ITrackingProvider {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("zentracking", this.getClass().getName()+"created");
    }
}
