/*
 * Two display modes, list or grid, with no further state.
 */
package app.ui.connections;

public enum ViewMode {
    LIST_MODE,
    GRID_MODE
}
