package org.ixretro.namtia.view.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.ixretro.namtia.common.SongsFactory;

/**
 * Filtro del selector de ficheros: carpetas y ficheros de audio de los formatos soportados.
 */
public class AudioFileFilter extends FileFilter {

    public boolean accept(File file) {
        String name = file.getName();
        // The extension is the text after the last dot, lower-cased, so "v1.MP3" matches as "mp3".
        // A name without a dot is compared whole.
        return file.isDirectory() || SongsFactory.audioFormats.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
    }

    public String getDescription() {
        return "Audio files " + SongsFactory.audioFormats;
    }
}
