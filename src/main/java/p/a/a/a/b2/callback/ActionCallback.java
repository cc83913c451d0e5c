package p.a.a.a.b2.callback;

/**
 * A callback with no arguments.
 */
public interface ActionCallback {

	void onAction();
}
