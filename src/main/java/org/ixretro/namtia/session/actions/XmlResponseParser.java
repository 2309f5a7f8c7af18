package org.ixretro.namtia.session.actions;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;

/**
 * Reads a server reply saved in a file. The parser is not namespace-aware, so prefixed names such
 * as "ext:score" are read as they are written.
 */
public class XmlResponseParser {

    /**
     * Subclasses read the reply from this root element; it is never null once the constructor
     * returns.
     */
    protected Element element;

    public XmlResponseParser(File xmlServerResponse) {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            try {
                element = builder.parse(xmlServerResponse).getDocumentElement();
            } catch (Exception e) {
                // A reply that cannot be read counts as a reply with no results
                e.printStackTrace();
                // The empty element belongs to a fresh document, so lookups of its children find
                // nothing.
                element = builder.newDocument().createElement("metadata");
            }
        } catch (ParserConfigurationException e) {
            // Only a parser that cannot be configured ends here, and that is turned into an
            // unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
