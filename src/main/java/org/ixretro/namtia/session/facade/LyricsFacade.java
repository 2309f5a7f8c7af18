package org.ixretro.namtia.session.facade;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Requests to the lyrics server that the system property "namtia.lyrics.server" names. Each
 * returns the HTML of the page, or an empty page when the request fails.
 */
public class LyricsFacade {

    public static final String SERVER_PROPERTY = "namtia.lyrics.server";

    /**
     * The server's search for a song by its title and artist.
     */
    public String findSongLyrics(String songTitle, String artistName) {
        try {
            // Both values are form-encoded, so spaces become "+". The title must not be null,
            // while a null artist sends an empty artist parameter.
            return getPage("/search?title=" + URLEncoder.encode(songTitle, "UTF-8")
                    + "&artist=" + URLEncoder.encode(artistName != null ? artistName : "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only turns the checked exception into an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The page that a search result links to; the link may be relative to the server.
     */
    public String getSongLyrics(String lyricsLink) {
        return getPage(lyricsLink);
    }

    protected String getPage(String link) {
        InputStream in = null;
        // The link is resolved against the server URL: a path starting with "/" replaces the
        // server's path, and a full URL replaces the server itself. An unset property makes the
        // base malformed, so the request returns an empty page.
        try {
            in = new URL(new URL(System.getProperty(SERVER_PROPERTY)), link).openStream();
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                page.write(buffer, 0, read);
            }
            // The page is always decoded as UTF-8, whatever charset the server declares.
            return page.toString("UTF-8");
        } catch (IOException e) {
            System.out.println("    WARNING: lyrics request failed -> " + e.getMessage());
            // Callers cannot tell a failed request from an empty page.
            return "";
        } finally {
            try {
                // A failure while closing is only logged; the page already read is still returned.
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
