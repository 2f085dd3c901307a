// Stand-in for FentaVio's ads SDK, which no package registry here serves: the networks it mediates.
package com.fentavio.ads.data;

public enum AdNetwork {
    FENTAVIO,
    GOOGLE
}
