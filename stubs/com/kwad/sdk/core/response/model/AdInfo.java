package com.kwad.sdk.core.response.model;

/**
 * Stand-in for the ad SDK's ad description: the ad's video URL and whether its video is already
 * known to be cached.
 */
public class AdInfo {
    public String videoUrl;
    public boolean videoCached;
}
