/*
 * STAND-IN for the Yahoo search SDK's client (com.yahoo.search.SearchClient). The Yahoo image
 * search service is gone and its SDK is not served by any registry: this class looks images up in
 * a local folder instead. The folder is the one the system property "com.yahoo.search.images"
 * names; an image matches when its file name holds every word of the query, ignoring case.
 */
package com.yahoo.search;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class SearchClient {

    public static final String IMAGES_PROPERTY = "com.yahoo.search.images";

    /**
     * The application id is ignored here; the Yahoo SDK sent it with every request.
     */
    public SearchClient(String appId) {
    }

    public ImageSearchResults imageSearch(ImageSearchRequest request) throws IOException, SearchException {
        String folderName = System.getProperty(IMAGES_PROPERTY);
        File[] files = folderName == null ? null : new File(folderName).listFiles();
        if (files == null) {
            throw new IOException("No image folder: set " + IMAGES_PROPERTY);
        }
        Arrays.sort(files);
        String[] words = request.getQuery().toLowerCase().trim().split("\\s+");
        List results = new ArrayList();
        for (int i = 0; i < files.length; i++) {
            if (holdsAll(files[i].getName().toLowerCase(), words)) {
                BufferedImage image = ImageIO.read(files[i]);
                if (image != null) {
                    results.add(new ImageSearchResult(files[i].toURI().toURL().toString(),
                            BigInteger.valueOf(image.getWidth()), BigInteger.valueOf(files[i].length())));
                }
            }
        }
        return new ImageSearchResults((ImageSearchResult[]) results.toArray(new ImageSearchResult[results.size()]));
    }

    private boolean holdsAll(String name, String[] words) {
        for (int i = 0; i < words.length; i++) {
            if (name.indexOf(words[i]) == -1) {
                return false;
            }
        }
        return true;
    }
}
