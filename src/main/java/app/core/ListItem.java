package app.core;

/**
 * A row of a delegation-adapter list; the id tells rows apart when lists are diffed.
 */
public interface ListItem {
    /**
     * Equal ids mark the same row across updates, so they must stay stable for a row.
     */
    Object getId();
}
