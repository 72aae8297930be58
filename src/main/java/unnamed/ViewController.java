/*
 * Declares one update callback, plus a nested class that stores a reference to an implementation.
 */
package unnamed;

/**
 * The object whose update HolderRunnable runs.
 */
public interface ViewController {
    void update();

    /**
     * Holds the ViewController it belongs to, under javac's name for an outer instance.
     */
    class ViewHandler {
        public ViewController this$0;
    }
}
