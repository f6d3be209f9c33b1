package encryption;

import team.IdMapper;

/**
 * Constructed by ServiceModule; holds the id mapper it is given.
 */
public final class KeyProvider {

    private final IdMapper idMapper;

    public KeyProvider(IdMapper idMapper) {
        this.idMapper = idMapper;
    }
}
