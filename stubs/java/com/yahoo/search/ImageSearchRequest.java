/*
 * STAND-IN for the Yahoo search SDK's image request (com.yahoo.search.ImageSearchRequest): only
 * the query text that SearchClient's stand-in needs.
 */
package com.yahoo.search;

public class ImageSearchRequest {

    private String query;

    public ImageSearchRequest(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
