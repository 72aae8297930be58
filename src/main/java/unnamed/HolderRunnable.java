/*
 * When run, calls update() on the ViewController reached through the handler's this$0 field, so
 * that call can be posted to run later.
 */
package unnamed;

public final class HolderRunnable implements Runnable {
    public final ViewController.ViewHandler viewHandler;

    public HolderRunnable(ViewController.ViewHandler viewHandler) {
        this.viewHandler = viewHandler;
    }

    @Override
    public final void run() {
        ViewController.ViewHandler viewHandler = this.viewHandler;
        viewHandler.this$0.update();
    }
}
