/*
 * Turns a File array into a collection for ViewFacade.addFilesToPlaylist.
 */
package org.ixretro.namtia.view.actions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.view.facade.ViewFacade;

public class AddFilesToPlaylistViewAction {
    private File[] files;

    public AddFilesToPlaylistViewAction(File[] files) {
        super();
        this.files = files;

    }

    public void execute() {
        Collection filesCollection = new ArrayList();
        // The copy keeps array order; an empty array yields an empty list, and a null array throws
        // NullPointerException here.
        for (int i = 0; i < files.length; i++) {
            filesCollection.add(files[i]);
        }
        new ViewFacade().addFilesToPlaylist(filesCollection);
    }
}
