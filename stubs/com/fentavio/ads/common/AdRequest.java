// Stand-in for FentaVio's ads SDK, which no package registry here serves: a request for an ad.
package com.fentavio.ads.common;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

    private final List<String> testDevices = new ArrayList<>();

    /** The ids of the devices that get test ads; the app adds to it. */
    public List<String> getTestDevices() {
        return testDevices;
    }
}
