package org.ixretro.namtia.vo;

/**
 * Item of the search type combo box: the name shown and the search type code.
 */
public class SearchTypeItemVO {

    private String name;
    private int value;

    public SearchTypeItemVO(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The combo box shows the name; getValue gives the code the search uses.
     */
    public String toString() {
        return name;
    }
}
