/*
 * Adds, updates and removes local-shell configuration rows through the local config adapter, which
 * is fetched from AppComponents.getInstance() on every call. addLocalConfig turns properties into
 * a DB model and inserts it. updateLocalConfig loads the stored row, overwrites its display and
 * shell fields, reconciles the startup snippet id, and writes the row back by local id.
 */
package np;

import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel;
import com.server.auditor.ssh.client.models.properties.LocalProperties;

import app.di.AppComponents;

public abstract class LocalConfigUtils {

    /**
     * Returns null for null properties; otherwise returns whatever the adapter's add yields for
     * the converted model.
     */
    public static Long addLocalConfig(LocalProperties properties) {
        if (properties == null) {
            return null;
        }
        LocalConfigDBModel model = properties.toDBModel();
        return AppComponents.getInstance().getLocalConfigAdapter().add(model);
    }

    public static void removeLocalConfig(long id) {
        AppComponents.getInstance().getLocalConfigAdapter().removeItemByLocalId(id);
    }

    /**
     * Copies five fields onto the given model in place and returns that same object; the startup
     * snippet is left for the caller.
     */
    private static LocalConfigDBModel copyPropertiesToModel(LocalConfigDBModel dbModel,
                                                            LocalProperties properties) {
        dbModel.setCharset(properties.getCharset());
        dbModel.setColorScheme(properties.getColorScheme());
        dbModel.setFontSize(properties.getFontSize());
        dbModel.setLocalShellPath(properties.getLocalPath());
        dbModel.setLocalShellArgc(properties.getLocalArgv());
        return dbModel;
    }

    /**
     * The row must exist, because a null lookup fails at the first setter call inside
     * copyPropertiesToModel.
     */
    public static long updateLocalConfig(long localConfigId, LocalProperties localProperties) {
        LocalConfigDBModel localConfig = copyPropertiesToModel(
                AppComponents.getInstance().getLocalConfigAdapter().getItemByLocalId(localConfigId), localProperties);
        // Snippet rules: a different new snippet replaces the stored id, no snippet clears it, and
        // a stored null takes the new id. Example: stored 4 and new 9 gives 9; stored 4 and no
        // snippet gives null; stored 4 and new 4 leaves 4.
        if (localProperties.getStartupSnippet() != null && localConfig.getStartupSnippetId() != null &&
                localProperties.getStartupSnippet().getId() != localConfig.getStartupSnippetId()) {
            localConfig.setStartupSnippetId(localProperties.getStartupSnippet().getId());
        } else if (localProperties.getStartupSnippet() == null) {
            localConfig.setStartupSnippetId(null);
        } else if (localConfig.getStartupSnippetId() == null) {
            localConfig.setStartupSnippetId(localProperties.getStartupSnippet().getId());
        }
        AppComponents.getInstance().getLocalConfigAdapter().editByLocalId(localConfigId, localConfig);
        // Returns the id held by the loaded model, not the localConfigId argument.
        return localConfig.getId();
    }
}
