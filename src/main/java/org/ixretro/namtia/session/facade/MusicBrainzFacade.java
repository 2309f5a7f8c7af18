package org.ixretro.namtia.session.facade;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

import org.ixretro.namtia.session.SessionController;

/**
 * Requests to the MusicBrainz XML web service (version 1). Each request saves the reply in a
 * temporary file and returns it; the server is the one the system property
 * "namtia.musicbrainz.server" names, SessionController.DEFAULT_SERVER when it is unset.
 */
public class MusicBrainzFacade {

    public static final String SERVER_PROPERTY = "namtia.musicbrainz.server";

    /**
     * Every query is appended to the server and this path, as in server + "/ws/1/" +
     * "artist/?type=xml&name=Foo". A server value ending in "/" therefore gives a doubled slash.
     */
    private static final String WS_PATH = "/ws/1/";

    public File findArtistLite(String name) {
        return request("artist/?type=xml&name=" + encode(name));
    }

    public File findAlbumLiteByArtist(String artistId) {
        return request("release/?type=xml&artistid=" + encode(artistId));
    }

    public File findTracksByAlbumId(String releaseId) {
        // The release id goes into the path itself, and inc=tracks asks for its track list.
        return request("release/" + encode(releaseId) + "?type=xml&inc=tracks");
    }

    public File findAlbumLite(String title, String artistName) {
        return request("release/?type=xml&title=" + encode(title) + "&artist=" + encode(artistName));
    }

    /**
     * The artist name may be null: then the track is looked up by its title alone.
     */
    public File findTrackByTitle(String title, String artistName) {
        // The title must not be null, because encode does not accept null; only the artist is
        // optional.
        String query = "track/?type=xml&title=" + encode(title);
        if (artistName != null) {
            query = query + "&artist=" + encode(artistName);
        }
        return request(query);
    }

    /**
     * A failed request leaves the file with what arrived, which the parser reads as no results.
     */
    protected File request(String query) {
        File reply = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // The file exists before the connection is opened, so a failed request still returns
            // it, empty or partial. Null is returned only when the temporary file cannot be
            // created.
            reply = File.createTempFile("namtia-mb", ".xml");
            // Each request leaves one more file behind until the JVM exits.
            reply.deleteOnExit();
            String server = System.getProperty(SERVER_PROPERTY, SessionController.DEFAULT_SERVER);
            in = new URL(server + WS_PATH + query).openStream();
            out = new FileOutputStream(reply);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            System.out.println("    WARNING: MusicBrainz request failed -> " + e.getMessage());
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return reply;
    }

    /**
     * Form encoding in UTF-8: spaces become "+" and a null value throws.
     */
    private String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
