/*
 * Runs image searches through a SearchClient created once per facade instance. Both methods build
 * an ImageSearchRequest from the given text and return the client's results. If the search throws
 * an IOException or SearchException, they return null instead. The exception is printed, never
 * rethrown, so callers must test for null. findCovers also prints each exception's message before
 * its stack trace.
 */
package org.ixretro.namtia.session.facade;

import com.yahoo.search.ImageSearchRequest;
import com.yahoo.search.ImageSearchResults;
import com.yahoo.search.SearchClient;
import com.yahoo.search.SearchException;

import java.io.IOException;

public class YahooFacade {
    SearchClient client;

    public YahooFacade() {
        client = new SearchClient("YOUR_YAHOO_APP_ID");
    }

    public ImageSearchResults findDefaultCover(String name) {
        ImageSearchRequest request = new ImageSearchRequest(name);

        ImageSearchResults results = null;

        try {
            results = client.imageSearch(request);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SearchException searchException) {
            searchException.printStackTrace();
        }

        return results;
    }

    public ImageSearchResults findCovers(String name) {
        ImageSearchRequest request = new ImageSearchRequest(name);

        ImageSearchResults results = null;

        try {
            results = client.imageSearch(request);
        } catch (IOException e) {
            System.out.println("    EXCEPTION: " + e.getMessage());
            e.printStackTrace();
        } catch (SearchException searchException) {
            System.out.println("    EXCEPTION: " + searchException.getMessage());
            searchException.printStackTrace();
        }

        return results;
    }
}
