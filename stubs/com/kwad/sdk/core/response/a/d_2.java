package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Stand-in for the ad SDK's template reader: cb gives the template's ad.
 */
public class d_2 {
    public static AdInfo cb(AdTemplate adTemplate) {
        return adTemplate.adInfo;
    }
}
