/*
 * Keeps one String name, set by the constructor and returned by getName.
 */
package misc.holders;

public class NameHolder {

    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
