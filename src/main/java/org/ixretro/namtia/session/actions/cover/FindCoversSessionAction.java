/*
 * Searches for cover images for a search string through YahooFacade and builds images from the
 * first ten results at most with NamtiaUtilities.createImage, returning an empty collection, not
 * null, when nothing is found.
 */
package org.ixretro.namtia.session.actions.cover;

import com.yahoo.search.ImageSearchResult;
import com.yahoo.search.ImageSearchResults;

import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.common.NamtiaUtilities;
import org.ixretro.namtia.session.facade.YahooFacade;

public class FindCoversSessionAction {
    
    private String searchString;

//    -------- Constructors ---------------------------------------------------------
    
    public FindCoversSessionAction(String searchString) {
        this.searchString = searchString;
    }

//    -------- Public methods ---------------------------------------------------------

    public Collection execute(){

        Collection covers = new ArrayList();

        ImageSearchResults results = new YahooFacade().findCovers(this.searchString);

        if(results != null && results.getTotalResultsAvailable().intValue() > 0){

            // Ten caps how many images are built; the array length guards shorter result lists.
            for(int i = 0; (i < 10) && (i < results.listResults().length); i++){

                ImageSearchResult result = results.listResults()[i];
                // A null entry ends the scan, so results after it are dropped even if they are
                // non-null.
                if(result == null){
                    break;
                }

                covers.add(NamtiaUtilities.createImage(result.getUrl()));
            }
        }

        return covers;
    }

}
