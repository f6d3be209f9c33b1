/*
 * Declares an abstract class with no fields or methods.
 */
package app.auth.logout;

public abstract class UnusedLogoutHolder {
}
