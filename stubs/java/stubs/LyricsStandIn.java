/*
 * STAND-IN for the lyrics site, which cannot be reached from here: a small HTTP server, on a free
 * port of this machine, that searches a lyrics file (stubs/lyrics.txt) by title and artist, both
 * matched as text held in the song's, ignoring case. A search with several matches answers a page
 * of result links, one match answers that song's lyrics page and none a page without links; each
 * result link leads to its lyrics page. A lyrics page holds the text after its first table, lines
 * split by "<br />", up to "<p><hr", and exactly one link.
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
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class LyricsStandIn implements HttpHandler {

    // Songs of the lyrics file: {artist, title, lyrics with "<br />" between lines}
    private List songs = new ArrayList();

    private HttpServer server;

    /**
     * The file holds, for each song, a line "== Artist | Title" followed by its lyrics.
     */
    public LyricsStandIn(File lyricsFile) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(lyricsFile), "UTF-8"));
        try {
            String[] song = null;
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("== ")) {
                    String[] names = line.substring(3).split("\\|");
                    song = new String[] { names[0].trim(), names[1].trim(), "" };
                    songs.add(song);
                } else if (song != null && line.trim().length() > 0) {
                    song[2] = song[2] + line.trim() + "<br />";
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
        server.createContext("/", this);
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String page;
        if (path.equals("/lyrics")) {
            page = lyricsPage((String[]) songs.get(Integer.parseInt(parameter(query, "id"))));
        } else if (path.equals("/search")) {
            page = search(parameter(query, "title"), parameter(query, "artist"));
        } else {
            page = "<html><body><p>Lyrics</p></body></html>";
        }
        byte[] reply = page.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    private String search(String title, String artist) {
        List found = new ArrayList();
        for (int i = 0; i < songs.size(); i++) {
            String[] song = (String[]) songs.get(i);
            if (holds(song[1], title) && holds(song[0], artist)) {
                found.add(new Integer(i));
            }
        }
        if (found.size() == 1) {
            return lyricsPage((String[]) songs.get(((Integer) found.get(0)).intValue()));
        }
        StringBuffer page = new StringBuffer("<html><body><table><tr><td>Results</td></tr></table>");
        if (found.isEmpty()) {
            page.append("<p>No lyrics found</p>");
        }
        for (int i = 0; i < found.size(); i++) {
            int id = ((Integer) found.get(i)).intValue();
            page.append("<a href=\"/lyrics?id=").append(id).append("\"><font size=\"2\">")
                .append(((String[]) songs.get(id))[1]).append("</font></a><br />");
        }
        return page.append("</body></html>").toString();
    }

    private String lyricsPage(String[] song) {
        return "<html><head><title>" + song[0] + " - " + song[1] + "</title></head><body>"
                + "<table><tr><td><b>" + song[0] + " - " + song[1] + "</b></td></tr></table>"
                + song[2] + "<p><hr /><a href=\"/\"><font size=\"1\">Lyrics home</font></a></p></body></html>";
    }

    private boolean holds(String value, String text) {
        return text == null || value.toLowerCase().indexOf(text.toLowerCase()) != -1;
    }

    private String parameter(String query, String name) throws IOException {
        String[] pairs = query == null ? new String[0] : query.split("&");
        for (int i = 0; i < pairs.length; i++) {
            if (pairs[i].startsWith(name + "=")) {
                return URLDecoder.decode(pairs[i].substring(name.length() + 1), "UTF-8");
            }
        }
        return null;
    }
}
