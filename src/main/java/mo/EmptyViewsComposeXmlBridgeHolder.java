package mo;

/**
 * Stand-in: alias of app.bridge.EmptyViewsComposeXmlBridgeHolder under the shortened name that the
 * keychain list's compiled Java names it by.
 */
public class EmptyViewsComposeXmlBridgeHolder extends app.bridge.EmptyViewsComposeXmlBridgeHolder {
}
