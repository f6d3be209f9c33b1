package mo;

import java.util.Map;

import app.emptyviews.ComposeEmptyViewHolder;

/**
 * Stand-in: alias of app.bridge.EmptyViewsComposeXmlBridgeHolder under the shortened name that the
 * keychain list's compiled Java names it by (and the port-forwarding list, with its names for the
 * members: put and holders).
 */
public class EmptyViewsComposeXmlBridgeHolder extends app.bridge.EmptyViewsComposeXmlBridgeHolder {

    public void put(String key, ComposeEmptyViewHolder holder) {
        register(key, holder);
    }

    public Map<String, ComposeEmptyViewHolder> holders() {
        return getViewsByKey();
    }
}
