// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform consent SDK, not served).
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
