/*
 * Single-method contract that turns a ConnectionModel into Android ContentValues.
 */
package app.ui.connections;

import android.content.ContentValues;

import model.ConnectionModel;

public interface ContentValuesMapper {
    ContentValues toContentValues(ConnectionModel editorModel);
}
