/*
 * An empty subclass that carries DocumentsViewModelFactory as its type argument;
 * MyProfileFragment's factory lookup uses it.
 */
package app.menu;

public final class MyProfileFactoryRef extends i.a.a.b0<DocumentsViewModelFactory> {}
