package account;

/**
 * Constructed by ServiceModule; holds nothing.
 */
public final class CredentialsBuilder {

    public CredentialsBuilder() {
    }
}
