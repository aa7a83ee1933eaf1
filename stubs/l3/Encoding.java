// Stand-in for the event transport's payload encoding.
package l3;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
