/*
 * STAND-IN for the Yahoo search SDK's image results (com.yahoo.search.ImageSearchResults), as
 * SearchClient's stand-in fills them: every match is returned.
 */
package com.yahoo.search;

import java.math.BigInteger;

public class ImageSearchResults {

    private ImageSearchResult[] results;

    public ImageSearchResults(ImageSearchResult[] results) {
        this.results = results;
    }

    /**
     * Equals the returned count here; the SDK gave the service's total.
     */
    public BigInteger getTotalResultsAvailable() {
        return BigInteger.valueOf(results.length);
    }

    public BigInteger getTotalResultsReturned() {
        return BigInteger.valueOf(results.length);
    }

    public ImageSearchResult[] listResults() {
        return results;
    }
}
