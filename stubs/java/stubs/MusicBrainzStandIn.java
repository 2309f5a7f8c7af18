/*
 * STAND-IN for the MusicBrainz XML web service (version 1), which cannot be reached from here: a
 * small HTTP server, on a free port of this machine, that answers the five requests the player
 * sends by searching a catalogue file (stubs/musicbrainz-catalogue.txt) instead of the MusicBrainz
 * database. Searches match names and titles that hold the text asked for, ignoring case; an exact
 * match scores 100 and comes first, a partial one scores 90. Replies carry no whitespace between
 * elements.
 */
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class MusicBrainzStandIn implements HttpHandler {

    private static final String PATH = "/ws/1/";

    // Catalogue rows: artist {id, name, sort name}, release {id, artist id, type, title},
    // track {id, release id, duration in ms, title}
    private List artists = new ArrayList();
    private List releases = new ArrayList();
    private List tracks = new ArrayList();

    private HttpServer server;

    public MusicBrainzStandIn(File catalogue) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(catalogue), "UTF-8"));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] row = line.split("\\|");
                String[] fields = new String[row.length - 1];
                System.arraycopy(row, 1, fields, 0, fields.length);
                if (row[0].equals("artist")) {
                    artists.add(fields);
                } else if (row[0].equals("release")) {
                    releases.add(fields);
                } else if (row[0].equals("track")) {
                    tracks.add(fields);
                }
            }
        } finally {
            in.close();
        }
    }

    /**
     * Starts the server on a free port of the loopback address and returns its base URL.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this);
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        Map query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body = null;
        if (path.equals("artist/")) {
            body = artistSearch((String) query.get("name"));
        } else if (path.equals("release/") && query.containsKey("artistid")) {
            body = releasesOfArtist((String) query.get("artistid"));
        } else if (path.equals("release/")) {
            body = releaseSearch((String) query.get("title"), (String) query.get("artist"));
        } else if (path.startsWith("release/")) {
            body = releaseLookup(path.substring("release/".length()));
        } else if (path.equals("track/")) {
            body = trackSearch((String) query.get("title"), (String) query.get("artist"));
        }
        byte[] reply = body == null ? new byte[0] : ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<metadata xmlns=\"http://musicbrainz.org/ns/mmd-1.0#\" xmlns:ext=\"http://musicbrainz.org/ns/ext-1.0#\">"
                + body + "</metadata>").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, reply.length == 0 ? -1 : reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    private String artistSearch(String name) {
        List found = new ArrayList();
        for (Iterator it = sortByScore(artists, 1, name).iterator(); it.hasNext();) {
            String[] artist = (String[]) it.next();
            // Every artist is reported as type Group here, whatever it is; the MusicBrainz service
            // gives each artist its own type, such as Person or Group.
            found.add("<artist id=\"" + escape(artist[0]) + "\" type=\"Group\" ext:score=\"" + score(artist[1], name) + "\">"
                    + "<name>" + escape(artist[1]) + "</name><sort-name>" + escape(artist[2]) + "</sort-name></artist>");
        }
        return list("artist-list", found);
    }

    private String releasesOfArtist(String artistId) {
        List found = new ArrayList();
        for (Iterator it = releases.iterator(); it.hasNext();) {
            String[] release = (String[]) it.next();
            if (release[1].equals(artistId)) {
                found.add(releaseElement(release, "100", ""));
            }
        }
        return list("release-list", found);
    }

    private String releaseSearch(String title, String artistName) {
        List found = new ArrayList();
        for (Iterator it = sortByScore(releases, 3, title).iterator(); it.hasNext();) {
            String[] release = (String[]) it.next();
            String[] artist = find(artists, release[1]);
            if (artist != null && holds(artist[1], artistName)) {
                found.add(releaseElement(release, score(release[3], title), artistElement(artist)));
            }
        }
        return list("release-list", found);
    }

    private String releaseLookup(String releaseId) {
        String[] release = find(releases, releaseId);
        if (release == null) {
            return null;
        }
        List found = new ArrayList();
        for (Iterator it = tracks.iterator(); it.hasNext();) {
            String[] track = (String[]) it.next();
            if (track[1].equals(releaseId)) {
                found.add("<track id=\"" + escape(track[0]) + "\"><title>" + escape(track[3]) + "</title><duration>"
                        + track[2] + "</duration></track>");
            }
        }
        return releaseElement(release, null, artistElement(find(artists, release[1])) + list("track-list", found));
    }

    private String trackSearch(String title, String artistName) {
        List found = new ArrayList();
        for (Iterator it = sortByScore(tracks, 3, title).iterator(); it.hasNext();) {
            String[] track = (String[]) it.next();
            String[] release = find(releases, track[1]);
            String[] artist = find(artists, release[1]);
            if (holds(artist[1], artistName)) {
                found.add("<track id=\"" + escape(track[0]) + "\" ext:score=\"" + score(track[3], title) + "\"><title>"
                        + escape(track[3]) + "</title><duration>" + track[2] + "</duration>" + artistElement(artist)
                        + "<release-list>" + releaseElement(release, null, "") + "</release-list></track>");
            }
        }
        return list("track-list", found);
    }

    private String releaseElement(String[] release, String score, String content) {
        return "<release id=\"" + escape(release[0]) + "\" type=\"" + escape(release[2]) + "\""
                + (score != null ? " ext:score=\"" + score + "\"" : "") + "><title>" + escape(release[3]) + "</title>"
                + content + "</release>";
    }

    private String artistElement(String[] artist) {
        return "<artist id=\"" + escape(artist[0]) + "\"><name>" + escape(artist[1]) + "</name></artist>";
    }

    private String list(String name, List elements) {
        StringBuffer xml = new StringBuffer();
        // Each list says offset 0 and holds every match in one reply; the MusicBrainz service
        // pages search results with its offset and limit parameters, which this stub ignores.
        xml.append("<").append(name).append(" offset=\"0\" count=\"").append(elements.size()).append("\">");
        for (Iterator it = elements.iterator(); it.hasNext();) {
            xml.append(it.next());
        }
        return xml.append("</").append(name).append(">").toString();
    }

    /**
     * The rows whose field holds the text, exact matches first.
     */
    private List sortByScore(List rows, int field, String text) {
        List exact = new ArrayList();
        List partial = new ArrayList();
        for (Iterator it = rows.iterator(); it.hasNext();) {
            String[] row = (String[]) it.next();
            if (row[field].equalsIgnoreCase(text)) {
                exact.add(row);
            } else if (holds(row[field], text)) {
                partial.add(row);
            }
        }
        exact.addAll(partial);
        return exact;
    }

    private String score(String value, String text) {
        // Scores here are only 100 for an exact match or 90 otherwise; the MusicBrainz service
        // scores hits by relevance anywhere from 0 to 100.
        return value.equalsIgnoreCase(text) ? "100" : "90";
    }

    private boolean holds(String value, String text) {
        return text == null || value.toLowerCase().indexOf(text.toLowerCase()) != -1;
    }

    private String[] find(List rows, String id) {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            String[] row = (String[]) it.next();
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    private Map parseQuery(String rawQuery) throws IOException {
        Map query = new HashMap();
        if (rawQuery != null) {
            String[] pairs = rawQuery.split("&");
            for (int i = 0; i < pairs.length; i++) {
                int equals = pairs[i].indexOf('=');
                if (equals > 0) {
                    query.put(pairs[i].substring(0, equals), URLDecoder.decode(pairs[i].substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    static String escape(String text) {
        return text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
    }
}
