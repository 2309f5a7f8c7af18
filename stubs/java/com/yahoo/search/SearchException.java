/*
 * STAND-IN for the Yahoo search SDK's search failure (com.yahoo.search.SearchException).
 */
package com.yahoo.search;

public class SearchException extends Exception {
}
