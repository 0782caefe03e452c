package com.kwad.sdk.core.network.kwai.a;

/**
 * Stand-in for the ad SDK's download result: why a download failed.
 */
public class a_2 {
    public String msg = "";
}
