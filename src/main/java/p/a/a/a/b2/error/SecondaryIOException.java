/*
 * Another empty IOException subtype, distinguishable only by its catch type.
 */
package p.a.a.a.b2.error;

import java.io.IOException;

public final class SecondaryIOException extends IOException {}
