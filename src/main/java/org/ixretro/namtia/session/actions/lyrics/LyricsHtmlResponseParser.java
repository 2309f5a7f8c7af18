/*
 * Extracts data from lyrics HTML by plain string search: getResults turns each anchor into a link
 * and title item, and getResult cuts out the text that follows the first closing table tag.
 */
package org.ixretro.namtia.session.actions.lyrics;

import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.vo.LyricsResultItemVO;

public class LyricsHtmlResponseParser {

    public Collection getResults(String htmlResponse){

        String[] elements = htmlResponse.split("<a href=\"");

        Collection results = new ArrayList();
        
        // Index 0 is the text before the first anchor, so parsing starts at 1; a response with no
        // anchor gives an empty collection.
        for(int i = 1; i < elements.length; i++){
            
            LyricsResultItemVO item = new LyricsResultItemVO();
            
            int j = elements[i].indexOf("\"");
            String link = elements[i].substring(0, j);
            item.setLink(link);

            // Title is the text between the tag closing after the link and "</font>"
            String songTitle = elements[i].substring(elements[i].indexOf(">", j + 2) + 1, elements[i].indexOf("</font>"));
            item.setSongTitle(songTitle);

            results.add(item);
        }

        return results;
    }

    public String getResult(String htmlResponse){

        String result = null;

        int index = htmlResponse.indexOf("</table>");

        // 8 is the length of "</table>", so the text starts right after the tag.
        int startIndex = htmlResponse.indexOf("</table>") + 8;
        int endIndex = htmlResponse.indexOf("<p><hr", index);
        // Without a "<p><hr" after the table, the text ends at the next link instead.
        if(endIndex < 0){
            endIndex = htmlResponse.indexOf("<a href", index);
        }
        
        result = htmlResponse.substring(startIndex, endIndex);
        
        // Change new lines
        result = result.replaceAll("<br />", "\n");
        result = result.replaceAll("<br>", "\n");

        return result;
    }

}
