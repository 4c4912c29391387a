// Stand-in for Google's consent SDK, which the registry does not serve: the statuses a consent
// request or the consent form reports.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
