/*
 * Looks up images for a search string through YahooFacade and picks one default cover: among
 * results wider than 100, the one with the largest file size, loaded as an ImageIcon, or null when
 * none qualifies.
 */
package org.ixretro.namtia.session.actions.cover;

import com.yahoo.search.ImageSearchResult;
import com.yahoo.search.ImageSearchResults;

import java.math.BigInteger;

import javax.swing.ImageIcon;

import org.ixretro.namtia.common.NamtiaUtilities;
import org.ixretro.namtia.session.facade.YahooFacade;

public class FindDefaultCoverSessionAction {
    
    private String searchString;

//    -------- Constructors ---------------------------------------------------------

    public FindDefaultCoverSessionAction(String searchString){
        this.searchString = searchString;
    }

//    -------- Public methods ---------------------------------------------------------

    public ImageIcon execute(){

        ImageIcon cover = null;

        YahooFacade yahooFacade = new YahooFacade();

        ImageSearchResults results = yahooFacade.findDefaultCover(this.searchString);

        if(results != null && results.getTotalResultsAvailable().intValue() > 0){

            ImageSearchResult res = null;
            // Starting at zero means a result whose file size is zero is never chosen.
            BigInteger maxSize = new BigInteger("0");

            for(int i = 0; i < results.getTotalResultsReturned().intValue(); i++){
                // The strict comparison keeps the earlier result on a tie; e.g. widths 80, 200,
                // 300 with sizes 50, 30, 20 pick the second, since the first is too narrow and the
                // third is smaller.
                if(results.listResults()[i].getWidth().intValue() > 100 &&
                    results.listResults()[i].getFileSize().compareTo(maxSize) > 0){

                    res = results.listResults()[i];
                    maxSize = res.getFileSize();
                }
            }

            if(res != null){
                cover = NamtiaUtilities.createImage(res.getUrl());
            }
        }

        return cover;
    }

}
