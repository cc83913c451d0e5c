/*
 * Empty Throwable subclass, not an Exception, so catch (Exception) misses it.
 */
package p.a.a.a.b2.error;

public final class ThrowableFailure extends Throwable {}
