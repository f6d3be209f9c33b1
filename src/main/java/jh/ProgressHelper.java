package jh;

/** The keychain list's progress holder: the fragment keeps one per instance; nothing is shown through it yet. */
public final class ProgressHelper {
}
