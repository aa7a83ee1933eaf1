// Stand-in for the event transport's payload transformer.
package l3;

public interface Transformer {
    Object apply(Object value);
}
