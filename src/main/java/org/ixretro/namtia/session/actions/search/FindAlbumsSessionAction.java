/*
 * Album search action that keeps the search text in the base class, but its find returns null
 * rather than a collection.
 */
package org.ixretro.namtia.session.actions.search;

import java.util.Collection;

import org.ixretro.namtia.common.exceptions.ModelException;

public class FindAlbumsSessionAction extends FinderSessionAction {

    public FindAlbumsSessionAction(String searchText) {
        super(searchText);
    }
    
    @Override
    public Collection find() throws ModelException {
        
        
        return null;
    }

}
