/*
 * STAND-IN for one result of the Yahoo search SDK's image search
 * (com.yahoo.search.ImageSearchResult): the image's URL, its width in pixels and its size in bytes.
 */
package com.yahoo.search;

import java.math.BigInteger;

public class ImageSearchResult {

    private String url;
    private BigInteger width;
    private BigInteger fileSize;

    public ImageSearchResult(String url, BigInteger width, BigInteger fileSize) {
        this.url = url;
        this.width = width;
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public BigInteger getWidth() {
        return width;
    }

    public BigInteger getFileSize() {
        return fileSize;
    }
}
