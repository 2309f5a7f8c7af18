package org.ixretro.namtia.vo;

import org.ixretro.namtia.common.Constants;

/**
 * Base of every VO: an identifier and a state. A new VO starts in state NEW with a fresh
 * identifier of at most 15 characters, the size of the tables' keys.
 */
public class GenericVO {

    /**
     * Shared by every VO type and changed only under the class lock in newIdentifier.
     */
    private static long lastIdentifier = 0;

    private String identifier;
    private String state;

    public GenericVO() {
        this.identifier = newIdentifier();
        this.state = Constants.NEW;
    }

    /**
     * The time in milliseconds written in base 36 (8 characters), one more than the last one given
     * when several are asked within the same millisecond.
     */
    private static synchronized String newIdentifier() {
        long id = System.currentTimeMillis();
        // Keeps identifiers rising even when the clock stands still or goes back, so VOs made in
        // the same millisecond still differ.
        if (id <= lastIdentifier) {
            id = lastIdentifier + 1;
        }
        lastIdentifier = id;
        return Long.toString(id, 36);
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Replaces the generated identifier, as when a VO stands for one already stored.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
